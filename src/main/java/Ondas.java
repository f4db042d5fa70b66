/*
 * Applet animating the wave y = A·sin(2π(x/L − t/T)), drawn either as a transverse string or as
 * longitudinal displacement of vertical lines, with the frequency and speed printed. Scrollbars
 * set L, A and T, the Choice picks the wave type, and the button toggles the animation. paint
 * drives the animation: each frame it draws into the buffer, sleeps 50 ms and, while running,
 * advances t and requests another repaint.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;

public class Ondas extends Applet
{
	final int ANCHO = 600;
	final int ALTO = 400;
	
	boolean simulando;

	Choice tipo;
	Button simular;
	Scrollbar longitud, amplitud, periodo;
	Label longitudL, amplitudL, periodoL, longiL, ampliL, periL;

	private Image buffer;
	private Graphics gContexto;
	
	double longi, ampli, peri;
	double t;
	int tipoOnda = 0;
	
	public void init()
	{
		tipo = new Choice();
		simular = new Button("Iniciar");
		longitud = new Scrollbar(Scrollbar.HORIZONTAL,10, 0, 1, 101);
		amplitud = new Scrollbar(Scrollbar.HORIZONTAL,10, 0, 1, 21);
		// handleEvent divides scrollbar positions by 10; the period bar starts at 10, so T is at
		// least 1.0 s and never zero.
		periodo = new Scrollbar(Scrollbar.HORIZONTAL,10, 0,10, 101);
		longitudL = new Label("1.0 m");
		amplitudL = new Label("1.0");
		periodoL = new Label("1.0 s");
		longiL = new Label("L");
		ampliL = new Label("A");
		periL = new Label("T");

		setLayout(null);
		tipo.addItem("Transversal");
		tipo.addItem("Longitudinal");

		tipo.setBounds(450,20,100,20);
		simular.setBounds(450,50,100,20);
		longitud.setBounds(450,100,100,20);
		amplitud.setBounds(450,150,100,20);
		periodo.setBounds(450,200,100,20);
		longitudL.setBounds(560,100,100,20);
		amplitudL.setBounds(560,150,100,20);
		periodoL.setBounds(560,200,100,20);
		longiL.setBounds(430,100,10,20);
		ampliL.setBounds(430,150,10,20);
		periL.setBounds(430,200,10,20);

		add(tipo);
		add(simular);
		add(longitud);
		add(amplitud);
		add(periodo);
		add(longitudL);
		add(amplitudL);
		add(periodoL);
		add(longiL);
		add(ampliL);
		add(periL);

		resize(ANCHO,ALTO);

		buffer = createImage(ANCHO,ALTO);
		gContexto = buffer.getGraphics();

		simulando = false;
		t = 0;
		peri = 1;
		ampli = 1;
		longi = 1;
	}

	public double y(double x, double t)
	{
		return ampli*Math.sin(2*Math.PI*(x/longi-t/peri));
	}

	public void dibuja()
	{
		Flecha f = new Flecha();

		double frec = 1/peri;
		double vel = frec*longi;

		int xp0 = 0;
		int yp0 = 200 + (int) Math.round(50*y(xp0,t));

		gContexto.setColor(Color.white);
		// Only the 401-pixel drawing area is cleared; the controls sit to its right.
		gContexto.fillRect(0,0,401,ALTO);
		
		gContexto.setColor(Color.red);
		gContexto.drawRect(0,100,401,200);
		gContexto.drawLine(0,200,400,200);
		// Ticks every 10 pixels, with longer ones every 100 pixels, which is one metre at the
		// transverse scale.
		for (int i=0; i < 41; i++)
		{
			if ((i%10) == 0)
				gContexto.drawLine(i*10,190,i*10,210);
			else
				gContexto.drawLine(i*10,195,i*10,205);
		}

		gContexto.setColor(Color.black);

		gContexto.drawString(String.format("frec. = %6.3f",frec),50,40);
		gContexto.drawString(String.format("vel. = %6.3f",vel),50,80);

		if (tipoOnda == 0 || tipoOnda == 2)
		{
			for (int i=1; i <= 200;i++)
			{
				int xp = 2*i;
				// Sample i lies at x = i/50 m and is drawn at 2i pixels (100 pixels per metre),
				// with 50 pixels per unit of displacement around row 200.
				int yp = 200 + (int) Math.round(50*y(i/50.0,t));
				if (i == 101)
				{
					// -v is proportional to the rate of change of y at this point, without the
					// 2π/T factor.
					int v = (int) Math.round(50*ampli*Math.cos
								(2*Math.PI*(i/50.0/longi-t/peri)));
					f.dibuja(gContexto,xp0,yp0,0,-v,Color.black);
				}
				gContexto.drawLine(xp0,yp0,xp,yp);
				xp0 = xp;
				yp0 = yp;
			}
		}

		if (tipoOnda == 1 || tipoOnda == 2)
		{
			for (int i=-60; i <= 60;i++)
			{
				int xp = 4*i;
				// Line i rests at 4i + 200 pixels and is shifted sideways by 10·y(i/25, t); lines
				// beyond 400 pixels are skipped, and the centre line i = 0 is green.
				int yp = 200 + (int) Math.round(10*y(i/25.0,t));
				if (i == 0)
				{
					int v = (int) Math.round(50*ampli*Math.cos
								(2*Math.PI*(i/25.0/longi-t/peri)));
					f.dibuja(gContexto,xp+yp,125,-v,0,Color.black);
				}
				if (i == 0)
					gContexto.setColor(Color.green);
				else
					gContexto.setColor(Color.blue);
				if ((xp+yp) <= 400)
					gContexto.drawLine(xp+yp,100,xp+yp,300);
			}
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
		try
		{
			Thread.sleep(50);
		}
		catch(InterruptedException e)
		{
			showStatus(e.toString());
		}

		if (simulando)
		{
			// Each frame advances t by 0.05 s, so one period takes T/0.05 frames, for example 20
			// frames when T = 1.
			t += .05;
			repaint();
		}
	}

	public boolean handleEvent(Event e)
	{
		if (e.target == longitud)
		{
			// A scrollbar event updates its parameter and label and consumes the event; any other
			// event repaints and falls through to the default handler, which dispatches action.
			longi = longitud.getValue()/10.0;
			longitudL.setText(String.format("%3.1f m",longi));
			repaint();
			return true;
		}
		if (e.target == amplitud)
		{
			ampli = amplitud.getValue()/10.0;
			amplitudL.setText(String.format("%3.1f",ampli));
			repaint();
			return true;
		}
		if (e.target == periodo)
		{
			peri = periodo.getValue()/10.0;
			periodoL.setText(String.format("%3.1f s",peri));
			repaint();
			return true;
		}
		repaint();
		return super.handleEvent(e);
	}

	public boolean action(Event e, Object o)
	{
		if (e.target == simular)
		{
			// Toggling on triggers the repaint that restarts the frame loop in paint; toggling off
			// stops it after the current frame.
			simulando = !simulando;
			repaint();
		}
		if (e.target == tipo)
		{
			tipoOnda = tipo.getSelectedIndex();
		}
		return true;
	}
}
