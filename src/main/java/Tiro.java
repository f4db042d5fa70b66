import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;

/**
 * Projectile applet: one metre is one pixel, with the launch origin drawn at pixel (50,250) and y
 * growing upward in metres but downward on screen.
 */
public class Tiro extends Applet {
	final int ANCHO=600;
final int ALTO=300;
int vel0;
	int ang0;
	int y0;
	double t;
	double dt;
	double alcance;
	double tMax;
	double hMax;
	double g = 9.8;
	int pintarRastro;
	int colorRastro=0;
	Color col[] = {Color.red,Color.green,Color.blue,Color.yellow,
			Color.orange,Color.cyan,Color.magenta,Color.pink,Color.white};
	Label velocidad;
	Label angulo;
	Label altura;
	Button inicia;
	Button pausa;
	Button borrar;
	Scrollbar barraVel;
	Scrollbar barraAng;
	Scrollbar barraAlt;
	Checkbox mostrarVel;
	Checkbox mostrarRastro;
	Checkbox mostrarPosicion;
	boolean simulando;
	private Image buffer;
	private Image buffer2;
	private Graphics gContexto;
	private Graphics gContexto2;	
	Flecha f;
public void init(){
	inicia = new Button("Lanzar");
	pausa = new Button("Pausa");
	borrar = new Button("Borrar");
	velocidad = new Label("Velocidad inicial 50 m/s");
	angulo = new Label("Ángulo inicial 45 grados");
	altura = new Label ("Altura inicial 0 m");
	barraVel = new Scrollbar(Scrollbar.HORIZONTAL, 50, 0, 0, 100);
	barraAng = new Scrollbar(Scrollbar.HORIZONTAL, 45, 0, 0, 90);
	barraAlt = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 200);
	mostrarVel = new Checkbox("mostrar velocidades");
	mostrarRastro = new Checkbox("mostrar rastro");
	mostrarPosicion = new Checkbox("mostrar vector de posición");
	setLayout(null);
	inicia.setBounds(10,310,70,25);
	add(inicia);
	pausa.setBounds(10,340,70,25);
	add(pausa);
	borrar.setBounds(10,370,70,25);
	add(borrar);
	velocidad.setBounds(100,310,150,30);
	add (velocidad);
	angulo.setBounds(100,340,150,30);
	add(angulo);
	altura.setBounds(100,370,150,30);
	add(altura);
	mostrarVel.setBounds(420,310,170,30);
	add(mostrarVel);
	mostrarRastro.setBounds(420,340,170,30);
	add(mostrarRastro);
	mostrarPosicion.setBounds(420,370,170,30);
	add(mostrarPosicion);
	barraVel.setBounds(280,310,120,20);
	add(barraVel);
	barraAng.setBounds(280,340,120,20);
	add(barraAng);
	barraAlt.setBounds(280,370,120,20);
	add(barraAlt);
	vel0 = 50;
	ang0 = 45;
	y0 = 0;
	// iniciar sets simulando to true, so the next line must follow it to keep the projectile still
	// until Lanzar is pressed.
	iniciar();
	simulando = false ;
            
	// buffer is rebuilt every frame. buffer2 keeps the axes plus every trail dot ever drawn, so
	// gContexto2 must exist before dibujaFondo runs.
	buffer = createImage(ANCHO, ALTO); // buffer inicializado
	gContexto = buffer.getGraphics(); // creacion del contexto
	buffer2 = createImage(ANCHO, ALTO); // buffer2 inicializado (dibujar fondo)
	gContexto2 = buffer2.getGraphics(); // creacion del contexto2
	dibujaFondo();
	f = new Flecha();
	
}
//Fin Init()



private void calcularParametros(){
	//El resultado se expresa en términos de la velocidad inicial (m/s) vo, el ángulo de tiro a y la aceleración de la gravedad g.
	// y0/0	altura inicial del tiro
	// v = 50	velocidad inicial del tiro
	// a = 45	ángulo de tiro, en grados
	// g = 9.8	aceleración de la gravedad. constante global
	// hMax	altura máxima alcanzada
	// tMax	tiempo al finalizar el tiro
	// alcance	alcance máximo del tiro
	
		// Las funciones requeridas en este programa están dadas por:
		// 		x = vo cos(a) t
		// 		y = yo + vo sin(a) t − 4.9 t2
		// 		vy = vo sin(a) − 9.8 t
	
	// Pasar a radianes
	double a = (ang0 * Math.PI / 180.0);
	
	// componente en Y de la velocidad
	double v0y = vel0 * Math.sin (a);
	// hMax se calcula como: yo + (vo sin(a))2 2g
	hMax = y0 + (vel0 * vel0 * Math.sin (a) * Math.sin (a) / (2.0 * g));
	//tMax se calcula como: 2vo senα/ g + (-vo senα + (vo2 si n2α + 2gyo)1/2)/g
	tMax = 2.0 * v0y / g + (-v0y + Math.sqrt (v0y * v0y + 2.0 * g * y0)) / g;
	// alcance se calcula como: vo2 sen2a/ g
	alcance = vel0 * vel0 * Math.sin (2.0 * a) / g;
	}

	public void iniciar()
	{
		
			dt = 0.05; // intervalo de tiempo pequeño
			t = 0.0; // iniciar el tiempo
			pintarRastro = 0;	
			calcularParametros();
			simulando=true;
			
			 
	}
	

	public int obtieneX(double t)
	{
		return (int) (vel0 * Math.cos (ang0*Math.PI/180) * t);
	}

	public int obtieneY(double t)
	{
		return (int) (y0 + vel0 * Math.sin(ang0*Math.PI/180) *t - 4.9 * t * t);
	}

	public int obtieneVY(double t)
	{
		return (int) (vel0 * Math.sin(ang0*Math.PI/180) - 9.8* t);
	}


	public void dibujaFondo()
	{
			gContexto2.setColor(Color.lightGray);
			gContexto2.fillRect(0, 0, ANCHO, ALTO);

			gContexto2.setColor(Color.black);
			gContexto2.drawLine(50, 250, 600, 250);
			gContexto2.drawLine(50, 250, 50, 0);
			
			// There is a tick every 10 px (10 m), with a label every 100 m. The 55 ticks reach x =
			// 590 inside the 600-px width.
			for (int i=0; i<55; i++)
				if (i%10 ==0)
				{
					gContexto2.drawLine(50+(i*10), 250, 50+(i*10), 260);
					gContexto2.drawString(""+i * 10, (50 + (i * 10)) - 5, 273 );
				}
				else
					gContexto2.drawLine(50+(i*10), 250, 50+(i*10), 255);

			for (int i=0; i<25; i++)
				if ((i%10==0))
				{
					gContexto2.drawLine(40, 250-(i*10), 50, 250-(i*10));
					gContexto2.drawString(""+i * 10, 15, 250 - (i * 10) );
				}
				else
					gContexto2.drawLine(45, 250-(i*10), 50, 250-(i*10));

	}


//Fin de dibujaFondo()

	public void paint(Graphics g)
	{
		
		int xx=obtieneX(t)+50;
		int yy=250-obtieneY(t);
		// vy is negated into screen direction for the arrows, and the readout at 213 negates it
		// back.
		int vx=(int) (vel0 * Math.cos (ang0 * Math.PI/180.0));
		int vy=-obtieneVY(t);
		String s="";
		
		// Past tMax, y can go below ground, so the dot is held at the buffer's bottom edge.
		if (yy>300)
			yy=300;

		gContexto.drawImage(buffer2,0,0,this);

		gContexto.setColor(Color.black);

		s=String.valueOf(t);
		// This keeps one decimal by truncation, not rounding: 7.2499 shows as "7.2".
		s=s.substring(0,s.indexOf(".")+2);
		gContexto.drawString("t  = "+s+" s",450,20);
		gContexto.drawString("x  = "+(xx-50)+" m",450,40);
		gContexto.drawString("y  = "+(250-yy)+" m",450,60);
		gContexto.drawString("vx = "+vx+" m/s",450,80);
		gContexto.drawString("vy = "+-vy+" m/s",450,100);
		double v = Math.sqrt (vx * vx + vy * vy);	
		s=String.valueOf(v);
		s=s.substring(0,s.indexOf(".")+2);
		gContexto.drawString("v  = "+s+" m/s",450,120);
		s=String.valueOf(hMax);
		s=s.substring(0,s.indexOf(".")+2);
		gContexto.drawString("y-max = "+s+" m",450,140);

		// The dots also go into buffer2, so trails persist across frames and later launches until
		// Borrar redraws the background.
		if (mostrarRastro.getState() && simulando) // Si todavía estamos simulando
				for (double t1 = 0.0; t1 <= t; t1 +=0.2)
					{
					gContexto.setColor(col[colorRastro]);
					gContexto.fillOval(obtieneX(t1)+48,248-obtieneY(t1),5,5);
					gContexto2.setColor(col[colorRastro]);
					gContexto2.fillOval(obtieneX(t1)+48,248-obtieneY(t1),5,5);
					}

				gContexto.setColor(col[colorRastro]);
				gContexto.fillOval(xx-2,yy-2,5,5);

				if (mostrarPosicion.getState())
					f.dibuja(gContexto, 50,250,xx-50,yy-250,Color.black);

				if (mostrarVel.getState())
					{
					f.dibuja(gContexto,xx,yy,vx,vy,Color.red);
					f.dibuja(gContexto,xx,yy,vx,0,Color.green);
					f.dibuja(gContexto,xx,yy,0,vy,Color.blue);
					}

				g.drawImage(buffer,0,0,this);

				//let's wait a little bit
				try {
					// A 50 ms sleep matches dt = 0.05 s, so the animation runs roughly in real
					// time. paint drives itself by calling repaint.
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					showStatus (e.toString());
				}
				if (simulando)
				{
					t +=dt;	
					repaint();

					if (t>=tMax)
					{
						simulando=false;
						barraVel.setEnabled(true);
						barraAlt.setEnabled(true);
						barraAng.setEnabled(true);
						// The trail colour advances once per finished shot, wrapping at 9, the
						// length of col.
						colorRastro=(colorRastro+1)%9;
					}
				}

	}


	public boolean handleEvent(Event e)
	{
		if ((e.target==barraVel))
		{
			// Slider changes reset time and stop motion. tMax and hMax are recomputed only when
			// Lanzar calls iniciar.
			t = 0.0;
			vel0=barraVel.getValue();
			velocidad.setText("Velocidad inicial "+ vel0 + " m/s");
			simulando = false ;
			repaint();
			return true;
		}

		if ((e.target==barraAng))
		{
				t = 0.0;
			ang0=barraAng.getValue();
			angulo.setText("Angulo inicial "+ ang0 + " grados");
			simulando = false ;
			repaint();
			return true;
			}

			if ((e.target==barraAlt))
			{
				t = 0.0;
			y0=barraAlt.getValue();
			altura.setText("Altura inicial " + y0 + " m");
					simulando = false ;
			repaint();
			return true;
			}
				

		repaint(); 
		
		return super.handleEvent(e);
	}



	public boolean action(Event e, Object o)
	{
		if ((e.target==inicia))
		{
			iniciar();
			simulando=true;
			barraVel.setEnabled(false);
			barraAng.setEnabled(false);
			barraAlt.setEnabled(false);
		}
		else
		if ((e.target==pausa) && (t>0.0) && (t<tMax))
		{
			simulando=!simulando;
			repaint();
		}
		else if(e.target == borrar){
			dibujaFondo();
			repaint();
			}
		return true;
	}



	/**
	 * Skipping the default clear avoids flicker, since paint covers the whole buffer.
	 */
	public void update(Graphics g){
		paint(g);
	}

	public boolean mouseMove(Event e, int x, int y)
	{
		if ((y<=250) && (x>=50))
			showStatus("("+(x-50)+","+(250-y)+")");
		return true;
	}

}
