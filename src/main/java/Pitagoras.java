/*
 * Draws a right triangle with legs l (horizontal) and h (vertical) in units of dx,dy pixels, with
 * the right angle at (x0,y0). Squares are built on both legs and on the hypotenuse, each ruled in
 * unit lines and labelled with its area, so the two leg areas add up to the third. Dragging the
 * end of either leg resizes it within 1 to 10 units, and ang and hip follow. paint rebuilds the
 * whole picture in a buffer on each call, and every AWT event triggers a repaint.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class Pitagoras extends Applet
{
    final int ANCHO=400;
    final int ALTO=400; 
		
		/**
		 * dx,dy are pixels per unit, (x0,y0) is the right-angle corner, and n picks the dragged
		 * handle: 1 for the horizontal leg's end, 2 for the vertical.
		 */
		int n,dx,dy,dx1,dy1,x0,y0;
		/**
		 * l and h are leg lengths in units, hip is the hypotenuse and ang is atan2(h,l).
		 */
		double h,l,hip,ang;
		boolean draging;
		Polygon p;
		private Image buffer; 
		private Graphics gContexto; 
		Color col[]={Color.red,Color.green,Color.blue,Color.yellow,Color.orange,Color.cyan,Color.magenta,Color.pink,Color.white};
		
		public void init()
    {
    	iniciar();
			draging=false;
			h=6.5;
			l=3.5;
			hip=Math.sqrt(l*l+h*h);
			ang=Math.atan2(h,l);
			p=new Polygon();
			buffer = createImage(ANCHO,ALTO);
			gContexto=buffer.getGraphics();	
		}
		
		public void iniciar()
		{
			dx=10;
			dy=10;
			x0=150;
			y0=250;
		}
		
		/**
		 * Rounds to two decimals and then pads and cuts to two digits after the point, so 3.5
		 * becomes "3.50".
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
		
    public void paint(Graphics g) 
    {
		int i,ddx,ddy;
		gContexto.setColor(Color.lightGray);			    														 
	    gContexto.fillRect(0,0,ANCHO,ALTO);    

			gContexto.setColor(Color.black);
			gContexto.drawString("PITÁGORAS",ANCHO/2-50,30);
			
			// Triangle with leg l to the right and h upward; the same Polygon is reused later for
			// the hypotenuse square.
			p.reset();
			p.addPoint(x0,y0);
			p.addPoint((int)(x0+l*dx),y0);
			p.addPoint(x0,(int)(y0-h*dx));
			
			gContexto.setColor(Color.blue);
			gContexto.fillPolygon(p);
			
			gContexto.setColor(Color.green);
			int lx=(int)(l*dx);
			int ly=(int)(h*dy);
			// The square on l hangs below the horizontal leg, and the ticks and label on its right
			// give its side.
			gContexto.fillRect(x0,y0,lx,lx);
			gContexto.setColor(Color.black);
			gContexto.drawRect(x0,y0,lx,lx);
			gContexto.drawLine(x0+lx+2,y0,x0+lx+10,y0);
			gContexto.drawLine(x0+lx+2,y0+lx,x0+lx+10,y0+lx);
			gContexto.drawLine(x0+lx+6,y0,x0+lx+6,y0+lx);
			gContexto.drawString(""+doubleToStr(l),x0+lx+10,y0+lx/2+5);
			
			// i runs from 1 to (int)l, one line per whole unit inside the square; l=3.5 gives 3
			// lines.
			for (i=1;i<(int)(l+1);i++) 
				gContexto.drawLine(x0,y0+i*dy,x0+lx,y0+i*dy);

			for (i=1;i<(int)(l+1);i++) 
				gContexto.drawLine(x0+i*dx,y0,x0+i*dx,y0+lx);
				
			gContexto.drawString("área = "+doubleToStr(l*l),x0,y0+((int)(l+1))*dy+10);
			
			gContexto.setColor(Color.red);
			// The square on h sits left of the vertical leg.
			gContexto.fillRect(x0-ly,y0-ly,ly,ly);
			gContexto.setColor(Color.black);
			gContexto.drawRect(x0-ly,y0-ly,ly,ly);
			gContexto.drawLine(x0-ly-2,y0-ly,x0-ly-10,y0-ly);
			gContexto.drawLine(x0-ly-2,y0,x0-ly-10,y0);
			gContexto.drawLine(x0-ly-6,y0-ly,x0-ly-6,y0);
			gContexto.drawString(""+doubleToStr(h),x0-ly-40,y0-ly/2+5);
			
			for (i=1;i<(int)(h+1);i++) 
				gContexto.drawLine(x0-ly,y0-ly+i*dy,x0,y0-ly+i*dy);

			for (i=1;i<(int)(h+1);i++) 
				gContexto.drawLine(x0-ly+i*dx,y0-ly,x0-ly+i*dx,y0);
				
			gContexto.drawString("área = "+doubleToStr(h*h),x0-80,y0+30);
			
			double si=Math.sin(ang);
			double co=Math.cos(ang);
			// hip·sin(ang) equals h and hip·cos(ang) equals l, so d1=h·dx and d2=l·dy; l=3.5 and
			// h=6.5 give 65 and 35.
			int d1=(int)(hip*si*dx);
			int d2=(int)(hip*co*dy);
			
			p.reset();
			// Corners run from the top of the vertical leg to the far end of the horizontal leg
			// and then outward; the defaults give (150,185), (185,250), (250,215), (215,150).
			p.addPoint(x0,y0-ly);
			p.addPoint(x0+d2,y0-ly+d1);
			p.addPoint(x0+d2+d1,y0-ly+d1-d2);
			p.addPoint(x0+d1,y0-ly-d2);
			
			gContexto.setColor(Color.yellow);
			gContexto.fillPolygon(p);
			
			gContexto.setColor(Color.black);
			
			
			int x1=(int)(x0+d1+d2+10*si);
			int y1=(int)(y0+d1-d2-ly-10*co);
			int x2=(int)(x0+d1+d2/2+10*si);
			int y2=(int)(y0+d1/2-d2-ly-10*co);
			
			gContexto.drawLine(x0+d1+d2,y0+d1-d2-ly,x1,y1);
			gContexto.drawLine(x0+d1,y0-d2-ly,x1-d2,y1-d1);
			gContexto.drawLine((x0+d1+d2+x1)/2,(y0+d1-d2-ly+y1)/2,(x0+d1+x1-d2)/2,(y0-d2-ly+y1-d1)/2);
			gContexto.drawString(""+doubleToStr(Math.sqrt(l*l+h*h)),x2,y2);
			
			// Unit lines across the hypotenuse square, moving one unit along the hypotenuse
			// direction (cos, sin) each time.
			for (i=0;i<=(int)hip;i++) 
			{
				ddx=(int)(co*dx*i);
				ddy=(int)(si*dy*i);
				gContexto.drawLine(x0+ddx,y0-ly+ddy,x0+d1+ddx,y0-ly-d2+ddy);
			};
			
			gContexto.drawLine(x0+d2,y0-ly+d1,x0+d2+d1,y0-ly+d1-d2);
			gContexto.drawLine(x0+d2+d1,y0-ly+d1-d2,x0+d1,y0-ly-d2);
			

			// The same for the other direction, moving along (sin, −cos).
			for (i=0;i<=(int)hip;i++) 
			{
				ddx=(int)(co*dx*i);
				ddy=(int)(si*dy*i);
				gContexto.drawLine(x0+ddy,y0-ly-ddx,x0+d2+ddy,y0-ly+d1-ddx);
			};

			// The label shows l²+h², the sum of the two leg areas.
			gContexto.drawString("área = "+doubleToStr(l*l+h*h),x0-80+d1/2,y0-ly-d2/2);

			
        g.drawImage(buffer,0,0,this);            						

     	// Every paint waits 50 ms.
     	try {Thread.sleep(50); }
        catch (InterruptedException e) {showStatus(e.toString());}
    }

    public boolean handleEvent(Event evt)
    {
	 	repaint();
   		return super.handleEvent(evt);
    }		    
	
    public boolean action(Event e,Object o)
    {
   	return true;
    }
	
    public void update(Graphics g)
    {
   	paint(g);
    }
		
		/**
		 * Hit boxes of ±5 pixels sit around each leg's end; if both match, the vertical leg (n=2)
		 * wins.
		 */
		public boolean mouseDown(Event e,int x,int y)
    {
			draging=false;
			int x1=x0+(int)(l*dx);
			int y1=y0;
			int x2=x0;
			int y2=y0-(int)(h*dy);
			
			if (x>=x1-5 && x<=x1+5 && y>=y1-5 && y<=y1+5) 
			{ 
				draging=true;
				n=1;
			}
			if (x>=x2-5 && x<=x2+5 && y>=y2-5 && y<=y2+5) 
			{ 
				draging=true;
				n=2;
			}
		return true;
		}
	
		public boolean mouseDrag(Event e,int x,int y)
    {
        // The horizontal leg follows x within 1..10 units; x=200 gives l=5.0.
        if (draging && x>=x0+dx && x<=x0+10*dx && n==1)
        {	
        	l=(x*1.0-x0)/dx;
        	repaint();
        }
        
        // The vertical leg follows y the same way, 1..10 units above y0.
        if (draging && y>=y0-10*dy && y<=y0-dy && n==2)
        {	
        	h=(y0*1.0-y)/dy;
        	repaint();
        }
        // Recomputed on every drag event, even when neither leg changed.
        ang=Math.atan2(h,l);
				hip=Math.sqrt(h*h+l*l);
		
       	return true;
    }
   
    public boolean mouseUp(Event e,int x,int y) 
    {
        draging=false;
       	repaint();
        return true;
    }
}
