/*
 * Draws two horizontal lines at y=150 and y=250 cut by a transversal through (xp1,250) and
 * (xp2,150), colours the angles at each crossing and labels them in degrees. Drawing goes to an
 * off-screen image that paint copies to the screen, and update calls paint directly so the screen
 * is not cleared in between. Pressing the blue dot at the lower crossing and dragging moves xp1
 * sideways, and every mouse event repaints, so the angles and the transversal follow the pointer.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class RectasParalelas extends Applet{
  final int ALTO=400, ANCHO=400;
  private Image buffer;
  private Graphics gContexto;
  
  double x1, y1, x2, y2, x3, y3;
  boolean drag;
  double xWMin, xWMax, yWMin, yWMax;
  int xVMin, xVMax, yVMin, yVMax;
  int xp1, yp1, xp2, yp2;
  
  @Override
  public void init(){
    buffer=createImage(ANCHO,ALTO);
    gContexto=buffer.getGraphics();
    drag=false;
    // (xp1,yp1) is the draggable lower crossing and (xp2,yp2) the fixed upper one; their y values
    // match the horizontal lines at 250 and 150.
    xp1=250; yp1=250; xp2=150; yp2=150;
  }
  
  @Override
  public void paint(Graphics g){ 
    // Direction from the lower to the upper crossing; with the start values (dx=-100, dy=-100) ang
    // is -3π/4, so angi is 135.
    double ang=Math.atan2(yp2-yp1,xp2-xp1);
    int angi=(int)Math.abs(ang*180/Math.PI);
    // Extends the transversal to the top and bottom edges: yp2/tan(π-ang) is the horizontal shift
    // over 150 pixels of height, which fits both ends because 400-250 also equals 150; start
    // values give a shift of -150, so the line runs from (400,400) to (0,0).
    int x2=xp2+(int)(yp2/Math.tan(Math.PI-ang));
    int x1=xp1-(int)(yp2/Math.tan(Math.PI-ang));
    gContexto.setColor(Color.white);
    gContexto.fillRect(0,0,ANCHO,ALTO);
    gContexto.setColor(Color.red);
    // fillArc angles are degrees counter-clockwise from three o'clock; both crossings get the same
    // four colours, so matching angles share a colour.
    gContexto.fillArc(xp2-25,yp2-25,50,50,0,angi);
    gContexto.fillArc(xp1-25,yp1-25,50,50,0,angi);
    gContexto.setColor(Color.orange);
    gContexto.fillArc(xp2-25,yp2-25,50,50,180,angi);
    gContexto.fillArc(xp1-25,yp1-25,50,50,180,angi);
    gContexto.setColor(Color.green);
    gContexto.fillArc(xp2-25,yp2-25,50,50,angi,180-angi);
    gContexto.fillArc(xp1-25,yp1-25,50,50,angi,180-angi);
    gContexto.setColor(Color.yellow);
    gContexto.fillArc(xp2-25,yp2-25,50,50,180+angi,180-angi);
    gContexto.fillArc(xp1-25,yp1-25,50,50,180+angi,180-angi);
    gContexto.setColor(Color.black);
    gContexto.drawLine(0,150,400,150);
    gContexto.drawLine(0,250,400,250);
    gContexto.drawLine(x1,400,x2,0);
    double co=Math.cos(ang/2), si=Math.sin(ang/2);
    gContexto.drawString(""+angi+"\u00ba",xp1+(int)(30*co),yp1+(int)(30*si));
    gContexto.drawString(""+angi+"\u00ba",xp1+(int)(-50*co),yp1+(int)(-50*si));
    gContexto.drawString(""+angi+"\u00ba",xp2+(int)(30*co),yp2+(int)(30*si));
    gContexto.drawString(""+angi+"\u00ba",xp2+(int)(-50*co),yp2+(int)(-50*si));
    co=Math.cos(ang+(Math.PI-ang)/2); si=Math.sin(ang+(Math.PI-ang)/2);
    gContexto.drawString(""+(180-angi)+"\u00ba",xp1+(int)(-30*co-20),yp1+(int)(-30*si)+5);
    gContexto.drawString(""+(180-angi)+"\u00ba",xp1+(int)(30*co),yp1+(int)(30*si));
    gContexto.drawString(""+(180-angi)+"\u00ba",xp2+(int)(-30*co-20),yp2+(int)(-30*si)+5);
    gContexto.drawString(""+(180-angi)+"\u00ba",xp2+(int)(30*co),yp2+(int)(30*si));
    gContexto.drawString("PARALELAS CORTADAS POR UNA SECANTE",80,20);
    gContexto.setColor(Color.blue);
    gContexto.fillOval(xp1-5,yp1-5,10,10);
    // Dibuja el buffer en la pantalla.
    g.drawImage(buffer,0,0,this); 
    // Pauses 25 ms after each frame drawn.
    try { Thread.sleep(25); } 
    catch (InterruptedException e){showStatus(e.toString());}
  }
  
  @Override
  public void update(Graphics g) { paint(g); }
  
  @Override
  public boolean mouseDown(Event e, int x, int y){
    // A press starts a drag only inside the 10x10 box around the blue dot; only x changes, so the
    // point stays on the lower line.
    if(x>=xp1-5 && x<=xp1+5 && y>=yp1-5 && y<=yp1+5){ drag=true; xp1=x; }
    repaint();
    return false;
  }
  @Override
  public boolean mouseDrag(Event e,int x,int y) { 
    // Moves outside the open range 1..399 are ignored rather than clamped.
    if(drag && x>0 && x<400 && y>0 && y<400){xp1=x;}
    repaint(); return false;
  }
  @Override
  public boolean mouseUp(Event e,int x,int y) { drag=false; return false; }
}
