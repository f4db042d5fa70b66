/*
 * Thread that draws a circle step by step for its master, walking x from 0 and computing y =
 * round(sqrt(r² - x²)) over one octant, plotting the eight symmetric points each step. setPoints
 * stores centre and radius and starts the thread, so it can run once per instance; between steps
 * it suspends itself until resumed and exits if the master's simulando flag is cleared.
 */
import java.awt.Color;

class Circulo1 extends Thread {
   CirculoSimple myMaster;
   int xc,yc,r;
   
   public Circulo1(CirculoSimple master) {
       myMaster=master;
   }
   public void setPoints(int xx1,int yy1,int rr) {
       xc=xx1;
       yc=yy1;
       r=rr;
       start();
   }
   void PlotPoint(int x,int y) {
	   myMaster.punto(xc-x,yc+y,Color.gray);
       myMaster.punto(xc+x,yc-y,Color.gray);
       myMaster.punto(xc-x,yc-y,Color.gray);
	   myMaster.punto(xc+y,yc+x,Color.gray);
       myMaster.punto(xc-y,yc+x,Color.gray);
       myMaster.punto(xc+y,yc-x,Color.gray);
       myMaster.punto(xc-y,yc-x,Color.gray);
       myMaster.punto(xc+x,yc+y,Color.black);
       
       myMaster.repaint();     
   }
   public String num(double f) {
        return "" + Math.round(f*1000)/1000.0;
   }
   public void run() {
       int x=0;
       int y=r;
       double yr=r;
       PlotPoint(x,y);
       myMaster.borra();
       myMaster.borraCoord();
       myMaster.linea("centro en (" + xc + "," + yc + ")");
       myMaster.linea("radio  = " + r);
       myMaster.coord(x+xc,y+yc);
       // The loop ends once x passes the diagonal: for r = 10, x = 8 gives yr = 6.
       while(x<yr) {
          suspend();
          if (!myMaster.simulando) return;
          x=x+1;
          yr = Math.sqrt(r*r-x*x);
          y = (int)Math.round(yr);
          myMaster.linea("(" + (xc+x) + "," + num(yc+yr) + ")");
	      PlotPoint(x,y);
          myMaster.coord(x+xc,y+yc);
       }
       myMaster.linea("Fin.");
   }
}
