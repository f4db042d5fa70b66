/*
 * Runs Bresenham's line algorithm on its own thread, pausing after each plotted cell. setPoints
 * stores the endpoints and starts the thread; run clears the master's text areas, reports the
 * increments and parameter, and draws through the master, suspending until the master resumes it
 * and returning once simulando is false.
 */
import java.awt.Color;

class BresLine extends Thread
{

	Bresenham myMaster;
    	int x0, x1, y0, y1;

    	public BresLine(Bresenham a)
    	{
        	super();
        	myMaster=a;
    	}

    	public void setPoints(int xx1, int yy1, int xx2, int yy2)
    	{
		x0=xx1;
		y0=yy1;
		x1=xx2;
		y1=yy2;
        	// Since start is called here, each instance can draw only one line.
        	this.start();
    	}

    	public String num(double f)
    	{
		return ""+(Math.round(1000*f)/1000.0);
    	}

    	public void run()
    	{
		int p,incNE, incE, x, y, dx, dy,stepx, stepy;
		dx=x1-x0;
        	dy=y1-y0;
		myMaster.borra();
		myMaster.borraCoord();
		if (dy<0) {	//la recta va hacia arriba
			dy = -dy;
			stepy = -1;
		} 
		else stepy = 1; //va hacia abajo
		if (dx<0) {	//la recta va hacia la izquierda
			dx = -dx;
			stepx = -1;
		} 
		else stepx = 1;	//va hacia la derecha

		x = x0;
		y = y0;
		// Example (0,0) to (5,2): dx=5, dy=2, p0=-1, incE=4, incNE=-6; y steps at x=2 and x=4,
		// ending on (5,2).
		if (dx > dy) {  //lenta en Y
			p = 2*dy-dx;
			incE = 2*dy;
			incNE = 2*(dy-dx);
			myMaster.linea("incE = " + incE);
			myMaster.linea("incNE = " + incNE);
			myMaster.linea("p0 = " + p);
			myMaster.punto(x,y,Color.black);
			myMaster.repaint();
			suspend ();
			if (!myMaster.simulando) return;
			while (x != x1) {
				x += stepx;
				if (p < 0) 
				{
					p += incE; 
					myMaster.linea("p = p + incE = " + p);}
				else {
					y += stepy; 
					p += incNE; 
					myMaster.linea("p = p + incNE = " + p);
				}
				myMaster.coord(x,y);
				myMaster.punto(x,y,Color.black);
				myMaster.repaint();
				suspend();
				if (!myMaster.simulando) return;
			} //del while
		} //del if
		else {	//aqui dx <= dy, se avanza en Y
			// Also taken when dx equals dy: then incNE is 0 and every step moves diagonally.
			p = 2*dx-dy;
			incE = 2*dx;
			incNE = 2*(dx-dy);
			myMaster.linea("incE = " + incE);
			myMaster.linea("incNE = " + incNE);
			myMaster.linea("p0 = " + p);
			suspend ();
			if (!myMaster.simulando) return;
			myMaster.punto(x,y,Color.black);
			myMaster.repaint();
			suspend ();
			if (!myMaster.simulando) return;
			while (y != y1) {
				y += stepy;
				if (p < 0) {
					p += incE;
					myMaster.linea("p = p + incE = " + p);
				}
				else {
					x += stepx;
					p += incNE;
					myMaster.linea("p = p + incNE = " + p);
				}
				myMaster.coord(x,y);
				myMaster.punto(x,y,Color.black);
				myMaster.repaint();
				suspend ();
				if (!myMaster.simulando) return;
			}
		} //del else
		// Reached only when the loop arrives at the endpoint.
		myMaster.linea("Fin.");
    	}
}//del thread
