/*
 * Plots a polynomial whose coefficients come from scrollbars or text fields, over a world window
 * that the mouse can pan and zoom. init builds the controls and a 400x400 offscreen buffer. paint
 * clears the buffer, draws the grid through ejes, writes the formula, draws the curve through
 * dibuja and copies the buffer to the screen. The mouse handlers change the window bounds that the
 * four map methods read, then call repaint. handleEvent copies scrollbar values into coeficientes,
 * and action changes the degree or loads the text fields.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.TextField;

public class Polinomios extends Applet {

    /**
     * ANCHO and ALTO size the plot area and the buffer; MAX is the number of coefficient rows, so
     * the degree choice offers 1 to 8.
     */
    final int ANCHO = 400, ALTO = 400;
    final int MAX = 9;

    int xd;
    int yd;
    /**
     * Number of active coefficients, which is the degree plus one; func reads only
     * coeficientes[0..max-1].
     */
    int max;
    /**
     * draging2 marks a pan and draging3 a zoom, both started in mouseDown.
     */
    boolean draging, draging2, draging3;
    Scrollbar barras[];
    Choice grado;
    TextField campos[];
    Label etiquetas[];
    Label gradoL;
    Button cargar;
    /**
     * coeficientes[i] multiplies x^i.
     */
    double coeficientes[]; 
    /**
     * y and x hold one sample per screen column, filled by dibuja.
     */
    double y[];
    double x[];
    private Image buffer= null;
    private Graphics gContexto = null;
    /**
     * World window bounds; xV and yV give the screen viewport, with yVMin=ALTO so that larger
     * world y appears higher on screen.
     */
    double xWMin, xWMax;
    double yWMin, yWMax;
    double xVMin, xVMax;
    double yVMin, yVMax;

    public void init()
    {
    	grado= new Choice();
    	barras= new Scrollbar[MAX];
    	campos= new TextField[MAX];
    	etiquetas= new Label[MAX];
    	cargar= new Button("Cargar valores");
    	gradoL= new Label("grado");
    	coeficientes= new double[MAX];
        setLayout(null);
        gradoL.setBounds(420, 20, 50, 20);
    	grado.setBounds(470, 20, 50, 20);
    	cargar.setBounds(420, 330, 100, 20);
    	add(cargar);
    	// Starts at degree 2, with each active coefficient at 2.0; the scrollbar value 200 matches
    	// because handleEvent divides by 100.
    	max= 3;
    	for (int i=0; i < MAX; i++)
    	{
    		if (i >= 1)
    			grado.add(""+i);
    		if (i < max)
    		{
    			barras[i]= new Scrollbar(Scrollbar.HORIZONTAL,200,0,-1000,1001);
    			campos[i]= new TextField("2.0");
    		    coeficientes[i]= 2.0;
    		}
    		else
    		{
    			barras[i]= new Scrollbar(Scrollbar.HORIZONTAL, 0,0,-1000,1001);
    		    coeficientes[i]= 0.0;
    			campos[i]= new TextField("0.0");
    			// Rows beyond the degree are created anyway but hidden, so action only has to
    			// toggle visibility.
    			barras[i].setVisible(false);
    			campos[i].setVisible(false);
    		}
    		
    		barras[i].setBounds(420, 60 + i*30, 100, 20);
    		campos[i].setBounds(530, 60 + i*30, 50, 20);
    		add(barras[i]);
    		add(campos[i]);
    		etiquetas[i]= new Label("a"+i);
    		etiquetas[i].setBounds(405, 60 + i*30, 20, 20);
    		if (i >= max)
    			etiquetas[i].setVisible(false);
    		add(etiquetas[i]);
    	}
    	grado.select(max-2);
    	add(gradoL);
    	add(grado);
    	resize(600, 400);
        draging = false;
        draging2 = false;
        draging3 = false;
        // Each frame is drawn into this buffer, then copied in one drawImage call.
        buffer= createImage(ANCHO,ALTO);
        gContexto= buffer.getGraphics();
        xWMin= -10;
        xWMax= 10;
        yWMin= -10;
        yWMax= 10;
        xVMin= 0;
        xVMax= ANCHO;
        yVMin= ALTO;
        yVMax= 0;
        y= new double[ANCHO];
        x= new double[ANCHO];
    }

    /**
     * Linear world-to-screen map; with the default -10..10 window on 0..400, xw=0 gives
     * 0+10*400/20=200.
     */
    public int mapXToScreen(double xw) {
      /** 
       * Asigna a la variable entera "x" el valor decimal más cercno a: 
       * xVMin+(xw-xWMin)*(xVMax-xVMin)/(xWMax-xWMin) 
       **/ 
      int x= (int) Math.round(xVMin+(xw-xWMin)*(xVMax-xVMin)/(xWMax-xWMin));
      return x;
    }
    /**
     * The negative viewport span flips the axis: yw=10 gives 400+20*(-400)/20=0, the top row.
     */
    public int mapYToScreen(double yw) {
      /** 
       * Asigna a la variable entera "y" el valor decimal más cercano a: 
       * yVMin+(yw-yWMin)*(yVMax-yVMin)/(yWMax-yWMin) 
       **/ 
      int y= (int) Math.round(yVMin+(yw-yWMin)*(yVMax-yVMin)/(yWMax-yWMin));      
      return y;
    }
    /**
     * Inverse of mapXToScreen; pixel 100 gives 100*20/400-10=-5.
     */
    public double mapXToWindow(long x) {
      /** 
       * Asigna a la variable decimal "xw" el valor: 
       * (x-xVMin)*(xWMax-xWMin)/(xVMax-xVMin)+xWMin 
       **/ 
      double xw= (x-xVMin)*(xWMax-xWMin)/(xVMax-xVMin)+xWMin;
      return xw;
    }
    /**
     * Inverse of mapYToScreen, used by mouseMove for the status bar.
     */
    public double mapYToWindow(int y) {
      /** 
       * Asigna a la variable decimal "yw" el valor: 
       * (y-yVMin)*(yWMax-yWMin)/(yVMax-yVMin)+yWMin 
       **/ 
      double yw= (y-yVMin)*(yWMax-yWMin)/(yVMax-yVMin)+yWMin;
      return yw;
    }

    public void ejes()
    {
        /**
         * Escribe un método que dibuje los ejes de coordenadas considerando los
         * puntos que aparecen en pantalla como el origen (0,0) del plano 
         * cartesiano, considere el origen de la ventana como el punto en la equina
         * superior izquierda del mismo. 
         */
    	int x0= mapXToScreen(0);
    	int y0= mapYToScreen(0);
    	double xi,yj;
    	String formato;
    	gContexto.setColor(Color.gray);
    	//marcas eje x
    	double rango= Math.abs(xWMax-xWMin);
    	// Grid step from the order of magnitude of the range: for rango=20, log10≈1.301, so exp=1
    	// and frac≈0.301, which gives dx=0.5*10=5.
    	int exp= (int)(Math.log(rango)/Math.log(10));
    	double frac;
    	if ((Math.log(rango)/Math.log(10))>=0)
    		frac= (Math.log(rango)/Math.log(10))-exp;
    	else
    	{
    		// The cast truncates toward zero, so for ranges below 1 exp is lowered to keep frac
    		// non-negative.
    		exp--;
    		frac= (Math.log(rango)/Math.log(10))-exp;
    	}
    	double dx;
    	if (frac < 0.2 )
    		dx= 0.2*Math.pow(10,exp);
    	else if (frac < 0.7)
    		dx= 0.5*Math.pow(10,exp);
    	else 
    		dx= 1.0*Math.pow(10,exp);
    	// IEEEremainder gives the distance from xWMin to the nearest multiple of dx, so grid lines
    	// fall on multiples of dx; -10 with dx=5 starts at -10.
    	double x1= xWMin-Math.IEEEremainder(xWMin,dx);
    	for (xi= x1; xi <= x1+rango; xi+=dx)
    	{
    		int x= mapXToScreen(xi);
    		gContexto.drawLine(x,0,x,ALTO);
    		// Steps below 1 get |exp|+1 decimals, so exp=-2 gives "%.3f".
    		if (exp<0)
    			formato= "%."+(Math.abs(exp)+1)+"f";
    		else
    			formato= "%.1f";
    		// Labels sit at the height of the x axis, so they move with it while panning.
    		gContexto.drawString(String.format(formato,xi),x,y0);
    	}
    	
    	//marcas eje y
    	rango= Math.abs(yWMax-yWMin);
    	exp= (int)(Math.log(rango)/Math.log(10));
    	if ((Math.log(rango)/Math.log(10))>=0)
    		frac= (Math.log(rango)/Math.log(10))-exp;
    	else
    	{
    		exp--;
    		frac= (Math.log(rango)/Math.log(10))-exp;
    	}
    	double dy;
    	if (frac < 0.2 )
    		dy= 0.2*Math.pow(10,exp);
    	else if (frac < 0.7)
    		dy= 0.5*Math.pow(10,exp);
    	else 
    		dy= 1.0*Math.pow(10,exp);
    	double y1= yWMin-Math.IEEEremainder(yWMin,dy);
    	for (yj= y1; yj <= y1+rango; yj+=dy)
    	{
    		int y= mapYToScreen(yj);
    		gContexto.drawLine(0,y,ALTO,y);
    		if (exp<0)
    			formato= "%."+(Math.abs(exp)+1)+"f";
    		else
    			formato= "%.1f";
    		gContexto.drawString(String.format(formato,yj),x0,y);
    	}
    	// The axes are drawn after the grid so they stay on top of it.
    	gContexto.setColor(Color.black);
    	gContexto.drawLine(x0,0,x0,ALTO);
    	gContexto.drawLine(0,y0,ALTO,y0);
    }
    
    /**
     * Horner evaluation from the highest coefficient down; with max=3, all coefficients 2 and x=1:
     * s=2, then 2+2*1=4, then 2+4*1=6.
     */
    public double func(double x)
    {
    	double s= coeficientes[max-1];
    	for (int i= 1; i < max; i++)
    	{
    		s= coeficientes[max-i-1] + s*x;
    	}
    	return s;
    }

    public void dibuja(Graphics g)
    {
        /**
         * Escribe un método que dibuje la función que se indique. La función 
         * es de la forma f(x)=ax^n + bx^(n-1)+...+cx+d una función polinomial 
         * de grado n, donde a,b,...,d son coeficientes que el usuario defina. 
         */
    	double dx= (xWMax-xWMin)/ANCHO;
    	gContexto.setColor(Color.blue);
    	for (int i=0;i<ANCHO;i++)
    	{
    		x[i]= xWMin+i*dx;
    		y[i]= func(x[i]);
    	}
    	int x1= mapXToScreen(x[0]);
    	int y1= mapYToScreen(y[0]);
    	for (int i= 1; i < ANCHO; i++)
    	{
    		int x2= mapXToScreen(x[i]);
    		int y2= mapYToScreen(y[i]);
    		// A segment is drawn only if its y span overlaps [yWMin,yWMax]; segments lying wholly
    		// above or below the window are skipped.
    		if (y[i] > y[i-1])
    		{
    			if (y[i-1] < yWMax && y[i] > yWMin)
    				g.drawLine(x1, y1, x2, y2);
    		}
    		else if (y[i-1] > yWMin && y[i] < yWMax)
    			g.drawLine(x1, y1, x2, y2);
    		x1= x2;
    		y1= y2;
    	}	
    }

    /**
     * The order matters: clear, grid, formula, curve, so the curve stays on top before the buffer
     * is copied.
     */
    public void paint( Graphics g )
    {
    	gContexto.setColor(Color.white);
    	gContexto.fillRect(0, 0, ANCHO, ALTO);	
        ejes();
        gContexto.setColor(Color.red);
        gContexto.setFont( new Font("COURIER",Font.BOLD, 14));
        gContexto.drawString ("p(x)= ", 10, 50);  
        int i;
        // Terms are spaced 40 pixels apart; for max=3 they are "a0 +" at 55, "a1x +" at 85 and
        // "a2x" at 125, with the exponent 2 at 150 in a smaller font.
        for (i=0; i < max-1;i++)
        {
        	if (i > 0)
        		gContexto.drawString ("a" + i + "x +", 45+40*i, 50);
        	else
        		gContexto.drawString ("a" + i +" +", 55, 50);
        }
        gContexto.drawString ("a" + i + "x", 45+40*(max-1), 50);
        gContexto.setFont( new Font("COURIER",Font.BOLD, 9));
        for (i=2; i < max;i++)
        	gContexto.drawString(""+i,70+40*i,45);
        gContexto.setFont( new Font("COURIER",Font.BOLD, 14));
        dibuja(gContexto);
    	g.drawImage(buffer, 0, 0, this);
    }

    /**
     * Skipping the default background clear is possible because paint redraws the whole buffer.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    public boolean mouseDown(Event e, int x, int y)
    {
        boolean centerButton= false;
        // Bit 1<<3 is AWT's ALT_MASK, which marks the middle button, and 1<<2 is META_MASK, which
        // marks the right button.
        if ((e.modifiers & (1 << 3)) > 0)
            centerButton= true;
        boolean rightButton= false;
        if ((e.modifiers & (1 << 2)) > 0)
            rightButton= true;
        boolean leftButton= false;
        if ((!centerButton) && (!rightButton))
            leftButton = true;
        draging3 = false;
        draging2= false;
        // A right press inside the plot starts a zoom; any other press starts a pan. xd and yd
        // keep the last pointer position.
        if (x > 0 && x < ANCHO && y > 0 && y < ALTO) 
        {
            if (rightButton)
            {
                draging3 = true;
                draging2 = false;
                yd = y;
                xd = x;
            }
            else
            {
                draging3 = false;
                draging2= true;
                xd= x;
                yd= y;
            }
        }

        return false;
    }

    public boolean mouseDrag(Event e, int x, int y)
    {
        // Pixels per world unit; the default window gives 400/20=20.
        double fx= ANCHO / Math.abs( xWMax - xWMin );
        double fy= ALTO / Math.abs( yWMax - yWMin );
        if (draging)
		{
            setCursor( new Cursor( Cursor.HAND_CURSOR ) );
		}
        if (draging2)
		{
            setCursor( new Cursor( Cursor.MOVE_CURSOR ) );
		}
        if (draging3)
		{
            setCursor( new Cursor( Cursor.N_RESIZE_CURSOR ) );
		}
        // mover
        if (draging2)
		{
            int dy= y - yd;	
            yd= y;
            int dx= x - xd;
            xd= x;
    	    // Dragging 20 pixels right shifts the window 1 unit left, so the plot follows the
    	    // pointer; y uses += because screen y grows downward.
    	    xWMin -= dx/fx;
    	    xWMax -= dx/fx;
            yWMin += dy/fy;
            yWMax += dy/fy;
            repaint();
		}
        else if (draging3)
		{
            int dy= y - yd; 
            yd= y;
            int dx= x - xd;
            xd= x;
            // The expression reduces to the current width: a drag to the left narrows the window
            // only while the width is above 1e-5, and a drag to the right widens it only while the
            // width is below 1e8. Dragging 20 pixels left from the default window moves -10..10 to
            // -9..9.
            if (Math.abs(xWMax + (double)dx/fx - xWMin - (double)dx/fx) > 1e-5 && dx < 0)
		    {
			    xWMin-= dx/fx;
			    xWMax+= dx/fx;
		    }
	        else if (Math.abs(xWMax + (double)dx/fx - xWMin - (double)dx/fx) < 1e8 && dx > 0)
		    {
			    xWMin-= dx/fx;
			    xWMax+= dx/fx;
		    }
            // The same rule applies vertically: dragging down widens the y range and dragging up
            // narrows it.
            if (Math.abs(yWMax + (double)dy/fy - yWMin - (double)dy/fy) > 1e-5 && dy < 0)
		    {
			    yWMin-= dy/fy;
			    yWMax+= dy/fy;
		    }
	        else if (Math.abs(yWMax + (double)dy/fy - yWMin - (double)dy/fy) < 1e8 && dy > 0)
		    {
			    yWMin-= dy/fy;
			    yWMax+= dy/fy;
		    }
    	    repaint();
		}

        return false;
    }

    public boolean mouseUp(Event e, int x, int y)
    {
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
        draging = false;
        draging2 = false;
        return true;
    }

    public boolean mouseMove(Event e, int x, int y)
    {
        // Shows the world coordinates under the pointer; for a width of 0.05, log10≈-1.3 truncates
        // to -1 and then becomes -2, so 7 decimals are shown.
        double xx= mapXToWindow(x);
        double yy= mapYToWindow(y);
        int mx= (int)(Math.log(Math.abs(xWMax-xWMin))/Math.log(10));
        int my= Math.abs((int)(Math.log(Math.abs(yWMax-yWMin))/Math.log(10)));
        if (mx<0)
			mx--;
		int digitos= Math.abs(mx);
        String formato;
        if (mx<0)
		{
			formato= "(%."+(digitos+5)+"f, %."+(digitos+5)+"f)";
		}
    	else
        {
   	    	formato= "(%.3f, %.3f)";
        }
        showStatus(String.format(formato,xx,yy));
        return true;
    }

	/**
	 * Any event targeting a scrollbar sets its coefficient to value/100 and echoes it in the
	 * field; passing the event to super keeps the mouse and action methods in use.
	 */
	public boolean handleEvent(Event e)
	{
		for (int i=0;i<MAX;i++)
		{
			if (e.target == barras[i])
			{
				coeficientes[i]= ((double) barras[i].getValue())/(double)100;
				campos[i].setText(""+coeficientes[i]);
			}
		}
		repaint();
		return super.handleEvent(e);
	}
	
	public boolean action( Event e, Object o )
	{
		if (e.target == grado)
		{
			// Coefficients of hidden rows keep their values but func ignores them, since it stops
			// at max-1.
			max= grado.getSelectedIndex()+2;
			for (int i= 0; i < MAX; i++)
			{
				if (i < max)
				{
					barras[i].setVisible(true);
					campos[i].setVisible(true);
					etiquetas[i].setVisible(true);
				}
				else
				{
					barras[i].setVisible(false);
					campos[i].setVisible(false);
					etiquetas[i].setVisible(false);
				}
			}
		}
		if (e.target == cargar)
		{
			double valores[]= new double[MAX];
			boolean numerosValidos= true;
			try
			{
				// Every field is parsed, hidden ones included; one bad entry leaves all
				// coefficients unchanged, and the scrollbars are not moved.
				for (int i= 0; i < MAX; i++)
				{
					valores[i]= Double.parseDouble(campos[i].getText());
				}
			}
			catch (NumberFormatException ex)
			{
				numerosValidos= false;
			}
			if (numerosValidos)
			{
				for (int i= 0; i < MAX; i++)
				{
					coeficientes[i]= valores[i];
				}
			}
		}
		return true;
	}
}
