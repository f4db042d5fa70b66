/*
 * Shows a 1 m wire stretched by a hanging mass, with its elongation from Young's modulus shown by
 * a needle on a millimetre dial and by the drop of the mass. Scrollbars set mass and diameter, and
 * a Choice picks the material whose modulus indexes modulos. Each handler updates the shared
 * fields tension, diametro or Y and repaints. paint recomputes the elongation from these fields
 * and redraws everything off-screen.
 */
import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;

public class Young extends Applet {
  final int ANCHO = 400, ALTO = 400;
  int ang0, y0, vx, vy;
  double t, dt, tension, masa, Y, diametro;
  Label masaL, diametroL;
  Scrollbar masaSB, diametroSB;
  Choice material;

  private Image buffer;
  private Graphics gContexto;
  Flecha f;

  final double g = 9.8;
  // módulos de young (N/m2)
  double[] modulos = {70e9,91e9,110e9,200e9,350e9,70e9,56e9};

  public void init(){
    // menú selección
    material = new Choice();
    // The order of these entries must match modulos, since action uses the selected index
    // directly.
    material.add("Aluminio"); 
    material.add("Latón"); 
    material.add("Cobre"); 
    material.add("Acero");
    material.add("Tungsteno");
    material.add("Vidrio");
    material.add("Cuarso");    

    // slidebars
    masaSB = new Scrollbar(Scrollbar.HORIZONTAL, 50, 0, 1, 101);
    // Values 0 to 10 give diameters from 1.0 mm to 3.0 mm in steps of 0.2 mm through the formula
    // used below.
    diametroSB = new Scrollbar(Scrollbar.HORIZONTAL, 5, 0, 0, 11);

    // labels
    masaL = new Label("1 kg");
    diametroL = new Label("1.0 mm");

    setLayout(null);
    
    material.setBounds(50,300,100,25);
    masaSB.setBounds(50,330,100,20);
    masaL.setBounds(180,330,200,25);
    diametroSB.setBounds(50,360,100,20);
    diametroL.setBounds(180,360,200,25);
    
    add(masaL);
    add(masaSB);
    add(diametroSB);
    add(diametroL);
    add(material);   
 
    // The mass scrollbar starts at 50, so the first picture uses 50 kg; these texts replace the
    // placeholder labels.
    masa = masaSB.getValue();
    diametro = 1e-3 + diametroSB.getValue() / 5000.0;
    masaL.setText("masa = " + masa + " kg");
    diametroL.setText(String.format("diametro = %6.4f m", diametro));
    tension = masa*g;
    Y = modulos[0];
    dt = 0.03;
 
    buffer = createImage(ANCHO, ALTO);
    gContexto = buffer.getGraphics();    
    f = new Flecha();
  }
 
  public void paint(Graphics g) {
    // deltaL = L0·F/(A·Y), e.g. 50 kg, 2 mm and 70e9 gives 490 N / 3.14e-6 m² / 70e9 ≈ 0.00223 m.
    double L0 = 1, area = Math.PI*diametro*diametro/4, deltaL = L0*tension/area/Y;
    // One millimetre of stretch turns the needle 0.2 rad, matching the ticks below at i/5 rad
    // labelled i mm; 2.23 mm gives about 0.45 rad.
    double ang = deltaL / 0.005;

    gContexto.setColor(Color.white);
    gContexto.fillRect(0, 0, ANCHO, ALTO);

    // título
    gContexto.setColor(Color.black); 
    gContexto.drawString("MÓDULO DE YOUNG",150,20);

    // escala
    gContexto.drawArc(150,50,100,100,0,90);    
    // Ticks 0 to 8 mm lie on the radius-50 arc centred at (200,100).
    for(int i=0; i<=8; i++) {
      int x1 = 200 + (int) Math.round(50*Math.sin(i/5.0)), 
          y1 = 100 - (int) Math.round(50*Math.cos(i/5.0)),
          x2 = 200 + (int) Math.round(55*Math.sin(i/5.0)), 
          y2 = 100 - (int) Math.round(55*Math.cos(i/5.0));
      gContexto.drawLine(x1,y1,x2,y2);
      gContexto.drawString(""+i,x2,y2);
    }
    gContexto.drawString("mm",250,50);

    // flecha
    int x1 = (int) Math.round(50*Math.sin(ang));
    int y1 = (int) Math.round(50*Math.cos(ang));  
    // y is negated because screen y grows downward, so a zero angle points straight up.
    f.dibuja(gContexto, 200, 100, x1, -y1, Color.black);

    // punto das engrenaxes
    gContexto.fillOval(190,90,20,20);
    
    // soporte
    gContexto.drawLine(10,90,200,90);

    // resorte
    y1 = (int) (deltaL * 1000);
    gContexto.fillRect(0,70,10,40);
    // The mass drops one pixel per millimetre of stretch.
    gContexto.drawLine(210,100,210,180+y1);
    gContexto.drawRect(190, 180+y1, 40, 25);
    gContexto.drawString("m",205,195+y1);

    // reposo
    gContexto.drawString("1 m", 100, 80);

    // salida
    g.drawImage(buffer, 0, 0, this);

    // espera
    try {
      // Pauses for 30 ms on each repaint.
      Thread.sleep(30);
    } catch (InterruptedException e) {
      showStatus(e.toString());
    }    
  }

  public void update(Graphics g) {
    // Skips the default clear because paint fills the whole buffer.
    paint(g);
  }

  public boolean handleEvent(Event e) {
    // Scrollbar events are consumed here; other events go to the superclass, which dispatches the
    // material choice to action.
    if(e.target == masaSB) {
      masa = masaSB.getValue();
      masaL.setText("masa = " + masa + " kg");
      tension = g*masa;
      repaint();
      return true;
    
    } else if(e.target == diametroSB) {
      diametro = 1e-3 + diametroSB.getValue() / 5000.0;
      diametroL.setText(String.format("diametro = %6.4f m", diametro));
      repaint();
      return true;
    
    } else return super.handleEvent(e);
  }

  public boolean action(Event e, Object o) {
    if(e.target == material) {
      int opcion = material.getSelectedIndex();
      // Only Y changes here; paint recomputes the elongation from it.
      Y = modulos[opcion];
      repaint();
    }
    return true;
  }
}
