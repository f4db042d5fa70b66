/*
 * Draws an arrow from (x, y) by (dx, dy) in colour c: the shaft, then a filled triangle at the tip
 * whose two back corners lie 10 pixels away at 30 degrees either side of the shaft. A zero offset
 * draws nothing.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class Flecha
{
 public void dibuja(Graphics g, int x, int y, int dx, int dy, Color c)
 {
  Polygon p=new Polygon();
  double a,x1,x2,y1,y2;
  int xx,yy;

  if(Math.abs(dx)>0 || Math.abs(dy)>0)
  {

   ///////// CALCULA EL ANGULO ////////////
   a=Math.atan2(dy,dx);
   x1=10*Math.cos(a-Math.PI/6.0);
   x2=10*Math.cos(a+Math.PI/6.0);
   y1=10*Math.sin(a-Math.PI/6.0);
   y2=10*Math.sin(a+Math.PI/6.0);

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
