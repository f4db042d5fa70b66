/*
 * Thread that draws a circle for its master one step at a time with the midpoint algorithm, using
 * only integer arithmetic on the decision value p. setPoints stores centre and radius and starts
 * the thread, so it can run once per instance; after printing p it suspends itself until resumed
 * and quits if the master's simulando flag is cleared.
 */
import java.awt.Color;

class Circulo2 extends Thread {
   CirculoPuntoMedio myMaster;
   int xc,yc,r;
   public Circulo2(CirculoPuntoMedio master) {
       myMaster=master;
   }
   public void setPoints(int xx1,int yy1,int rr) {
       xc=xx1;
       yc=yy1;
       r=rr;
       start();
   }
   void PlotPoint(int x,int y) {
	   myMaster.punto(xc+x,yc+y,Color.gray);
       myMaster.punto(xc-x,yc+y,Color.gray);
       myMaster.punto(xc+x,yc-y,Color.gray);
       myMaster.punto(xc-x,yc-y,Color.gray);
       myMaster.punto(xc+y,yc+x,Color.gray);
       myMaster.punto(xc-y,yc+x,Color.gray);
       myMaster.punto(xc+y,yc-x,Color.gray);
       myMaster.punto(xc-y,yc-x,Color.gray);
       myMaster.punto(xc+x,yc+y,Color.black);
   }
   public void run() {
       int x=0;
       int y=r;
       int p=1-r;
       PlotPoint(x,y);
       myMaster.repaint();
       myMaster.borra();
       myMaster.borraCoord();
       myMaster.linea("centro en (" + xc + "," + yc + ")");
       myMaster.linea("radio = " + r);
       myMaster.coord(x+xc,y+yc);
       while(x<y) {
    	   myMaster.linea("p = " + p);
          suspend();
          if (!myMaster.simulando) return;
          x=x+1;
          // Negative p puts the midpoint inside the circle, so y stays; otherwise y steps down.
          // For r = 5, p goes -4, -1, 4, then 3 with y = 4 at x = 3.
          if(p<0) {
             p=p+2*x+1;
          } else {
             y=y-1;
             p=p+2*(x-y)+1;
          }
          PlotPoint(x,y);
          myMaster.repaint();
          myMaster.coord(x+xc,y+yc);
       }
       myMaster.linea("Fin.");
   }
}
