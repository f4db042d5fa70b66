/*
 * A measuring segment from (x1,y1) to (x2,y2) that draws a circled cross at each end and its
 * length times escala at the midpoint. The angle constructor derives the second end from length
 * and angle, while ponX1Y1 and ponX2Y2 work the other way, moving one end and recomputing length
 * and angle. Hit tests tell whether a point is near either end or on the segment.
 */
import java.awt.Color;
import java.awt.Graphics;

class Regla{
  double longitud;
  double ang;
  double escala;
  int x1, y1, x2, y2;
  Color color;
  
  /**
   * Appending "000" ensures at least two decimals before cutting to two, so the value is
   * truncated, not rounded: 12.5 gives "12.5000" and then "12.50".
   */
  public String doubleToStr(double d){
    String s="";
    s=String.valueOf(d)+"000";
    s=s.substring(0,s.indexOf(".")+3);
    return s;
  }
  
  public Regla(){
    x1=0; y1=0; x2=0; y2=0;
    longitud=100; ang=0;
  }
  
  public Regla(int x,int y,double l, double a, double e, Color c){
    x1=x; y1=y; longitud=l; ang=a; escala=e; color=c;
    // The int cast truncates toward zero, so the drawn end can differ from longitud by under a
    // pixel per axis.
    x2=x1+(int)(longitud*Math.cos(ang));
    y2=y1+(int)(longitud*Math.sin(ang));
  }
  
  public void dibuja(Graphics g){
    g.setColor(color);
    g.drawLine(x1,y1,x2,y2);
    g.drawOval(x1-4,y1-4,9,9);
    g.drawOval(x2-4,y2-4,9,9);
    g.drawLine(x1-4,y1,x1+4,y1);
    g.drawLine(x1,y1-4,x1,y1+4);
    g.drawLine(x2-4,y2,x2+4,y2);
    g.drawLine(x2,y2-4,x2,y2+4);
    g.drawString(""+doubleToStr(longitud*escala),(x1+x2)/2,(y1+y2)/2);
  }
  
  /**
   * These setters store the value only; x2,y2 are not recomputed.
   */
  public void ponLongitud(double l) { longitud=l; }
  public void ponAng(double a) { ang=a; }
  public double dameLongitud() { return longitud;}
  public double dameAng() { return ang; }

  public boolean enX1(int x, int y){
    if(x>=x1-4 && x<=x1+4 && y>=y1-4 && y<=y1+4){return true;} else {return false;}
  }
  
  public boolean enX2(int x, int y){
    if(x>=x2-4 && x<=x2+4 && y>=y2-4 && y<=y2+4){return true;} else {return false;}
  }
  
  /**
   * Uses the triangle inequality: the path through (x,y) may be at most 1 pixel longer than the
   * segment. For (0,0)-(10,0), the point (5,1) gives 2×√26≈10.20, a hit, while (5,3) gives
   * 2×√34≈11.66, a miss.
   */
  public boolean enRecta(int x, int y){
    double r12=Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
    double r13=Math.sqrt((x1-x)*(x1-x)+(y1-y)*(y1-y));
    double r23=Math.sqrt((x2-x)*(x2-x)+(y2-y)*(y2-y));
    if(r13+r23-r12<=1.0) { return true; } else { return false; }
  }
  
  public void ponX1Y1(int x,int y){
    x1=x; y1=y;
    longitud=Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
    ang=Math.atan2(y2-y1,x2-x1);
  }
  
  public void ponX2Y2(int x,int y){
    x2=x; y2=y;
    longitud=Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
    ang=Math.atan2(y2-y1,x2-x1);
  }
}
