/*
 * Draws a prism sheared by a horizontal force, together with the shift Dx of its top, Dx =
 * h*F/(area*S), with h fixed at 1 m. Two scrollbars set the force and the base area, and a list
 * picks the material, whose S is read from modulos at the same index. Each change updates the
 * inputs and calls repaint. paint computes Dx and draws the front, side and top faces with the
 * force arrow into an off-screen image, then copies that image to the screen.
 */
import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Polygon;
import java.awt.Scrollbar;

public class Corte extends Applet  {
  
 /* medidas del display */
  final int ANCHO = 400;
  final int ALTO = 400;
  int ang0,y0,vx,vy;
  double t,dt,fuerza,masa,S,area;
  
  Label fuerzaL,areaL;
  Scrollbar fuerzaSB, areaSB;
  Choice material;
  
  /* zona para "pintar", y contexto grafico de ésta */
  private Image buffer;
  private Graphics gContexto;
  Flecha f;
  final double g = 9.8;
  /**
   * One entry per material, in the same order as the Choice entries added in init, so a selected
   * index reads its value directly.
   */
  double[] modulos = {250e8, 350e8, 420e8, 840e8, 1400e8, 300e8, 260e8, 300e4, 100e4};

  public void init() {
    /* posiciones iniciales */
    
    material = new Choice();
    material.add("Aluminio");
    material.add("Latón");
    material.add("Cobre");
    material.add("Acero");
    material.add("Tungsteno");
    material.add("Vidrio");
    material.add("Cuarso");
    material.add("Hule");
    material.add("Caucho");
    
    
    fuerzaSB = new Scrollbar(Scrollbar.HORIZONTAL, 50, 0, 1,101);
    areaSB = new Scrollbar(Scrollbar.HORIZONTAL, 5, 0, 0, 10);
    
    fuerzaL = new Label("1 N");
    areaL = new Label("1.0 m2");
    
    setLayout(null);
    
    material.setBounds(50,300,100,25);
    
    fuerzaSB.setBounds(50,330,100,20);
    fuerzaL.setBounds(180,330,200,25);
    
    areaSB.setBounds(50,360,100,20);
    areaL.setBounds(180,360,200,25);
    
    
    add(fuerzaL);
    add(fuerzaSB);
    add(areaSB);
    add(areaL);
    add(material);
    
    // Force and area start from the scrollbar values, so the label texts given to the constructors
    // are replaced at once; areaSB at 5 gives area = 0.01 + 0.05 = 0.06 m2.
    fuerza = fuerzaSB.getValue()*1; // 1 unidad fuerza N
    area = 0.01+areaSB.getValue()/100d;
    
    fuerzaL.setText("fuerza = "+fuerza+" N");
    areaL.setText(String.format("area = %4.2f m2",area));
    
    S = modulos[0]; //aluminio
       
    dt = 0.03;
    
    /* el buffer como imagen */
    buffer = createImage(ANCHO, ALTO);
    gContexto = buffer.getGraphics();
    f = new Flecha();
  }
 
  public void paint(Graphics g) {
	  
	  // Módulo de corte
	  Polygon p = new Polygon();
	  
	  double h=1d; //mide el prisma longitud apenas un metro
	  // The shift grows with the force and shrinks with a larger area or a larger S.
	  double deltaX = h*fuerza/area/S;
	  
	  double beta = Math.atan2(deltaX,h);
	  
	  
	  gContexto.setColor(Color.white);
	  gContexto.fillRect(0,0,ANCHO,ALTO);
	  
	  gContexto.setColor(Color.black);
	  gContexto.drawString("MÓDULO DE CORTE", 150, 20);
	  
	  gContexto.drawString("h = 1 m",50,150);
	  gContexto.drawString(String.format("Dx = %6.5f m",deltaX),25,30);
	  
	  //dibujamos el cuadrado
	  
	  int x1 = (int)(deltaX*10000);
	  
	  // x1 scales the shift by 10000 pixels per metre; x2, the prism width, is sqrt(area*100000),
	  // so 0.06 m2 gives 77 pixels; x3 = x2/2 is the oblique depth of the side and top faces.
	  int x2 = (int)(Math.sqrt(area*100000));
	  int y2 = 0;
	  
	  int x3 = (int)(x2*0.5);
	  int y3 = (int)(x2*0.5);
	  
	  gContexto.setColor(Color.gray);
	  
	  // Front face: the base stays at y = 200 while the top edge, 100 pixels up, is shifted right
	  // by x1.
	  p.addPoint(100,200);
	  p.addPoint(100+x1, 200-100);
	  p.addPoint(100+x1+x2, 200-100);
	  p.addPoint(100+x2, 200);
	  gContexto.fillPolygon(p);
	  // reset lets the same Polygon be reused for the next face.
	  p.reset();

	  //sombra
	  gContexto.setColor(Color.red);
	  
	  p.addPoint(100+x1+x2, 200-100);
	  p.addPoint(100+x2, 200);
	  p.addPoint(100+x2+x3, 200-y3);
	  p.addPoint(100+x1+x2+x3, 200-100-y3);
	  gContexto.fillPolygon(p);
	  p.reset();
	
	  //cara superior
	  gContexto.setColor(Color.yellow);
	  p.addPoint(100+x1, 200-100);
	  p.addPoint(100+x1+x2, 200-100);
	  p.addPoint(100+x1+x2+x3, 200-100-x3);
	  p.addPoint(100+x1+x3, 200-100-x3);
	  gContexto.fillPolygon(p);
	  
	  
	  // dibujamos la fuerza
	x2 = (400+4*x1+2*x2+2*x3)/4;
	// x2 and y2 are reused as the arrow start: (400+4x1+2x2+2x3)/4 = 100 + x1 + (x2+x3)/2 and
	// (400-2x3)/4 = 100 - x3/2, near the middle of the top face.
	y2 = (400-2*x3)/4;
	f.dibuja(gContexto,x2 ,y2 ,100,0,Color.black);
	  
	//amarillo
	gContexto.drawLine(100, 200, 100,200-150);
	// Vertical lines from the base corner and from the shifted top corner, with the green segment
	// between them on the top edge, mark the shift.
	gContexto.drawLine(100 + x1, 200-100, 100+ x1, 200-150);
	gContexto.setColor(Color.green);
	gContexto.drawLine(100, 200-100, 100+ x1, 200-100);

	/* imprime el buffer en el contexto del applet */
    g.drawImage(buffer, 0, 0, this); 
	
	// Pauses 30 ms per paint; an interruption is shown in the status bar instead of being thrown.
	try{
	      Thread.sleep(30);
	}catch(InterruptedException e)
	      { showStatus(e.toString());
	   }

	
  }
    
	//no borres el canvas
	public void update (Graphics g)
   {
     // Calls paint without clearing, since paint fills the whole drawing area itself.
     paint (g);
   }

  /**
   * Scrollbar events are handled and consumed here; others go to the base class, which passes the
   * material list's selection on to action.
   */
  public boolean handleEvent(Event evt) {
	    
	  	if (evt.target == fuerzaSB){
	  		fuerza = fuerzaSB.getValue()*1;
	  		fuerzaL.setText("fuerza = "+fuerza+" N");
	  		repaint();
	  		return true;
	  	}
	  		
	  	if (evt.target == areaSB){
	  		area = 0.01+areaSB.getValue()/100d;
	  		areaL.setText(String.format("area = %4.2f m2",area));
	  		repaint();
	  		return true;
	  	}
	   	return super.handleEvent(evt);
  }
	  
  public boolean action(Event e, Object arg){
	  
	  if (e.target == material) {
		  int opcion = material.getSelectedIndex();
		  S = modulos[opcion];
		  repaint();
	  }
	  
	  return true;
  }
}
