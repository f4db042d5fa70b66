/*
 * Plots two sine waves whose phases come from two scrollbars. handleEvent copies a scrollbar's
 * value into fase1Val or fase2Val and repaints. paint calls dibuja to redraw the axes, both
 * curves, phase markers and the equivalent cosine forms into an offscreen buffer, then copies the
 * buffer out. update goes straight to paint, without the default background clear.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;

public class Senoidales extends Applet {

	final int ANCHO = 600;
	final int ALTO = 400;

	Scrollbar fase1;
	Scrollbar fase2;
	Label f1L, f2L;

	private Image buffer;
	private Graphics gContexto;

	double periodo;
	double frecuencia;
	double fase1Val, fase2Val;

	// Fase como en el clasico sen(wt+fase)

	public void init()
	{
		// fases entre -180 y 180 grados
		fase1= new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, -180, 181);
		fase2= new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, -180, 181);
		f1L= new Label("fi1");
		f2L= new Label("fi2");
		setLayout(null);
		fase1.setBounds(450,100,100,15);
		fase2.setBounds(450,130,100,15);
		f1L.setBounds(420,100,20,20);
		f2L.setBounds(420,130,20,20);
		f1L.setForeground(Color.red);
		f2L.setForeground(Color.blue);
		add(fase1);
		add(fase2);
		add(f1L);
		add(f2L);
		resize(ANCHO, ALTO);
		buffer = createImage(ANCHO, ALTO);
		gContexto = buffer.getGraphics();
		periodo=1;
		frecuencia=1;
		fase1Val=0;
		fase2Val=0;
	}

	/**
	 * The argument t counts half-periods, so t = 1 is 180 degrees. The value is negated for screen
	 * y; for example, t = 0.5 with phase 0 gives -2, which becomes pixel 100, the top of the box.
	 */
	public double y(double t, double fase)
	{
		return -2.0*Math.sin(Math.PI*(t+fase/180.0));
	}	

	public void dibuja()
	{
		int yp1, xp, yp2, i;
		int xp0=0, yp02,yp01;
		int x1,x2;
		int ancho=25;
		// Starting points of both curves at x = 0, used as the first segment's start.
		yp01=200+(int)Math.round(50*y(0,fase1Val));
		yp02=200+(int)Math.round(50*y(0,fase2Val));
		gContexto.setColor(Color.white);
		gContexto.fillRect(0,0,ANCHO,ALTO);
		gContexto.setColor(Color.gray);
		gContexto.drawRect(0,100,401,200);
		gContexto.drawLine(0, 200, 400, 200);
		// One tick every 25 px, which is 45 degrees; even ticks are labeled, so x = 200 reads 0
		// and x = 400 reads 360.
		for (i=0; i<16; i++)
		{ 	
			if (i%2!=0)
			{
				gContexto.drawLine(i*ancho, 195, i*ancho, 205);
			}	
			else
			{
				gContexto.drawLine(i*ancho, 190, i*ancho, 210);
				if (i!=0)
				{
				  gContexto.drawString(""+(i-8)*45, i*ancho, 225);
				}
			}
		}	
		
		// Two hundred 2-px segments with t stepping by 1/50, so the 400 px plot covers t from 0 to
		// 4, or 720 degrees.
		for (i=1; i<=200; i++)
		{
			xp=2*i;
			yp1=200+(int)Math.round(50*y(i/50.0,fase1Val));
			yp2=200+(int)Math.round(50*y(i/50.0,fase2Val));
			gContexto.setColor(Color.red);
			gContexto.drawLine(xp0, yp01,xp,yp1);
			// Phase marker position at 100 px per 180 degrees, moved left for a positive phase:
			// phase 90 puts it at x = 150.
			x1=200-(int)(fase1Val*100.0/180);
			double f1=fase1Val;
			gContexto.drawString(String.format("%5.0f°", fase1Val), x1,50);
			x2=200-(int)(fase2Val*100.0/180);
			double f2=fase2Val;
			gContexto.drawLine(x1, 180, x1, 50);
			gContexto.drawLine(200, 50, x1, 50);
			// Since sin(x) = cos(x - 90), a phase of 30 is shown as cos(wt + (-60)).
			gContexto.drawString(String.format("sen(wt + (%3.0f°)) = cos(wt + (%3.0f°))",
										f1, f1-90), 200, 330);
			gContexto.setColor(Color.blue);
			gContexto.drawLine(xp0, yp02,xp,yp2);
			gContexto.drawLine(x2, 180, x2, 70);
			gContexto.drawLine(200, 70, x2, 70);
			gContexto.drawString(String.format("%5.0f°", fase2Val), x2, 70);
			gContexto.drawString(String.format("sen(wt + (%3.0f°)) = cos(wt + (%3.0f°))",
										f2, f2-90), 200, 360);
			gContexto.setColor(Color.black);
			// Phase difference, centered between the two markers.
			gContexto.drawString(String.format("%5.0f°", f2-f1), (x1+x2)/2, 30);
			gContexto.drawLine(x1, 35, x2, 35);
			gContexto.drawLine(200, 100, 200, 50);
			// Carries this endpoint forward as the start of the next segment.
			xp0=xp; yp01=yp1; yp02=yp2;
		}	
	}

  	public void update(Graphics g)
	{
		paint(g);
	}	

	public void paint(Graphics g)
	{
		dibuja();
		g.drawImage(buffer,0,0,this);
		try {Thread.sleep(50);} catch(InterruptedException e) {showStatus(e.toString());}

	}

	public boolean handleEvent (Event e)
	{
		if (e.target == fase1)
		{
			fase1Val= fase1.getValue();
			repaint();
			return true;
		}
		else if (e.target==fase2)
		{
			fase2Val= fase2.getValue();
			repaint();
			return true;
		}
		// Other events also trigger a redraw before default handling.
		repaint();
		return super.handleEvent(e);
	}
	

	public boolean action (Event e, Object o)
	{
		return true;
	}
}
