import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextArea;

/**
 * First click marks the centre, second sets the radius; the circle, traced by y = sqrt(r² - x²),
 * then advances one step per Siguiente. CirculoPuntoMedio extends it with its own thread.
 */
public class CirculoSimple extends Applet {

	Button boton,borrar;
	TextArea puntos,letreros;
	Label puntosL,letrerosL,titulo;
	int x1,y1,x2,y2,r;
	final int XMIN=10, YMIN=50, D=10,N=25;
	int nPuntos;
	public Image offImage;
	public Graphics offGraphics;
	public Thread line;
	boolean simulando;

	public void init()
	{
		offImage = createImage(500, 400);
		offGraphics = offImage.getGraphics();
		boton = new Button("Siguiente");
		borrar = new Button("Borrar");
		puntos = new TextArea("",10,30,TextArea.SCROLLBARS_NONE);
		letreros = new TextArea("",10,30,TextArea.SCROLLBARS_NONE);
		puntosL = new Label("Coords.");
		letrerosL = new Label("Par\u00e1metros");
		titulo = new Label(nombre());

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
		titulo.setFont(new Font("Arial",Font.BOLD,16));
		add(boton);
		add(borrar);
		add(puntos);
		add(letreros);
		add(puntosL);
		add(letrerosL);
		add(titulo);
		nPuntos = 0;
		simulando = false;
		offGraphics.setColor(Color.lightGray);
		offGraphics.fillRect(0, 0, 500, 400);
	}

	String nombre()
	{
		return "C\u00edrculo Simple";
	}

	/** A fresh thread per circle, since a Thread can start only once. */
	Thread traza(int xc, int yc, int rr)
	{
		Circulo1 c = new Circulo1(this);
		c.setPoints(xc,yc,rr);
		return c;
	}

	public void punto(int x, int y, Color c)
	{
		offGraphics.setColor(c);
		offGraphics.fillRect(XMIN+x*D,YMIN+y*D,D,D);
	}

	void circuloRojo()
	{
		offGraphics.setColor(Color.red);
		offGraphics.drawOval(XMIN+x1*D+D/2-r*D,YMIN+y1*D+D/2-r*D,2*r*D,2*r*D);
	}

	public void paint(Graphics g)
	{
		offGraphics.setColor(Color.black);
		for(int i=0;i<N+1;i++)
		{
			offGraphics.drawLine(XMIN+i*D, YMIN, XMIN+i*D, YMIN+N*D);
			offGraphics.drawLine(XMIN, YMIN+i*D, XMIN+N*D, YMIN+i*D);
		}
		g.drawImage(offImage, 0, 0, null);
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public boolean mouseMove(Event e, int x, int y)
	{
		int x0=Math.floorDiv(x-XMIN,D);
		int y0=Math.floorDiv(y-YMIN,D);
		if (x0 >= 0 && y0 >= 0 && x0 <= N-1 && y0 <= N-1)
			showStatus("("+x0+","+y0+")");
		else
			showStatus("");
		return(true);
	}

	public boolean mouseDown(Event e, int x, int y)
	{
		if (x>XMIN && x < XMIN + N * D && y > YMIN && y < YMIN + N * D && !simulando) {
			nPuntos++;
			if (nPuntos == 1) {
				x1 = (x - XMIN) / D;
				y1 = (y - YMIN) / D;
				offGraphics.setColor(Color.green);
				offGraphics.fillRect(XMIN+x1*D,YMIN+y1*D,D,D);
				repaint();
			}
			// The radius is the distance between the two cells, rounded.
			if (nPuntos == 2) {
				x2 = (x - XMIN) / D;
				y2 = (y - YMIN) / D;
				nPuntos = 0;
				offGraphics.setColor(Color.green);
				offGraphics.fillRect(XMIN+x2*D,YMIN+y2*D,D,D);
				r = (int)Math.round(Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1)));
				// The thread starts drawing only after the red guide, on the same image.
				circuloRojo();
				line = traza(x1,y1,r);
				repaint();
				simulando = true;
			}
		}
		return(true);
	}

	public boolean action(Event e, Object o)
	{
		if(e.target == boton && simulando) {
			if (line.isAlive()) {
				line.resume();
				if (!line.isAlive())
					simulando = false;
			}
			else simulando = false;
			// Redrawn because the cells filled in each step paint over it.
			circuloRojo();
		}
		if(e.target == borrar) {
			// The stepping thread is ended before the clear, and a pending first point is dropped.
			// Resumed with simulando cleared, it returns without drawing again.
			simulando = false;
			while (line != null && line.isAlive()) line.resume();
			offGraphics.setColor(Color.lightGray);
			offGraphics.fillRect(0,0,500,400);
			nPuntos = 0;
			repaint();
			borra();
			borraCoord();
		}
		return (true);
	}
	public void linea(String s)
	{
		letreros.append(s+"\n");
	}
	public void borra()
	{
		letreros.setText("");
	}
	public void coord(int x, int y)
	{
		puntos.append("("+x+","+y+")\n");
	}
	public void borraCoord()
	{
		puntos.setText("");
	}
}
