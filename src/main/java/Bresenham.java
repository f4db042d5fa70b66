/*
 * Applet where the user clicks two cells on a pixel grid and then steps a BresLine thread through
 * the line, one press of Siguiente per step. All drawing goes to offImage, shared with the thread
 * through punto, and paint draws the grid lines over it before copying it to the screen. The
 * simulando flag blocks new clicks while a line is in progress and tells the thread whether to go
 * on; the thread writes to the two text areas through linea and coord.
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

public class Bresenham extends Applet {
	
    	Button boton,borrar;
	TextArea puntos,letreros;
	Label puntosL,letrerosL,titulo;
	int x1,y1,x2,y2,n;
	/**
	 * Grid starts at pixel (10,50) with N=25 cells of D=10 pixels each, so it spans pixels 10..260
	 * across and 50..300 down.
	 */
	final int XMIN=10, YMIN=50, D=10,N=25;
	/**
	 * 1 after the first endpoint is clicked, back to 0 when the second one arrives.
	 */
	int nPuntos;
	public Image offImage;
	public Graphics offGraphics;
	public BresLine line;
	/**
	 * True from the second click until the thread finishes or Borrar is pressed.
	 */
	boolean simulando;

	public void init()
	{
        offImage = createImage(500, 400);	//donde iran los puntos y las lineas
		offGraphics = offImage.getGraphics();
		boton = new Button("Siguiente");
		borrar = new Button("Borrar");
		puntos = new TextArea("",10,30,TextArea.SCROLLBARS_NONE);
		letreros = new TextArea("",10,30,TextArea.SCROLLBARS_NONE);
		puntosL = new Label("Coords.");
		letrerosL = new Label("Par\u00e1metros");
		titulo = new Label("Recta Bresenham");
		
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
		titulo.setBounds(10,18,160,25);
		titulo.setFont(new Font("Arial",Font.BOLD,16));
		add(boton);
		add(borrar);
		add(puntos);
		add(letreros);
		add(puntosL);
		add(letrerosL);
		add(titulo);
		n=0;
		nPuntos = 0;
		simulando = false;
		offGraphics.setColor(Color.lightGray);
		offGraphics.fillRect(0, 0, 500, 400);
	}

    	public void punto(int x, int y, Color c)
    	{
		offGraphics.setColor(c);			
		// Cell (3,2) fills the 10x10 square at pixel (40,70).
		offGraphics.fillRect(XMIN+x*D,YMIN+y*D,D,D);
    	}

	//con esto se dibuja la cuadricula de pixeles
    	public void paint(Graphics g)
        {
		// Grid lines are redrawn on every paint so filled cells never cover them.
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
		int x0,y0;
		// floorDiv keeps pixels left of or above the grid negative: x=5 gives -1, not 0, so no
		// cell is shown.
		x0=Math.floorDiv(x-XMIN,D);
		y0=Math.floorDiv(y-YMIN,D);
		if (x0 >= 0 && y0 >= 0 && x0 <= 24 && y0 <= 24)
			showStatus("("+x0+","+y0+")");
		else
			showStatus("");
			
		return(true);
	}

	public boolean mouseDown(Event e, int x, int y)
	{
		// Plain division works here because these checks keep both offsets positive; x=137 gives
		// cell 12.
		if (x>XMIN && x < XMIN + 25 * D && y > YMIN && y < YMIN + 25 * D && !simulando) {
			nPuntos++;

			if (nPuntos == 1) {
				x1 = (x - XMIN) / D;
				y1 = (y - YMIN) / D;
				offGraphics.setColor(Color.green);			
				offGraphics.fillRect(XMIN+x1*D,YMIN+y1*D,D,D);
				repaint();
			}

			if (nPuntos == 2) {
				x2 = (x - XMIN) / D;
				y2 = (y - YMIN )/ D;
				nPuntos = 0;
				offGraphics.setColor(Color.green);			
				offGraphics.fillRect(XMIN+x2*D,YMIN+y2*D,D,D);
				// A new thread is made for every pair of points.
				line = new BresLine(this);
				offGraphics.setColor(Color.red);			
				offGraphics.drawLine(XMIN+x1*D+D/2,YMIN+y1*D+D/2,XMIN+x2*D+D/2,YMIN+y2*D+D/2);
				// The thread starts drawing only after the red guide, on the same image.
				line.setPoints(x1,y1,x2,y2);
				repaint();
				simulando = true;
			}

		}
		return(true);
	}

	public boolean action(Event e, Object o)
	{
		if(e.target == boton && simulando) {
			// The resumed step runs on the other thread, so the check right after resume can still
			// see it alive; the next press then finds it finished and clears simulando.
			if (line.isAlive()) {
				line.resume();
				if (!line.isAlive())
					simulando = false;
			}
			else simulando = false;
			// The red guide is redrawn after each step so the black cells do not hide it.
			offGraphics.setColor(Color.red);			
			offGraphics.drawLine(XMIN+x1*D+D/2,YMIN+y1*D+D/2,XMIN+x2*D+D/2,YMIN+y2*D+D/2);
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
