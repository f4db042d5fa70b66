/*
 * Animates uniform circular motion: a radius vector turns at angular speed w while a panel shows
 * angle, time, speed v = r*w, centripetal acceleration a = v²/r, period, frequency and completed
 * turns. Two scrollbars set w and r through handleEvent, which recomputes v and a from them; the
 * buttons start, stop and reset. paint redraws everything into an off-screen image and, while
 * simulando is set, advances t and theta by one 0.025 s step and calls repaint, so each paint
 * schedules the next frame.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;

public class Circular extends Applet {
    final int ANCHO = 400;
    final int ALTO = 400;
    private Image buffer;
    private Graphics gContexto;
    /**
     * theta is the accumulated angle in radians and is never wrapped, so it also yields the count
     * of full turns.
     */
    double r,v,a,theta,w;
    double t;
    boolean draging,simulando;
    Scrollbar vel,rad;
    Label velocidad,radio;
    Button boton,reiniciar;
    @Override
    public void init() {
       setLayout(null);
       boton = new Button("Iniciar"); boton.setBounds(280,410,100,20); add(boton);
       reiniciar = new Button("Reiniciar"); reiniciar.setBounds(280,440,100,20); add(reiniciar);
       // The range is symmetric around 0 so a negative w turns the vector the other way.
       vel = new Scrollbar(Scrollbar.HORIZONTAL,0,0,-101,101);
       rad = new Scrollbar(Scrollbar.HORIZONTAL,0,0,0,25);
       radio = new Label("r = 1.0 m"); radio.setBounds(180,440,100,20); add(radio);
       velocidad = new Label("w = 0.0 rad/s"); velocidad.setBounds(180,410,100,20); add(velocidad);
       vel.setBounds(50,410,120,20); add(vel);
       rad.setBounds(50,440,120,20); add(rad);
       buffer = createImage(ANCHO,ALTO);
       gContexto = buffer.getGraphics();
       resize(ANCHO,ALTO+60);
       w = 0.0; theta = 0.0; r =1.0; v=r*w; a = v*v/r; t = 0.0;
    }
    @Override
    public void paint(Graphics g) {
       int xc = ANCHO/2;  int yc = ALTO/2;
       gContexto.setColor(Color.white);
       gContexto.fillRect(0,0,ANCHO,ALTO);
       
       gContexto.setColor(Color.lightGray);
       gContexto.drawLine(0,yc,ANCHO,yc);
       gContexto.drawLine(xc,30,xc,ALTO);
       // Reference spokes at 1 to 6 rad, 180 px long; the y offset is subtracted because screen y
       // grows downward.
       int Rad = yc - 20;
       for(int i=1; i<7; i++) {
          int xp = (int)(Rad*Math.cos(i));  int yp= (int)(Rad*Math.sin(i));
          gContexto.drawLine(xc,yc,xc+xp,yc-yp);
          gContexto.drawString(i+" rad",xc+xp,yc-yp);
       }
       
       gContexto.setColor(Color.black);
       gContexto.drawString("Movimiento circular",ANCHO/2-50,20);
       // The radius vector is drawn at 50 px per metre, e.g. 125 px for r = 2.5 m.
       int xp = (int)(50.0*r*Math.cos(theta)); int yp = (int)(50.0*r*Math.sin(theta));
       gContexto.drawLine(xc,yc,xc+xp,yc-yp);
       gContexto.drawOval(xc+xp-4,yc-yp-4,9,9);
       
       gContexto.drawArc(xc-30,yc-30,60,60,0,(int)(theta*180/Math.PI));

       gContexto.setColor(Color.red);
       gContexto.drawString(String.format("radio = %4.2f m",r),50,50);
       
       gContexto.setColor(Color.blue);       
       gContexto.drawString(String.format("ang. = %4.2f rad, %5.2f°",theta,(theta*180/Math.PI)),50,65);
       
       gContexto.drawString(String.format("t = %4.2f s",t),50,80);

       gContexto.drawString(String.format("w = %4.2f rad/s, %4.2f cps %4.2f rpm",w,w/2.0/Math.PI,w/2.0/Math.PI*60.0),50,95);
       
       gContexto.drawString(String.format("v = %4.2f m/s",v),50,110);
       gContexto.drawString(String.format("a = %4.2f m/s^2",a),50,125);
       gContexto.drawString(String.format("T = %4.2f s",2*Math.PI/w),50,140);
       gContexto.drawString(String.format("f = %4.2f Hz",w/2.0/Math.PI),50,155);
       // Whole turns, truncated toward zero: theta = 13 rad gives 13/6.283, i.e. 2.
       gContexto.drawString(String.format("ciclos = %4d ",(int)(theta/2.0/Math.PI)),50,170);
       
       
       g.drawImage(buffer,0,0,this);
       // Each frame sleeps 25 ms and then advances by 0.025 s, so simulated time counts the sleep
       // but not the drawing time.
       try {Thread.sleep(25);} catch (InterruptedException e) {showStatus( e.toString() ); }
       if(simulando) {
          t += 0.025;
          theta += w*0.025;
          
          repaint();
       }
    }
    @Override
    public void update(Graphics g) {
       paint(g);
    }
    @Override
    public boolean mouseDown(Event e,int x,int y) {
      boolean centerButton =  ( (e.modifiers & Event.ALT_MASK ) > 0 );
      boolean rightButton =  ( (e.modifiers & Event.META_MASK ) > 0 );
      boolean leftButton =  !centerButton && !rightButton;
      boolean shiftDown = ( (e.modifiers & Event.SHIFT_MASK ) > 0 );
      repaint();
      return true;
   }
   @Override
   public boolean handleEvent(Event e) {
      if(e.target == vel) {
         // Bar values are tenths of a rad/s, e.g. 15 gives w = 1.5; v and a are recomputed at once
         // so the readouts match the new w.
         w=(double)vel.getValue()/10.0;
         v = r*w;
         a = v*v/r;
         velocidad.setText("w = "+w+" rad/s");
         repaint();
         return true;
      } else if(e.target == rad) {
         // r starts at 1.0 m and rises in 0.1 m steps, so the divisor in a = v²/r is at least 1.
         r = (double)rad.getValue()/10.0+1.0;
         radio.setText("r = "+r+" m");
         repaint();
         v = r*w;
         a = v*v/r;
         return true;
      } else {
         repaint();
         return super.handleEvent(e);
      }
      
    }
    @Override
    public boolean action(Event e,Object o) {
      if(e.target == boton) {
          simulando = !simulando;
          if(simulando)
             boton.setLabel("Detener");
          else
             boton.setLabel("Iniciar");
       }
       if(e.target == reiniciar) {
          simulando = false;
          boton.setLabel("Iniciar");
          // Restores the same state as init and moves both bars back to 0, which corresponds to w
          // = 0 and r = 1.
          w = 0.0; theta = 0.0; r =1.0; v=r*w; a = v*v/r; t = 0.0;
          vel.setValue(0);
          rad.setValue(0);
       }
    repaint();
    return true;
    }
}
