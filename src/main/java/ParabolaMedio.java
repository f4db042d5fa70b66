/*
 * Lets the user click two cells on a 25×25 grid kept in an off-screen image, then draws a red
 * midpoint-algorithm parabola guide from the first cell and hands that cell and the horizontal
 * distance to a Parabola object. nPuntos records click progress: the first click fixes the vertex,
 * and the second must lie to its right. While simulando is set, each "Siguiente" press steps the
 * Parabola, and grid clicks are ignored. "Borrar" ends any run and clears the image and both text
 * areas. paint redraws the grid over the image on each call and then copies the image to the
 * screen.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextArea;

public class ParabolaMedio extends Applet

{
	Button boton,borrar;
	TextArea puntos,letreros;
	Label puntosL,letrerosL,titulo;
	
	/**
	 * x1,y1 is the cell of the first click (the vertex) and x2,y2 that of the second; rx is their
	 * horizontal distance in cells.
	 */
	int x1,y1,rx,ry,n,x2,y2;
	/**
	 * Grid geometry: origin at (XMIN,YMIN) pixels, D-pixel cells and N cells per side, so the grid
	 * spans 250 pixels.
	 */
	final int XMIN=10;
	final int YMIN=50;
	
	final int	D=10;
	final int	N=25;
	/**
	 * Clicks taken toward the current pair: 0 before the first, 1 after it, and reset to 0 once a
	 * valid second click is taken.
	 */
	int nPuntos;

	public Image offImage;
	public Graphics offGraphics;

	public Parabola  line;
	
	/**
	 * True while a Parabola is being stepped; grid clicks are ignored meanwhile.
	 */
	boolean simulando;
	
	
	public void init()
	{
		offImage = createImage(500,400);
		offGraphics=offImage.getGraphics();
		
		boton=new Button("Siguiente");
		borrar=new Button("Borrar");
		
		puntos=new TextArea("",10,30,3);
		letreros=new TextArea("",10,30,3);
		
		puntosL=new Label("Coords.");
		letrerosL=new Label("Parámetros");
		titulo=new Label("Parábola Punto Medio");
		
		setLayout(null);
		
		boton.setBounds(10,320,80,25);
		borrar.setBounds(100,320,80,25);
		
		letrerosL.setBounds(270,18,80,15);
		letreros.setBounds(270,40,150,320);
		letreros.setFont(new Font("Arial",0,12));
		letreros.setEditable(false);
		
		puntosL.setBounds(430,18,50,15);
		puntos.setBounds(430,40,60,320);
		puntos.setFont(new Font("Arial",0,12));
		puntos.setEditable(false);
		
		titulo.setBounds(10,18,200,25);
		titulo.setFont(new Font("Arial",Font.BOLD,16));
		
		add(boton);
		add(borrar);
		add(puntos);
		add(letreros);
		add(puntosL);
		add(letrerosL);
		add(titulo);
		
		n=0;
		nPuntos=0;
		simulando=false;
			
		offGraphics.setColor(Color.lightGray);
		offGraphics.fillRect(0,0,500,400);
		
	}
	
	/**
	 * Fills grid cell (x,y) with c in the off-screen image; for example, (3,2) covers pixels
	 * 40..49 by 70..79.
	 */
	public void punto(int x,int y,Color c)
	{
		offGraphics.setColor(c);
		offGraphics.fillRect(XMIN+x*D,YMIN+y*D,D,D);
	}
	
	public void paint(Graphics g)
	{
		int i;

		offGraphics.setClip(XMIN,YMIN,251,251);
		offGraphics.setColor(Color.black);
		// N+1 lines each way bound the N cells.
		for (i=0;i<=N;i++)
		{	
			// dibuja lineas horizontales y verticales
			offGraphics.drawLine(XMIN+i*D,YMIN,XMIN+i*D,YMIN+250);  		
			offGraphics.drawLine(XMIN,YMIN+i*D,XMIN+250,YMIN+i*D);  		
		}
		
		g.drawImage(offImage,0,0,null);
	}
	
	/**
	 * Skips the default background clear and paints straight from the image.
	 */
	public void update(Graphics g)
	{
         paint(g);
    }	
	
	public boolean mouseMove(Event e,int x,int y)
	{
		int x0,y0;

		// floorDiv turns points left of or above the origin negative, so x=5 gives -1 rather than
		// the 0 plain division gives, and the status is cleared.
		x0=Math.floorDiv(x-XMIN,D);
		y0=Math.floorDiv(y-YMIN,D);
		if (x0<0 || y0<0 || x0>N-1 || y0>N-1)
			showStatus("");
		else
			showStatus("("+x0+","+y0+")");
		
		return true;
	}
	
	public boolean mouseDown(Event e,int x,int y)
	{
		
		// Strict bounds keep the cell indices within 0..N-1.
		if (x>XMIN && x<XMIN+250 && y>YMIN && y<YMIN+250 )
		{
			if (!simulando)
			{
				nPuntos++;				
				if (nPuntos==1)
				{
					x1=(x-XMIN)/D;
					y1=(y-YMIN)/D;

					offGraphics.setColor(Color.green);
					offGraphics.fillRect(XMIN+x1*D,YMIN+y1*D,D,D);
					repaint();
				}								
				if (nPuntos==2)
				{
				 	// The second cell must lie right of the first; otherwise nPuntos drops back to
				 	// 1, so the next click retries the second point and keeps the vertex.
				 	if ((x-XMIN)/D>x1)
					{					
						x2=(x-XMIN)/D;
						y2=(y-YMIN)/D;
						nPuntos=0;

						offGraphics.setColor(Color.green);
						// This end marker sits on row y1, the vertex row, not on the clicked row.
						offGraphics.fillRect(XMIN+x2*D,YMIN+y1*D,D,D);
					
						line=new Parabola(this);
						rx=Math.abs(x1-x2);
						offGraphics.setColor(Color.red);
						// The guide starts at the centre of the vertex cell with p=rx*D pixels and
						// reaches up to 240 pixels right; x1=2, y1=5, x2=7 gives rx=5, p=50 and
						// centre (35,105).
						parabola(offGraphics,XMIN+x1*D+(D/2),YMIN+y1*D+(D/2),rx*D,240);		
						// The thread starts drawing only after the red guide, on the same image.
						line.setPoints(x1,y1,rx);
								
						repaint();
						simulando=true;
					}
				  	else
						nPuntos=1;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Midpoint rasterisation of x = y²/(2p), opening rightwards from (xc,yc); each point is
	 * mirrored above and below, and bound caps x.
	 */
	public void parabola(Graphics g,int xc,int yc,int p,int bound)
	{
		int	x,y,d,p2,p4;

		p2=2*p;
		p4=2*p2;
		
		x=0;
		y=0;
    	// d tracks the sign of y²−2p·x at the next midpoint; for p=50 it starts at −49.
    	d=1-p;

		// The first region steps y by one while the curve is steep and moves x only when d is
		// non-negative; it ends at y=p, where dx/dy reaches 1.
		while (y<p && x<=bound)
		{
	    	// A zero-length line plots a single pixel.
	    	g.drawLine(xc+x,yc+y,xc+x,yc+y);
	    	g.drawLine(xc+x,yc-y,xc+x,yc-y);
	    	if (d>=0)
			{
                x++;
                d=d-p2;
			}
		  	y++;
		  	d=d+2*y+1;
		}
			
		// Re-seeds d for the second region on a doubled scale, using −4p instead of −2p when d
		// ended at exactly 1.
		if (d==1)
			d=1-p4;
		else
			d=1-p2;
		
		// The second region steps x by one up to bound and raises y when d is not positive.
		while (x<=bound)
		{
	    	g.drawLine(xc+x,yc+y,xc+x,yc+y);
			g.drawLine(xc+x,yc-y,xc+x,yc-y);
	    	if (d<=0)
			{
				y++;
				d=d+(4*y);
            }
			x++;
			d=d-p4;
		}
	}

	public boolean action(Event e,Object o)
	{
		
		if (e.target==boton)
		{
			// un paso de simulación
			if (simulando)
			{
				// Each press resumes the Parabola once; once it is found no longer alive,
				// simulando clears and grid clicks are accepted again.
				if (line.isAlive()==true)
				{
					line.resume();
					if (line.isAlive()==false)
						simulando=false;
				}
				else
					simulando=false;
				
					
			}
		}		
		
		if (e.target==borrar)
		{
			// A parabola still being stepped through is ended before the clear: resumed with
			// simulando cleared, it returns without drawing again.
			simulando=false;
			while (line!=null && line.isAlive()) line.resume();
			// por un nuevo punto de partida		
			offGraphics.setColor(Color.lightGray);
			offGraphics.fillRect(0,0,500,400);	
			nPuntos=0;		
			repaint();
			// Also empties both text areas.
			borra();
			borraCoord();
		}		
		return true;
	}
	
   	/**
   	 * Appends one line to the Parámetros area.
   	 */
   	public void linea(String st)
	{
  		letreros.append(st+"\n");
	}
	
   	public void borra()
	{
  		letreros.setText("");
	}
	
	/**
	 * Appends "(x,y)" as one line to the Coords. area.
	 */
	public void coord(int x,int y)
	{
		puntos.append("("+x+","+y+")\n");
	}
	
	public void borraCoord()
	{
  		puntos.setText("");
	}

}
