import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class Bisectrices extends Applet {

	//tamano del applet
	final int ALTO = 400;
	final int ANCHO = 400;

	//buffer y contexto para dibujar fuera de pantalla
	private Image buffer;
	private Graphics gContexto;
	
	//coords. mundo de los tres puntos del triangulo
	double x1, y1;
	double x2, y2;
	double x3, y3;
	
	//variables para saber si se esta arrastrando el raton
	boolean drag1, drag2, drag3;
	
	//ventana de corte en el mundo
	double xWMin, xWMax, yWMin, yWMax;
	
	//coords viewport
	int xVMin, xVMax, yVMin, yVMax;
	
	//coords de los tres puntos del triangulo en el viewport
	int xp1, yp1;
	int xp2, yp2;
	int xp3, yp3;
			
	public void init() {
				
		buffer = createImage(ANCHO, ALTO);
		gContexto = buffer.getGraphics();

		//definicion de las posiciones iniciales de los tres vertices del triangulo (en coordenadas del mundo)
		x1 = 2; y1 = 0;
		x2 = 0; y2 = 1;
		x3 = -3; y3 = -2;

		//definicion de la ventana del applet, o la parte visible en el mundo
		xWMin = -5; xWMax = 5; yWMin = -5; yWMax = 5;

		//definicion del viewport, o como se vea en el espacio discreto
		xVMin = 0; xVMax = ANCHO;
		// The Y viewport runs from ALTO down to 0, so world y grows upward on screen: yw = -5 maps
		// to pixel 400 and yw = 5 to pixel 0.
		yVMin = ALTO; yVMax = 0;

		//inicialmente los puntos no estan siendo arrastrados
		drag1 = false;
		drag2 = false;
		drag3 = false;
		
	}

	//dadas coordenadas del mundo en X o en Y se sacan las del viewport
	public int mapXToScreen(double xw) {
		// With the window [-5,5] and 400 pixels there are 40 pixels per unit, so xw = 2 gives 0 +
		// (2 + 5) * 400 / 10 = 280.
		int x = (int) Math.round(xVMin + (xw - xWMin) * (xVMax - xVMin) / (xWMax - xWMin));
		return x;
	}

	public int mapYToScreen(double yw) {
		// yw = 0 gives 400 + (0 + 5) * (0 - 400) / 10 = 200, the vertical middle.
		int y = (int) Math.round(yVMin + (yw - yWMin) * (yVMax - yVMin) / (yWMax - yWMin));
		return y;
	}

	//dadas coordenadas del viewport se sacan las del mundo (al reves que la anterior)
	public double mapXToWindow(int x) {
		// This is the inverse of mapXToScreen up to its rounding, e.g. pixel 280 gives 2.0.
		double xw = (x - xVMin) * (xWMax - xWMin) / (xVMax - xVMin) + xWMin;
		return xw;
	}

	public double mapYToWindow(int y) {
		// The negative span (yVMax - yVMin = -400) undoes the flip, e.g. pixel 200 gives (200 -
		// 400) * 10 / -400 - 5 = 0.
		double yw = (y - yVMin) * (yWMax - yWMin) / (yVMax - yVMin) + yWMin;
		return yw;
	}

	//calcula la bisectriz de dos rectas escogiendo cual se encuentra mas cerca del
	//punto medio del segmento formado por los puntos (x1,y1) y (x2,y2) 	
	public void bisectriz(double x1, double y1, double x2, double y2,
		double [ ] eq1, double [ ] eq2, double [ ] eq3, double [ ] bis) {
			
		double [ ] bis1 = new double[3];	//ec. general de la primera bisectriz
		double [ ] bis2 = new double[3];	//segunda bisectriz
		
		//p es la interseccion de la bisectriz con la tercera recta
		double [ ] p = new double[3];
		
		//se calcula el punto medio entre los dos vertices iniciales
		double xx, yy;
		xx = (x1 + x2) / 2;
		yy = (y1 + y2) / 2;

		//se calcula la primera bisectriz y su interseccion con la tercera recta, 
		//la distancia de ese punto a (xx,yy) nos sirve para decidir cual de las dos
		//se queda
		bisec(eq1,eq2,bis1);
		centro(eq3,bis1,p);
		double d1 = Math.sqrt((xx - p[0]) * (xx - p[0]) + (yy - p[1]) * (yy - p[1]));
		
		//se repite para la segunda bisectriz
		bisec2(eq1,eq2,bis2);
		centro(eq3,bis2,p);
		double d2 = Math.sqrt((xx - p[0]) * (xx - p[0]) + (yy - p[1]) * (yy - p[1]));

		// The inner bisector crosses the opposite side inside the segment, so it lands nearer that
		// side's midpoint than the outer one. A tie, or a NaN distance from a parallel crossing,
		// picks bis2.
		if (d1 < d2) 
			for (int i = 0; i < 3; i++) 
				bis[i] = bis1[i];
		else
			for (int i = 0; i < 3; i++)
				bis[i] = bis2[i];
			
	}	

	//este metodo calcula las bisectrices del triangulo definido por los atributos sacados del mouse
	//luego calcula el incentro, dibuja un circulo con centro en el, y rectas al centro para cada vertice

	//ecuaciones generales de las rectas que forman el triangulo
	double [ ] ec1 = new double[3];		//1-2
	double [ ] ec2 = new double[3];		//1-3
	double [ ] ec3 = new double[3];		//2-3
	public void bisectrices() {

		double [ ] b1 = new double[3];	//ec. general de la primera bisectriz 
		double [ ] b2 = new double[3];	//segunda bisectriz
		double [ ] b3 = new double[3];	//tercera bisectriz

		double [ ] c = new double[3];	//intersecciones de bisectrices    
		
		double [ ] c2 = new double[3];	//punto de tangencia del circulo inscrito con el lado 1-2
		double [ ] w = new double[3];		
		
		//ecuaciones generales de las rectas que forman el triangulo 
		ecRecta(x1,y1,x2,y2,ec1);
		ecRecta(x1,y1,x3,y3,ec2);
		ecRecta(x2,y2,x3,y3,ec3);

		//bisectriz formada por las tres rectas, escogiendo la mas cercana en cada caso 
		bisectriz(x2,y2,x3,y3,ec1,ec2,ec3,b1);
		bisectriz(x1,y1,x2,y2,ec2,ec3,ec1,b2);
		bisectriz(x3,y3,x1,y1,ec3,ec1,ec2,b3);

		//se dibujan las bisectrices en verde
		gContexto.setColor(Color.green);


		//se saca el centro de las primeras dos bisectrices (el incentro)
		centro(b1,b2,c);
		int xm = mapXToScreen(c[0]);
		int ym = mapYToScreen(c[1]);
		
		//se unen los vertices con el incentro
		gContexto.drawLine(xp1,yp1,xm,ym);
		gContexto.drawLine(xp2,yp2,xm,ym);
		gContexto.drawLine(xp3,yp3,xm,ym);
		
		//se pone un punto rojo de 6x6 para indicar el incentro
		gContexto.setColor(Color.red); 
		gContexto.fillOval(xm-3,ym-3,6,6);
		gContexto.setColor(Color.black);
		gContexto.drawString("incentro",xm,ym);
		
		//se calcula el pie de la perpendicular desde el incentro al lado 1-2
		w[0] = ec1[1]; w[1] = -ec1[0]; 
		w[2] = ec1[0] * c[1] - ec1[1] * c[0];
		centro(ec1,w,c2);
		
		//se pasa ese punto de coordenadas mundiales a las del viewport
		int xm2 = mapXToScreen(c2[0]);
		int ym2 = mapYToScreen(c2[1]);

		//con eso se calcula el radio del circulo
		int r = (int) Math.round(Math.sqrt((xm - xm2) * (xm - xm2) + (ym - ym2) * (ym - ym2)));
		gContexto.drawOval(xm - r, ym - r, 2 * r, 2 * r);
		
	}
		
	//calcula la ecuacion general de la recta bisectriz
	//entre las dos rectas con ecuaciones generales a y b
	public void bisec(double [ ] a, double [ ] b, double [ ] p) {
		
		// Scaling a by |b| and b by |a| makes both distances equal, so d2*a - d1*b = 0 is the set
		// of points at the same signed distance from both lines.
		double d1 = Math.sqrt(a[0] * a[0] + a[1] * a[1]);
		double d2 = Math.sqrt(b[0] * b[0] + b[1] * b[1]);
		p[0] = d2 * a[0] - d1 * b[0];
		p[1] = d2 * a[1] - d1 * b[1];
		p[2] = d2 * a[2] - d1 * b[2];
		// Negating all three coefficients keeps the same line and leaves A non-negative.
		if (p[0] < 0) {    
			for (int i = 0; i < 3; i++) {
				p[i] = -p[i];
			}  
		}
		
	}

	//calcula la ecuacion general de la otra recta bisectriz
	//entre las dos rectas con ecuaciones generales a y b
	public void bisec2(double [] a, double [] b, double [ ] p) {
		
		double d1 = Math.sqrt(a[0] * a[0] + a[1] * a[1]);
		// The negative norm turns the difference into a sum, which gives the bisector at right
		// angles to the one from bisec.
		double d2 = -Math.sqrt(b[0] * b[0] + b[1] * b[1]);
		p[0] = d2 * a[0] - d1 * b[0];
		p[1] = d2 * a[1] - d1 * b[1];
		p[2] = d2 * a[2] - d1 * b[2];
		if (p[0] < 0) {    
			for (int i = 0; i < 3; i++) {
				p[i] = -p[i];
			}
		}

	}

	//dibuja los tres puntos que forman el triangulo, luego las lineas y las bisectrices
	public void paint(Graphics g) {
				
		//se limpia el applet
		gContexto.setColor(Color.white);
		gContexto.fillRect(0,0,ANCHO,ALTO);
		
		//se sacan las coords del viewport a partir de las mundiales
		xp1 = mapXToScreen(x1);
		yp1 = mapYToScreen(y1);
		xp2 = mapXToScreen(x2);
		yp2 = mapYToScreen(y2);
		xp3 = mapXToScreen(x3);
		yp3 = mapYToScreen(y3);
		
		//se calculan las bisectrices
		bisectrices();

		//se ponen los vertices
		gContexto.setColor(Color.blue);
		gContexto.fillOval(xp1-3,yp1-3,6,6);
		gContexto.fillOval(xp2-3,yp2-3,6,6);
		gContexto.fillOval(xp3-3,yp3-3,6,6);

		//se dibujan los lados del triangulo
		gContexto.setColor(Color.black);
		gContexto.drawLine(xp1,yp1,xp2,yp2);
		gContexto.drawLine(xp1,yp1,xp3,yp3);
		gContexto.drawLine(xp3,yp3,xp2,yp2);

		//se dibuja el buffer en pantalla
		g.drawImage(buffer,0,0,this);
		
		// Waits 25 ms after every paint. An interrupt is only shown in the status bar.
		try { Thread.sleep (25); }
		catch (InterruptedException e) { showStatus(e.toString()); }		
		
	}

	//el update es llamado por repaint para pintar;
	//se sobreescribe para no limpiar el area antes de pintar
	public void update(Graphics g) {
		paint(g);
	}

    	//dadas dos rectas con ecuacion general r1, r2, calcula su punto de 
    	//interseccion, el resultado lo guarda en el arreglo 'p'
    	//esto se encuentra resolviendo el sistema de ec. simultaneas, r1=0, r2=0
    	public void centro(double [ ] r1, double [ ] r2, double [ ] p) {
        	// Cramer's rule. Parallel lines make the determinant 0, which yields Infinity or NaN
        	// rather than an exception. p[2] is only filled with 0.
        	p[0] = (-r1[2] * r2[1] + r2[2] * r1[1]) / (r1[0] * r2[1] - r1[1] * r2[0]);
        	p[1] = (-r1[0] * r2[2] + r2[0] * r1[2]) / (r1[0] * r2[1] - r1[1] * r2[0]);
        	p[2] = 0;
    	}

    	//ecuacion general de la recta que une los puntos con coordenadas (x1,y1) y (x2,y2)
    	//la respuesta se guarda en el arreglo 'a'
    	public void ecRecta(double x1, double y1, double x2, double y2, double [ ] a) {
        	// For (2,0) and (0,1) this gives A = 1, B = 2, C = -2, i.e. x + 2y - 2 = 0. Two equal
        	// points give all zeros.
        	a[0] = y2-y1;
        	a[1] = x1-x2;
        	a[2] = -x1*(y2-y1) + y1*(x2-x1);
        	if (a[0]<0) {
            		for (int i=0; i<3; i++)
                		a[i] = -a[i];
        	}
    	}
	
	//si el mouse fue apretado se revisa si las coordenadas del mismo corresponden a 
	//alguno de los puntos que forman el triangulo
	public boolean mouseDown(Event e, int x, int y) {
		// Hit box of plus or minus 5 pixels. Each vertex is tested separately, so vertices lying
		// within it all start dragging together.
		if ((x>=xp1-5)&&(x<=xp1+5)&&(y>=yp1-5)&&(y<=yp1+5)) {
			drag1 = true;
			// Only screen coordinates change here. paint recomputes them from the world
			// coordinates, so a click with no drag leaves the vertex in place.
			xp1 = x;
			yp1 = y;
		}
		if ((x>=xp2-5)&&(x<=xp2+5)&&(y>=yp2-5)&&(y<=yp2+5)) {
			drag2 = true;
			xp2 = x;
			yp2 = y;
		}
		if ((x>=xp3-5)&&(x<=xp3+5)&&(y>=yp3-5)&&(y<=yp3+5)) {
			drag3 = true;
			xp3 = x;
			yp3 = y;
		}
		
		repaint();

		return false;
	}

	//si se encontro el vertice que se estaba arrastrando entonces se 
	//actualizan sus coordenadas
	public boolean mouseDrag(Event e, int x, int y) {
		if (drag1) {
			xp1 = x;
			yp1 = y;
			x1 = mapXToWindow(xp1);
			y1 = mapYToWindow(yp1);
		}
		if (drag2) {
			xp2 = x;
			yp2 = y;
			x2 = mapXToWindow(xp2);
			y2 = mapYToWindow(yp2);
		}
		if (drag3) {
			xp3 = x;
			yp3 = y;
			x3 = mapXToWindow(xp3);
			y3 = mapYToWindow(yp3);
		}
	
		repaint();

		return false;
	
	}

	//al soltar el mouse, se asegura que los apuntadores queden en estado de no arrastre
    	public boolean mouseUp(Event e, int x, int y) {
		// All flags are cleared, so the next drag needs a fresh hit in mouseDown.
		drag1 = false;
		drag2 = false;
		drag3 = false;
		
		return false;
    	}

}
