/*
 * Simulates straight-line motion whose velocity is a piecewise-linear curve through eleven nodes
 * spaced 4 s apart over 40 s, and animates position, velocity and acceleration graphs plus a
 * moving car. init fills the nodes and derives one constant acceleration per interval. initPos
 * integrates them into 401 position samples, one per 0.1 s, and records their range for scaling.
 * paint copies a static background, draws the curves and readouts, then, while simulando is set,
 * advances t, recomputes the instantaneous values and calls repaint, so painting itself drives the
 * animation. Dragging a node while stopped rewrites the curve and restarts at t = 0.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class Cinematica extends Applet {
    /** Cinemática
      *
      */
    final int ANCHO = 600;
    final int ALTO = 500;
    /**
     * t is simulated time in seconds, advanced by dt each frame; v, acel and xPos hold the values
     * shown at time t, and xMin/xMax bound the position samples for vertical scaling.
     */
    double t,dt,vel0,x0,acel,v,xPos,tMax,xMin,xMax;
    /**
     * Velocity nodes in m/s at t = 0, 4, ..., 40 s; acels[i] is the constant slope between vels[i]
     * and vels[i+1].
     */
    double[] vels = new double[11];
    double[] acels = new double[10];
    /**
     * Position in metres sampled every 0.1 s at index round(t*10), so 401 entries cover 0 to 40 s.
     */
    double[] pos2 = new double[401];
    Button inicia,pausa,reset;
    boolean simulando,draging;
    /**
     * buffer receives each full frame, while buffer2 holds the background drawn once by
     * dibujaFondo and copied into buffer at the start of every paint.
     */
    private Image buffer;
    private Image buffer2;
    private Graphics gContexto;
    private Graphics gContexto2;
    /**
     * Index of the velocity node being dragged, chosen in mouseDown.
     */
    int n;
    Flecha f;
    public void init() {
        inicia = new Button("Iniciar");
        pausa = new Button("Pausa");
        reset = new Button("Reiniciar");
        setLayout(null);
        inicia.setBounds(10,510,70,25); add(inicia);
        pausa.setBounds(10,540,70,25); add(pausa);
        reset.setBounds(10,570,70,25); add(reset);
        vel0 = 0.0;
        iniciar();
        // iniciar sets simulando to true, so it is cleared here to keep the applet idle until
        // Iniciar is pressed.
        simulando = false;
        buffer = createImage(ANCHO,ALTO);
        gContexto = buffer.getGraphics();
        buffer2 = createImage(ANCHO,ALTO);
        gContexto2 = buffer2.getGraphics();
        dibujaFondo();
        f = new Flecha();
        int i;
        for(i=0; i<11; i++) vels[i] = 5.0;
        // Each interval lasts 4 s, so the slope is the velocity change divided by 4; with every
        // node at 5 m/s all accelerations start at 0.
        for(i=0; i<10; i++) acels[i] = (vels[i+1]-vels[i])/4.0;
        initPos();
        tMax = 40.0;        
    }
    /**
     * Integrates velocity with 1 ms Euler steps: 100 steps per 0.1 s sample, 40 samples per 4 s
     * interval, 10 intervals for samples 0 to 399. With every node at 5 m/s the samples run from 0
     * to 200 m.
     */
    public void initPos() {
        pos2[0] = 0.0;
        double posIni = 0.0, dist, t1, v1;
        dist = 0.0;
        xMax = xMin = t1 = 0.0;
        for(int i=0; i<10; i++) {
           // v1 restarts at the node value for each interval, so drift from the inner steps does
           // not carry into the next segment.
           v1 = vels[i];
           for(int j=0; j<40; j++) {
              // Stored before integrating, so pos2[k] is the distance at t = k/10 s.
              pos2[i*40+j] = dist;
              for(int k=0; k<100; k++) {
                 v1 += acels[i]*0.001;
                 dist += v1 * 0.001;
              }
              t1 += 0.1;
              if(pos2[i*40+j] > xMax)
                 xMax = pos2[i*40+j];
              else if(pos2[i*40+j] < xMin)
                 xMin = pos2[i*40+j];
           }
        }
        // The loops stop at index 399, so the end of the last interval is written here and checked
        // against the range.
        pos2[400] = dist;
        if(pos2[400] > xMax)
                 xMax = pos2[400];
              else if(pos2[400] < xMin)
                 xMin = pos2[400];
   }    
   private void calcularParametros() {
        // The cast happens before the division, so this is integer division: t = 9.3 gives 9/4 =
        // 2, the interval from 8 s to 12 s. At t = 40 it would give 10, hence the clamp to 9.
        int intervalo = (int)Math.floor(t)/4;
        if(intervalo > 9) intervalo=9;
        
        // Position is read from the nearest sample, e.g. t = 9.3 reads pos2[93]; times past 40 s
        // reuse the final sample.
        if(Math.round(t*10.0) > 400)
           xPos = pos2[400];
        else
           xPos = pos2[(int)Math.round(t*10.0)];
        // Velocity is interpolated along the current segment: at t = 9.3 it is vels[2] +
        // acels[2]*1.3.
        v = vels[intervalo] + acels[intervalo]*(t-(double)(intervalo*4));
        acel = acels[intervalo];
   }
    public void iniciar() {
        dt = 0.1;
        t = 0.0;
        xPos = 0.0;
        calcularParametros();
        simulando = true;
    }
    /**
     * Rounds to hundredths, pads with zeros and keeps two digits after the point: 3.1 becomes
     * "3.10000" and then "3.10"; 2.456 becomes "2.46".
     */
    public String doubleToStr(double d) {
       String s = "";
       double x=d*100.0;
       x=(Math.round(x)/100.0);
       s = String.valueOf(x);
       s += "0000";
       s = s.substring(0,s.indexOf(".")+3);
       return s;
   }
    /**
     * Draws the static frame into buffer2: three 400x120 plot boxes, a time grid of 10 px per
     * second with every fifth line white and labelled, scales of 2 px per m/s (±30) and 4 px per
     * m/s² (±15), the road strip and the readout panel.
     */
    public void dibujaFondo() {
        gContexto2.setColor(Color.lightGray);
        gContexto2.fillRect(0,0,ANCHO,ALTO);
        gContexto2.setColor(Color.gray);
        gContexto2.drawString("Applet por A. Ejemplo",450,495);
        gContexto2.setColor(Color.black);
        gContexto2.drawRect(50,20,400,120);
        gContexto2.drawRect(50,160,400,120);
        gContexto2.drawRect(50,300,400,120);
        gContexto2.drawString("Posición (m)",50,15);
        gContexto2.drawString("Velocidad (m/s)",50,155);
        gContexto2.drawString("Aceleración (m/s/s)",50,295);
        gContexto2.setColor(Color.gray);
        gContexto2.drawString("0",45,435);
        int i;
        for(i=1; i<40; i++) {
           if(i%5==0) {
              gContexto2.drawString(""+i,50+i*10-5,435);
              gContexto2.setColor(Color.white);
           } else
              gContexto2.setColor(Color.gray);
           gContexto2.drawLine(50+i*10,20,50+i*10,140);
           gContexto2.drawLine(50+i*10,160,50+i*10,280);
           gContexto2.drawLine(50+i*10,300,50+i*10,420);
        }        
        for(i=-5; i<=5; i++) {
           if(i==0) gContexto2.setColor(Color.white); else gContexto2.setColor(Color.gray);
           gContexto2.drawLine(50,220+i*10,450,220+i*10);
           gContexto2.drawLine(50,360+i*10,450,360+i*10);
        }
        gContexto2.drawString("40 s",445,435);
        gContexto2.drawString("+30",30,160);
        gContexto2.drawString(" 0",30,225);
        gContexto2.drawString("-30",30,285);
        gContexto2.drawString("+15",30,300);
        gContexto2.drawString(" 0",30,365);
        gContexto2.drawString("-15",30,425);
        gContexto2.setColor(Color.black);
        gContexto2.fillRect(50,440,400,40);
        gContexto2.setColor(Color.black);
        
        gContexto2.drawString("Valores",490,60);
        gContexto2.drawString("instantáneos",490,75);
        gContexto2.fillRect(490,80,100,100);
   }
   /**
    * Draws the car body in the caller's colour with its top-left at (x, y), then the wheels in
    * black and white, leaving the graphics colour white.
    */
   public void carro(int x,int y)  {
      int size=5;
      gContexto.drawLine(x+10,y+10,x+20,y);
      gContexto.drawLine(x+20,y,x+40,y);
      gContexto.drawLine(x+30,y,x+30,y+10);
      gContexto.drawLine(x+40,y,x+50,y+10);
      gContexto.fillRect(x,y+10,60,10);
      gContexto.setColor(Color.black);
      gContexto.fillOval(x+4,y+16,10,10);
      gContexto.fillOval(x+46,y+16,10,10);
      gContexto.setColor(Color.white);
      gContexto.fillOval(x+6,y+18,6,6);
      gContexto.fillOval(x+48,y+18,6,6);
   }
    public void paint(Graphics g) {
        // Each frame starts from the background copy, which erases earlier curves and cursors.
        gContexto.drawImage(buffer2,0,0,this);
        int x1,x2,y1,y2;
        for(int i=0; i<10; i++) {
           // Node i sits at x = 50 + 40*i, since 4 s spans 40 px; velocity maps 2 px per m/s from
           // y = 220, acceleration 4 px per m/s² from y = 360.
           x1 = i*40+50;
           y1 = 220 - (int)(vels[i]*2.0);
           x2 = (i+1)*40+50;
           y2 = 220 - (int)(vels[i+1]*2.0);
           gContexto.setColor(Color.red);
           gContexto.drawLine(x1,360 - (int)(acels[i]*4.0),x2,360 - (int)(acels[i]*4.0));
           // Vertical joins between consecutive acceleration steps; the last segment has none.
           if(i<9) gContexto.drawLine(x2,360 - (int)(acels[i]*4.0),x2,360 - (int)(acels[i+1]*4.0));
           gContexto.drawString(""+doubleToStr(acels[i]),(x1+x2)/2,360 - (int)(acels[i]*4.0));
           gContexto.setColor(Color.blue);
           gContexto.drawLine(x1,y1,x2,y2);
           gContexto.fillOval(x1-2,y1-2,5,5);
           gContexto.drawString(""+doubleToStr(vels[i]),x1,y1);
        }
        gContexto.fillOval(450-2,220 - (int)(vels[10]*2.0)-2,5,5);
        gContexto.drawString(""+doubleToStr(vels[10]),450,220 - (int)(vels[10]*2.0));
        
        gContexto.setColor(Color.yellow);
        // One pixel per 0.1 s sample, drawn as a stroke from sample i to i+1 for each even i,
        // scaled so xMin lands on y = 140 and xMax on y = 20; a label appears every 40 samples,
        // i.e. every 4 s.
        for(int i=0; i<400; i+=2) {
           gContexto.drawLine(50+i,140-(int)((pos2[i]-xMin)/(xMax-xMin)*120),50+i,140-(int)((pos2[i+1]-xMin)/(xMax-xMin)*120));
           if(i%40==0) gContexto.drawString(""+doubleToStr(pos2[i]),50+i,140-(int)((pos2[i]-xMin)/(xMax-xMin)*120));
        }
        gContexto.drawString(""+doubleToStr(pos2[400]),450,140-(int)((pos2[400]-xMin)/(xMax-xMin)*120));
        
        gContexto.setColor(Color.gray);
        gContexto.drawString(""+doubleToStr(xMin),10,140);
        gContexto.drawString(""+doubleToStr(xMax),10,20);
        gContexto.setColor(Color.white);
        gContexto.drawString("t = "+doubleToStr(t)+" s",500,100);
        gContexto.drawString("x = "+doubleToStr(xPos)+" m",500,120);
        gContexto.drawString("v = "+doubleToStr(v)+" m/s",500,140);
        gContexto.drawString("a = "+doubleToStr(acel)+" m/s/s",500,160);

        //carro
        int p=(int)(xPos*20.0)+50;
        gContexto.setColor(Color.white);
        // The car stays at a fixed spot and the scale under it moves: p grows by 20 per metre
        // travelled, so the 1 m ticks (20 px) and labelled 5 m ticks (100 px) slide left as xPos
        // increases.
        for(int i=0; i<=400; i++) {
           if((i+p+150)%100==0) {
            gContexto.drawLine(50+i,450,50+i,480);
            gContexto.drawString(""+((i+p-250)/20)+" m",50+i,450);
           } else if((i+p+150)%20==0) {
            gContexto.drawLine(50+i,475,50+i,480);
           }
        }
        
        gContexto.setColor(Color.black);
        // Same signs of a and v mean speeding up, opposite signs slowing down; when v is 0 and a
        // is not, none of the three labels is drawn.
        if(acel*v>0) gContexto.drawString("Acelerando...",460,470);
        if(acel*v<0) gContexto.drawString("Frenando...",460,470);
        if(acel==0) gContexto.drawString("Velocidad constante...",460,470);
        gContexto.setColor(Color.orange);
        carro(190,455);
        // Both arrows start at the same point, with v scaled by 5 and a by 10 before being passed
        // to Flecha.
        f.dibuja(gContexto,220,470,(int)(v*5.0),0,Color.blue);
        f.dibuja(gContexto,220,470,(int)(acel*10.0),0,Color.red);
        
        if(simulando) {
           // Time cursor at 10 px per second across all three plots.
           gContexto.drawLine((int)(t*10.0)+50,20,(int)(t*10.0)+50,420);
        }
        g.drawImage(buffer,0,0,this);
        // Frames are at least 50 ms apart while each advances t by 0.1 s.
        try {Thread.sleep(50);} catch (InterruptedException e) {showStatus( e.toString() ); }
        // Advancing t and calling repaint keeps the loop going, as update calls paint again with
        // the new state; once t reaches tMax the flag clears and the animation halts.
        if(simulando) {
           t += dt;
           calcularParametros();
           gContexto.drawLine((int)t+50,20,(int)t+50,420);
           repaint();
           if(t >= tMax)
              simulando = false;
        }
    }
    public boolean handleEvent(Event e) {
       // Every event, mouse moves included, requests a redraw before the usual dispatch to action
       // and the mouse methods.
       repaint();
       return super.handleEvent(e);
    }
    public boolean action(Event e, Object o) {
        if(e.target == inicia) {
            iniciar();
        } else if (e.target == pausa && t > 0.0 && t < tMax) {
            simulando = !simulando;
            repaint();
        } else if (e.target == reset) {
            // Rewinds like Iniciar but leaves the simulation stopped so the curve can be edited.
            iniciar();
            simulando = false;
            repaint();
        }
        return true;
    }
    public void update(Graphics g) {
        // Calling paint directly skips the default clear, since the whole frame is redrawn from
        // the buffer.
        paint(g);
    }
    public boolean mouseDown(Event e, int x, int y) {
        draging = false;
        // Nodes can be grabbed only while stopped; a 5 px box around each node is tested, and if
        // boxes overlap the highest index wins.
        if(simulando == false) {
           for(int i=0; i<11; i++) {
              int xx = i*40+50;
              int yy = 220 - (int)(vels[i]*2.0);
              if(x>=xx-5 && x<=xx+5 && y>=yy-5 && y<=yy+5) {
                 draging=true;
                 n=i;
              }
           }
        }
        return true;
    }
    public boolean mouseDrag(Event e, int x, int y) {
        // Dragging is limited to the velocity plot, y from 160 to 280, which maps to +30 to -30
        // m/s: y = 180 gives (220 - 180)/2 = 20 m/s.
        if(draging && y>=160 && y<=280) {
           vels[n]=(220.0-(double)y)/2.0;
           // Moving one node changes the slopes on both sides, so all slopes are recomputed and
           // the positions integrated again from t = 0.
           for(int i=0; i<10; i++) acels[i] = (vels[i+1]-vels[i])/4.0;
           xPos = 0.0; t = 0.0;
           initPos();
           // Keeps the divisor xMax - xMin used by the position plot from being zero, as when
           // every node is 0 m/s.
           if(xMax == xMin) xMax = xMin + 1.0;
           repaint();
        }
        return true;
    }
    public boolean mouseMove(Event e, int x, int y) {
        return true;
    }
}
