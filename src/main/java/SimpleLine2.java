/*
 * Like SimpleLine for a RectaSimple2, but steps one unit along the longer axis, x when |dx| > |dy|
 * and otherwise y, so steep lines get no gaps. The same protocol applies: setPoints starts the
 * thread once, and run suspends before each point and stops when simulando is false. Equal
 * endpoints skip both branches and plot only the final point.
 */
import java.awt.Color;

class SimpleLine2 extends Thread
{
	RectaSimple2 myMaster;
	int x0,y0;
	int x1,y1;
	int xp,yp;

	public SimpleLine2(RectaSimple2 maestro)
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
		int signo=1;
		float m=0,b=0;
		xp=x0;yp=y0;
		myMaster.borra();
		myMaster.borraCoord();
		if (Math.abs(dx)>Math.abs(dy))
		{   
			m=(float)dy/dx;
			b=y0-m*x0;
			dx= dx<0 ? -1 : 1;
			myMaster.borra();
			myMaster.linea("m = " + num(m) + " (" + num(Math.atan(m)*180/Math.PI) + "°)");
			myMaster.linea("inc. en x = " + num(dx));
			// The y increment per step has the sign of the x direction.
			if ((x1-x0)<0) myMaster.linea("inc. en y = " + num(-m));
			else 	myMaster.linea("inc. en y = " + num(m));
			myMaster.linea("b = " + num(b));
			myMaster.linea("Coords. reales");
			while(xp!= x1)
			{
				suspend();
				if (!myMaster.simulando) return;
				myMaster.linea("(" + xp + "," + num(m*xp+b) + ")");
			    myMaster.coord(xp,yp);
	    		myMaster.punto(xp,yp, Color.black);
    			myMaster.repaint();
				xp+=dx;
				yp=Math.round(m*xp+b);
			}
		}	
		else if (dy!=0)
		{
			// Mostly vertical, including |dx| == |dy|: m is dx/dy and b gives x from y. The slope
			// shown is 1/m.
			m=(float)dx/dy;
			b=x0-m*y0;
			dy= dy<0 ? -1 : 1;
			myMaster.borra();
			myMaster.linea("m = " + num(1/m) + " (" + num(Math.atan(1/m)*180/Math.PI) + "°)");
			signo= dx<0 ? -1 : 1;
			myMaster.linea("inc. en x = " + num(signo*Math.abs(m)));
			myMaster.linea("inc. en y = " + num(dy));
			// Intercept reported in y = mx + b form; since m here is dx/dy, it is y0 - x0/m.
			myMaster.linea("b = " + num(y0-1/m*x0));
			myMaster.linea("Coords. reales");
			while(yp!= y1)
			{
				suspend();
				if (!myMaster.simulando) return;
				myMaster.linea("(" + num(m*yp+b) + "," + yp + ")");
			    myMaster.coord(xp,yp);
	    		myMaster.punto(xp,yp, Color.black);
    			myMaster.repaint();
				yp+=dy;
				xp=Math.round(m*yp+b);
			}
		}
		// The end point, plotted after one more pause.
		suspend();
		if (!myMaster.simulando) return;
    	myMaster.punto(xp,yp, Color.black);
    	myMaster.repaint();
		myMaster.linea("(" + xp + "," + yp + ")");
		myMaster.coord(xp,yp);
		myMaster.repaint();
		myMaster.linea ("Fin.");

	}

}
