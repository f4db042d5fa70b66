/*
 * Draws a draggable triangle in a world window spanning -5 to 5 on both axes, plus segments from
 * each vertex to the point where two of its altitudes cross. Vertices are kept in world
 * coordinates (x1 to y3). On each paint they are mapped to pixels (xp1 to yp3), altitude lines are
 * built as coefficient arrays with altura, and two of them are intersected with centro. Mouse
 * handlers pick a vertex within 5 pixels on press, rewrite its world coordinates on drag through
 * the inverse mappings, and clear the picks on release.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class Alturas extends Applet {

    final int ALTO=400,ANCHO=400;
    private Image buffer;
    private Graphics gContexto;
    double x1, x2, x3, y1, y2, y3;
    boolean drag1, drag2, drag3;
    double xWMin, xWMax, yWMin, yWMax;
    int xVMin, xVMax, yVMin, yVMax;
    int xp1,yp1,xp2,yp2,xp3,yp3;
    
     @Override
    public void init(){
        buffer=createImage(ANCHO, ALTO);
        gContexto=buffer.getGraphics();
        
            x1=2;   y1=0;   // Coordenadas x, y del vertice 1.
            x2=0;   y2=1;   // Coordenadas x, y del vertice 2.
            x3=-3;  y3=-2;  // Coordenadas x, y del vertice 3.
        
        //Coordenadas mundo y virtuales.
            xWMin=-5; xWMax=5; yWMin=-5; yWMax=5;
            // yVMin is 400 and yVMax is 0, so the screen y axis is flipped and world y grows
            // upward.
            xVMin=0; xVMax=400; yVMin=400; yVMax=0;
        
        drag1=drag2=drag3=false;
    }
    
    public int mapXToScreen(double xw){
        // Linear map from world to pixels; for example xw=2 gives 0+(2+5)*400/10 = 280.
        int x=(int) Math.round(xVMin+(xw-xWMin)*(xVMax-xVMin)/(xWMax-xWMin));
        return x;
    }
    
    public int mapYToScreen(double yw){
        // With the flipped range, yw=0 gives 400+(0+5)*(-400)/10 = 200, the vertical middle.
        int y=(int) Math.round(yVMin+(yw-yWMin)*(yVMax-yVMin)/(yWMax-yWMin));
        return y;
    }
    
    public double mapXToWindow(int x){
        // Inverse of mapXToScreen, so pixel 280 maps back to 2.0.
        double xw=(x-xVMin)*(xWMax-xWMin)/(xVMax-xVMin)+xWMin;
        return xw;
    }

    public double mapYToWindow(int y){
        double yw=(y-yVMin)*(yWMax-yWMin)/(yVMax-yVMin)+yWMin;
        return yw;
    }
    
    
        
    @Override
    public void paint(Graphics g){
        double[] ec1=new double[3];
        double[] ec2=new double[3];
        double[] ec3=new double[3];
        double[] c=new double[3];
        
        gContexto.setColor(Color.white);
        gContexto.fillRect(0,0,ANCHO,ALTO);
        
        // Screen positions are recomputed from world coordinates on every paint, so the pixel
        // values set in mouseDown are replaced here.
        xp1=mapXToScreen(x1); yp1=mapYToScreen(y1);
        xp2=mapXToScreen(x2); yp2=mapYToScreen(y2);
        xp3=mapXToScreen(x3); yp3=mapYToScreen(y3);
        
        altura(x1,y1,x2,y2,x3,y3,ec1);
        altura(x2,y2,x1,y1,x3,y3,ec2);
        altura(x3,y3,x1,y1,x2,y2,ec3);
        gContexto.setColor(Color.green);
        // Only the first two altitudes are intersected; the three drawn segments all end at that
        // point.
        centro(ec1, ec2, c); int xm=mapXToScreen(c[0]); int ym=mapYToScreen(c[1]);
        gContexto.drawLine(xp1, yp1, xm, ym);
        gContexto.drawLine(xp2, yp2, xm, ym);
        gContexto.drawLine(xp3, yp3, xm, ym);
        gContexto.setColor(Color.red); gContexto.fillOval(xm-3, ym-3, 6, 6);
        gContexto.setColor(Color.blue); 
        gContexto.fillOval(xp1-3, yp1-3, 6, 6); gContexto.fillOval(xp2-3, yp2-3, 6, 6); gContexto.fillOval(xp3-3, yp3-3, 6, 6);
        gContexto.setColor(Color.black); gContexto.drawString("hortocentro", xm, ym);
        
        gContexto.drawLine(xp1, yp1, xp2, yp2);
        gContexto.drawLine(xp1, yp1, xp3, yp3);
        gContexto.drawLine(xp3, yp3, xp2, yp2);
        
        g.drawImage(buffer,0,0,this);
        try{ Thread.sleep(25); }catch(InterruptedException e) {showStatus(e.toString());}
        
    }
    
    @Override
    public void update(Graphics g){paint(g);}
    
    // Recta que pasa por (x1,y1) perpendicular al lado (x2,y2)-(x3,y3), como p[0]*x + p[1]*y + p[2] = 0.
    public void altura(double x1, double y1, double x2, double y2, double x3, double y3, double[] p){
        double m;
        // Slope perpendicular to the opposite side; when that side is horizontal the slope is set
        // to 100 instead, giving a nearly vertical line.
        if(y3!=y2) m=-(x3-x2)/(y3-y2); else m=100;
        p[0]=m;
        p[1]=-1;
        // Coefficients encode m*x - y + (y1 - m*x1) = 0, the line of slope m through (x1,y1).
        p[2]=-m*x1+y1;
    }

    // Interseccion de las rectas r1 y r2.
    public void centro(double[] r1, double[] r2, double[] p){
        // Cramer's rule for a1*x+b1*y+c1=0 and a2*x+b2*y+c2=0; both coordinates share the
        // denominator a1*b2 - b1*a2, which is zero when the two slopes are equal.
        p[0]=(-r1[2]*r2[1]+r2[2]*r1[1])/(r1[0]*r2[1]-r1[1]*r2[0]);
        p[1]=(-r1[0]*r2[2]+r2[0]*r1[2])/(r1[0]*r2[1]-r1[1]*r2[0]);
        p[2]=0;
    }
    public void ecRecta(double x1, double y1, double x2, double y2, double[] a){
        // Line through two points as a*x+b*y+c=0 with a=y2-y1 and b=x1-x2; the signs are flipped
        // afterwards so a is never negative.
        a[0]=y2-y1;
        a[1]=x1-x2;
        a[2]=-x1*(y2-y1)+y1*(x2-x1);
        if(a[0]<0) for(int i=0; i<3; i++) a[i]=-a[i];
    }
    
     @Override
    public boolean mouseDown(Event e, int x, int y){
            // Each test is separate, so vertices closer than 5 pixels to each other can all be
            // picked by one press.
            if(x>=xp1-5 && x<=xp1+5 && y>=yp1-5 && y<=yp1+5){drag1=true; xp1=x; yp1=y;}
            if(x>=xp2-5 && x<=xp2+5 && y>=yp2-5 && y<=yp2+5){drag2=true; xp2=x; yp2=y;}
            if(x>=xp3-5 && x<=xp3+5 && y>=yp3-5 && y<=yp3+5){drag3=true; xp3=x; yp3=y;}
        repaint();
        return false;
    }

    @Override
    public boolean mouseDrag(Event e, int x, int y){
        // The picked vertex follows the cursor, and its pixel position is converted back to world
        // coordinates, which paint then uses.
        if(drag1){xp1=x; yp1=y; x1=mapXToWindow(xp1); y1=mapYToWindow(yp1);}
        if(drag2){xp2=x; yp2=y; x2=mapXToWindow(xp2); y2=mapYToWindow(yp2);}
        if(drag3){xp3=x; yp3=y; x3=mapXToWindow(xp3); y3=mapYToWindow(yp3);}
        repaint();
        return false;
    }

    @Override
    public boolean mouseUp(Event e, int x, int y){
        drag1=drag2=drag3=false;
        return false;
    }

}
