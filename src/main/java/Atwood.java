/*
 * Animates an Atwood machine: two masses set by scrollbars hang over a pulley and move from rest.
 * Scrollbar events recompute acceleration and tension and refresh the labels. The Start button
 * resets time and position, disables the scrollbars and sets simulando. While simulando is true,
 * paint advances time by dt, moves the blocks and calls repaint again, so painting itself drives
 * the animation until the travel limit is reached or Pause toggles it.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;

public class Atwood extends Applet {
    final int ANCHO=400, ALTO=400;
    int vel0,ang0,y0;
    int vx,vy;
    double t, dt, g=9.8;
    double a,tension,v,y;
    double m1,m2;
    Label acelL,tensionL,m1L,m2L;
    Button inicia,pausa;
    Scrollbar masa1, masa2;
    boolean simulando;
    private Image buffer;
    private Graphics gContexto;
    Flecha f;

    @Override
    public void init() {
        inicia=new Button("Iniciar"); pausa=new Button("Pausa");
        acelL=new Label("a = 0.0 m/s/s");
        tensionL=new Label("T = 49.0 N");
        m1L=new Label("m1 = 5.0 kg"); m2L=new Label("m2 = 5.0 kg");
        // Initial value 50, zero visible amount and range 1 to 101 give integers 1 to 100, read as
        // 0.1 to 10.0 kg after dividing by ten.
        masa1=new Scrollbar(Scrollbar.HORIZONTAL, 50, 0, 1, 101);
        masa2=new Scrollbar(Scrollbar.HORIZONTAL, 50, 0, 1, 101);

        setLayout(null);
        inicia.setBounds(200,20,70,25); pausa.setBounds(200,50,70,25);
        acelL.setBounds(200,80,150,30);
        tensionL.setBounds(200,110,150,30);
        m1L.setBounds(325,170,120,20); m2L.setBounds(325,200,120,20);
        masa1.setBounds(200,170, 120,20);
        masa2.setBounds(200,200, 120,20);
        add(inicia); add(pausa); add(acelL); add(tensionL); add(masa1); add(masa2); add(m1L); add(m2L);

        m1=masa1.getValue()/10; m2=masa2.getValue()/10;
        // Positive a means m2 is heavier; for m1=5 and m2=7, a=2/12*9.8, about 1.63 m/s/s, and
        // tension=2*5*7*9.8/12, about 57.17 N. Equal masses give a=0 and T=49 N, matching the
        // initial labels.
        a=(m2-m1)/(m1+m2)*g;
        tension=2*m1*m2*g/(m1+m2);
        y=0;
        dt=0.03;
        simulando=false;
        buffer=createImage(ANCHO, ALTO);
        gContexto=buffer.getGraphics();
        f=new Flecha();
    }

    @Override
    public void paint(Graphics g) {
        // Spoke angle of the pulley grows with t*v, so the wheel turns faster as the masses speed
        // up.
        double ang=t*v/2;

        gContexto.setColor(Color.white);
        gContexto.fillRect(0,0,ANCHO,ALTO);

        gContexto.setColor(Color.blue);
        // y holds a*t*t, twice the distance travelled, so half of it is shown in metres.
        gContexto.drawString(String.format("y = %5.2f m", y/2), 30,20);
        gContexto.drawString(String.format("v = %5.2f m/s", v), 30,40);
        gContexto.drawString(String.format("t = %5.2f s", t), 30,60);

        gContexto.setColor(Color.gray);
        for(int i=-6; i<=6; i++){
            gContexto.drawLine(70,210-i*20,150,210-i*20);
            gContexto.drawString(""+i, 60,210-i*20);
        }

        gContexto.setColor(Color.black);
        gContexto.drawOval(90,50,40,40);

        int x1 = 110, y1=70;
        for(int i=0; i<10; i++){
            int x2=(int)(x1+20*Math.cos(2*Math.PI/10*i+ang));
            int y2=(int)(y1+20*Math.sin(2*Math.PI/10*i+ang));
            gContexto.drawLine(x1,y1,x2,y2);
        }

        // Ten pixels per unit of y equals twenty pixels per displayed metre, matching the gray
        // scale drawn every 20 pixels.
        y1=(int)(10*y);
        gContexto.setColor(Color.red); gContexto.fillOval(80,200-y1,20,20);
        gContexto.setColor(Color.blue); gContexto.fillOval(120,200+y1,20,20);

        gContexto.setColor(Color.black);
        gContexto.drawLine(90,70,90,210-y1);
        gContexto.drawLine(130,70,130,210+y1);

        g.drawImage(buffer,0,0,this);

        try{ Thread.sleep(30); }catch(InterruptedException e) {showStatus(e.toString());}

        if(simulando==true){
            t+=dt;
            v=a*t;
            y=v*t;
            repaint();
            // A |y| of 12 is 6 displayed metres, the end of the scale; reaching it ends the run
            // and unlocks the scrollbars.
            if(Math.abs(y)>=12) {simulando=false; masa1.setEnabled(true); masa2.setEnabled(true);}
        }
    }

    @Override
    public boolean handleEvent(Event e){
        if(e.target==masa1){
            m1=masa1.getValue()/10.0; m1L.setText("m1 = "+m1+" kg");
            // Changing a mass stops any run in progress, so the animation never mixes two
            // accelerations.
            simulando=false;
            a=(m2-m1)/(m1+m2)*g;
            tension=2*m1*m2*g/(m1+m2);
            acelL.setText(String.format("a = %5.2f m/s/s",a));
            tensionL.setText(String.format("T = %5.2f N",tension));
            repaint();
            return true;
        }
        else if(e.target==masa2){
            m2=masa2.getValue()/10.0; m2L.setText("m2 = "+m2+" kg");
            simulando=false;
            a=(m2-m1)/(m1+m2)*g;
            tension=2*m1*m2*g/(m1+m2);
            acelL.setText(String.format("a = %5.2f m/s/s",a));
            tensionL.setText(String.format("T = %5.2f N",tension));
            repaint();
            return true;
        }
        return super.handleEvent(e);
    }

    @Override
    public boolean action(Event e, Object o) {
        if(e.target==inicia){
            // With equal masses a is zero and nothing would move, so Start does nothing.
            if(a!=0){
                y=0; t=0;
                simulando=true; masa1.setEnabled(false); masa2.setEnabled(false);
                repaint();
            }
        }
        else if(e.target==pausa){
            if(t>0){
                // Pause toggles only after a run has begun and before the blocks reach the limit.
                if(Math.abs(y)<12) simulando=!simulando;
                repaint();
            }
        }
        return true;
    }
}
