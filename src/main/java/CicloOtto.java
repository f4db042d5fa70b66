/*
 * Animates one cylinder of a four-stroke engine using a phase angle t that runs from 0 to 4π.
 * paint derives the crank-pin point, the rod tilt ang and the offset pos from t. It then draws
 * gas, cylinder, valves, rod and crank, label and piston into an offscreen image and copies that
 * image to the screen. Each paint sleeps 25 ms, advances t by dt while simulando is set, and calls
 * repaint, so paint drives its own loop. The button toggles that loop, the scrollbar sets dt, and
 * the checkbox pauses the loop at each multiple of π.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JApplet;

//ciclo otto
public class CicloOtto extends JApplet {
    int ANCHO=400;
    int ALTO=400;
   
         static final Color bg    = Color.white;            
         static final Color fg    = Color.black;            
         static final Color red   = Color.red;              
         static final Color blue  = new Color(0.5f, 0.5f, 1.0f);  
         static final Color white = Color.white;                   
         static final Color gray  = new Color(0.25f, 0.25f, 0.25f);
         static final Color lgray = Color.lightGray;               


         static final double pi    = Math.PI;               
         
         
         /**
          * Both gradients are cyclic along x: metal2 repeats every 25 units for the piston, and
          * metal repeats every 3 units for the spark plug.
          */
         GradientPaint metal2=new GradientPaint(-25.0f, -90.0f, gray, 0.0f,-90.0f, white, true);
         GradientPaint metal=new GradientPaint(-3.0f, -90.0f, gray , 0.0f,-90.0f, white, true);
         /**
          * paint sets pos and ang from t before any drawing method reads them; t is in radians and
          * wraps after 4π.
          */
         double pos,t,dt,ang;
         private Image Buffer;
         private Graphics2D gContexto;
         boolean v1Arriba,v2Arriba;
         
         boolean simulando;
         Button simular;
         Scrollbar vel;
         Checkbox pasos;
         
         public void init() //inicializacion parametros
         {
             simular=new Button("empezar");
             // Value 10 with range 1..41 and no visible amount; handleEvent divides by 100, so dt
             // runs from 0.01 to 0.41 and starts at 0.1.
             vel=new Scrollbar(Scrollbar.HORIZONTAL,10,0,1,41);  
             pasos=new Checkbox("pasos");
            
             // With no layout manager, the setBounds calls alone place the three controls.
             setLayout(null);
             simular.setBounds(200,100,100,20);
             vel.setBounds(200,150,150,20);
             pasos.setBounds(200,200,100,20);
             add(simular);
             add(vel);
             add(pasos);
             
             setBackground(bg);           
             setForeground(fg);                   
             
             
             // Every frame is drawn into this 400x400 image through gContexto, which stays in use
             // for the applet's life.
             Buffer=this.createImage (ANCHO,ALTO);
             gContexto=(Graphics2D) Buffer.getGraphics();
            
             t=0;
             v1Arriba=false;
             v2Arriba=false;
             simulando=false;
         
             // Matches the scrollbar's initial value 10 divided by 100.
             dt=0.1;
            
           
         }

         
                 /**
                  * Each valve is a stem 2 wide and 30 tall with a 9-wide head at its foot; "up"
                  * puts the stem top at -110, and otherwise it drops 4 units to -106. The left
                  * valve drops only while 0 ≤ t < π, and the right valve drops only while 3π ≤ t <
                  * 4π.
                  */
                 public void valvula(Graphics2D g2) //dibuja las valvulas
         {

                     double y01, y02;


                if ((t>=0)&&(t<pi))
                                     {
                                     v1Arriba=false;
                                     }
                    else
                                    {

                        v1Arriba=true;
                    }


                if ((t>=3*pi)&&(t<4*pi))
                {
                    v2Arriba=false;
                }
                else
                {
                   v2Arriba=true;
                }

                if (v1Arriba)
                {
                        y01=-110;
                }
                     else
                {
                        y01=-106;
                }


                if (v2Arriba)
                {
                        y02=-110;
                }
                     else
                {
                        y02=-106;
                }




                            g2.setPaint(lgray);
                            g2.fill( new Rectangle2D.Double( -14.5F,y01-5.0F, 2.0F, 30.0F ));

                            g2.fill( new Rectangle2D.Double( -18.0F,y01+23.0F, 9.0F, 2.0F ));


                            g2.setPaint(lgray);
                            g2.fill( new Rectangle2D.Double( 14.5F,y02-5.0F, 2.0F, 30.0F ));

                            g2.fill( new Rectangle2D.Double( 11.0F,y02+23.0F, 9.0F, 2.0F ));
         }
         
         

         /**
          * The rod is drawn in a frame moved to pos+10 and turned by -ang, and that frame is
          * undone in reverse order. The crank web is then drawn about the crank centre, turned by
          * t.
          */
         public void viela (Graphics2D g2) //dibuja las vielas del cigueñal
         {
                         Polygon polygon = new Polygon();
                         // The rod's 50-unit rectangle hangs down from this point, and ang tilts
                         // it toward the crank pin.
                         g2.translate (0,pos+10);
                         g2.rotate (-ang);
                         g2.setPaint(lgray);
                         g2.fill( new Rectangle2D.Double( -5.0F,-5.0F, 10.0F, 50.0F ));
                         g2.setPaint(Color.gray);
                         g2.draw( new Rectangle2D.Double( -5.0F,-5.0F, 10.0F, 50.0F ));
                         g2.draw( new Line2D.Double( -3.0F,-3.0F,-3.0F,40.0F));
                         g2.draw( new Line2D.Double( 3.0F,-3.0F,3.0F,40.0F));
                         g2.rotate (ang);
                         // Undoing the rotation before the translation returns exactly to the
                         // crank-centred frame that the polygon and the later piston call expect.
                         g2.translate(0,-pos-10);
                         polygon.addPoint(-10,-25);
                         polygon.addPoint(10,-25);
                         polygon.addPoint(14,10);
                         polygon.addPoint(0,15);
                         polygon.addPoint(-14,10);
             g2.rotate(t);
             g2.setPaint(Color.lightGray);
             g2.fill(polygon);
             g2.setPaint(Color.gray);
             g2.draw(polygon);
             g2.draw( new Ellipse2D.Double(-5,-5,10,10));
            g2.draw( new Ellipse2D.Double(-5,-20,10,10));
             g2.rotate(-t);
           
         }

         /**
          * Draws the 50x25 piston block in a frame moved to pos+80, so the block's top sits at
          * pos-10 and the pin circle is centred at pos+5 when h is 0. paint passes 0 for h, and h
          * shifts the drawing vertically.
          */
         public void piston (Graphics2D g2, int h) //dibuja los pistones
         {
                         g2.translate (0,pos+80);
                         g2.setPaint(metal2);
             g2.fill( new Rectangle2D.Double( -25.0F,-90+(double)h, 50.0F, 25.0F ));

            g2.setPaint(Color.gray);
             g2.draw( new Line2D.Double( -25,-85+(double)h,25,-85+(double)h));
             g2.draw( new Ellipse2D.Double(-5,-80+(double)h,10,10));

             g2.translate (0,-pos-80);
         }
         

         /**
          * Maps t linearly from [d1,d2] onto [dv1,dv2] and clamps to 0..1, the range Color's float
          * constructor accepts. For example, the red value at t=1.5π from blue (0.5) to red (1.0)
          * is 0.75.
          */
         public float inter(double t,double d1,double d2,double dv1,double dv2) //pemite la interpolacion de colores
         {
             float v = (float) (((t-d1)/(d2-d1))*(dv2-dv1) + dv1);
             if (v<0) v = 0;
             if (v>1) v = 1;
             return v;
           }

         /**
          * The colour runs blue during intake, blue to red during compression, yellow to gray
          * during expansion, and gray during exhaust. The fill covers the space from the head down
          * to pos-5, and the piston drawn later hides the overlap.
          */
         public void gas(Graphics2D g2) //dibuja el gas en el cilindro dependiendo del ciclo(teniendo como base el color)
         {
             float r, gr, b;

             Color color = Color.gray;

                        
             if ((t>=0)&&(t<pi))
                    color = blue;

             if ((t>=pi)&&(t<2*pi))
             {
                r = inter(t,pi,2*pi,blue.getRed()/255.0,red.getRed()/255.0);
                gr= inter(t,pi,2*pi,blue.getGreen()/255.0,red.getGreen()/255.0);
                b = inter(t,pi,2*pi,blue.getBlue()/255.0,red.getBlue()/255.0);
                color = new Color(r,gr,b);
             }


             if ((t>=2*pi)&&(t<3*pi))
             {
                r = inter(t,2*pi,3*pi,Color.yellow.getRed()/255.0,Color.gray.getRed()/255.0);
                gr= inter(t,2*pi,3*pi,Color.yellow.getGreen()/255.0,Color.gray.getGreen()/255.0);
                b = inter(t,2*pi,3*pi,Color.yellow.getBlue()/255.0,Color.gray.getBlue()/255.0);
                color = new Color(r,gr,b);
             }

             // Runs after the t<π test, so at exactly t=0 gray replaces the blue set above. When t
             // is past 4π, no branch matches and the default gray stays.
             if (((t>=3*pi)&&(t<=4*pi))||(t==0))
                 color = Color.gray;

             g2.setPaint(color);
             g2.fill( new Rectangle2D.Double(-25,-85,50,80+pos));

         }
         

         /**
          * Draws the walls and the head, with the left port in blue and the right port in gray,
          * and the spark plug in the middle painted with metal.
          */
         public void cilindro2 (Graphics2D g2)//dibuja la estructura del cilindro
         {
                       double y0=-110.0;
            g2.setPaint(gray);
            g2.fill( new Rectangle2D.Double( -30,y0+20,60, 5 ));
            g2.fill( new Rectangle2D.Double( -30,y0+25, 5, 70 ));
            g2.fill( new Rectangle2D.Double( 25,y0+25, 5, 70 ));
              g2.fill( new Rectangle2D.Double( -30,y0, 12.5, 8 ));
              g2.fill( new Rectangle2D.Double( -30+12.5, y0, 8, 8+12 ));
                 g2.fill( new Rectangle2D.Double( 25-6.5, y0, 12.5, 8 ));
                 g2.fill( new Rectangle2D.Double( 25-6.5-7, y0, 8, 8+12 ));
               g2.setPaint(blue);
                 g2.fill( new Rectangle2D.Double( -30,y0+1.5, 14, 5 ));
                 g2.fill( new Rectangle2D.Double( -30+14, y0+1.5, 5, 23.5 ));
           
                 g2.setPaint(Color.gray);
                 g2.fill( new Rectangle2D.Double( 25-8,y0+1.5, 14, 5 ));
                 g2.fill( new Rectangle2D.Double( 25-8-4, y0+1.5, 5, 23.5 ));
         
                 g2.setPaint(metal);
                 g2.fill( new Rectangle2D.Double( -2.5,y0, 5, 25 ));                   
                 g2.fill( new Rectangle2D.Double( -2.5+3.5,y0+25, 1.5, 2 ));
                 g2.fill( new Rectangle2D.Double( -2.5+1.5,y0+27, 3.5, 1.5 ));
            
              // Within 0.2 rad of 2π, a small background-coloured circle at the plug tip shows the
              // spark. At the default dt of 0.1 this lasts about four frames.
              if ( (t>=2*pi-0.2) && (t<=2*pi+0.2) )
              {
                    g2.setPaint(bg);
                    g2.fill( new Ellipse2D.Double( -2.5+1.0,y0+25.5, 5.0,5.0));
               }
         }

           /**
            * Sets colour and font on gContexto rather than g2, which has effect only because paint
            * passes gContexto. The text at (50,0) lands at screen point (200,300) after paint's
            * translate and scale.
            */
           public void letrero(Graphics2D g2) //dibuja el nombre del ciclo dependiendo de la posicion en la que se encuentre
         {
            gContexto.setColor(Color.red);
            gContexto.setFont(new Font("Helvetica", Font.PLAIN, 15));

              if ((t>=0)&&(t<pi))
                  g2.drawString("Admision",50,0);
              else if ((t>=pi)&&(t<2*pi))
                      g2.drawString("Compresion",50,0);
              else if ((t>=2*pi)&&(t<3*pi))
                      g2.drawString("Expansion",50,0);
              else if ((t>=3*pi)&&(t<=4*pi))
                      g2.drawString("Expulsion",50,0);
              else
                      g2.drawString("Admision",50,0);


           }
         
         
     /**
      * Uses a crank radius of 20 and a rod length of 50. At t=0 the pin is at (0,-20), ang=0 and
      * pos=-70. At t=π/2 the pin is at (20,0), xr=0.4, ang≈0.41 rad and pos≈-45.8.
      */
     public void paint (Graphics g) //grafica todo el ciclo en el cilindro
    {
        Graphics2D g2;
        double x,y,xr;
        g2=(Graphics2D)g;
        

        x =20*Math.cos(t-(pi/2));
        y =20*Math.sin(t-(pi/2));
        xr=x/50.0;

        // atan(xr/√(1-xr²)) equals asin(xr); because |x| ≤ 20, xr stays within ±0.4 and the root
        // never goes negative.
        ang=Math.atan(xr/Math.sqrt(1.0-xr*xr));


        pos=y-50*Math.cos(ang);  

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        gContexto.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

        gContexto.setColor(Color.white);
        gContexto.fillRect(0,0,ANCHO,ALTO);
        gContexto.setColor(Color.black);
        gContexto.setFont(new Font("Helvetica", Font.PLAIN, 50));
        gContexto.drawString("Ciclo Otto",100,50);

        double xx,yy,s;

        s=2.0;
        yy=300;
        xx=100;

        // Drawing order matters: each later shape overdraws earlier ones, so the piston drawn last
        // covers the gas and the rod end. The scale and translate below restore the context for
        // the next frame.
        gContexto.translate(xx,yy);
        gContexto.scale(s,s);

        gas(gContexto);
        cilindro2 (gContexto);
        valvula(gContexto);
        viela (gContexto);
        letrero(gContexto);
        piston (gContexto,0);
      
        gContexto.scale(1.0/s,1.0/s);
        gContexto.translate(-xx,-yy);

        
        g2.drawImage(Buffer,0,0,this);
        
        try //animacion
        {
            // This sleep runs on the painting thread and paces the frames to at least 25 ms apart.
            Thread.sleep(25);
            if (simulando)
            {
                double pt=t;
                // t can overshoot 4π by up to dt, for example 12.55+0.1=12.65, and it is reset to
                // 0 only on the following frame.
                t=(t<4*pi) ? (t+dt) : 0.0;

                // When steps mode is on, the loop stops on the frame where t crosses π, 2π, 3π, or
                // 4π (including the wrap to 0), and the button label resets.
                if (pasos.getState()) //pone un freno en cada uno de los intervalos de tiempo correspondientes a los ciclos
                  if (((pt<pi)&&(t>=pi))||((pt<2*pi)&&(t>=2*pi))||((pt<3*pi)&&(t>=3*pi))||((pt<4*pi)&&((t>=4*pi)||(t==0))))
                  {
                    simulando=false;
                    simular.setLabel("empezar");
                  }

                  
                // Requesting another paint from inside paint keeps the animation running for as
                // long as simulando stays true.
                repaint();
            }
        }
        catch (InterruptedException e)
        {
            showStatus(e.toString());
        }
    }
    /**
     * Calls paint without first clearing the screen, since each frame redraws the whole buffer.
     */
    public void update (Graphics g)
    {
      paint(g);
    }
    /**
     * Under the AWT 1.0 event model, any event from the scrollbar sets the new step size at once
     * and redraws; other events go to the default handler.
     */
    public boolean handleEvent (Event e)
    {
        if (e.target == vel )
        {
            dt=vel.getValue()/100.0;
            repaint();
             return (true);
         }
         return super.handleEvent(e);
    }
    
    /**
     * The button flips simulando and switches its label, and the repaint restarts the self-driven
     * loop. A checkbox action only redraws, and every action reports itself as handled.
     */
    public boolean action (Event e,Object o)
    {
        if (e.target==simular)
        {
          simulando=!simulando;
      if (simulando)
      {
          simular.setLabel("detener");
      }
      else
      {
          simular.setLabel("empezar");
      }
      repaint();
        }
        
        if (e.target==pasos)
        {
             repaint();
        }
        return true;
    }
 
}
