/*
 * Holds a body's position, colour, mass and volume and draws it as a filled square with a black
 * outline. The side in pixels is sqrt(volume*100), so a volume of 4 gives 20 pixels; density is
 * mass divided by volume.
 */
import java.awt.Color;
import java.awt.Graphics;

class Cuerpo {
  private int x,y,w,h;

  Color color;
  private double masa;
  private double volumen;
  
  /**
   * w and h stay 0 here, so the body has no visible size until built with the other constructor.
   */
  public Cuerpo(){
    x = 0;
    y = 0;
    color = Color.black;
    masa = 1;
    volumen = 1;
  }
	  
  public Cuerpo(int px, int py, Color c, double m, double v){
    // The cast truncates: a volume of 2 gives sqrt(200) = 14.1, hence 14 pixels.
    int lado = (int)Math.sqrt(v*100);
    x = px;
    y = py;
    w = lado;
    h = lado;
    
    color = c;
    
    masa = m;
    volumen = v;
    
  }
  
  // cadena con dos decimales (truncados)
  public String doubleToStr(double d) {
    // Two decimals are cut, not rounded: 3.14159 gives "3.14" and 2.5 gives "2.50".
    String s=String.valueOf(d)+"000";
    return s.substring(0,s.indexOf(".")+3);
  }

  public double dameMasa(){
    return masa;
  }
  
  public double dameVolumen() {
    return volumen;
  }
  
  /**
   * With a volume of 0 the double division yields infinity or NaN instead of throwing.
   */
  public double dameDensidad() {
    return masa/volumen;
  }
  
  public int dameX() {
    return x;
  }
  
  public int dameY() {
    return y;
  }
  
  public int dameW() {
	    return w;
  }
	  
  public int dameH() {
	    return h;
  }
	  
  public void ponerXY(int px, int py) {
    x = px; 
    y = py;
  }

  public void dibuja(Graphics g ) {
    g.setColor(color);
    g.fillRect(x,y,w,h);
    g.setColor(Color.black);
    g.drawRect(x,y,w,h);
  }
}
