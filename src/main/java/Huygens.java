/*
 * Animates the reflection and refraction of a plane wave at the boundary between two media chosen
 * from lists of refractive indices. paint fills the upper and lower halves in a blue shade set by
 * n1 and n2. It then calls rayos, which draws the incident, reflected and refracted rays and
 * computes their angles with Snell's law. While a run is active, paint also calls dibujaFrente and
 * repaint, so each frame schedules the next. Dragging in the upper-left quadrant sets the incident
 * ray, and the buttons start and pause the front; dibujaFrente reads the angI and angF values that
 * rayos stores.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Title:        Huygens
 * Description:  Snell's law
 */

public class Huygens extends Applet {
    final int ANCHO=400;
    final int ALTO=400;
    boolean draging;
    boolean dibujandoFrente;
    boolean pause;

    Choice medio1, medio2;
    Button simular, pausa;
    private Image buffer;
    private Graphics gContexto;
    /**
     * Refractive indices in the same order as the labels in indices, so a Choice's selected index
     * reads the matching value.
     */
    double []n={1, 1.0003, 1.33, 1.36, 1.46, 1.5, 1.52, 1.54, 1.61, 1.61, 1.65, 2.42};
    double n1,n2;
    double angI, angR, angF, angC;
    /**
     * Origins of the 20 wavelets along the interface, with their radii above (r1) and below (r2)
     * it.
     */
    double []xp,r1,r2;
    /**
     * xi and yi are where the advancing front meets the top edge and the left edge; xf is where it
     * crosses the interface.
     */
    double xi,yi, xf,v1, v2;
    /**
     * Last dragged point; both stay 0 until the first drag.
     */
    int xx,yy;
    String []indices={
            "Vacio               (n = 1.0)",
            "Aire             (n = 1.0003)",
            "Agua               (n = 1.33)",
            "Etanol             (n = 1.36)",
            "Cuarzo             (n = 1.46)",
            "Benceno            (n = 1.50)",
            "Vidrio crown B K 7 (n = 1.52)",
            "Sal cocosa         (n = 1.54)",
            "Vidrio flint F 3   (n = 1.61)",
            "Vidrio Crown S K 1 (n = 1.61)",
            "Vidrio flint S F 3 (n = 1.65)",
            "Diamente           (n = 2.42)"};
/**
* creates a choice with n's index, two buttons to simulation and binds the applet
* atributtes to initialize the values of the simulation.
*/    
    public void init(){
        medio1=new Choice();
        medio2=new Choice();
        for (int i=0; i<indices.length; i++){
            medio1.add(indices[i]);
            medio2.add(indices[i]);
        }
        simular=new Button("Simular frente");
        pausa=new Button("Pausa");
        this.setLayout(null);
        medio1.setBounds(20,ALTO+20,ANCHO/2,20);
        medio2.setBounds(20,ALTO+50,ANCHO/2,20);
        simular.setBounds(ANCHO/2+50,ALTO+20,ANCHO/4,20);
        pausa.setBounds(ANCHO/2+50,ALTO+50,ANCHO/4,20);
        add(medio1);
        add(medio2);
        add(simular);
        add(pausa);
        draging=false;
        buffer=this.createImage(ANCHO,ALTO);     
        gContexto=buffer.getGraphics();
        // Starts as vacuum over water, and medio2 is selected to match n2 because a Choice
        // otherwise shows its first item.
        n1=n[0];n2=n[2];
        medio2.select(2);
        angI=Math.PI/4.0;
        xp=new double[20];
        r1=new double[20];
        r2=new double[20];
        dibujandoFrente=false;
        pause=false;
        pausa.setEnabled(false);
    }
    /**
     * Truncates rather than rounds to one decimal digit, so 32.18 becomes "32.1".
     */
    public String doubleToStr(double d){
        String s="";
        s=String.valueOf(d);
        s=s.substring(0,s.indexOf(".")+2);
        return s;
    }
/**
 *@param g graphics object to draw the image on the applet
 *draws and overwrites the entire applet (into buffer then into screen)
*/
     public void paint(Graphics g){
        Color color1,color2;
        // Maps an index from 1.0 to 2.42 onto a blue level from 0 to 1, the range the float Color
        // constructor accepts; a higher index looks brighter.
        color1=new Color(0,0,(float)((n1-1)/1.42));
        gContexto.setColor(color1);
        gContexto.fillRect(0,0,ANCHO,ALTO/2);
        color2=new Color(0,0,(float)((n2-1)/1.42));
        gContexto.setColor(color2);
        gContexto.fillRect(0,ALTO/2,ANCHO,ALTO/2);
        gContexto.setColor(Color.gray);
        gContexto.drawLine(0,ALTO/2,ANCHO,ALTO/2);
        gContexto.drawLine(ANCHO/2,0,ANCHO/2,400);
        rayos(gContexto);
        if (dibujandoFrente && !pause){
            dibujaFrente(gContexto);
            // Requests the next frame; with the sleep below, frames come about every 50 ms while
            // the front advances.
            repaint();
        }
        g.drawImage(buffer,0,0,this);
        // While paused dibujaFrente draws the front without advancing it, on screen only and not
        // in buffer.
        if (pause){
            g.setClip(0,0,ANCHO,ALTO);
            dibujaFrente(g);
        }
        try{
            java.lang.Thread.sleep(50);
        }
        catch (InterruptedException e){
            showStatus(e.toString());
        }
        
    }
    public boolean action (Event e, Object o){
        if (e.target==medio1){
            n1=n[medio1.getSelectedIndex()];
            repaint();
        }
        if (e.target==medio2){
            n2=n[medio2.getSelectedIndex()];
            repaint();
        }
        if (e.target==pausa){
            pause=!pause;
            repaint();
        }
        if (e.target==simular){
            // Places the wavelet sources 20 px apart from 0 to 380 with zero radius, and starts
            // the front near the top-left corner.
            for(int i=0;i<20;i++){
                xp[i]=20*i;
                r1[i]=0;
                r2[i]=0;
            }
            xi=40.0/n1*Math.cos(angI);
            yi=40.0/n1*Math.sin(angI);
            xf=0;
            // The media can't change during a run; dibujaFrente re-enables these controls when the
            // front finishes.
            simular.setEnabled(false);
            pausa.setEnabled(true);
            medio1.setEnabled(false);
            medio2.setEnabled(false);
            dibujandoFrente=true;
            repaint();
        }
        return true;
    }
     public void update(Graphics g){
         paint(g);
     }
     public void rayos(Graphics g){
        double pi=Math.PI;
        int x2;
         // Extends the line from the center through the dragged point to the top edge. For
         // example, (150,100) gives 200-50*200/100 = 100; before any drag xx and yy are 0 and x2
         // is 1.
         if (yy!=0 || xx!=0)
            x2=200-(200-xx)*200/(200-yy);
         else
             x2=1;
         // Angle from the vertical normal. Before any drag, x2=1 gives atan2(199,200), about 44.9
         // degrees, which overwrites the pi/4 set in init.
         angI=Math.atan2(200-x2,200);
         angR=angI;
         if (n2>=n1){
             // atan(s/sqrt(1-s^2)) equals asin(s), with s = n1/n2 times sin(angI); from vacuum
             // into water at 45 degrees, s is about 0.532 and angF about 32.1 degrees.
             angF=Math.atan((n1/n2)*Math.sin(angI)/Math.sqrt(1-Math.pow((n1/n2)*Math.sin(angI),2)) );
         }
         else    {
            // Critical angle asin(n2/n1). At or beyond it angF is set to pi/2 to mark total
            // reflection, which hides the refracted ray and front and draws the reflected ray
            // white.
            angC=Math.atan((n2/n1)/Math.sqrt(1-Math.pow((n2/n1),2)));
            if (angI<angC)
                angF=Math.atan((n1/n2)*Math.sin(angI)/Math.sqrt(1-Math.pow((n1/n2)*Math.sin(angI),2)) );
            else
                angF=Math.PI/2;
         }
         if (angF!=Math.PI/2){
            g.setColor(Color.gray);
            // Leaves out the refracted ray near 90 degrees, where the tangent grows without bound.
            if (angF<Math.PI/2-0.000001){
                int x=200+(int)Math.round(200*Math.sin(angF)/Math.cos(angF));
                g.drawLine(200,200,x,400);
            }
            g.setColor(Color.red);
            g.drawArc(200-30,200-30,60,60,270,(int)Math.round(angF*180.0/pi));
            g.drawString(doubleToStr(angF*180.0/pi)+"°",(int)(200+50*Math.cos(3*pi/2+angF/2)),(int)(200-50*Math.sin(3*pi/2+angF/2)));
         }
         g.setColor(Color.white);
         g.drawLine(200,200,x2,0);
         g.setColor(Color.green);
         g.drawArc(200-30,200-30,60,60,90,(int)Math.round(angI*180.0/Math.PI));
         g.drawString(doubleToStr(angI*180.0/pi)+"°",(int)(200+30*Math.cos(pi/2+angI/2))-30,(int)(200-30*Math.sin(pi/2+angI/2)));
         if (angF!=Math.PI/2)
            g.setColor(Color.gray);
         else
             g.setColor(Color.white);
        // The reflected ray is the incident ray mirrored about the normal at x=200.
        g.drawLine(200,200,400-x2,0);
         g.setColor(Color.yellow);
         g.drawArc(200-30,200-30,60,60,90-(int)Math.round(angR*180.0/Math.PI),(int)Math.round(angR*180.0/Math.PI));
         g.drawString(doubleToStr(angR*180.0/pi)+"°",(int)(200+30*Math.cos(pi/2-angR/2)),(int)(200-30*Math.sin(pi/2-angR/2)));
     }
     public void dibujaFrente(Graphics g){
        v1=2.0/n1;
        v2=2.0/n2;
        int y=200;
        if (!pause){
        // Moves the front a distance v1 along its normal, which shifts its top and left intercepts
        // by v1/sin and v1/cos of angI; v1 and v2 shrink as the index grows. While paused, the
        // front is redrawn in place.
        xi+=v1/Math.sin(angI);
        yi+=v1/Math.cos(angI);
        }
        // Point where the line through (xi,0) and (0,yi) crosses y=200.
        xf=xi*(yi-y)/yi;
        g.setColor(Color.white);
        g.drawLine((int)xi,0,(int)xf,y);
        g.setColor(Color.yellow);
        if (angF!=Math.PI/2){
            g.drawLine((int)(2*xf-xi),0,(int)xf,y);
            g.setColor(Color.orange);
            g.drawLine((int)xf,y,0,y+(int)(xf*Math.tan(angF)));
        }
        g.setColor(Color.yellow);
        int i;
        for (i=0;i<=20;i++){
            int x=20*i;
            g.fillOval(x-1,y-1,3,3);
        }
        for (i=0;i<20;i++){
            // A wavelet starts growing only once the front has reached its source.
            if(xf>=20*i){
                int x=(int)xp[i], r;
                r=(int)r1[i];
                if (!pause) r1[i]=r1[i]+v1;
                g.setColor(Color.yellow);
                g.drawArc(x-r,y-r,2*r,2*r,0,180);
                if (angF!=Math.PI/2){
                    r=(int)r2[i];
                    if (!pause) r2[i]=r2[i]+v2;
                    g.setColor(Color.orange);
                    g.drawArc(x-r,y-r,2*r,2*r,180,180);
                }
            }
        }
        // Ends the run once the front is far past the screen, with a longer limit for shallow
        // incidence, and then restores the controls.
        if ((angI>=Math.PI/8 && xf>800) ||(angI<Math.PI/8 && xf>2000)){
            dibujandoFrente=false;
            medio1.setEnabled(true);
            medio2.setEnabled(true);
            simular.setEnabled(true);
            pausa.setEnabled(false);
            
        }
     }
    public boolean mouseDown(Event e, int x, int y) {
        // Drags are ignored while a simulation runs.
        if(!dibujandoFrente)
            draging=true;
        return true;
    }
    public boolean mouseDrag(Event e, int x, int y) {
        // Keeping y below 200 keeps the denominator 200-yy in rayos positive.
        if (draging && y< ALTO/2 && x<ANCHO/2){
            xx=x;
            yy=y;
            repaint();
        }
        return true;
    }
    public boolean mouseUp(Event e, int x, int y) {
        draging=false;
        return true;
    }
}
