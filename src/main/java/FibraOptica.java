/*
 * Applet that traces a light ray along an optical fibre drawn as a 100-pixel band whose axis is
 * screen row 150. The refractive index comes from nDey. The checkbox chooses between a step from
 * n1 in the core to n2 and a linear fall from n1 to n2 across the radius. Scrollbars set n1 and
 * n2, and dragging the red arrow tip sets the launch direction. Each repaint clears the offscreen
 * image, shades the index profile and steps the ray from the left end of the axis until it leaves
 * the band or the window.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;

public class FibraOptica extends Applet
{
	final int ANCHO=600;
	final int ALTO=400;
	/**
	 * The band spans rows 100 to 200; ray coordinates y are offsets from its middle, so |y| up to
	 * 50 is inside.
	 */
	final int ALTOFIBRA=100;

	/**
	 * x and y are the current ray position, reset by paint and advanced by calcula. ang is the
	 * launch angle, whose sine gives the x step and cosine the y step, so 90 degrees runs along
	 * the axis.
	 */
	double x,y;
	double ang,n1,n2;
	boolean draging;

	Checkbox nDiscreta;
	Scrollbar barraN1,barraN2;
	Label n1Label,n2Label;
	Flecha flecha;

	private Image buffer;
	private Graphics gContexto;

	Vector v;

	public void init()
	{
		nDiscreta= new Checkbox("variación de n continua");

		setLayout(null);
		nDiscreta.setBounds(100,250,170,20);

		add(nDiscreta);

		n1Label=new Label("n1 = 1.50");
		n2Label=new Label("n2 = 1.20");
		n1Label.setBounds(240,290,120,20);
		add(n1Label);
		n2Label.setBounds(240,320,120,20);
		add(n2Label);

		// Values 100 to 300 map to indices 1.00 to 3.00 in handleEvent; the starting values 150
		// and 120 match the n1 and n2 set at the end of init.
		barraN1 = new Scrollbar(Scrollbar.HORIZONTAL,150, 0, 100, 300);
		barraN1.setBounds(100,290,120,20);
		add(barraN1);

		barraN2 = new Scrollbar(Scrollbar.HORIZONTAL,120, 0, 100, 300);
		barraN2.setBounds(100,320,120,20);
		add(barraN2);

		iniciar();
		draging=false;

		buffer=createImage(ANCHO,ALTO);
		gContexto=buffer.getGraphics();

		flecha=new Flecha();
		// The launch arrow starts 50 pixels long along the axis, matching ang of 90 degrees.
		v=new Vector(50.0,0.0);
		ang = Math.toRadians(90);
		n1=1.5e0;
		n2=1.2e0;
	}

	public void iniciar()
	{
	}

	public double nDey(double y)
	{
	 // Unchecked gives a step profile: n1 for |y| below 25, n2 from there to the edge. Checked
	 // gives a linear profile: with n1 1.5 and n2 1.2, y 25 gives 1.35 and the edge 1.2.
	 if(!nDiscreta.getState())
	 {
	  if(Math.abs(y)<25.0) return n1;
	  return n2;
	 }
	 else
	 {
	  return n1-(n1-n2)*Math.abs(y)/50.0;
	 }
	}

	public void fondo()
	{
		int i,n;

		for(i=0;i<ALTOFIBRA-1;i++)
		{
		 // Row i of the band sits at offset 50-i; a higher index gives a darker bluish row, so n
		 // 1.5 gives colour (180,180,255).
		 n=(int)(50*nDey(50-i));
		 gContexto.setColor(new Color(255-n,255-n,255));
		 gContexto.drawLine(1,i+ALTOFIBRA+1,ANCHO-1,i+ALTOFIBRA+1);
		}
	}

	public void calcula()
	{
		int xOld,yOld;
		int xx,yy;

		double dist=0.0;
		double dxds,dyds;
		double ds;
		double n;
		double nOld;
		double signo;

		dxds=Math.sin(ang);
		dyds=Math.cos(ang);
		// signo records whether the ray is heading down or up, giving the sign of the square root
		// below.
		if(dyds>=0) signo=1.0; else signo=-1;

		ds=0.1;
		// Starting from the axis index makes the first step's ratio use n at y = 0.
		n=nDey(0.0e0);

		do
		{
		  nOld=n;
   		  n=nDey(y);
		  // Keeps n times dx/ds constant from step to step, Snell's law for an index that varies
		  // only with y.
		  dxds=nOld*dxds/n;


		  ////////// Asegura continuidad
		  if(Math.abs(dxds)-1.0e0>0.0e0)
		  {
		   // A value above 1 has no transmitted direction, so it is treated as total internal
		   // reflection: the vertical direction and its sign are reversed.
		   signo=-signo;

		   dyds=-dyds;
    	  }
		  else
		  {
   		   // Otherwise the vertical part is rebuilt so the direction stays a unit vector.
   		   dyds=signo*Math.sqrt(1.0-dxds*dxds);
		  }

 		  // The ray's y offset is shifted down to the axis row 150 before each 0.1-pixel segment
 		  // is drawn.
 		  xOld=(int)x;
 		  yOld=(int)y+ALTOFIBRA+50;

		  y=y+dyds*ds;
		  x=x+dxds*ds;

		  dist+=ds;

		  xx=(int)(x);
		  yy=(int)y+ALTOFIBRA+50;


		  // The loop ends when the ray leaves the window horizontally or passes the band's edge at
		  // |y| 50.
		  gContexto.drawLine(xOld,yOld,xx,yy);

		} while(x>=0 && x<=ANCHO && Math.abs(y)<=ALTOFIBRA/2);
	}


	public String doubleToStr(double d)
	{
		String s="";
		double x;

		// Rounds to two decimals, pads with zeros and cuts two places after the point: 1.5 becomes
		// "1.50000", then "1.50".
		x=d*100.0;
		x=Math.round(x)/100.0;
		s=String.valueOf(x);
		s=s+"0000";
		s=s.substring(0,s.indexOf(".")+3);

		return s;
	}


	public void paint(Graphics g)
	{
	 gContexto.setColor(Color.lightGray);
	 gContexto.fillRect(0,0,ANCHO,ALTO);

	 // Reset on each paint so the ray always starts at the left end of the axis.
	 x=0.0e0;
	 y=0.0e0;

	 fondo();

	 gContexto.setColor(Color.black);
	 gContexto.drawString("FIBRA ÓPTICA",250,30);

	 gContexto.drawRect(0,ALTOFIBRA,ANCHO-1,ALTOFIBRA);

	 gContexto.setColor(Color.yellow);
	 calcula();

	 // r is half the arrow's length; the arc of that radius and the label placed at half the angle
	 // show the launch angle in degrees, sign flipped because screen y grows downward.
	 int r = (int)v.dameMag()/2;
	 flecha.dibuja(gContexto,0,ALTOFIBRA+50,(int)v.dameX(),(int)(v.dameY()),Color.red);
	 gContexto.drawArc(0-r,ALTOFIBRA+50-r,2*r,2*r,0,(int)(-v.dameAng()*180/Math.PI));
	 int x1=(int)(v.dameMag()/2.0*Math.cos(v.dameAng()/2.0));
	 int y1=ALTOFIBRA+50+(int)(v.dameMag()/2.0*Math.sin(v.dameAng()/2.0));
	 gContexto.drawString(""+doubleToStr(-v.dameAng()*180/Math.PI)+"°",x1,y1);

	 g.drawImage(buffer,0,0,this);

	 try
	 {
	   Thread.sleep(50);
	 }
	 catch (InterruptedException e)
	 {
	  showStatus(e.toString());
	 }
	}

	public boolean handleEvent(Event e)
	{
	 if(e.target==barraN1)
	 {
	  // The scrollbar value is divided by 100, so 150 gives 1.5; the label shows the double as it
	  // is, for example "1.5" rather than "1.50".
	  n1=barraN1.getValue()/100.0e0;
	  n1Label.setText("n1 = "+n1);
	  repaint();
	  return true;
	 }

	 if(e.target==barraN2)
	 {
	  n2=barraN2.getValue()/100.0e0;
	  n2Label.setText("n2 = "+n2);
	  repaint();
	  return true;
	 }

	 // Any other event, including a checkbox change, also triggers a repaint before the default
	 // handling.
	 repaint();
	 return super.handleEvent(e);
	}

	public boolean action(Event e,Object o)
	{
	 return true;
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public boolean mouseDown(Event e, int x, int y)
	{
		draging=false;
		// The arrow tip in screen coordinates, with the arrow anchored at (0, 150); a press within
		// 5 pixels of it starts a drag.
		int x1=(int)(v.dameX()),y1=(int)(ALTOFIBRA+50.0+v.dameY());

		if (x >= x1-5 && x <= x1+5 && y >= y1-5 && y <= y1+5) draging=true;
		return true;
	}

	public boolean mouseDrag(Event e, int x, int y)
	{
		if (draging)
		{
			// The arrow becomes the vector from the anchor to the mouse, and ang becomes π/2 minus
			// its angle, the form calcula expects.
			v.ponerX(x);
			v.ponerY(y-50-ALTOFIBRA);
			ang=Math.PI/2.0e0-v.dameAng();
			repaint();
		}
		return true;
	}

	public boolean mouseUp(Event e, int x, int y)
	{
		draging = false;
		repaint();
		return true;
	}
}
