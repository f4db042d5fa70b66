/*
 * Draws a wireframe figure of 12 points joined by 13 edges on a unit grid and lets the user
 * transform it by clicking icon boxes in the right-hand panel. xw2v and yw2v map world coordinates
 * in the -10..10 window onto the 400x400 viewport, with y flipped. translate, scale, rotate and
 * shear change the working copy pxCasa/pyCasa in place, so each click builds on the previous ones
 * until the reset icon calls initCasa again. Every event triggers repaint, which redraws the grid
 * and figure into an off-screen buffer before copying it to the screen.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.MouseEvent;

public class Trans2D extends Applet
{
	final int ANCHO = 400;
final int ALTO = 400;
private Image buffer;
private Graphics gContexto;
	TextField txe,tye,sxe,sye,ange,shxe,shye,ae,be,ce,de,ee,fe;
	double xwmin, ywmin, xwmax, ywmax;
	int xvmin, yvmin, xvmax, yvmax;
	/**
	 * Point coordinates in world units, indexed from 0; ponTexto and dibuja label each point with
	 * the letter at the same index in abc, so there can be at most 26 points.
	 */
	double px[] = {0,1,1,0.5,0,3,3,2.5,0.3,0.6,0.6,0.3};
	double py[] = {0,0,1,1.5,1,0,1,1.5,0,0,0.8,0.8};
	/**
	 * Each edge i joins point e1[i] to point e2[i].
	 */
	int e1[] =    {0,1,2,3,4,1,5,6,7,6,8,9,10};
	int e2[] =    {1,2,3,4,0,5,6,7,3,2,11,10,11};
	double pxCasa[], pyCasa[];
	int e1Casa[], e2Casa[], maxp, maxe;
	TextArea text;
	StringBuffer t;
	String abc = "abcdefghijklmnopqrstuvwxyz";

	/**
	 * Restores the working copy from the original arrays; the loop bounds 12 and 13 are fixed to
	 * the lengths of px and e1.
	 */
	public void initCasa()
	{
		pxCasa = new double[12];
		pyCasa = new double[12];
		e1Casa = new int[13];
		e2Casa = new int[13];
		int i;
		for (i = 0; i<12; i++)
		{
			pxCasa[i]=px[i];
			pyCasa[i]=py[i];
		}
		for (i = 0; i<13; i++)
		{
			e1Casa[i] = e1[i];
			e2Casa[i] = e2[i];
		}
	}

	public void init()
	{
		setLayout(null);
		resize(550, 400);

		text = new TextArea("", 10, 20, 1);
		txe = new TextField("0.0");
		tye = new TextField("0.0");
		sxe = new TextField("1.0");
		sye = new TextField("1.0");
		ange = new TextField("0.0");
		shxe = new TextField("0.0");
		shye = new TextField("0.0");

		txe.setBounds(460, 30, 30, 20);
		tye.setBounds(500, 30, 30, 20);

		sxe.setBounds(460, 70, 30, 20);
		sye.setBounds(500, 70, 30, 20);

		ange.setBounds(460, 110, 30, 20);

		shxe.setBounds(460, 150, 30, 20);
		shye.setBounds(500, 150, 30, 20);

		text.setBounds(420, 230, 110, 170);

		add (text);
		add(txe); add(tye);
		add(sxe); add(sye);
		add(ange);
		add(shxe);add(shye);

		// Sized to the full 550-pixel width so the icons on the right share the same buffer as the
		// drawing area.
		buffer = createImage (550,400); // buffer inicializado
		gContexto = buffer.getGraphics(); // creacion del contexto


		//window-viewport transformatio
		xwmin=-10; ywmin=-10;
		xwmax=10; ywmax=10;
		xvmin=0;  yvmin=400;
		xvmax=400; yvmax=0;

		maxp = px.length;
		maxe = e1.length;

		ponTexto();
		iconos();
		initCasa();
	}

	/**
	 * Rebuilds the listing from px/py, one line per point such as "b:   1.00,  0.00".
	 */
	public void ponTexto()
	{
		t = new StringBuffer("");

		for (int i =0; i< maxp; i++)
		{
			String s = String.format("%6.2f,%6.2f",px[i],py[i]);
			t.append(""+abc.substring(i,i+1)+": "+ s +"\n");
		}

		text.setText(t.toString());
	}

	public void redimensiona()
	{
		double max=0;
		for (int i=0;i<4;i++)
		{
			if (Math.abs(px[i])>max)
			max=Math.abs(px[i]);
			if (Math.abs(py[i])>max)
			max=Math.abs(py[i]);
		}
		long n = Math.round(Math.log(max));
		System.out.println(n);
		xwmax=Math.pow(10,n);
		ywmax=Math.pow(10,n);
		xwmin=-Math.pow(10,n);
		ywmin=-Math.pow(10,n);
	}

	/**
	 * Viewport-to-world mapping: with the default window, xv2w(300) = 300*20/400 - 10 = 5.
	 */
	double xv2w(int x)
	{	return	(x-xvmin)*(xwmax-xwmin)/(xvmax-xvmin)+xwmin;}

	int xw2v(double x)
	{ 	return (int)((x-xwmin)*(xvmax-xvmin)/(xwmax-xwmin)+xvmin);}

	double yv2w(int y)
	{	return 	(y-yvmin)*(ywmax-ywmin)/(yvmax-yvmin)+ywmin;}

	/**
	 * Because yvmax is above yvmin, the y axis is inverted: yw2v(10) = 20*(-400)/20 + 400 = 0 and
	 * yw2v(0) = 200.
	 */
	int yw2v(double y)
	{ 	return (int)((y-ywmin)*(yvmax-yvmin)/(ywmax-ywmin)+yvmin);}

	/**
	 * Icons are drawn once into the buffer; paint only clears the 400-pixel drawing area, so they
	 * stay visible.
	 */
	public void iconos()
	{
	int b=30;
		gContexto.drawRect(420,b,30,30);
		gContexto.drawRect(425,b+5,7,7);
		gContexto.drawRect(438,b+18,7,7);

		gContexto.drawLine(433,b+13,437,47);
		gContexto.drawLine(437,b+17,434,47);
		gContexto.drawLine(437,b+17,437,43);

	gContexto.drawString("Tx",460,b-2);
	gContexto.drawString("Ty",500,b-2);

	b=b+40;

		gContexto.drawRect(420,b,30,30);

		gContexto.drawRect(425,b+5,7,7);
		gContexto.drawRect(436,b+15,10,10);
	gContexto.drawString("Sx",460,b-2);
	gContexto.drawString("Sy",500,b-2);

	b=b+40;

		gContexto.drawRect(420,b,30,30);

		gContexto.drawArc(425,b+5,20,20,0,180);
		gContexto.drawLine(425,b+15,430,b+10);
		gContexto.drawLine(425,b+15,421,b+10);

	gContexto.drawString("Ang",460,b-2);

	b=b+40;

		gContexto.drawRect(420,b,30,30);

		gContexto.drawLine(425,b+25,430,b+10);
		gContexto.drawLine(430,b+10,445,b+5);

		gContexto.drawLine(425,b+25,440,b+20);
		gContexto.drawLine(440,b+20,445,b+5);

	gContexto.drawString("shx",460,b-2);
	gContexto.drawString("shy",500,b-2);

	b+=40;

		gContexto.drawRect(420,b,30,30);
		// Temporarily maps a small window onto the fifth icon box to draw a thumbnail of the
		// figure; the defaults must be restored afterwards because every later dibuja call uses
		// these fields.
		xvmin=420;xvmax=xvmin+30;yvmin=b+30;yvmax=b;
		xwmin=-1.2;ywmin=-1.2;xwmax=3.5;ywmax=3.5;
		dibuja(px,py,e1,e2,false);
xwmin=-10;ywmin=-10;xwmax=10;ywmax=10;
xvmin=0; yvmin=400; xvmax=400; yvmax=0;

	}

	public void grid()
	{
		gContexto.setColor(Color.gray);


		// Each step of ANCHO/20 = 20 pixels is one world unit under the default window, so lines
		// at i = -9..9 mark whole units.
		for (int i=-9;i<10;i++)
			{
			gContexto.drawLine(i*ANCHO/20+(ANCHO/2),0 ,i*ANCHO/20+(ANCHO/2),ALTO);
			gContexto.drawString(""+i,i*ANCHO/20+(ANCHO/2),ALTO/2);

			gContexto.drawLine(0,i*ALTO/20+(ALTO/2),ANCHO,i*ALTO/20+(ALTO/2));
			gContexto.drawString(""+i,ANCHO/2,-i*ALTO/20+(ALTO/2));
			}
		gContexto.setColor(Color.red);
		gContexto.drawLine(ANCHO/2,0,ANCHO/2,ALTO);
		gContexto.drawLine(0,ALTO/2,ALTO,ALTO/2);
	}

	/**
	 * All four transforms work on the working copy only and accumulate across calls.
	 */
	public void translate (double tx,double ty)
	{
		for (int i=0;i<maxp;i++)
		{
			pxCasa[i]=pxCasa[i]+tx;
			pyCasa[i]=pyCasa[i]+ty;
		}
	}

	public void scale (double sx, double sy)
	{
		for (int i=0;i<maxp;i++)
		{
			pxCasa[i]=sx*pxCasa[i];
			pyCasa[i]=sy*pyCasa[i];
		}
	}

	public void rotate(double ang)
	{
		double x;
		for (int i=0;i<maxp;i++)
		{
			// The new x is held in a temporary so that the y update still uses the point's old x.
			x=pxCasa[i]*Math.cos(ang)-pyCasa[i]*Math.sin(ang);
			pyCasa[i]=pxCasa[i]*Math.sin(ang)+pyCasa[i]*Math.cos(ang);
			pxCasa[i]=x;
		}
	}

	public void shear(double shx, double shy)
	{
		double x;
		for (int i=0;i<maxp;i++)
		{
			x=pxCasa[i]+shx*pyCasa[i];
			pyCasa[i]=shy*pxCasa[i]+pyCasa[i];

			pxCasa[i]=x;
		}
	}

	/**
	 * letrasOn is false for the thumbnail so labels appear only in the main view.
	 */
	public void dibuja(double px[], double py[], int e1[], int e2[], boolean letrasOn)
	{
		for (int i=0; i<e1.length;i++)
		{
			gContexto.setColor(Color.blue);
			gContexto.drawLine(xw2v(px[e1[i]]),yw2v(py[e1[i]]),xw2v(px[e2[i]]),yw2v(py[e2[i]]));
			if (letrasOn)
			{
				gContexto.setColor(Color.black);
				gContexto.drawString ( abc.substring(e1[i],e1[i]+1), xw2v(px[e1[i]]),yw2v(py[e1[i]]));
				gContexto.drawString ( abc.substring(e2[i],e2[i]+1),  xw2v(px[e2[i]]),yw2v(py[e2[i]]));
			}
		}
	}

	public void paint (Graphics g)
	{

    gContexto.setColor(Color.lightGray);
    gContexto.fillRect(0,0,ANCHO,ALTO);
	grid();
	// dibuja en el area de la sudadrada
	gContexto.setClip(0,0,ANCHO,ALTO);
	dibuja(pxCasa, pyCasa, e1Casa, e2Casa, true);
	ponTexto();
	gContexto.setClip(0,0,550,400);
    gContexto.setColor(Color.black);
    gContexto.drawString("TRANSFORMACIONES 2D",150,10);
    g.drawImage(buffer,0,0,this);

		//let's wait a little bit
		try {
			Thread.sleep(50);
		}
		catch (InterruptedException e)
		{
			showStatus (e.toString());
		}
	}

	public boolean handleEvent(Event e)
	{
		repaint();
		return super.handleEvent(e);
	}

	public boolean action(Event e, Object o)
	{
		return true;
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public boolean mouseDown(Event e, int x, int y)
	{
		// Any click without the middle- or right-button flag counts as a left click.
		boolean centerButton = ((e.modifiers & MouseEvent.BUTTON2_MASK) > 0);
		boolean rightButton  = ((e.modifiers & MouseEvent.BUTTON3_MASK) > 0);
		boolean leftButton   = ((!centerButton && !rightButton));
		boolean shiftDown    = ((e.modifiers & MouseEvent.SHIFT_MASK) >0);

		// A left click in the drawing area loads its world coordinates into the translation
		// fields; a right click loads the negated values, e.g. a click at (300,100) gives 5,5 or
		// -5,-5.
		if (x<=400 && leftButton)
		{
			txe.setText(""+xv2w(x));
			tye.setText(""+yv2w(y));
		}

		if (x<=400 && rightButton)
		{
			txe.setText(""+-xv2w(x));
			tye.setText(""+-yv2w(y));
		}
			
			
	// Each icon is a 30x30 box at x=420, spaced 40 pixels apart from y=30; Double.parseDouble
	// throws NumberFormatException if a field holds non-numeric text.
	if (x>=420 && x<450 && y>=30 && y<=60)
	{
		translate(Double.parseDouble(txe.getText()),
		Double.parseDouble(tye.getText()));
		repaint();
	}
	
	if (x>=420 && x<450 && y>=70 && y<=100)
	{
		scale(Double.parseDouble(sxe.getText()),
		Double.parseDouble(sye.getText()));
		repaint();
	}

	if (x>=420 && x<450 && y>=110 && y<=140)
	{
		// The angle field is in degrees and rotate expects radians, so 90 becomes pi/2.
		double a=Double.parseDouble(ange.getText());
		rotate(a*Math.PI/180.0);
		repaint();
	}

	if (x>=420 && x<450 && y>=150 && y<=180)
	{
		shear(Double.parseDouble(shxe.getText()),
		Double.parseDouble(shye.getText()));
		repaint();
	}

	// The fifth box, which holds the thumbnail, resets the figure.
	if (x>=420 && x<450 && y>=190 && y<=220)
	{
		initCasa(); 
		repaint();
	}



		
		return true;
	}

	public boolean mouseDrag(Event e, int x, int y)
	{
		return true;
	}


	public boolean mouseUp(Event e,int x, int y)
	{
		return true;
	}
}
