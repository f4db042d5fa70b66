import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws a triangle with its perpendicular bisectors, medians and altitudes. It marks the
 * circumcenter, centroid and orthocenter, and draws a blue line through the circumcenter and
 * orthocenter. Each vertex can be dragged.
 */
public class RectaEuler extends Applet
{
    final int ALTO = 400;
    final int ANCHO = 400;
    private Image buffer;
    private Graphics gContexto;
    double x1, y1, x2, y2, x3, y3;
    boolean drag1, drag2, drag3;
    double xWMin, xWMax, yWMin, yWMax;
    int xVMin, xVMax, yVMin, yVMax;
    int xp1, yp1, xp2, yp2, xp3, yp3;
    double [] rEuler = new double[3];
    double [] circ = new double[3];
    double [] orto = new double[3];
    
    public void init()
    {
        buffer = createImage(ANCHO, ALTO);
        gContexto = buffer.getGraphics();
        
        //Para dibujar el triangulo
        x1=2; y1=0; //coordenadas del punto 1 en el mundo
        x2=0; y2=1; //c.punto 2
        x3=-3; y3=-2; //c.punto 3
        
        //para mapeos
        xWMin=-5; xWMax=5; //Coordenadas ventana
        yWMin=-5; yWMax=5;
        xVMin=0; xVMax=400; //Coordenadas viewport
        // The viewport y range runs from 400 down to 0, so world y grows upward: yw=-5 maps to row
        // 400 and yw=5 to row 0.
        yVMin=400; yVMax=0;
        
        //Para rutinas interactivas
        drag1=false; drag2 = false; drag3=false;
    }
    
    public int mapXToScreen(double xw)
    {
        int x;
            
        // Linear window-to-viewport map. For xw=2: round(0 + 7*400/10) = 280.
        x = (int)Math.round(xVMin+(xw-xWMin)*(xVMax-xVMin) / 
                  (xWMax-xWMin)); 
        return(x);
    }

    public int mapYToScreen(double yw)
    {
        int y;
            
        y = (int)Math.round(yVMin+(yw-yWMin)*(yVMax-yVMin) / 
                  (yWMax-yWMin)); 
        return(y);
    }

    public double mapXToWindow(int x)
    {
        double xw;
            
        // Inverse of mapXToScreen. The double factor makes the division floating point, so column
        // 280 maps back to 280*10/400-5 = 2.
        xw = (x-xVMin)*(xWMax-xWMin) / (xVMax-xVMin)+xWMin;
        return(xw);
    }
       
    public double mapYToWindow(int y)
    {
        double yw;
            
        // With yVMax-yVMin = -400, row 0 gives (0-400)*10/(-400)-5 = 5.
        yw = (y-yVMin)*(yWMax-yWMin) / (yVMax-yVMin)+yWMin;
        return(yw);
    }

    public void mediatrices()
    {
        double [] ec1 = new double[3];
        double [] ec2 = new double[3];
        double [] ec3 = new double[3];
        int xc,yc,yc2;
        
        media (x1,y1,x2,y2,ec1); //mediatriz del lado 12
        media (x1,y1,x3,y3,ec2); //mediatriz del lado 13
        media (x2,y2,x3,y3,ec3); //mediatriz del lado 23 
        
        gContexto.setColor(Color.green);
        // Solves ax+by+c=0 for y at x=-5 and x=5, the window edges, so the line spans the whole
        // viewport width. These constants must follow xWMin and xWMax. media always sets b=-1.
        yc = mapYToScreen((-ec1[2]+5*ec1[0])/ec1[1]);
        yc2 = mapYToScreen((-ec1[2]-5*ec1[0])/ec1[1]);
        gContexto.drawLine(xVMin,yc,xVMax,yc2); //la recta debe de llegar a los bordes del viewport
        yc = mapYToScreen((-ec2[2]+5*ec2[0])/ec2[1]);
        yc2 = mapYToScreen((-ec2[2]-5*ec2[0])/ec2[1]);
        gContexto.drawLine(xVMin,yc,xVMax,yc2);
        yc = mapYToScreen((-ec3[2]+5*ec3[0])/ec3[1]);
        yc2 = mapYToScreen((-ec3[2]-5*ec3[0])/ec3[1]);
        gContexto.drawLine(xVMin,yc,xVMax,yc2);
        
        // Two bisectors are enough for the intersection. circ is a field because recta reads it
        // later in the same paint.
        centro(ec1,ec2,circ); //circuncentro del triangulo
        
        xc = mapXToScreen(circ[0]);
        yc = mapYToScreen(circ[1]);
        
        gContexto.setColor(Color.red);
        gContexto.fillOval(xc-3,yc-3,6,6);
        gContexto.setColor(Color.black);
        gContexto.drawString("circuncentro",xc,yc);
    }

    public void medianas()
    {
        double [] ec1 = new double[3];
        double [] ec2 = new double[3];
        double [] ec3 = new double[3];
        double [] c = new double[3];
        int xm, ym;
        
        mediana (x1,y1,x2,y2,x3,y3,ec1); //mediana desde el punto 1
        mediana (x2,y2,x1,y1,x3,y3,ec2); //mediana desde el punto 2
        mediana (x3,y3,x1,y1,x2,y2,ec3); //mediana desde el punto 3
        
        gContexto.setColor(Color.green);
        // Medians are drawn in screen coordinates from the cached vertex positions. Integer
        // division can truncate the midpoint by one pixel.
        xm = (xp2+xp3)/2; ym = (yp2+yp3)/2;
        gContexto.drawLine(xp1,yp1,xm,ym);
        xm = (xp1+xp3)/2; ym = (yp1+yp3)/2;
        gContexto.drawLine(xp2,yp2,xm,ym);
        xm = (xp1+xp2)/2; ym = (yp1+yp2)/2;
        gContexto.drawLine(xp3,yp3,xm,ym);
        
        centro(ec1,ec2,c); //baricentro del triangulo
        
        xm = mapXToScreen(c[0]);
        ym = mapYToScreen(c[1]);
        gContexto.setColor(Color.red);
        gContexto.fillOval(xm-3,ym-3,6,6);
        gContexto.setColor(Color.black);
        gContexto.drawString("baricentro",xm,ym);
    }
    
    public void alturas()
    {
        double [] ec1 = new double[3];
        double [] ec2 = new double[3];
        double [] ec3 = new double[3];
        int xm, ym;
        
        altura (x1,y1,x2,y2,x3,y3,ec1); //altura desde el punto 1
        altura (x2,y2,x1,y1,x3,y3,ec2); //altura desde el punto 2
        altura (x3,y3,x1,y1,x2,y2,ec3); //altura desde el punto 3
        
        gContexto.setColor(Color.green);
        // orto is a field read by recta. Only the segments from each vertex to the orthocenter are
        // drawn, not full altitudes.
        centro(ec1,ec2,orto); //ortocentro del triangulo
        xm = mapXToScreen(orto[0]);
        ym = mapYToScreen(orto[1]);
        gContexto.drawLine(xp1,yp1,xm,ym);
        gContexto.drawLine(xp2,yp2,xm,ym);
        gContexto.drawLine(xp3,yp3,xm,ym);
        gContexto.setColor(Color.red);
        gContexto.fillOval(xm-3,ym-3,6,6);
        gContexto.setColor(Color.black);
        gContexto.drawString("ortocentro",xm,ym);
    }
    
    public void recta()
    {
        // Depends on mediatrices and alturas having filled circ and orto earlier in this paint.
        ecRecta(circ[0],circ[1],orto[0],orto[1],rEuler);
        gContexto.setColor(Color.blue);
        // These locals hide the world coordinate fields y1 and y2 inside this method.
        int y1 = mapYToScreen((-rEuler[2]+5*rEuler[0])/rEuler[1]);
        int y2 = mapYToScreen((-rEuler[2]-5*rEuler[0])/rEuler[1]);
        gContexto.drawLine(xVMin,y1,xVMax,y2);
    }
    
    public void paint(Graphics g)
    {
        gContexto.setColor(Color.white);
        gContexto.fillRect(0,0,ANCHO,ALTO);
        xp1 = mapXToScreen(x1);
        yp1 = mapYToScreen(y1);
        xp2 = mapXToScreen(x2);
        yp2 = mapYToScreen(y2);
        xp3 = mapXToScreen(x3);
        yp3 = mapYToScreen(y3);

        // Order matters: recta must run after mediatrices and alturas. Vertices and edges are
        // drawn last so they sit on top.
        mediatrices();
        medianas();
        alturas();
        recta(); //recta de Euler
        
        gContexto.setColor(Color.blue);
        gContexto.fillOval(xp1-3,yp1-3,6,6);
        gContexto.fillOval(xp2-3,yp2-3,6,6);
        gContexto.fillOval(xp3-3,yp3-3,6,6);
        gContexto.setColor(Color.black);
        gContexto.drawLine(xp1,yp1,xp2,yp2);
        gContexto.drawLine(xp1,yp1,xp3,yp3);
        gContexto.drawLine(xp3,yp3,xp2,yp2);
        // The finished buffer is copied in one call, so partial frames are never shown.
        g.drawImage(buffer,0,0,this);
        
        try{
            Thread.sleep(25);
        } 
        catch(InterruptedException e) {
            showStatus(e.toString());
        }
    }

    /**
     * Skipping the default background clear avoids flicker, since paint already fills the whole
     * area.
     */
    public void update(Graphics g)
    {
        paint(g);
    }
        
    /* Mediana (sin usar simultaneas)                             */
    /* Calcula a, b y c para la ecuacion ax + by + c = 0 de la    */
    /* recta que une x1,y1 con el punto medio de x2,y2 y x3,y3 y  */
    /* los almacena en el vector p. El vector p se pasa como      */
    /* parametro para poder retornar los valores                  */
    public void mediana(double x1, double y1,
            double x2, double y2,
            double x3, double y3,
            double [] p)
    {
        double xm, ym;

        // Example: vertex (2,0) with midpoint (-1.5,-0.5) gives p = (-0.5, 3.5, 1). If the vertex
        // equals the midpoint, all three coefficients are zero.
        xm = (x3+x2)/2; ym = (y3+y2)/2;
        p[0] = ym-y1;
        p[1] = -(xm-x1);
        p[2] = (xm-x1)*y1-(ym-y1)*x1;
    }
    
    /* Altura (sin usar simultaneas)                              */
    /* Calcula a, b y c para la ecuacion ax + by + c = 0 de la    */
    /* recta que pasa por x1,y1 perpendicular al lado x2,y2 -     */
    /* x3,y3 y los almacena en el vector p. El vector p se pasa   */
    /* como parametro para poder retornar los valores             */
    public void altura(double x1, double y1,
            double x2, double y2,
            double x3, double y3,
            double [] p)
    {
        double m;
        
        // Slope perpendicular to side 2-3. A horizontal side would need a vertical altitude; slope
        // 100 stands in for it, so the line is only nearly vertical.
        if(y3 != y2) m = -(x3-x2)/(y3-y2);
        else m = 100;
        p[0] = m;
        p[1] = -1;
        // p encodes y = m(x - x1) + y1, that is, m x - y + (y1 - m x1) = 0.
        p[2] = -m*x1+y1;
    }

    /* Media (sin usar simultaneas)                               */
    /* Calcula a, b y c para la ecuacion ax + by + c = 0 de la    */
    /* mediatriz del segmento x1,y1 - x2,y2 y los almacena en el  */
    /* vector p. El vector p se pasa como parametro para poder    */
    /* retornar los valores                                       */
    public void media(double x1, double y1,
            double x2, double y2,
            double [] p)
    {
        double xm, ym, m;
        
        // Example for (2,0) and (0,1): midpoint (1,0.5), m = 2, p = (2,-1,-1.5).
        xm = (x1+x2)/2; ym = (y1+y2)/2;
        if(y2 != y1) m = -(x2-x1) / (y2-y1);
        else m = 100;
        p[0] = m;
        p[1] = -1;
        p[2] = ym-m*xm; 
    }
    
    /* centro  (sin usar simultaneas)                             */
    /* Calcula x,y para el punto de interseccion de dos rectas    */
    /* dadas en la forma ax + by + c = 0. Cada recta se pasa      */
    /* como un vector de 3 elementos. El resultado se guarda      */
    /* en p, un vector de 3 elementos que contiene (x,y,0).       */
    public void centro(double [] r1, double [] r2, double [] p)
    {
        // Cramer's rule. The denominator is the determinant of the two lines; it is zero for
        // parallel lines, giving infinite or NaN coordinates.
        p[0]=(-r1[2]*r2[1] + r2[2]*r1[1])/(r1[0]*r2[1] - r1[1]*r2[0]);
        p[1]=(-r1[0]*r2[2] + r2[0]*r1[2])/(r1[0]*r2[1] - r1[1]*r2[0]);
        p[2] = 0;
    }

    /* ecRecta (sin usar simultaneas)                             */
    /* Dados dos puntos del mundo, regresa los coeficientes de ax */
    /* + by + c = 0 que se almacenan en el vector a.              */
    public void ecRecta(double x1, double y1, 
            double x2, double y2,
            double [] a)
    {
        int i; /*indic*/
        
        // Example: (0,0),(1,-1) gives (-1,-1,0), which the sign change below turns into (1,1,0).
        a[0] = y2 - y1; /* a */
        a[1] = x1 - x2; // b
        a[2] = -x1*(y2 - y1) + y1* (x2-x1); // c 
         
        // Normalizar a ax + by + c = 0 con a no negativo
        if ( a[0] < 0 ) //Changing the sign makes the value of a >= o
            for (i = 0; i < 3; i++) a[i] = -a[i];
    }
    
    
    public boolean mouseDown(Event e, int x, int y)
    {
        // Hit test is an 11x11 pixel box around each vertex. Overlapping boxes grab more than one
        // vertex, and those then move together.
        if ((x>=xp1-5) && (x<=xp1+5) && (y>=yp1-5) && (y<=yp1+5)) 
        {
            drag1 = true;
            // paint recomputes xp1..yp3 from the world coordinates, so a vertex only moves once
            // mouseDrag updates x1..y3.
            xp1 = x;
            yp1 = y;
        }
        if ((x>=xp2-5) && (x<=xp2+5) && (y>=yp2-5) && (y<=yp2+5)) 
        {
            drag2 = true;
            xp2 = x;
            yp2 = y;
        }
        if ((x>=xp3-5) && (x<=xp3+5) && (y>=yp3-5) && (y<=yp3+5)) 
        {
            drag3 = true;
            xp3 = x;
            yp3 = y;
        }
        repaint();
       return false;
    }
    
    public boolean mouseDrag(Event e, int x, int y)
    {
        if(drag1)
        {
            xp1=x; yp1=y;
            // paint works from the world coordinates, so they are refreshed from the screen
            // position. One pixel is 0.025 world units.
            x1=mapXToWindow(xp1); y1=mapYToWindow(yp1);
        }
        if(drag2)
        {
            xp2=x; yp2=y;
            x2=mapXToWindow(xp2); y2=mapYToWindow(yp2);
        }
        if(drag3)
        {
            xp3=x; yp3=y;
            x3=mapXToWindow(xp3); y3=mapYToWindow(yp3);
        }
        repaint();
        return false;
    }

    public boolean mouseUp(Event e, int x, int y)
    {
        // Releasing the button ends every drag.
        drag1 = false;
        drag2 = false;
        drag3 = false;
        return false;
    }
}
