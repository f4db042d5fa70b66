/*
 * Shows an Ohm's-law circuit in a 400x400 off-screen image: a battery and a resistor in series
 * with an ammeter, and a voltmeter wired across the resistor. A left click raises and a right
 * click lowers whichever component is under the pointer. mouseDown then feeds the battery value
 * divided by the resistance to the ammeter and the battery value to the voltmeter, and repaints.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class LeyOhm extends Applet {
  // tama\uFFFDos de los RecinTadoi de graficaci\uFFFDn
  final int ANCHO = 400;
  final int ALTO = 400;

  // variables
  double R,V,I;

  // figuras
  boolean draging;
  Meter amp, vol;
  Resistencia r;
  Bateria b;

  /**
   * Component origins; paint draws the wires at fixed offsets from them, so moving one constant
   * needs matching offsets there.
   */
  final int RX=100;      // posicion resistencia
  final int RY=180;
  final int VX=100;      // posicion voltimetro
  final int VY=80;
  final int AX=220;       // posicion amperimetro
  final int AY=140;
  final int FX=50;       // posicion bateria
  final int FY=220;



  // para la grafica
  private Image buffer;
  private Graphics gContexto;


  public void init() {
    R=10.0;
    V=10.0;
    // Initial reading: I = 10/10 = 1.
    I=V/R;
    amp=new Meter(I,50.0,AX,AY,"A",10,1E-6);
    vol=new Meter(V,50,VX,VY,"V",1000,0.1);
    r=new Resistencia(10,RX,RY);
    b=new Bateria(V,0.0,20.0,FX,FY);
    buffer = createImage(ANCHO, ALTO);
    gContexto = buffer.getGraphics();
    resize(ANCHO, ALTO);
  }

  public void paint(Graphics g) {

    gContexto.setColor(Color.white);
    gContexto.fillRect(0, 0, ANCHO, ALTO);
    amp.dibuja(gContexto);
    vol.dibuja(gContexto);
    r.dibuja(gContexto);
    b.dibuja(gContexto);
    gContexto.drawLine(FX+15,FY,FX+15,FY-35);
    gContexto.drawLine(FX+15,FY-35,RX,RY+5);
    gContexto.drawLine(RX+70,RY+5,AX,AY+45);
    gContexto.drawLine(AX+70,AY+45,AX+120,AY+45);
    gContexto.drawLine(AX+120,AY+45,AX+120,AY+140);
    gContexto.drawLine(AX+120,AY+140,FX+15,FY+60);
    gContexto.drawLine(FX+15,FY+60,FX+15,FY+30);
    // Voltmeter leads start on the battery-resistor wire at FX+30 and on the resistor-ammeter wire
    // at RX+90, and meet at height VY+45.
    gContexto.drawLine(FX+30,FY-35,FX+30,VY+45);
    gContexto.drawLine(RX+90,RY+5,RX+90,VY+45);
    gContexto.drawLine(FX+30,VY+45,VX,VY+45);
    gContexto.drawLine(VX+70,VY+45,VX+90,VY+45);
    gContexto.drawString("Ley de Ohm", ANCHO/2-50, 20);
    gContexto.drawString(String.format("I = %8.6g A",amp.obtener()), AX, AY-20);
    gContexto.drawString(String.format("V = %8.6g V",vol.obtener()), AX-120, AY-80);


    g.drawImage(buffer, 0, 0, this);
  }

  public void update(Graphics g) {
    paint(g);
  }

  public boolean mouseDown(Event e, int x, int y) {

    // AWT 1.0 reports the middle button as ALT_MASK and the right button as META_MASK; a click
    // with neither counts as left.
    boolean centerButton = ((e.modifiers & Event.ALT_MASK) > 0);
    boolean rightButton = ((e.modifiers & Event.META_MASK) > 0);
    boolean leftButton   = ! centerButton && ! rightButton;
    boolean shiftDown    = ((e.modifiers & Event.SHIFT_MASK) > 0);
    if (r.sobre(x,y) && leftButton) {r.inc();}
    if (r.sobre(x,y) && rightButton) {r.dec();}
    if (b.sobre(x,y) && leftButton) {b.inc();}
    if (b.sobre(x,y) && rightButton) {b.dec();}
    if (amp.sobre(x,y) && leftButton) {amp.inc();}
    if (amp.sobre(x,y) && rightButton) {amp.dec();}
    if (vol.sobre(x,y) && leftButton) {vol.inc();}
    if (vol.sobre(x,y) && rightButton) {vol.dec();}
    // Both meters are refreshed after every click, so they follow the current battery and resistor
    // values.
    amp.poner(b.obtener()/r.obtener());
    vol.poner(b.obtener());
    I=b.obtener()/r.obtener();

    repaint();
    return true;
  }

}
