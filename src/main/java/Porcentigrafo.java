/*
 * Draws two rulers on an off-screen image, then copies it to the screen in one step: a stretchable
 * percentage scale with ticks 0 to 100, and a fixed scale of 121 ticks 4 pixels apart whose labels
 * scale by factor. Dragging the 100 tick resizes the percentage scale; left-clicking near the top
 * right cycles factor.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

public class Porcentigrafo extends Applet {
	final int ANCHO=520;
	final int ALTO=200;
	/**
	 * xMax is the percentage scale's pixel width; dx is pixels per percent, e.g. 480/100 = 4.8.
	 */
	double xMax,dx; //para la escala porcentual
	int factor;		//para la escala numerica
	boolean draging;

	private Image buffer;
	private Graphics gContexto;

	public void init() {
		xMax=480;
		dx=xMax/100;
		factor=1;

		//buffer
		buffer = createImage(ANCHO, ALTO);
		gContexto = buffer.getGraphics();
	}

	public void paint(Graphics g) {

		//inicio de visibilidad
		gContexto.setColor(Color.white);
		gContexto.fillRect(0,0,ANCHO, ALTO);
		int i,x1;
		for(i=0;i<=100;i++){
			// With dx 4.8, tick 50 lands at 5 + 240 = 245.
			x1=5+(int)(i*dx);
			if(i%10==0){
				gContexto.setColor(Color.blue);
				gContexto.drawString(""+i,x1-5,90);
			}else{
				gContexto.setColor(Color.red);
			}
			gContexto.drawLine(x1,50,x1,75);
		}

		gContexto.setColor(Color.black);
		gContexto.drawLine(5,45,484,45);		
		for(i=0;i<=120;i++){
			x1=5+(i*4);
			if(i%10==0){
				gContexto.drawLine(x1,30,x1,50);
				// Integer division: with factor 1, tick 120 reads 12; with factor 10, it reads
				// 120.
				gContexto.drawString(""+(i*factor/10),x1-5,30);
			}else{
				gContexto.drawLine(x1,40,x1,50);
			}
		}
		//fin de visibilidad

		g.drawImage(buffer, 0, 0, this);
	}

	public boolean handleEvent(Event e) {
		repaint();
		return super.handleEvent(e);

	}

	public boolean action (Event e, Object arg){
	  
		return true;
	}


	public void update(Graphics g) 
	{
	    paint(g);
	}
	
	public boolean mouseDown(Event e, int x, int y){
		int ratonCentro=MouseEvent.BUTTON2_MASK,ratonDerecha=MouseEvent.BUTTON3_MASK;
		int teclaShift=1;
		boolean ratonCentroPulsado=(e.modifiers&ratonCentro)>0;
		boolean ratonDerechaPulsado=(e.modifiers&ratonDerecha)>0;
		boolean ratonIzquierdaPulsado=!ratonCentroPulsado&&!ratonDerechaPulsado;
		boolean teclaShiftPulsada=(e.modifiers&teclaShift)>0;

		if(x>=470 && x<=500 && y>=20 && y<=40){
			if(ratonIzquierdaPulsado){
				// Factor steps 1, 10, 100, 1000, then back to 1.
				factor=factor>100?1:factor*10;
			}
		}
		
		draging=false;
		// A drag only starts within 5 pixels of the 100 tick.
		int xx=(int)(5+dx*100);
		if(x>=xx-5 && x<=xx+5 && y>=50 && y<=90){
			draging=true;
		}
		return true;
	}
	public boolean mouseDrag(Event e, int x, int y){
		int xx=(int)(5+dx*100);
		// Limits xMax to 200 through 480 pixels.
		if(draging==true && x>=205 && x<=485){
			xMax=x-5;
			dx=xMax/100;
			repaint();

		}
		return true;
	}
	public boolean mouseMove(Event e, int x, int y){

		return true;
	}
}
