/*
 * Simulates a simple pendulum hung from (ANCHO/2, 0). Its state is a string length l, an angle ang
 * from the downward vertical in degrees and an angular speed v. paint redraws everything into a
 * buffer, waits 50 ms and, while simulando is set, advances the physics through calcula and
 * requests another repaint, so painting drives the animation. Dragging the bob sets l and ang and
 * zeroes v, and releasing the mouse restarts motion. "Paso" advances one step and stops; "Pausa"
 * toggles running.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class Pendulo extends Applet
{
    final int ANCHO=400;
    final int ALTO=300; 

	/**
	 * t is elapsed simulated seconds; v is angular speed in rad/s; l is in pixels, which the
	 * physics and labels treat as centimetres.
	 */
	double t;
	double dt,ang=45;
	double l0,v,a;
	double l=30;
	final double G=9.8;
	boolean draging;
	Button inicia,pausa;
	Checkbox mostrarVel,mostrarFuerzas;
	boolean simulando;
	private Image buffer; 
	private Graphics gContexto; 
    Flecha f;
		

	public void init()
	{
		inicia=new Button("Paso");
		pausa=new Button("Pausa");
		mostrarVel=new Checkbox("mostrar velocidad");
		mostrarFuerzas=new Checkbox("mostrar fuerzas");
		
		setLayout(null);
		
		inicia.setBounds(10,ALTO+10,70,25);			add(inicia);
		pausa.setBounds(10,ALTO+40,70,25);			add(pausa);

		mostrarVel.setBounds(120,ALTO+10,170,30);   	add(mostrarVel);
		mostrarFuerzas.setBounds(120,ALTO+40,170,30);  	add(mostrarFuerzas);

		// This replaces the field default for l; simulando, set by iniciar, is cleared next, so
		// nothing moves until a mouse release or Pausa.
		l=50;
		iniciar();
		simulando=false;
		draging=false;
		
		buffer = createImage(ANCHO,ALTO);
		gContexto=buffer.getGraphics();	
	
		f=new Flecha();

		dt=0.05;
	}
	
	/**
	 * Rounds to two decimals, then pads and cuts to exactly two digits after the point: 3.14159
	 * becomes 3.14, and 3.1 becomes "3.10000" and then "3.10".
	 */
	public String doubleToStr(double d) 
    {
	    String s="";
	    d=d*100;
	    d=Math.round(d);
	    d=d/100;
	    s=String.valueOf(d);
	    s=s+"0000";
	    s=s.substring(0,s.indexOf(".")+3);
	    return s;
    }
	
	
	private void calcularParametros()
	{
		
	}
	
	public void iniciar()	
	{
		t=0;
		v=0;
		simulando=true;
	}
		
	public void paint(Graphics g) 
	{
    	String s="";
		gContexto.setColor(Color.lightGray);			    														 
		gContexto.fillRect(0,0,ANCHO,ALTO);    
		
		// soporte
		gContexto.setColor(Color.black);
		// Bob position with y growing downward, so ang=0 hangs straight down.
		int xx=(int)(ANCHO/2+l*Math.sin(ang*Math.PI/180));
		int yy=(int)(l*Math.cos(ang*Math.PI/180));
		gContexto.drawLine(ANCHO/2,0,xx,yy);
		gContexto.setColor(Color.yellow);
		gContexto.fillOval(xx-3,yy-3,7,7);

		if (draging && !simulando) 
		{
			int x1=(int)(l*Math.sin(ang*Math.PI/180));
			int y1=(int)(l*Math.cos(ang*Math.PI/180));
			int y2=(int)(l*Math.cos((ang/2)*Math.PI/180));
			gContexto.setColor(Color.blue);
			gContexto.drawString(doubleToStr(l)+"cm",ANCHO/2+x1/2,y1/2);
			gContexto.setColor(Color.red);
			gContexto.drawString(doubleToStr(ang)+"°",ANCHO/2+x1/2,y2);
			// An arc from 270° (straight down) spanning ang degrees marks the angle.
			gContexto.drawArc((int)(ANCHO/2-l),(int)(-l),(int)(2*l),(int)(2*l),270,(int)ang);
		}

		gContexto.setColor(Color.black);
		gContexto.drawString("t = "+doubleToStr(t)+"s",50,ALTO-50);
		gContexto.drawString("ang = "+doubleToStr(ang)+"°",50,ALTO-30);
		// Tangential speed is v times the length converted from cm to m.
		gContexto.drawString("vt = "+doubleToStr(v*l/100)+"m/s",50,ALTO-10);
		
		double co = Math.cos(ang*Math.PI/180);	
		double si = Math.sin(ang*Math.PI/180);
		double d=40;
		double d1=d*co;
		double d2=d*si; 
				
		// The offsets passed are the weight (0,d) and its two parts: d·sin along (−cos, sin),
		// across the string, and d·cos along (sin, cos), down the string, with d=40 pixels.
		if (mostrarFuerzas.getState()) 
		{
			f.dibuja(gContexto,xx,yy,(int)(-d2*co),(int)(d2*si),Color.white);			
			f.dibuja(gContexto,xx,yy,(int)(d1*si),(int)(d1*co),Color.blue);
			f.dibuja(gContexto,xx,yy,0,(int)d,Color.yellow);
			
			
		}
		// The velocity offset uses the same tangent direction, scaled to 20 pixels per m/s of vt.
		if (mostrarVel.getState()) f.dibuja(gContexto,xx,yy,(int)(-v*co*20*l/100),(int)(v*si*20*l/100),Color.red);
		
		g.drawImage(buffer,0,0,this);            						

    	try {Thread.sleep(50); }
       	catch (InterruptedException e) {showStatus(e.toString());}
            	
   	 	if (simulando)
   	 	{
			calcula();
			repaint();
	    }
	 } 
	 
	 /**
	  * Repaints on every AWT event before normal dispatch.
	  */
	 public boolean handleEvent(Event evt)
     {
	 	repaint();
   		return super.handleEvent(evt);
     }		

   	/**
   	 * Advances dt (0.05 s) in 100 substeps of 0.0005 s with angular acceleration G·sin(a)/(l/100);
   	 * speed is updated first and then used for the angle, and a positive v lowers the angle.
   	 */
   	public void calcula()
	{
	    int n=100;
	    double dt1=dt/n;
		double a=ang*Math.PI/180;
	    
	    for (int i=1;i<=n;i++) 
	    {
			double ft=G*Math.sin(a);
			double at=G*Math.sin(a)/l*100;
		    v=v+at*dt1;
		    a=a-v*dt1;
	    	t=t+dt1;
		}
	    ang=a*180/Math.PI;
  	}
  
	public boolean action(Event e,Object o)
	{
	    if (e.target==inicia)
	    {
			calcula();
			repaint();
	    	simulando=false;
	    	draging=false;
	    }
	 	else if (e.target==pausa)
	 	{
	 		simulando=!simulando;
	 		repaint();
	 	}
			
   		return true;
  	}
	
	public void update(Graphics g)
	{
	    paint(g);
	}
	
	public boolean mouseDown(Event e,int x,int y)
	{
		int xx=(int)(ANCHO/2+l*Math.sin(ang*Math.PI/180));
		int yy=(int)(l*Math.cos(ang*Math.PI/180));

		// A grab needs the press within 5 pixels of the bob on each axis.
		if (x>=xx-5 && x<=xx+5 && y>=yy-5 && y<=yy+5)
		{	
			draging=true;
		}
		else
			draging=false;
			
		return true;
	}
	
	public boolean mouseDrag(Event e,int x,int y)
	{
		// The drag counts only while the pointer is 25 to ANCHO/2 pixels from the pivot, and that
		// distance becomes l.
		if (draging && Math.sqrt(((x-ANCHO/2)*(x-ANCHO/2)+y*y))<=ANCHO/2 && Math.sqrt(((x-ANCHO/2)*(x-ANCHO/2)+y*y))>=25)
		{	
			l=Math.sqrt(((x-ANCHO/2)*(x-ANCHO/2)+y*y));
			
			// Angle from the vertical via acos(y/l), negative left of the pivot; the point (300,0)
			// gives l=100 and 90°.
			if (x>=ANCHO/2)
				ang=(Math.acos((y)/l))*180/Math.PI;
		   	else				
				ang=-(Math.acos((y)/l))*180/Math.PI;

			v=0;												
		    repaint();
		}	
        return true;
	}		
	
    public boolean mouseUp(Event e,int x,int y) 
    {
    	// Any release starts the motion, even one without a drag.
    	draging=false;
    	simulando=true;
        repaint();
        return true;
    }	
		    
}
