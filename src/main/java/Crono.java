/*
 * Draws a round clock face whose hand shows an accumulated time t, with that time printed on a bar
 * below it. inc adds the fixed step d given to the constructor, and reset sets t back to zero.
 * sobre tests whether a point lies in the 50-pixel square of the dial.
 */
import java.awt.Color;
import java.awt.Graphics;

class Crono {
  
  int x,y;
  double t, max, d;
  
  public Crono(double periodo, int px, int py){
    d = periodo;
    x = px;
    y = py;
  }
  
  public double gett(){return t;}
  
  public void inc(){t+=d;}
  public boolean sobre(int px, int py) {
	    return (px>=x && px<x+50 && py>=y && py<y+50);
  }
  public void reset(){t=0;}

  public void dibuja(Graphics g) {
    g.setColor(Color.yellow);
    g.fillOval(x,y,50,50);
    g.setColor(Color.black);
    g.drawOval(x,y,50,50);
    for (int i=0;i<12;i++) {
      double si = Math.sin(2*i*Math.PI/12);
      double co = Math.cos(2*i*Math.PI/12);
      g.drawLine(x+25+(int)(20*co), y+25+(int)(20*si),
                 x+25+(int)(25*co), y+25+(int)(25*si));
    }
    // The hand makes a full turn every 12 units of t: at t = 0 it points up, and at t = 3 sin and
    // cos give (1, 0), pointing right.
    double si = -Math.sin(2*t*Math.PI/12+Math.PI);
    double co = Math.cos(2*t*Math.PI/12+Math.PI);
    g.drawLine(x+25,y+25,x+25+(int)(20*si), y+25+(int)(20*co));
    g.fillRect(x,y+50,50,20);
    g.setColor(Color.yellow);
    g.drawString(String.format("%5.2fs", t),x+12,y+62);
  }

}
