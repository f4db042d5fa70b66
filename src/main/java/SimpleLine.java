/*
 * Thread that walks a line one x step at a time for a RectaSimple, printing the slope, intercept
 * and each point. setPoints stores the ends and starts the thread, so each instance can take it
 * only once. run suspends before each point, and the master must resume it to advance; it returns
 * once simulando is false.
 */
import java.awt.Color;

class SimpleLine extends Thread
{
	RectaSimple myMaster;
	int x0,y0;
	int x1,y1;
	int yPos;
	final int XPOS=280;

	public SimpleLine(RectaSimple maestro)
	{
		myMaster=maestro;
	}

	public void setPoints(int xx1, int yy1, int xx2, int yy2)
	{
		x0=xx1; y0=yy1;
		x1=xx2; y1=yy2;
		start();
	}

	public String num(double valor)
	{
		return ""+Math.round(1000*valor)/1000.0;
	}

	public void run()
	{
		int dx=x1-x0;
		int dy=y1-y0;
		// A vertical line (dx 0) prints and plots nothing.
		if (dx!=0)
		{
			float m=(float)dy/dx;
			float b=y0-m*x0;
			dx= x1>x0 ? 1 : -1;
			myMaster.borra();
			myMaster.borraCoord();
			myMaster.repaint();
			myMaster.linea("m = " + num(m) + " (" + num(Math.atan(m)*180/Math.PI) + "°)");
			myMaster.linea("inc. en x = " + num(dx));
			myMaster.linea("b = " + num(b));
			myMaster.linea("Coords. reales");
			while(x0!= x1)
			{
				suspend();
				if (!myMaster.simulando) return;
				myMaster.linea("(" + x0 + "," + num(m*x0+b) + ")");
			    myMaster.coord(x0,y0);
	    		myMaster.punto(x0,y0, Color.black);
    			myMaster.repaint();
				x0+=dx;
				// Rounds y from the exact line at the new x.
				y0=Math.round(m*x0+b);
			}
			suspend();
			if (!myMaster.simulando) return;
			myMaster.linea("(" + x0 + "," + num(m*x0+b) + ")");
		    myMaster.coord(x0,y0);
    		myMaster.punto(x0,y0, Color.black);
    		myMaster.repaint();
			myMaster.linea ("Fin.");
		}

	}

}
