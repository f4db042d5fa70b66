/*
 * Runs a spinning-wheel applet: the wheel is split into up to ten colored sectors, a needle points
 * at angulo, and a bar chart counts how often each sector was hit. Everything is drawn into an
 * offscreen buffer in paint, which then copies it to the screen. While simulando is set, each
 * paint advances angulo by dAng and calls repaint, so repeated paints animate the last spin until
 * a sector is counted. action handles the buttons and choices, and mouseDown resizes sectors. The
 * sector lookups divide by suma, which is computed by dibujaRuleta during the most recent paint.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class Ruleta extends Applet {

	final int ANCHO = 800;
	final int ALTO = 400;
	/**
	 * Number of active sectors, from 1 to 10; it bounds every loop over c, sector and tabla.
	 */
	int maxColor;

	private Image buffer;
	private Graphics gContexto;

	Color c[] = {Color.red, Color.blue, Color.green, Color.yellow, Color.cyan,
				 Color.orange, Color.gray, Color.darkGray, Color.lightGray, Color.magenta};
    Flecha f;
    /**
     * Needle angle in degrees, counterclockwise from the positive x axis, the same convention
     * fillArc uses.
     */
    int angulo;
    /**
     * Spins per press of the button; n-1 are resolved at once and only the last is animated.
     */
    int n;
    /**
     * Absolute target angle of the animated spin; it is between 360 and 719, so the needle always
     * turns at least once.
     */
    int ang;
    int dAng;
    int suma;
    int sumaTabla;
    Button vuelta;
    Button reinicio;
    boolean simulando=false;
	/**
	 * Hit count per sector.
	 */
	int[] tabla= new int[10];
    /**
     * Relative sector weights; mouseDown keeps each one between 1 and 10.
     */
    int[] sector=new int[10];	
    Choice nVueltas;
    Choice nColores;
    
	public void init()
	{
		setLayout(null);
		vuelta= new Button("dar vuelta");
		vuelta.setBounds(10,370,100,20);
		add(vuelta);
		reinicio= new Button("reinicio");
		reinicio.setBounds(120,370,100,20);
		add(reinicio);

		nColores= new Choice();
		int i;
		for (i=1; i<=10; i++) nColores.addItem(""+i);
		nColores.setBounds(230,370,100,20);
		add(nColores);
		
		nVueltas= new Choice();
		for (i=1; i<10; i++) nVueltas.addItem(""+i);
		// The choice offers 1 to 9 and then 20, 30 and so on up to 100.
		for (i=2; i<=10; i++) nVueltas.addItem(""+10*i);
		nVueltas.setBounds(340,370,100,20);
		add(nVueltas);
		
		buffer = createImage(ANCHO, ALTO);
		gContexto = buffer.getGraphics();
		gContexto.setFont(new Font("Courier", Font.PLAIN, 12));
		setSize(ANCHO,ALTO);  

		maxColor=5;
		n=1;
		for (i=0; i<10; i++) sector[i]=1;
		angulo=(int)(Math.random()*360);
		
	}
	
	public void dibujaRuleta()
	{
		double ang=0;
		double dTheta;
		suma=0;
		int i;
		for (i=0; i<maxColor; i++) suma+=sector[i];
		for (i=0; i<maxColor; i++)
		{
			// Each arc is proportional to its weight; for example, weights 1,1,1,1,2 give suma 6,
			// four 60-degree arcs and one of 120.
			dTheta=360.0*sector[i]/suma;
			gContexto.setColor(c[i]);
			gContexto.fillArc(50,50,300,300,(int)ang,(int)dTheta);
			gContexto.setColor(Color.black);
			gContexto.drawArc(50,50,300,300,(int)ang,(int)dTheta);
			ang+=dTheta;
		}
	}
	
	public void dibujaTabla()
	{
		int i;
		int max=0;
		sumaTabla=0;
		for (i=0; i<maxColor; i++)
		{
			sumaTabla+=tabla[i];
			if (max<tabla[i]) max=tabla[i];
		}
		if(sumaTabla==0) sumaTabla=1;
		// Integer width per bar; 3 sectors give 100 px each.
		int w=300/maxColor;
		// Scales bars so the largest count fits under the next power of ten: max 37 gives 10^2 =
		// 100 and h = 3 px per hit. With all counts zero, h is infinite, 0*h is NaN, and the int
		// cast gives 0, so no bar shows.
		double h=300.0/Math.pow(10,Math.floor(Math.log10(max))+1);
		for (i=0; i<maxColor; i++)
		{
			int altura= (int)(tabla[i]*h);
			gContexto.setColor(c[i]);
			gContexto.fillRect(450+w*i,50+(300-altura),w,altura);
			gContexto.setColor(Color.black);
			gContexto.drawRect (450+w*i,50+(300-altura),w,altura);
			gContexto.drawString(""+tabla[i],450+w*i,50+(300-altura));
		}
	}
		
	public void paint(Graphics g)
	{
		f= new Flecha();
		gContexto.setColor(Color.white);
		gContexto.fillRect(0,0,ANCHO,ALTO);
		dibujaRuleta();
		dibujaTabla();
		gContexto.drawString("# de sectores",230,365);
		gContexto.drawString("# de vueltas",340,365);
		// Needle from the wheel center (200,200), 100 px long; sin is negated because screen y
		// grows downward.
		f.dibuja(gContexto, 200,200, (int)(100*Math.cos(angulo*Math.PI/180.0)),
									(int)(-100*Math.sin(angulo*Math.PI/180.0)),Color.black);
		g.drawImage(buffer,0,0,this);
		// This pause sets the frame rate of the spin animation.
		try {Thread.sleep(30);} catch(InterruptedException e) {showStatus(e.toString());}
		int nSector=0;
		if (simulando)
		{
			angulo+=dAng;
			if (angulo>=ang)
			{
				simulando=false;
				// Reduce to 0..359 before matching against the cumulative sector arcs.
				angulo%=360;
				double a=0;
				double d;
				for (int i=0; i<maxColor; i++)
				{
					d=360.0*sector[i]/suma;
					// Both ends are inclusive and there is no break, so an angle on a boundary
					// counts for the later sector.
					if (angulo>=a && angulo<=a+d)
					{
					  nSector=i;
					}
					a+=d;
				}
				tabla[nSector]++;
				System.out.println("sector= "+nSector);
			}
			// Schedules the next frame; the loop ends only when simulando is cleared above.
			repaint();
		}	
	}

	public void update(Graphics g)
	{
		paint(g);
	}	
	
	public boolean action (Event e, Object o)
	{
		double a;
		double d;
		int nSector= 0;
		if (e.target == vuelta)
		{
			// Each quick spin moves 360 to 719 degrees and is counted immediately, using suma from
			// the last draw.
			for (int j=0; j<n-1; j++)
			{
				ang=360+(int)(Math.random()*360);
				angulo+=ang;
				angulo%=360;
				a=0;
				for (int i=0; i<maxColor; i++)
				{
					d=360.0*sector[i]/suma;
					if (angulo>=a && angulo<=a+d)
					{
					  nSector=i;
					}
					a+=d;
				}
				tabla[nSector]++;
			}
			ang=360+(int)(Math.random()*360);
			// The last spin is animated in about ten frames; rounding up keeps the step at least 1.
			// For example, angulo 100 and ang 500 give dAng 40, and it stops at 500, which is 140
			// degrees.
			dAng= (ang-angulo+9)/10;
			simulando=true;
			repaint();
		}
		if (e.target == reinicio)
		{
			// angulo and n are left as they are, so the needle and the spin count persist.
			maxColor=5;
			for (int i=0; i<10; i++)
			{
				sector[i]=1;
				tabla[i]=0;
			}
			repaint();
		}
		
		if (e.target == nVueltas)
		{
			n=Integer.parseInt(nVueltas.getSelectedItem());
		}
		if (e.target == nColores)
		{
			// Changing the sector count clears all weights and counts, because the old counts
			// belong to a different wheel.
			maxColor=Integer.parseInt(nColores.getSelectedItem());
			for (int i=0; i<10; i++)
			{
				sector[i]=1;
				tabla[i]=0;
			}
			repaint();
		}
		return true;
	}

	public boolean mouseDown(Event e, int x, int y) 
	{
		int j=0;
		int xx,yy;
		double ang;
		double a,d;
		// Single-button AWT convention: ALT marks the middle button and META marks the right.
		boolean centerButton = ( ( e.modifiers & Event.ALT_MASK ) > 0 );
   		boolean rightButton  = ( ( e.modifiers & Event.META_MASK ) > 0 );
		boolean leftButton   = !centerButton && !rightButton;
		boolean shiftDown = ( ( e.modifiers & Event.SHIFT_MASK ) > 0 );

		// Offsets from the wheel center; the wheel has radius 150, drawn in a 300 px box at 50.
		xx=x-200;
		yy=y-200;
		
		if (Math.sqrt(xx*xx+yy*yy)<150)
		{
			// Converts the click to counterclockwise degrees in 0..360: a click straight above
			// gives atan2(negative, 0) = -90, plus 180 = 90.
			ang=Math.atan2(yy,-xx)*180/Math.PI+180;
			a=0;
			for (int i=0; i<maxColor; i++)
			{
				d=360.0*sector[i]/suma;
				// This lookup breaks on the first match, so a boundary click goes to the earlier
				// sector; if none matches, j stays 0.
				if (ang>=a && ang<=a+d)
				{	
					j=i;
					break;
				}	
				a+=d;
			}
			if (leftButton && sector[j]<10)
			{	
				sector[j]++;
			}	

			if (rightButton && sector[j]>1)
			{	
				sector[j]--;
			}	
			repaint();
			return true;
		}
		// A click outside the wheel is consumed without any change.
		return true;
	}
	
}
