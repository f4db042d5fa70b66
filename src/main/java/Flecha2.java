/*
 * Draws an arrow like Flecha, but the head's back corners lie one third of the arrow's length from
 * the tip, so the head grows with the arrow: a 30-pixel arrow gets 10-pixel sides. A zero offset
 * draws nothing.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

class Flecha2
{
 public void dibuja(Graphics g, int x, int y, int dx, int dy, Color c)
 {
  Polygon p=new Polygon();
  double a,x1,x2,y1,y2,d;
  int xx,yy;

  if(Math.abs(dx)>0 || Math.abs(dy)>0)
  {
   ///////// CALCULA EL ANGULO ////////////
   a=Math.atan2(dy,dx);
   d=Math.sqrt(dx*dx+dy*dy)/3.0;

   x1=d*Math.cos(a-Math.PI/6.0);
   x2=d*Math.cos(a+Math.PI/6.0);
   y1=d*Math.sin(a-Math.PI/6.0);
   y2=d*Math.sin(a+Math.PI/6.0);

   xx=(int)(x+dx-x1); yy=(int)(y+dy-y1);
   p.addPoint(x+dx,y+dy);
   p.addPoint(xx,yy);

   g.setColor(c);
   g.drawLine(x,y,x+dx,y+dy);

   xx=(int)(x+dx-x2); yy=(int)(y+dy-y2);
   p.addPoint(xx,yy);

   g.fillPolygon(p);
  }
 }
}
