/*
 * Hosts the stepwise ellipse demo on a 25 by 25 grid of 10-pixel cells, drawn into an offscreen
 * image. Two clicks inside the grid pick the center and a second cell whose x and y distances give
 * the radii. The applet then draws a red guide oval and hands the center and radii to a new Elipse
 * thread. Each press of Siguiente resumes that thread for one step, and punto, linea, coord and
 * borra are its callbacks for cells and text. simulando blocks new clicks while a drawing is in
 * progress.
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

public class ElipseMedio extends Applet{
	Button boton;
	Button borrar;
	TextArea puntos;
	TextArea letreros;
	Label puntosL;
	Label letrerosL;
	Label titulo;
	int x1,y1,rx,ry,n,x2,y2;
	final int XMIN=10;
	final int YMIN=50;
	final int D=10;
	final int N=25;
	int nPuntos;
	public Image offImage;
	public Graphics offGraphics;
	public Elipse line;
	boolean simulando;
	public void init(){
	offImage=createImage(500,400);
    offGraphics = offImage.getGraphics();
	boton = new Button("Siguiente");
	borrar= new Button("Borrar");
	puntos= new TextArea("",10,30,3);
	letreros= new TextArea("",10,30,3);
	puntosL= new Label("Coords.");
	letrerosL= new Label("Parámetros");
	titulo = new Label("Elipse Punto Medio");

	setLayout(null);
	boton.setBounds(10,320,80,25);
	borrar.setBounds(100,320,80,25);
	letrerosL.setBounds(270,18,80,15);
	letreros.setBounds(270,40,150,320);
	letreros.setFont(new Font("Arial",Font.PLAIN,12));
	// Read-only, so text reaches these areas only through linea, coord and borra.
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
	n=0;
	nPuntos=0;
	simulando=false;
	offGraphics.setColor(Color.lightGray);
	offGraphics.fillRect(0,0,500,400);
	}
	public void punto(int x,int y, Color c){
	offGraphics.setColor(c);
	// Cell (x, y) maps to the pixel square at XMIN + x*D, YMIN + y*D. Cells off the grid fall
	// outside the clip that paint sets and are not shown.
	offGraphics.fillRect(XMIN+x*D,YMIN+y*D,D,D);
	}
	public void paint(Graphics g){ 

	// The clip stays set on offGraphics afterwards, so later fills through it, including the clear
	// in action, touch only the grid area. The +1 keeps the last line, at XMIN + N*D, inside the
	// clip.
	offGraphics.setClip(XMIN,YMIN,N*D+1,N*D+1);
	offGraphics.setColor(Color.black);
	for( int i=0; i<=N;i++){
	offGraphics.drawLine(XMIN+i*D,YMIN,XMIN+i*D,YMIN+N*D); //verticales
	offGraphics.drawLine(XMIN,YMIN+i*D,XMIN+N*D,YMIN+i*D); //Horizontales
	}
	g.drawImage(offImage,0,0,null);
	}
	public void update(Graphics g){ 
	paint(g);
	}
    public boolean mouseMove(Event e,int x,int y){
			// floorDiv keeps points left of or above the grid negative. x = 5 gives floorDiv(-5,
			// 10) = -1 and clears the status, where plain division would give 0 and show cell 0.
			int x0=Math.floorDiv(x-XMIN,D);
			int y0=Math.floorDiv(y-YMIN,D);
			if((x0>=0)&&(y0>=0)&&(x0<=N-1)&&(y0<=N-1))
				showStatus("("+x0+","+y0+")");
			else{
				showStatus("");}
			return true;
    }
    public boolean mouseDown(Event e,int x,int y){
	// Clicks are ignored while an ellipse is stepping. nPuntos counts 1 for the center and 2 for
	// the second cell, then goes back to 0.
	if(x>XMIN&&x<XMIN+N*D&&y>YMIN&&y<YMIN+N*D&&!simulando){
		nPuntos++;
		if(nPuntos==1){
			x1=(x-XMIN)/D;
			y1=(y-YMIN)/D;
			offGraphics.setColor(Color.green);
			offGraphics.fillRect(XMIN+x1*D,YMIN+y1*D,D,D);
			repaint();
		}
		if(nPuntos==2){
			x2=(x-XMIN)/D;
			y2=(y-YMIN)/D;
			nPuntos=0;
			offGraphics.setColor(Color.green);
			offGraphics.fillRect(XMIN+x2*D,YMIN+y2*D,D,D);
			line = new Elipse(this);
			// Radii are the cell distances on each axis, so a center at (10,10) and a second cell
			// at (15,12) give rx = 5 and ry = 2. The guide oval is centered on the middle of the
			// center cell.
			rx=Math.abs(x1-x2);
			ry=Math.abs(y1-y2);
			offGraphics.setColor(Color.red);
			offGraphics.drawOval(XMIN+x1*D+D/2-rx*D,YMIN+y1*D+D/2-ry*D,2*rx*D,2*ry*D);
			// The thread starts drawing only after the red guide, on the same image.
			line.setPoints(x1,y1,rx,ry);
			repaint();
			simulando=true;
		}
	}
	return true;
	}
	public boolean action(Event e,Object o){
		if(e.target==boton&&simulando){
			// resume can return before the thread has moved on, so the check below may still see
			// it alive. A press after the thread has ended clears simulando and lets a new ellipse
			// start.
			if(line.isAlive()){
				line.resume();
				if(!line.isAlive())
					simulando=false;
			}else
			simulando=false;
		}
		if(e.target==borrar){
			// The stepping thread is ended before the clear, and a pending first point is dropped.
			// Resumed with simulando cleared, it returns without drawing again.
			simulando=false;
			while (line!=null&&line.isAlive()) line.resume();
			// The clear also wipes the grid lines, but paint redraws them on every call.
			offGraphics.setColor(Color.lightGray);
			offGraphics.fillRect(0,0,500,400);
			nPuntos=0;
			repaint();
			borra();
		}
		return true;
	}
		public void linea(String s){
    letreros.append(s+"\n");
    }
	public void borra(){
    letreros.setText("");
	puntos.setText("");
    }
	public void coord(int x,int y){
    puntos.append("("+x+","+y+")"+"\n");
    }
}
