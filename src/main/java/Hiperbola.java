/*
 * Traces a curve step by step on a worker thread, starting at (a, 0) from a center point and
 * updating an integer decision value d. Each step plots the point with its mirror images through
 * the HiperbolaMedio master, logs the coordinates and d there, then suspends until resumed. Any
 * wake with the master's simulando flag false ends the thread.
 */
import java.awt.Color;

class Hiperbola extends Thread {
    HiperbolaMedio myMaster;
    int xc, yc, a, b, bound;
    
    
    public Hiperbola(HiperbolaMedio a) { myMaster = a; }
    
    /**
     * Stores center, radii and bound, then starts the thread, so it may be called only once per
     * instance; a second start() throws IllegalThreadStateException.
     */
    public void setPoints (int xx1, int yy1, int rx, int ry, int bou) { 
        xc = xx1; yc = yy1; a = rx; b = ry; bound = bou;
        start();
    }
    
    /**
     * Only the (+x,+y) point is colored: blue in region 2, black before; the three mirrored points
     * are gray.
     */
    void PlotPoint(int x, int y, boolean b){
        myMaster.punto(xc-x,yc+y,Color.gray);
        myMaster.punto(xc+x,yc-y,Color.gray);
        myMaster.punto(xc-x,yc-y,Color.gray);
        if (b) myMaster.punto(xc+x,yc+y,Color.blue); else {myMaster.punto(xc+x,yc+y,Color.black);}
       }
    
    
    public void run() {
        long x=a, y=0, a_sqr=a*a, b_sqr=b*b, a22=2*a_sqr, b22=2*b_sqr, a42=2*a22, b42=2*b22, x_slope=b42*(x+1), y_slope=a42, mida=a_sqr/2, midb=b_sqr/2, d=a22-b_sqr*(1+2*a)+midb;
        //Region #1
        PlotPoint((int)x, (int)y, false);
        myMaster.repaint();
        myMaster.borra(); myMaster.borraCoord(); myMaster.linea("centro en ("+xc+","+yc+")");
        myMaster.linea("a = "+a); myMaster.linea("b = "+b); myMaster.linea("Region #1");
        myMaster.coord((int)x+xc, (int)y+yc); myMaster.linea("d = "+d);
        // Pauses after each plotted step; the master must resume this thread to advance.
        suspend();
        if (!myMaster.simulando) return;
        //Pinta primera region.
		while (d < x_slope && y+yc <= bound) { 
            if (d >= 0) {d -= x_slope; x+=1; x_slope += b42;}
            d += a22+y_slope; y+=1; y_slope += a42;
            PlotPoint((int)x, (int)y, false);
            myMaster.repaint();
            myMaster.coord((int)x+xc, (int)y+yc); myMaster.linea("d = "+d);
            suspend(); 
            if (!myMaster.simulando) return;
		}
		//Region #2
        d = d -(x_slope + y_slope)/2 + (a_sqr + b_sqr) - mida - midb;
        myMaster.linea("d(inicio regio 2) = "+d);
		//Pinta segunda region.
        if (a > b) while (y+yc <= bound && x+xc <= bound) {
            if (d <= 0) {d += y_slope; y+=1; y_slope += a42;}
            d -= b22+x_slope; x+=1; x_slope += b42;
            PlotPoint((int)x, (int)y, true);
            myMaster.repaint();
            myMaster.coord((int)x+xc, (int)y+yc); myMaster.linea("d = "+d);
            suspend();
            if (!myMaster.simulando) return;
		}
		myMaster.linea("Fin.");
    }
}
