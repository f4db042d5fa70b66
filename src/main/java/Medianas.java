/*
 * Draws a triangle with three draggable vertices, together with its medians and its centroid. The
 * vertices are kept in world coordinates on the square [-5,5] and mapped to a 400x400 image whose
 * y axis points up. paint builds the median lines with mediana, intersects two of them with centro
 * and marks the result. The mouse methods move a vertex in screen space and store its world
 * position back.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class Medianas extends Applet {
  // tama\uFFFDos de los RecinTadoi de graficaci\uFFFDn
  final int ALTO  = 400;
  final int ANCHO = 400;

  // objetos graficos
  private Image buffer;
  private Graphics gContexto;
  double x1,y1,x2,y2,x3,y3;
  boolean drag1,drag2,drag3;
  // ventana de ploteo
  double xWMin, xWMax;   // ventana Window
  double yWMin, yWMax;

  int xVMin, xVMax;   // viewport
  int yVMin, yVMax;

  int xp1,xp2,xp3;
  int yp1,yp2,yp3;

  public void init() {

    buffer = createImage(ANCHO, ALTO);
    gContexto = buffer.getGraphics();
    x1=2; y1=0;
    x2=0; y2=1;
    x3=-3; y3=-2;
    // Inicializar transformacion de coordenadas
    xWMin=-5;   xWMax=5;
    yWMin=-5;   yWMax=5;
    xVMin=0;    xVMax=400;
    yVMin=400;    yVMax=0;
    drag1=false;
    drag2=false;
    drag3=false;
  }
  // COORDENADAS: mapeo de coordenadas

  public int mapXToScreen(double xw) {
   // Linear map at 40 pixels per unit: xw=2 gives 0+7*400/10 = 280, and for y, yw=0 gives
   // 400+5*(-400)/10 = 200.
   int x=(int) Math.round(xVMin +
      (xw-xWMin)*(xVMax-xVMin)/ (xWMax-xWMin)         );
   return x;
  }

  public int mapYToScreen(double yw) {
    int y= (int) Math.round(yVMin +
     (yw-yWMin)*(yVMax-yVMin)/(yWMax-yWMin)          );
     return y;
    }

  public double mapXToWindow(int x) {
    // Inverse without rounding: x=280 returns 2.0.
    double  xw= (x-xVMin)*(xWMax-xWMin)/
        (xVMax-xVMin) + xWMin;
    return xw;
   }

  public double mapYToWindow(int y) {
    double yw=(y-yVMin)*(yWMax-yWMin)/
            (yVMax-yVMin) + yWMin;
    return yw;
  }

  public void paint(Graphics g) {
    double[] r1=new double[3]; // recta
    double[] r2=new double[3];
    double[] r3=new double[3];
    double[] c=new double[3]; //centros
	  gContexto.setColor(Color.white);
	  gContexto.fillRect(0, 0, ANCHO, ALTO);
	  // Screen points are recomputed from the world vertices on every paint, which overrides the
	  // raw click position stored in mouseDown.
	  xp1=mapXToScreen(x1); yp1=mapYToScreen(y1);
      xp2=mapXToScreen(x2); yp2=mapYToScreen(y2);
      xp3=mapXToScreen(x3); yp3=mapYToScreen(y3);
	  mediana(x1,y1,x2,y2,x3,y3,r1);
      mediana(x2,y2,x1,y1,x3,y3,r2);
      mediana(x3,y3,x1,y1,x2,y2,r3);
      gContexto.setColor(Color.green);
      int xm,ym;
      // Each median runs from a vertex to the midpoint of the other two, averaged in integer
      // screen pixels.
      xm=(xp2+xp3)/2; ym=(yp2+yp3)/2;
      gContexto.drawLine(xp1,yp1,xm,ym);
      xm=(xp1+xp3)/2; ym=(yp1+yp3)/2;
      gContexto.drawLine(xp2,yp2,xm,ym);
      xm=(xp1+xp2)/2; ym=(yp1+yp2)/2;
      gContexto.drawLine(xp3,yp3,xm,ym);
      // For the initial vertices the intersection is (-1/3,-1/3), plotted near (187,213).
      centro(r1,r2,c);
      xm=mapXToScreen(c[0]);ym=mapYToScreen(c[1]);
      gContexto.setColor(Color.red);
      gContexto.fillOval(xm-3,ym-3,6,6);
      gContexto.setColor(Color.blue);
      gContexto.fillOval(xp1-3,yp1-3,6,6);
      gContexto.fillOval(xp2-3,yp2-3,6,6);
      gContexto.fillOval(xp3-3,yp3-3,6,6);
      gContexto.setColor(Color.black);
      gContexto.drawString("baricentro",xm,ym);
      gContexto.drawLine(xp1,yp1,xp2,yp2);
      gContexto.drawLine(xp1,yp1,xp3,yp3);
      gContexto.drawLine(xp3,yp3,xp2,yp2);


    g.drawImage(buffer, 0, 0, this);
    try {
       Thread.sleep(25);
    }
    catch (InterruptedException e) {
         showStatus(e.toString());
    }
  }

  public void update(Graphics g) {paint(g);}

  public void mediana(double x1,double y1,double x2,
     double y2,double x3,double y3, double[] p){
     // Coefficients of a*x + b*y + c = 0 through (x1,y1) and the midpoint of the other two
     // vertices; for (2,0) and midpoint (-1.5,-0.5) they are -0.5, 3.5 and 1.
     double xm=(x3+x2)/2;
	  double ym=(y3+y2)/2;
	  p[0]=ym-y1;
	  p[1]=-(xm-x1);
	  p[2]=(xm-x1)*y1-(ym-y1)*x1;
  }

 public void centro(double[] r1, double[]r2, double[]p){
    // Cramer's rule on the two lines; collinear vertices make the determinant zero and the result
    // NaN or infinite.
    p[0]=(-r1[2]*r2[1]+r2[2]*r1[1])/(r1[0]*r2[1]-r1[1]*r2[0]) ;
    p[1]=(-r1[0]*r2[2]+r2[0]*r1[2])/(r1[0]*r2[1]-r1[1]*r2[0]) ;
    p[2]=0;
  }

  public void ecRecta(double x1,double y1,
     double x2,double y2,double[] a){
      a[0]=y2-y1;
      a[1]=x1-x2;
      a[2]=-x1*(y2-y1)+y1*(x2-x1);
      if(a[0]<0){
 	    for(int i=0; i<3; i++) a[i]=-a[i];
  	  }
  }


  // ---------------------------------------//
  // manejando el MOUSE                     //
  //----------------------------------------//
	/**
	* metodo que captura los botones presionados en el mouse
	*/

   public boolean mouseDown(Event e, int x, int y) {
      // Each hit box reaches 5 pixels around a vertex; overlapping boxes set several flags, and
      // those vertices then move together.
      if(x>=xp1-5 && x<=xp1+5 && y>=yp1-5 && y<=yp1+5 ){
        drag1=true;
        xp1=x; yp1=y;
      }
      if(x>=xp2-5 && x<=xp2+5 && y>=yp2-5 && y<=yp2+5 ){
        drag2=true;
        xp2=x; yp2=y;
      }
      if(x>=xp3-5 && x<=xp3+5 && y>=yp3-5 && y<=yp3+5 ){
        drag3=true;
        xp3=x; yp3=y;
      }

      repaint();
      return false ;
   }



   /**
    * método que captura el evento cuando se arrastra el mouse
    */
   public boolean mouseDrag(Event e, int x, int y) {
     // Dragging to (300,100) stores x = 300*10/400-5 = 2.5 and y = (100-400)*10/(-400)-5 = 2.5.
     if (drag1){
        xp1=x; yp1=y;
        x1=mapXToWindow(xp1); y1=mapYToWindow(yp1);
      }
     if (drag2){
        xp2=x; yp2=y;
        x2=mapXToWindow(xp2); y2=mapYToWindow(yp2);
      }
     if (drag3){
        xp3=x; yp3=y;
        x3=mapXToWindow(xp3); y3=mapYToWindow(yp3);
      }
     
      repaint();
      return false;
    }


   /**
    * método que captura el evento cuando se libera el mouse
    */
   public boolean mouseUp(Event e, int x, int y) {
   	 drag1=false;
     drag2=false;
     drag3=false;
   	 return false;
   }


}
