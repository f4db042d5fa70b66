/*
 * Draws a thin-lens ray diagram into a 600x400 off-screen image and lets the user drag the object
 * arrow, the focal marker F1 and a ruler. Each repaint clears the buffer, has calcula derive the
 * image distance and magnification from p and f, and has dibuja map them onto a lens centred at
 * x=300 on an axis at y=200, at 10 pixels per unit. mouseDown picks a drag target, and mouseDrag
 * then moves it.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class LenteDelgada extends Applet {

  final int ANCHO = 600;
  final int ALTO = 400;

  int n;
  int xOld, yOld;
  int posP, posQ;
  int posF1, posF2;
  int hp, hq;

  double p, q, f;
  double m;
  boolean draging;
  Flecha2 flecha;
  Flecha flecha1;
  Regla r;

  private Image buffer;
  private Graphics gContexto;

  public void init() {
    iniciar();
    draging = false;
    buffer = createImage(ANCHO, ALTO);
    gContexto = buffer.getGraphics();
    r = new Regla(50, 100, 50, 0, .1, Color.blue);
    f = 10;
    p = 20;
    hp = 40;
    flecha = new Flecha2();
    flecha1 = new Flecha();
  }

    public void iniciar() {
    }

    /**
     * Thin-lens equation 1/q = 1/f - 1/p: with the initial p=20 and f=10, q = 1/(-0.05+0.1) = 20
     * and m = -1.
     */
    public void calcula(){
      q=1.0/(-1.0/p+1.0/f);
      m=-q/p;
    }

    public String doubleToStr(double d){
      String s="";
      s=String.valueOf(d);
      s=s.substring(0,s.indexOf(".")+2);
      return s;
    }
    public double dist(int x1,int y1,int x2, int y2){
      return Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
     }

    public void rayo(int x1,int y1,int x2, int y2){
      flecha1.dibuja(gContexto,x1,y1,(x2-x1)/2,(y2-y1)/2,Color.yellow);
      gContexto.drawLine(x1+(x2-x1)/2,y1+(y2-y1)/2,x2,y2);
    }

    public void linea(int x1,int y1,int x2, int y2){
      gContexto.setColor(Color.gray);
      gContexto.drawLine(x1,y1,x2,y2);
    }

    // prolonga el rayo hasta el borde del area de dibujo
    public void lineaRayo(int x1,int y1,int x2, int y2){
      // Parametric endpoint x1+t*(x2-x1): t is first cut to the right edge x=600 or the bottom
      // y=400, whichever comes first, then raised to the top edge's parameter if that one is
      // larger.
      double t=1E7;
      double d1=Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
      double t1=(600.0-x1)/(x2-x1);
      if(t1<t) t=t1;
      t1=(400.0-y1)/(y2-y1);
      if(t1<t) t=t1;
      t1=(-y1*1.0)/(y2-y1);
      if(t1>t) t=t1;
      int x3=(int) (x1+t*(x2-x1));
      int y3=(int) (y1+t*(y2-y1));
      rayo(x1,y1,x3,y3);
     }

    public void dibuja() {
    	// For p=20 and f=10 this gives posP=100, posF1=200, posF2=400, posQ=500 and hq=-40, so the
    	// image arrow points down.
    	hq=(int)(m*hp);
    	posP=(int)(300-p*10.0);
    	posF1=(int)(300-f*10.0);
        posF2=(int)(300+f*10.0);
        posQ=(int)(300+q*10.0);
    	gContexto.setColor(Color.cyan);
        if(f>0) gContexto.fillOval(290,50,20,300);
        else{
        	 gContexto.setColor(Color.cyan);
        	 gContexto.fillRect(290,50,20,300);
        	 gContexto.setColor(Color.lightGray);
        	 gContexto.fillOval(280,50,15,300);
        	 gContexto.fillOval(305,50,15,300);
         
        }
    	gContexto.setColor(Color.black);
    	gContexto.drawLine(0,200,600,200);
        gContexto.drawLine(300,195,300,205);
        gContexto.setColor(Color.red);
        flecha.dibuja(gContexto,posP,200,0,-hp,Color.red);
        gContexto.setColor(Color.blue);
        flecha.dibuja(gContexto,posQ,200,0,-hq,Color.blue);
        gContexto.setColor(Color.white);
        gContexto.drawLine(posF1-5,195,posF1+5,205);
        gContexto.drawLine(posF1+5,195,posF1-5,205);
        gContexto.drawString("F1", posF1,215);
        gContexto.drawLine(posF2-5,195,posF2+5,205);
        gContexto.drawLine(posF2+5,195,posF2-5,205);
        gContexto.drawString("F2", posF2,215);
    	rayo(posP,200-hp,300,200-hp);
    	
        // Rays aimed at the image are drawn only while its tip stays inside the 300-pixel lens
        // span, 150 each side of the axis. The height is tested before the int cast, so an image
        // at infinity (p = f) fails the test.
        if(Math.abs(m*hp)<150) rayo(posP,200-hp,300,200-hq);
        
    	// The drag limits keep p between 2.1 and 29.9, so a negative f always lands here; the else
    	// branch only sees a convex lens with the object at or inside the focal length.
    	if(p>f){
        	//pq mayor que pf,la pendiente es menor
    		if(f>0.0){   //lente convexa
            	rayo(posP,200-hp,posQ,200-hq);
            	rayo(300,200-hp,posQ,200-hq);
            	if(Math.abs(m*hp)<150) rayo(300,200-hq,posQ,200-hq);
                }
            else{  //lente concava
            	// Concave lens: grey construction lines trace the diverging rays back to the
            	// virtual image.
            	linea(300,200-hp,posF2,200);
            	linea(300,200-hq,posF1,200);
            	rayo(300,200-hq,600,200-hq);
            	lineaRayo(posP,200-hp,posQ,200-hq);
            	lineaRayo(300,200-hp,posF2,200);
            	if(Math.abs(m*hp)<150) linea(300,200-hq,posQ,200-hq);
            }
            }
        else{ //pq menor que pf,la pendiente es mayor
        	if(Math.abs(m*hp)<150) rayo(300,200-hq,600,200-hq);
        	if(Math.abs(m*hp)<150) linea(300,200-hq,posQ,200-hq);
            lineaRayo(300,200-hp,posF2,200);
            lineaRayo(posP,200-hp,300,200);
            linea(posP,200-hp,posQ,200-hq);
            linea(posF1,200,posP,200-hp);
            linea(300,200-hp,posQ,200-hq);
        }
    }

    public void paint(Graphics g) {
    	gContexto.setColor(Color.lightGray);
    	gContexto.fillRect(0,0,ANCHO,ALTO);
    	calcula();
    	dibuja();
    	r.dibuja(gContexto);
        gContexto.setColor(Color.black);
    	gContexto.drawString("LENTES DELGADAS",250,10);
      g.drawImage(buffer, 0, 0, this);
      try {
   	      Thread.sleep(50);
      }
      catch (InterruptedException e) {
    	  showStatus(e.toString());
      }
    }

  // responde a los eventos estandar
  public boolean handleEvent(Event e) {
    // Any event, even a plain mouse move, repaints; super.handleEvent then dispatches to the mouse
    // methods.
    repaint();
    return super.handleEvent(e);
  }

  public boolean action(Event e, Object o) {
   return true;
  }

  /**
   * Skips the default background clear, since paint copies a fully redrawn buffer.
   */
  public void update(Graphics g){
	    paint(g);
  }

  public boolean mouseDown(Event e,int x,int y){
	   // The tests run in order, so the ruler ends beat the ruler body, which beats the object tip
	   // and F1; F2 has no hit box and only mirrors F1.
	   draging=false;
  	    if(r.enX1(x,y)){n=1; draging=true;}
  	    else if(r.enX2(x,y)){n=2; draging=true;}
  	    else if(r.enRecta(x,y)){n=3;xOld=x;yOld=y;draging=true;}
  	    else if(x>=posP-5 && x<=posP+5 && y>=200-hp-5 && y<=200-hp+5){n=4;draging=true;}
  	    else if(x>=posF1-5 && x<=posF1+5 && y>=195 && y<=205){n=5;draging=true;}
  	    return true;
  }

  public boolean mouseDrag(Event e,int x,int y){
	   if(draging && n==1){
	    	r.ponX1Y1(x,y);
	    	repaint();
	   }
       else if(draging && n==2){
	    	r.ponX2Y2(x,y);
	    	repaint();
    	}
       else if(draging && n==3){
	    	r.ponX1Y1(r.x1+x-xOld,r.y1+y-yOld);
	        r.ponX2Y2(r.x2+x-xOld,r.y2+y-yOld);
	    	xOld=x;yOld=y;
	    	repaint();
       }
       else if(draging && n==4){
        	// Keeps the object left of the lens, with hp between 6 and 149. Dragging to (150,120)
        	// gives p=15, q=30 and m=-2, so |m*hp|=160 and the image rays are skipped.
        	if(x>0&&x<280)posP=x;
        	if(y>50&&y<195)hp=200-y;
        	p=(300-posP)/10.0;
        	repaint();
       }
       else if(draging && n==5){
        	// F1 is not clamped: x=250 gives f=5, while any x past 300 makes f negative and the
        	// lens concave.
        	posF1=x;
        	f=(300-posF1)/10.0;
        	repaint();
       }
       return true;
   }

   public boolean mouseUp(Event e, int x, int y) {
       draging=false;
       repaint();
   	   return true;
   }

}
