/*
 * Applet that draws a triangle, the perpendicular bisectors of its three sides, and the circle
 * through its vertices centred where the bisectors meet, and lets the user drag any vertex.
 * Vertices are kept in world coordinates inside a 10-by-10 window and mapped to a 400-by-400 pixel
 * view. On every frame, paint recomputes the pixel positions, the bisector equations and the
 * circumcentre into an off-screen buffer. The mouse handlers share the pixel positions and drag
 * flags: mouseDown picks vertices, mouseDrag turns the pointer back into world coordinates, and
 * mouseUp releases them.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class Mediatriz extends Applet
{
	final int ALTO = 400;
	final int ANCHO = 400;
	private Image buffer;
	private Graphics gContexto;

	/**
	 * World coordinates of the three vertices; the pixel copies xp1..yp3 are recomputed from them
	 * in paint.
	 */
	double x1,y1,x2,y2,x3,y3;

	boolean drag1,drag2,drag3;  // para el drag and drop
	double xWMin, xWMax, yWMin, yWMax;
	int xVMin, xVMax, yVMin, yVMax;
	int xp1,yp1,xp2,yp2,xp3,yp3;

	public void init()
	{
		buffer = createImage(ANCHO,ALTO);
   		gContexto = buffer.getGraphics();
		x1 = 2;
		y1 = 0;
		x2 = 0;
		y2 = 1;
		x3 = -3;
		y3 = -2;
		xWMin = -5.0;
		xWMax = 5.0;
		yWMin = -5.0;
		yWMax = 5.0;
		xVMin = 0;
		xVMax = 400;
		// yVMin is the bottom pixel row and yVMax the top, so the y axis is flipped and larger
		// world y goes up the screen.
		yVMin = 400;
		yVMax = 0;
		drag1 = drag2 = drag3 = false;
	}

	public int mapXToScreen(double xw)
	{
    	int x;
    	// Linear window-to-viewport map; for example xw = 2 gives 0 + (2+5)*400/10 = 280.
    	x = (int) Math.round(xVMin + (xw-xWMin)*(xVMax - xVMin)/(xWMax - xWMin));
    	return x;
 	} 		
  
  	public int mapYToScreen(double yw)
  	{
    	int y;
    	// With the flipped viewport, yw = 0 gives 400 + 5*(-400)/10 = 200, and yw = 5 gives row 0.
    	y = (int) Math.round(yVMin + (yw-yWMin)*(yVMax - yVMin)/(yWMax - yWMin));
   		return y;
 	}

 	public double mapXToWindow(int x)
  	{
    	double xw;
    	// Inverse of mapXToScreen; pixel 280 maps back to 280*10/400 - 5 = 2.0.
    	xw = ((x - xVMin)*(xWMax-xWMin)/(xVMax-xVMin)) + xWMin;
    	return xw;
  	} 		
  
  	public double mapYToWindow(int y)
  	{
    	double yw;
    	yw = (y - yVMin)*(yWMax-yWMin)/(yVMax-yVMin) + yWMin;
    	return yw;
  	}
  
	public void paint(Graphics g)
	{
		double[] ec1 = new double[3];
		double[] ec2 = new double[3];
		double[] ec3 = new double[3];
		double[] c = new double[3];	// circuncentro

		gContexto.setColor(Color.white);
		gContexto.fillRect(0,0,ANCHO,ALTO);

		xp1 = mapXToScreen(x1);
		yp1 = mapYToScreen(y1);
		xp2 = mapXToScreen(x2);
		yp2 = mapYToScreen(y2);
		xp3 = mapXToScreen(x3);
		yp3 = mapYToScreen(y3);
		media(x1,y1,x2,y2,ec1);
		media(x1,y1,x3,y3,ec2);
		media(x2,y2,x3,y3,ec3);

		gContexto.setColor(Color.green);
		
		// A bisector is stored as m*x - y + c = 0, so y = c + m*x; these are its heights at the
		// window edges x = -5 and x = 5, drawn at pixel columns xVMin and xVMax.
		int yc = mapYToScreen((-ec1[2]+5*ec1[0])/ec1[1]);
		int yc2 = mapYToScreen((-ec1[2]-5*ec1[0])/ec1[1]);

		gContexto.drawLine(xVMin, yc, xVMax, yc2);

		yc = mapYToScreen((-ec2[2]+5*ec2[0])/ec2[1]);
		yc2 = mapYToScreen((-ec2[2]-5*ec2[0])/ec2[1]);

		gContexto.drawLine(xVMin, yc, xVMax, yc2);

		yc = mapYToScreen((-ec3[2]+5*ec3[0])/ec3[1]);
		yc2 = mapYToScreen((-ec3[2]-5*ec3[0])/ec3[1]);

		gContexto.drawLine(xVMin, yc, xVMax, yc2);

		// dibuja el circulo que circunscribe al triangulo
		centro(ec1,ec2,c);
		int xc = mapXToScreen(c[0]);
		yc = mapYToScreen(c[1]);
		// The radius is measured in pixels from vertex 1 to the centre and truncated to an int.
		int r = (int) Math.sqrt((xp1 - xc)*(xp1 - xc)+(yp1 - yc)*(yp1 - yc)); 		
		
		gContexto.setColor(Color.red);
		gContexto.drawOval(xc-r, yc-r, 2*r, 2*r);
		gContexto.fillOval(xc-3, yc-3, 6, 6);

		// dibuja los vertices
		gContexto.setColor(Color.blue);
		gContexto.fillOval(xp1-3, yp1-3, 6, 6);
		gContexto.fillOval(xp2-3, yp2-3, 6, 6);
		gContexto.fillOval(xp3-3, yp3-3, 6, 6);
	
		gContexto.setColor(Color.black);
		gContexto.drawString("circuncentro", xc, yc);
		gContexto.drawLine(xp1,yp1,xp2,yp2);
		gContexto.drawLine(xp1,yp1,xp3,yp3);
		gContexto.drawLine(xp3,yp3,xp2,yp2);
	
		g.drawImage(buffer,0,0,this);
		try
		{
			Thread.sleep(25);
		}
		catch(InterruptedException e)
		{
			showStatus(e.toString());
		}
	}

	/**
	 * Calling paint directly skips the default clear, so the finished buffer replaces the screen
	 * in one copy.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	/**
	 * Writes the perpendicular bisector of the segment into p as p[0]*x + p[1]*y + p[2] = 0, with
	 * p[1] fixed at -1. The line passes through the midpoint with slope -(dx/dy). A horizontal
	 * segment has a vertical bisector, which is approximated by slope 100.
	 */
	public void media(double x1, double y1, double x2, double y2, double[] p)
	{
		double xm, ym, m;
		xm = (x1 + x2)/2;
		ym = (y1 + y2)/2;
		if (y2 != y1)
			m = -(x2 - x1)/(y2 - y1); // pendiente
		else							// recta perpendicular al eje x
			m = 100;
		p[0] = m;
		p[1] = -1;
		p[2] = ym-m*xm;
	}

	public void centro(double[] r1, double[] r2, double[] p)
	{
		// Cramer's rule on the two line equations. When the bisectors are parallel (collinear
		// vertices), the determinant is zero and the double results become infinite or NaN.
		p[0] = (-r1[2]*r2[1]+r2[2]*r1[1])/(r1[0]*r2[1]-r1[1]*r2[0]);
		p[1] = (-r1[0]*r2[2]+r2[0]*r1[2])/(r1[0]*r2[1]-r1[1]*r2[0]);
		p[2] = 0;
	}

	/* calcula la ec. de la recta que pasa por los puntos (x1,y1) y (x2,y2)
		ax+by+c=0 */

	public void ecRecta(double x1, double y1, double x2, double y2, double[] a)
	{
		// For example, (0,0) and (1,2) give a = 2, b = -1, c = 0.
		a[0] = y2 - y1;
		a[1] = x1 - x2;
		a[2] = -x1*(y2-y1)+y1*(x2-x1);
		if (a[0] < 0)            // para que el primer elemento siempre sea positivo
			for (int i=0; i < 3; i++)
				a[i] = -a[i];
	}

	public boolean mouseDown(Event e, int x, int y)
	{
		// A press within 5 pixels of a vertex marks it for dragging; overlapping vertices can all
		// be marked and then move together. World coordinates change only in mouseDrag, so on this
		// repaint the vertex stays where it was.
		if (x >= (xp1-5) && x <= (xp1+5) && y >= (yp1-5) && y <= (yp1+5) )
		{
			drag1 = true;
			xp1 = x;
			yp1 = y;
		}
		if (x >= (xp2-5) && x <= (xp2+5) && y >= (yp2-5) && y <= (yp2+5) )
		{
			drag2 = true;
			xp2 = x;
			yp2 = y;
		}
		if (x >= (xp3-5) && x <= (xp3+5) && y >= (yp3-5) && y <= (yp3+5) )
		{
			drag3 = true;
			xp3 = x;
			yp3 = y;
		}
		repaint();
		return false;
	}

	public boolean mouseDrag(Event e, int x, int y)
	{
		if (drag1)
		{
			xp1 = x;
			yp1 = y;
			// Pointer pixels are mapped back to world coordinates, which paint uses for the next
			// frame.
			x1 = mapXToWindow(xp1);
			y1 = mapYToWindow(yp1);
		}
		if (drag2)
		{
			xp2 = x;
			yp2 = y;
			x2 = mapXToWindow(xp2);
			y2 = mapYToWindow(yp2);
		}
		if (drag3)
		{
			xp3 = x;
			yp3 = y;
			x3 = mapXToWindow(xp3);
			y3 = mapYToWindow(yp3);
		}
		repaint();
		return false;
	}

	public boolean mouseUp(Event e, int x, int y)
	{
		drag1 = drag2 = drag3 = false;
		return false;
	}
}
