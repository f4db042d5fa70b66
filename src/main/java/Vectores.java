/*
 * Draws an interactive picture of two vectors A and B from a fixed origin, with their sum, their
 * difference or their dot product shown according to a Choice menu. All drawing goes into an
 * off-screen image that paint clears, fills with axes and grid, draws the selected result and then
 * A and B on top, and copies to the screen. Mouse handlers share the fields v1, v2, n and the
 * hover flags. mouseDown picks a vector tip and mouseDrag moves it, then recomputes the derived
 * vectors suma, resta and menosv2 for the next paint.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class Vectores extends Applet
{
  final int ANCHO = 400, ALTO = 400;

  /**
   * All vectors are in pixels relative to the origin (200,200), with screen y growing downward;
   * suma, resta and menosv2 are refreshed only in mouseDrag, so they must be kept consistent with
   * v1 and v2 by hand.
   */
  Vector v1, v2, suma, resta, menosv2;
  /**
   * n is 1 or 2 for the tip grabbed in mouseDown; opcion is the menu index paint switches on (0
   * sum, 1 difference, 2 dot product).
   */
  int n, opcion;
  boolean draging, cercaV1, cercaV2;
  Checkbox mostrarAng, mostrarMag, mostrarCoords;
  Choice seleccion;

  private Image buffer;
  private Graphics gContexto;
  Flecha f;
  Polygon p;
 
  public void init()
  {
    mostrarAng = new Checkbox("mostrar ángulos");
    mostrarMag = new Checkbox("mostrar magnitudes");
    mostrarCoords = new Checkbox("mostrar coordenadas");
    seleccion = new Choice();
    seleccion.add("Suma");
    seleccion.add("Resta");
    seleccion.add("Producto punto");
    setLayout(null);
    mostrarAng.setBounds(20, 420, 170, 20 );
    add(mostrarAng);
    mostrarMag.setBounds(20, 440, 170, 20 );
    add(mostrarMag);
    mostrarCoords.setBounds(20, 460, 170, 20 );
    add(mostrarCoords);
    seleccion.setBounds(200, 420, 150, 20);
    add(seleccion);

    draging = false;
    cercaV1 = false;
    cercaV2 = false;

    // The off-screen image must exist before paint runs, since paint draws only through gContexto.
    buffer = createImage(ANCHO,ALTO);
    gContexto = buffer.getGraphics();
    f = new Flecha();

    // valores iniciales
    v1 = new Vector (50,-100);
    v2 = new Vector (100,-50);
    // Set by hand as the negation of v2 because nothing recomputes it until the first drag.
    menosv2 = new Vector(-100,50);
    suma = Vector.suma(v1,v2);
    resta = Vector.resta(v1,v2);
    p = new Polygon();
  }
 
  // copia o primeiro decimal de d
  public String doubleToStr(double d)
  {
    String s="";
    s = String.valueOf(d);
    // Truncates instead of rounding by keeping one character after the point, e.g. 3.14159 gives
    // "3.1" and -2.75 gives "-2.7".
    s = s.substring(0,s.indexOf(".")+2);
    return s;
  }

  // dibuixa un vector, añade angulo ou magnitude se se solicita, e a etiqueta
  public void drawVector(Vector v, Color c, String eti)
  {       
    // Label point for the angle: halfway along the vector's length at half its angle, so it sits
    // inside the arc drawn below.
    int x = 200 + (int) (v.dameMag()/2*Math.cos(v.dameAng()/2)),
        y = 200 + (int) (v.dameMag()/2*Math.sin(v.dameAng()/2));
    f.dibuja(gContexto, 200, 200, (int) v.dameX(), (int) v.dameY(), c);
    int r = (int) v.dameMag()/2;   
    if(mostrarAng.getState())
    {
      // The angle is negated because screen y points down, so a vector drawn above the x axis has
      // a negative angle, while drawArc counts degrees counterclockwise.
      gContexto.drawArc(200-r, 200-r, 2*r, 2*r, 0, (int) (-v.dameAng()*180/Math.PI));
      gContexto.drawString(""+ doubleToStr(-v.dameAng()*180/Math.PI) +"°",x,y);
    }
    // The grid spacing is 20 pixels per unit, so magnitudes and coordinates are divided by 20
    // before display.
    if(mostrarMag.getState()) gContexto.drawString(""+doubleToStr(v.dameMag()/20),200+(int) v.dameX()/2, 200+(int) v.dameY()/2);
    // y is negated so coordinates read with y upward, e.g. v1 = (50,-100) shows as (2.5,5.0).
    if(mostrarCoords.getState()) gContexto.drawString(eti+"("+doubleToStr(v.dameX()/20)+","+doubleToStr(-v.dameY()/20)+")",200+(int) v.dameX(),200+(int) v.dameY());
    else gContexto.drawString(eti,200+(int) v.dameX(),200+(int) v.dameY());
  }

  public void dibujaResta()
  {
    drawVector(resta, Color.blue, "C");
    drawVector(menosv2, Color.green, "-B"); 

    gContexto.setColor(Color.gray);
    // These two gray lines close the parallelogram of A and -B whose diagonal is C = A - B.
    gContexto.drawLine(200+(int) v1.dameX(), 200+(int) v1.dameY(), 200+(int) resta.dameX(), 200+(int) resta.dameY()); 
    gContexto.drawLine(200+(int) resta.dameX(), 200+(int) resta.dameY(), 200+(int) menosv2.dameX(), 200+(int) menosv2.dameY());
  }

  public void dibujaSuma()
  {
    drawVector(suma, Color.blue, "C");

    gContexto.setColor(Color.gray);
    // Closes the parallelogram of A and B whose diagonal is the sum C.
    gContexto.drawLine(200+(int) v1.dameX(), 200+(int) v1.dameY(), 200+(int) suma.dameX(), 200+(int) suma.dameY()); 
    gContexto.drawLine(200+(int) v2.dameX(), 200+(int) v2.dameY(), 200+(int) suma.dameX(), 200+(int) suma.dameY());
  }

  public void dibujaProducto()
  {
    double d = v2.dameMag();
    double a = v2.dameAng();
    // Dot product over |B| squared is the factor that scales B onto the projection of A, e.g.
    // A=(50,-100), B=(100,-50) gives 10000/12500 = 0.8.
    double producto = Vector.punto(v1,v2)/d/d;
    
    int x1 = 200+(int) v2.dameX(),
        y1 = 200+(int) v2.dameY();

    // (-d·sin a, d·cos a) is B turned a quarter turn with length |B|; adding it to B's tip gives
    // the third corner of a square built on B.
    int x2 = 200+(int) (v2.dameX() - d*Math.sin(a)),
        y2 = 200+(int) (v2.dameY() + d*Math.cos(a));

    int x3 = 200-(int) (d*Math.sin(a)),
        y3 = 200+(int) (d*Math.cos(a));

    // Tip of the projection of A onto B; the blue line below drops from it to A's tip.
    int x4 = 200+(int) (producto*v2.dameX()),
        y4 = 200+(int) (producto*v2.dameY());
        
    // The filled rectangle spans the projection and the same perpendicular side of length |B|, so
    // its area equals |A·B| in square pixels.
    int x5 = (int) (x4 - d*Math.sin(a)),
        y5 = (int) (y4 + d*Math.cos(a));
    
    gContexto.setColor(Color.blue);
    gContexto.drawLine(x4, y4, (int) (v1.dameX()+200.0), (int) (v1.dameY()+200.0));

    p.reset();
    p.addPoint(200,200);
    p.addPoint(x1,y1);
    p.addPoint(x2,y2);
    p.addPoint(x3,y3);
    gContexto.drawPolygon(p);

    p.reset();
    p.addPoint(200,200);
    p.addPoint(x4,y4);
    p.addPoint(x5,y5);
    p.addPoint(x3,y3);
    // Orange marks a non-negative product, green a negative one, where the projection points away
    // from B.
    if(producto>=0) gContexto.setColor(Color.orange);
    else gContexto.setColor(Color.green);
    gContexto.fillPolygon(p);
    gContexto.setColor(Color.black);

    // Divides by 400 (20 squared) to convert square pixels to units, and places the text at the
    // average of the rectangle's four corners.
    gContexto.drawString(doubleToStr(Vector.punto(v1,v2)/400), (x3+x4+x5+200)/4, (y3+y4+y5+200)/4);
  }
 
  public void paint(Graphics g)
  {
    // borra pantalla (buffer off-screen)
    gContexto.setColor(Color.white);
    gContexto.fillRect(0, 0, ANCHO, ALTO);

    // dibuja eixes, cuadricula e puntos saliente
    gContexto.setColor(Color.black);
    gContexto.drawLine(0, 200, 400, 200);
    gContexto.drawLine(200,0,200, 400);
    gContexto.setColor(Color.gray);
    int dx = 20, dy = 20;
    // Grid lines every 20 pixels from -9 to 9, skipping 0 where the black axes already are; y
    // labels are negated because screen y grows downward.
    for (int i=-9; i<10; i++)
    {
      if(i!=0)
      {
        gContexto.drawLine(0,200+i*dy,400,200+i*dy);
        gContexto.drawLine(200+i*dx,0,200+i*dx,400);
        gContexto.drawString(""+i,200+i*dx,210);
        gContexto.drawString(""+(-i),190,200+i*dy+10);
      }
    }

    // se o cursor do rato está enriba do vertice dun vector, resaltao
    if(cercaV1)
    {
      gContexto.setColor(Color.black);
      // A 10 by 10 box around the tip, matching the ±5 pixel hit area used by the mouse handlers.
      gContexto.drawRect((int) (200+v1.dameX())-5, (int) (200+v1.dameY())-5, 10, 10);
    }
    if(cercaV2)
    {
      gContexto.setColor(Color.black);
      gContexto.drawRect((int) (200+v2.dameX())-5, (int) (200+v2.dameY())-5, 10, 10);
    }

    // dibuja o vector suma, resta ou o produto punto segun a opcion seleccionada
    switch (opcion) {
      case 0:
        dibujaSuma();
        break;
      case 1:
        dibujaResta();
        break;
      case 2:
        dibujaProducto();
        break;
    }

    // A and B are drawn after the selected result so they stay on top of it.
    drawVector(v1, Color.red, "A");
    drawVector(v2, Color.magenta, "B");
 
    g.drawImage(buffer,0,0,this);
  }

  public boolean handleEvent(Event e)
  {
    // Repaints on every event and still delegates so action and the mouse methods are called.
    repaint();
    return super.handleEvent(e);
  }

  public boolean action(Event e, Object o)
  {
    // The selected index feeds the switch in paint, so menu order must match its cases.
    if(e.target == seleccion) opcion = seleccion.getSelectedIndex();
    return true;
  }

  public void update(Graphics g)
  {
    // Skips the default background clear; paint already fills the whole buffer, so the screen is
    // never blanked between frames.
    paint(g);
  }

  public boolean mouseDown(Event e, int x, int y)
  {
    int x1 = (int) (200+v1.dameX()),
        y1 = (int) (200+v1.dameY()),
        x2 = (int) (200+v2.dameX()),
        y2 = (int) (200+v2.dameY());

    // A is tested first, so when both tips are within 5 pixels of the click, A is grabbed.
    if(  x >= x1-5 && x <= x1+5
      && y >= y1-5 && y <= y1+5)
    {
      n = 1;
      draging = true;
    }
    else if(  x >= x2-5 && x <= x2+5
           && y >= y2-5 && y <= y2+5)
    {
      n = 2;
      draging = true;
    }
    else draging = false;
    return true;
  }

  public boolean mouseDrag(Event e, int x, int y)
  {
    if(draging && n == 1)
    {
      // The new tip is the mouse position relative to the origin.
      int x1 = x-200,
          y1 = y-200;
      v1.ponerX(x1);
      v1.ponerY(y1);
      repaint();
    }
    else if(draging && n == 2)
    {
      int x1 = x-200,
          y1 = y-200;
      v2.ponerX(x1);
      v2.ponerY(y1);
      repaint(); 
    }  
    
    // actualiza os vectores suma e resta
    suma.ponerX(v1.dameX() + v2.dameX());
    suma.ponerY(v1.dameY() + v2.dameY());
    resta.ponerX(v1.dameX() - v2.dameX());
    resta.ponerY(v1.dameY() - v2.dameY());

    // The derived vectors are recomputed on every drag event, even when nothing is grabbed.
    menosv2.ponerX(-v2.dameX());
    menosv2.ponerY(-v2.dameY());
    return true;
  }

  public boolean mouseMove(Event e, int x, int y)
  {
    int x1 = (int) (200+v1.dameX()),
        y1 = (int) (200+v1.dameY()),
        x2 = (int) (200+v2.dameX()),
        y2 = (int) (200+v2.dameY());
    // Both flags are cleared first so at most one tip is highlighted, with A taking precedence.
    cercaV1 = cercaV2 = false;

    if(  x >= x1-5 && x <= x1+5
      && y >= y1-5 && y <= y1+5)
    {
      cercaV1 = true;
    }
    else if(  x >= x2-5 && x <= x2+5
           && y >= y2-5 && y <= y2+5) {cercaV2 = true;}     
    repaint(); 

    return true;
  }
}
