import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextArea;

public class HiperbolaMedio extends Applet{
    Button boton, borrar;
    TextArea puntos, letreros;
    Label puntosL, letrerosL, titulo;
    int x1, y1, rx,ry, n, x2, y2;
    /**
     * Grid origin in pixels (XMIN, YMIN), cell size D and N cells per side, so the grid is 25 x 25
     * cells covering 250 x 250 px.
     */
    final int XMIN=10, YMIN=50,D=10,N=25;
    int nPuntos;
    public Image offImage;
    public Graphics offGraphics;
    public Hiperbola line;
    boolean simulando;
/**
 * init the applet. doesent require any parameter
 */
    public void init(){
        offImage = createImage ( 500,400);
        offGraphics = offImage.getGraphics();
        boton= new Button("Siguiente");
        borrar=new Button("Borrar");
        puntos=new TextArea("", 10,30,TextArea.SCROLLBARS_NONE);
        letreros=new TextArea("", 10,30,TextArea.SCROLLBARS_NONE);
        puntosL=new Label("Coords.");
        letrerosL=new Label("Parámetros");
        titulo=new Label("Hipérbola Punto Medio");
        setLayout(null);
        boton.setBounds(10,320,80,25);
        borrar.setBounds(100,320,80,25);
        letrerosL.setBounds(270,18,80,15);
        letreros.setBounds(270,40,150,320);
        letreros.setFont(new Font("Arial",Font.PLAIN,12));
        letreros.setEditable(false);
        puntosL.setBounds(430,18,50,15);
        puntos.setBounds(430,40,60,320);
        puntos.setFont(new Font("Arial",Font.PLAIN,12));
        puntos.setEditable(false);
        titulo.setBounds(10,18,200,25);
        titulo.setFont(new Font("Arial", Font.BOLD,16));
        add(boton);add(borrar);add(puntos);add(letreros);
        add(puntosL);add(letrerosL); add(titulo);
        n=0;
        nPuntos=0;
        simulando=false;
        offGraphics.setColor(Color.lightGray);
        offGraphics.fillRect(0,0,500,400);
    }
/**
 * @param g graphics object to write on the applet
 * @param xc x coordinate of hiperbola's center
 * @param yc y coordinate of hiperbola's center
 * @param a semi-axis value along X
 * @param b semi-axis value along Y
 * @param bound limit to draw the hiperbola
 * uses the midpoint algorithm to write a hiperbola, mirrored into the four quadrants
 */
    public void hiperbola (Graphics g,int xc,int yc,long a,long b, int bound)
    {
            long x = a;
            long y = 0;
            long a_sqr = a * a;
            long b_sqr = b * b;
            long a22 = 2 * a_sqr;
            long b22 = 2 * b_sqr;
            long a42 = 2 * a22;
            long b42 = 2 * b22;
            long x_slope = b42 * (x + 1);
            long y_slope = a42;
            long mida=a_sqr/2;
            long midb=b_sqr/2;

            // The initial decision value of the midpoint test, kept in long integers; mida and
            // midb stand in for the fractional half terms, and halving truncates when a square is
            // odd.
            long d = a22 - b_sqr * (1 + 2*a) + midb ;
	    // First region: y rises every step and x only when d >= 0; it ends when d reaches x_slope
	    // or y passes bound.
	    while (d < x_slope  && y<=bound)
            {
	    	// A drawLine with equal endpoints plots one pixel; the four calls mirror the point
	    	// into the four quadrants around (xc, yc).
	    	g.drawLine((xc+(int)x),(yc+(int)y),(xc+(int)x),(yc+(int)y));
		g.drawLine((xc-(int)x),(yc+(int)y),(xc-(int)x),(yc+(int)y));
		g.drawLine((xc+(int)x),(yc-(int)y),(xc+(int)x),(yc-(int)y));
		g.drawLine((xc-(int)x),(yc-(int)y),(xc-(int)x),(yc-(int)y));
		if (d >= 0)
    		{
           		d -= x_slope;
		        x++;
		        x_slope += b42;
            	}
		d += a22 + y_slope;
		y++;
		y_slope += a42;
	    }
	    // Re-bases d to the midpoint test of the second region before the step direction swaps.
	    d = d - (x_slope + y_slope) / 2 + (a_sqr + b_sqr) - mida - midb;
            
	    // The second region runs only when a > b; otherwise drawing stops where the first region
	    // ended.
	    if (a>b)
            while (y <= bound)
            {
	    	g.drawLine((xc+(int)x),(yc+(int)y),(xc+(int)x),(yc+(int)y));
		g.drawLine((xc-(int)x),(yc+(int)y),(xc-(int)x),(yc+(int)y));
		g.drawLine((xc+(int)x),(yc-(int)y),(xc+(int)x),(yc-(int)y));
		g.drawLine((xc-(int)x),(yc-(int)y),(xc-(int)x),(yc-(int)y));
		if (d <= 0)
            	{
            		d += y_slope;
                	y++;
                	y_slope += a42;
            	}
            	d = d - b22 - x_slope;
            	x++;
           	x_slope += b42;
            }         
    }
/**
 * @param x x coordinate of point to draw
 * @param y y coordinate of point to draw
 * @param c color to use to drwa the point
 * drwas a point on the applet, for this implementation the point will be at a specific size
 * and line color, it could be changed by code or made parameters.
 */    
    public void punto(int x, int y, Color c ){
        offGraphics.setColor(c);
        // Maps cell (x, y) to its pixel square, e.g. (3, 2) fills (40, 70, 10, 10).
        offGraphics.fillRect(XMIN+x*D,YMIN+y*D,D,D);
    }
/**
 * @param g graphics object to write to the applet
 * standard paint method, draws a grid on the applet. The grid lines are drawn into the
 * off-screen graphics context, then the off-screen image is drawn to the visible canvas.
 */    
    public void paint(Graphics g){
        // The clip stays set on offGraphics, so every later drawing into it, including the Borrar
        // clear, is limited to the grid area.
        offGraphics.setClip(XMIN,YMIN,N*D+1,N*D+1);
        offGraphics.setColor(Color.black);
        for(int i=0; i<=N; i++) {
            offGraphics.drawLine(XMIN+i*D,YMIN,XMIN+i*D,YMIN+N*D);
            offGraphics.drawLine(XMIN,YMIN+i*D,XMIN+N*D,YMIN+i*D);
        }
        g.drawImage(offImage, 0, 0, null);
    }
/**
 * @param g graphics object to write on the applet
 * method used to repaint only some regions of the applet but its used to repaint the entire applet
 * invokes paint method
 */    
    public void update (Graphics g) {
        // Skips the default background clear, since paint redraws the whole image anyway.
        paint(g);
    }
/**
 * @param x x coordinate to calculate current position of the cursor over the X axis
 * @param y y coordinate to calculate current position of the cursor over the Y axis
 * @return always returns true
 * standard mouseMove method. calculates current position of the cursor inside the grid
 */    
    public boolean mouseMove (Event e,int x,int y){
        int x0=Math.floorDiv(x-XMIN,D);
        int y0=Math.floorDiv(y-YMIN,D);
        if (x0>=0 && y0>=0 && x0<=N-1 &&y0<=N-1)
            showStatus("("+x0+","+y0+")");
        else
                showStatus("");
        return true;
        
    }
/**
 * @param x x coordinate of the cursor at the time of the event.
 * @param y  coordinate xof the cursor at the time of the event
 * @return alswyas returns true
 * selects the center and a second point of the hiperbola. The second mark must not be on
 * the same Y coordinate as the first one, otherwise it is ignored
 */    
    public boolean mouseDown (Event e, int x, int y){
        // Strict bounds ignore the grid border, and no points are taken while a run is active.
        if (x>XMIN && x<XMIN+N*D &&y>YMIN && y<YMIN+N*D && !simulando){
            nPuntos++;
            if (nPuntos==1){
                x1=(x-XMIN)/D;
                y1=(y-YMIN)/D;
                offGraphics.setColor(Color.green);
                offGraphics.fillRect(XMIN+x1*D,YMIN+y1*D,D,D);
                repaint();
            }
            if (nPuntos==2){
                // A second point on the center's row would give ry = 0; nPuntos goes back to 1 so
                // the center stays and the next click is retried.
                if ((y-YMIN)/D!=y1){
                x2=(x-XMIN)/D;
                y2=(y-YMIN)/D;
                nPuntos=0;
                offGraphics.setColor(Color.green);
                offGraphics.fillRect(XMIN+x2*D,YMIN+y2*D,D,D);
                line = new Hiperbola(this);
                // Radii are in cells. For example, center (5,5) and point (8,9) give rx=3 and
                // ry=4, so hiperbola gets its center at pixel (65,105) with a=30 and b=40.
                rx=Math.abs(x1-x2);
                ry=Math.abs(y1-y2);
                offGraphics.setColor(Color.red);
                hiperbola(offGraphics,XMIN+x1*D+D/2,YMIN+y1*D+D/2,rx*D,ry*D,240);
                // The thread starts drawing only after the red guide, on the same image.
                line.setPoints(x1,y1,rx,ry,24);
                repaint();
                simulando=true;
                }
                else
                    nPuntos=1;
            }
        }
        return true;
    }

    public boolean action (Event e,Object o){
        if (e.target==boton && simulando){
            // Once line is no longer alive, simulando is cleared so grid clicks are accepted
            // again.
            if (line.isAlive()){
                line.resume();
                if (!line.isAlive())
                    simulando=false;
            }
            else
                simulando=false;
        }
        if (e.target==borrar){
            // The stepping thread is ended before the clear, and a pending first point is dropped.
            // Resumed with simulando cleared, it returns without drawing again.
            simulando=false;
            while (line!=null && line.isAlive()) line.resume();
            offGraphics.setColor(Color.lightGray);
            offGraphics.fillRect(0,0,500,400);
            nPuntos=0;
            repaint();
            borra();
            borraCoord();
        }
        return true;
    }
/**
 * @param s string to add to the text area
 * adds a line to the algorithm parameters TextArea
 */    
    public void linea (String s){
        letreros.append(s+"\n");
    }
/**
 * clears the algorithm parameters TextArea
 */    
    public void borra (){
        letreros.setText("");
    }
/**
 * @param x x coordinate to add to the points TextArea
 * @param y y coordinate to add to ths points TextArea
 * adds a set pf coordinates to the points TextArea
 */    
    public void coord (int x,int y){
        puntos.append("("+x+","+y+")\n");
    }
/**
 * clears the points TextArea
 */    
    public void borraCoord (){
        puntos.setText("");
    }
}
