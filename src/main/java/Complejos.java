/*
 * Draws two complex numbers A and B as arrows on a 400-pixel grid with 20 pixels per unit, along
 * with the result of the operation picked in a drop-down list. Two text fields show that operation
 * in rectangular form and in polar form. init builds the controls and the first results, and paint
 * redraws everything into an off-screen image before copying it to the screen. Moving the mouse
 * near an arrow tip marks it, and pressing there grabs that arrow. Dragging moves the grabbed
 * arrow, after which mouseDrag recomputes every result and valores rewrites both text fields.
 */
import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.TextField;

public class Complejos extends Applet  {
	
    /* medidas del display */
    final int ANCHO = 400;
    final int ALTO = 400;
    /**
     * Pixels per unit on both axes; every conversion between a complex value and a screen point
     * multiplies or divides by it.
     */
    final int dd =20;
    
    /**
     * Results are kept in fields and recomputed after drags, so paint only reads them; menosv2
     * holds the negative of v2 for the subtraction drawing.
     */
    Complejo v1, v2, suma, resta, menosv2, mult, divi, raiz, pot;
    /**
     * n records which arrow a press grabbed, 1 for v1 and 2 for v2; opcion is the Choice index and
     * selects both the drawing in paint and the text in valores.
     */
    int n,opcion;
    /**
     * cercaV1 and cercaV2 are hover flags set by mouseMove; draging is set by mouseDown when a
     * press lands on a tip.
     */
    boolean draging,cercaV1,cercaV2;
    Choice seleccion;
    TextField texto,texto1;
	
    /* zona para "pintar", y contexto grafico de ésta */
    private Image buffer;
    /**
     * Every paint draws into the buffer first and then copies it in one call, which together with
     * update keeps the picture from flickering.
     */
    private Graphics gContexto;
	
	
    Flecha f;
    
    public void init() {
    	
    	seleccion = new Choice();
    	texto = new TextField("A + B = ");
    	texto1 = new TextField("A + B = ");
    	
    	seleccion.add("Suma");
    	seleccion.add("Resta");
    	seleccion.add("Producto");
    	seleccion.add("División");
    	seleccion.add("Raiz");
    	seleccion.add("Pot");
    	
    	// With no layout manager each control needs explicit bounds; they sit below the 400-pixel
    	// drawing area, which is why the applet is resized to ALTO+100.
    	setLayout(null);
    	
    	seleccion.setBounds(120, 405, 150, 20);
    	add(seleccion);
    	
    	texto.setBounds(20, 430, 340, 20);
    	add(texto);
    	
    	texto1.setBounds(20, 460, 340, 20);
    	add(texto1);
    	
    	
    	resize(ANCHO, ALTO+100);
    	
    	draging = false;
    	cercaV1 = false;
    	cercaV2 = false;
    	/* posiciones iniciales */
    	
    	/* el buffer como imagen */
    	buffer = createImage(ANCHO, ALTO);
    	gContexto = buffer.getGraphics();
    	
        f = new Flecha();
    	
        
    	// opcion is still 0 here, matching the first entry "Suma"; the text fields keep their
    	// placeholder text until valores first runs after a choice or a drag.
    	v1 = new Complejo(2.5,5);
    	v2 = new Complejo(5,2.5);
    	
    	menosv2 = new Complejo(-v2.real(), -v2.imag());
    	
    	suma = Complejo.suma(v1,v2);
    	resta = Complejo.resta(v1, v2);
    	mult = Complejo.multiplica(v1, v2);
    	divi = Complejo.divide(v1, v2);
    	raiz = Complejo.raiz(v1);
    	pot = Complejo.pot(v1, v2);
    	
    	
    }
	
    /**
     * Draws v as an arrow from the center of the drawing area and writes eti at its tip. A value
     * maps to screen point (200 + re*20, 200 - im*20), and the minus flips the imaginary axis
     * because screen y grows downward, so A = 2.5 + 5i ends at (250, 100).
     */
    public void drawComplejo(Complejo v, Color c, String eti){
    	
    	int r = (int) (v.mag()*dd/2);
    	int x = ALTO/2 + (int)(r*Math.cos(v.ang()/2.0));
    	int y = ALTO/2 + (int)(r*Math.sin(v.ang()/2.0));
    	
    	
    	double re = v.real();
    	double im = v.imag();
    	double an = v.ang();
    	
    	// flecha correspondiente
    	f.dibuja(gContexto,ALTO/2,ANCHO/2,(int)(re*dd), (int)(-im*dd), c);
    	
    	//letrero del v
    	gContexto.drawString(eti, ALTO/2+(int)(re*dd), ANCHO/2-(int)(im*dd));
    }
    
    /**
     * Gray lines join the tip of A to the tip of A-B and that tip to the tip of -B, closing the
     * parallelogram with corners 0, A, A-B and -B.
     */
    public void dibujaResta(){
    	
    	drawComplejo(resta, Color.blue, "A-B");
    	drawComplejo(menosv2, Color.green, "-B");
    	gContexto.setColor(Color.gray);
    	gContexto.drawLine(ALTO/2 + (int)(v1.real()*dd), ANCHO/2 - (int)(v1.imag()*dd), ALTO/2 + (int)(resta.real()*dd), ANCHO/2 - (int)(resta.imag()*dd));
    	gContexto.drawLine(ALTO/2 + (int)(resta.real()*dd), ANCHO/2 - (int)(resta.imag()*dd), ALTO/2 + (int)(menosv2.real()*dd), ANCHO/2 - (int)(menosv2.imag()*dd));

    }
    
    public void dibujaSuma(){
    	
    	/* flechas correspondientes */
    	
    	drawComplejo(suma, Color.blue, "A+B");
    	gContexto.setColor(Color.gray);
    	// These gray lines from the tips of A and B to the tip of A+B complete the parallelogram
    	// whose diagonal is the sum.
    	gContexto.drawLine(ALTO/2 + (int)(v1.real()*dd), ANCHO/2 - (int)(v1.imag()*dd), ALTO/2 + (int)(suma.real()*dd), ANCHO/2 - (int)(suma.imag()*dd));
    	gContexto.drawLine(ALTO/2 + (int)(v2.real()*dd), ANCHO/2 - (int)(v2.imag()*dd), ALTO/2 + (int)(suma.real()*dd), ANCHO/2 - (int)(suma.imag()*dd));

    }
    
    public void dibujaProducto(){
    	
    	/* flechas correspondientes */
    	drawComplejo(mult, Color.blue, "A*B");
    	gContexto.setColor(Color.green);
    	// ALTO/2 + 20 is the point 1 on the real axis, since one unit is dd = 20 pixels; green
    	// lines join A to 1 and B to A*B.
    	gContexto.drawLine(ALTO/2 + (int)(v1.real()*dd), ANCHO/2 - (int)(v1.imag()*dd), ALTO/2 + 20, ANCHO/2 );
    	gContexto.drawLine(ALTO/2 + (int)(v2.real()*dd), ANCHO/2 - (int)(v2.imag()*dd), ALTO/2 + (int)(mult.real()*dd), ANCHO/2 - (int)(mult.imag()*dd));
    	
    }
    
    public void dibujaDivi(){
    	
    	// The quotient arrow is skipped when B has magnitude zero, where mouseDrag sets divi to 0;
    	// the green helper lines are drawn either way, from B to 1 and from A to A/B.
    	if (v2.mag() != 0)
    		drawComplejo(divi, Color.blue, "A/B");
    	gContexto.setColor(Color.green);
    	
    	gContexto.drawLine(ALTO/2 + (int)(v2.real()*dd), ANCHO/2 - (int)(v2.imag()*dd), ALTO/2 + 20, ANCHO/2 );
    	gContexto.drawLine(ALTO/2 + (int)(v1.real()*dd), ANCHO/2 - (int)(v1.imag()*dd), ALTO/2 + (int)(divi.real()*dd), ANCHO/2 - (int)(divi.imag()*dd));

    }

    public void dibujaRaiz(){
    	
    	drawComplejo(raiz, Color.blue, "raiz(A)");
    	
    }
    
    public void dibujaPot(){
    	
    	drawComplejo(pot, Color.blue, "A^B");
    	
    }
    
    /**
     * Rebuilds the whole picture on every call: background, axes, grid, hover squares, the chosen
     * operation, then A and B last so they stay on top.
     */
    public void paint(Graphics g) {
    	
    	/* sobre el contexto rellenamos un cuadrado blanco */
    	gContexto.setColor(Color.white);
    	gContexto.fillRect(0,0,ANCHO,ALTO);
    	
    	
    	/* dibujamos los ejes */
    	gContexto.setColor(Color.black);
    	gContexto.drawLine(0,ALTO/2, ANCHO, ALTO/2);
    	gContexto.drawLine(ALTO/2, 0, ALTO/2, ANCHO);
    	
    	
    	/* dibujamos los ejes de coordenadas*/
    	/* sobre el contexto fuera de la clase Graphics ( le sumo alto/2)*/
    	gContexto.setColor(Color.gray);
    	
    	// With ALTO/2/dd = 10 the grid loop runs i from -9 to 9, skipping the axis at 0, and
    	// labels each line with its unit value; the vertical-axis labels use -i because screen y
    	// points down.
    	int dx = dd;
    	int dy = dd;
    	
    	//cuadricula
    	for(int i=-ALTO/2/dd+1;i<ALTO/2/dd;i++)
    		if( i != 0){ 
    			gContexto.drawLine(0,ALTO/2 + i*dy, ANCHO, ALTO/2 + i*dy);
    			gContexto.drawLine(ALTO/2 + i*dx, 0, ALTO/2 + i*dx, ANCHO);
    			gContexto.drawString(""+i,ALTO/2+i*dx,ANCHO/2+10);
    			gContexto.drawString(""+-i,ALTO/2-10,ANCHO/2+i*dy+10);
    		}
    	
    	// dibujamos las flechas con sus letreros correspondientes
    	/*dibujamos los cuadraditos donde puedo agarrar las flechas*/
    	if (cercaV1){
    		// The 10-pixel square around the tip marks the same 5-pixel zone on each side that
    		// mouseDown accepts as a grab.
    		gContexto.setColor(Color.black);
    		gContexto.drawRect((int)(ALTO/2 + v1.real()*dd)-5,(int)(ANCHO/2 - v1.imag()*dd)-5,10,10);
    	}
    	if (cercaV2){
    		gContexto.setColor(Color.black);
    		gContexto.drawRect((int)(ALTO/2 + v2.real()*dd)-5,(int)(ANCHO/2 - v2.imag()*dd)-5,10,10);
    	
    	}
    	// case 5 needs no break since it is last; an index outside 0 to 5 would draw no result.
    	switch(opcion){
    		case 0: dibujaSuma(); break;
    		case 1: dibujaResta(); break;
    		case 2: dibujaProducto(); break;
    		case 3: dibujaDivi(); break;
    		case 4: dibujaRaiz();break;
    		case 5: dibujaPot();
    	}
    	
    	drawComplejo(v1, Color.red, "A");
    	// Square root takes only A, so B is hidden in that mode.
    	if (opcion != 4)
    		drawComplejo(v2, Color.magenta, "B");

    	/* imprime el buffer en el contexto del applet */
    	g.drawImage(buffer, 0, 0, this); 
    	
    }

    // NOTA: el programa solamente repinta
    public boolean handleEvent(Event evt) {
    	    // Every event, mouse movement included, requests a repaint before the base class
    	    // dispatches it to mouseDown, mouseDrag, mouseMove or action.
    	    repaint();
    	    return super.handleEvent(evt);
    }

    /**
     * Only the operation list is handled, yet returning true marks every action event as consumed.
     */
    public boolean action(Event e, Object arg){
    	 if (e.target == seleccion){
    		 opcion = seleccion.getSelectedIndex();
    		 valores();
    	 }
    	 return true;
    }
    
    /**
     * Skips the default clearing of the area, since paint covers the drawing area with the buffer
     * anyway.
     */
    public void update(Graphics g) {
    	paint(g);
    }
    
    /**
     * Formats c as a + bi with two decimals; the sign comes from the imaginary part and the
     * magnitude is printed with abs, so 1.5 - 2i reads " 1.50 -  2.00i" without a doubled sign.
     */
    public String cadR(Complejo c){
    	
    	String signo = "";
    	    	
    	if (c.im < 0.0d)
    		signo = " - ";
    	else
    		signo = " + ";
    	
    	String s = String.format("%5.2f"+signo+"%5.2fi", c.re, Math.abs(c.im));
    	
    	return s;
    	
    }
    
    public String cadP(Complejo c){
    	
    	String signo = "";
    	    	
    	if (c.im < 0.0d)
    		signo = " - ";
    	else
    		signo = " + ";
    	
    	// Magnitude, then the angle from arg converted from radians to degrees, so an arg of PI/2
    	// prints 90.00.
    	String s = String.format("%5.2f /_ %5.2f º", c.mag(), c.arg()*180d/Math.PI);
    	
    	return s;
    	
    }
    
    /**
     * Copies the current result for opcion, builds the equation text twice, once with cadR and
     * once with cadP, and writes them to the two fields; for square root oper stays empty and only
     * A appears.
     */
    public void valores(){
    	String s;
    	Complejo c=new Complejo();
    	String oper = "";
		
		switch(opcion){
		case 0: c = new Complejo(suma); oper = " + ";  break;
		case 1: c = new Complejo(resta); oper = " - "; break;
		case 2: c = new Complejo(mult); oper = " x "; break;
    	case 3: c = new Complejo(divi); oper = " / "; break; 
    	case 4: c = new Complejo(raiz); break;
    	case 5: c = new Complejo(pot); oper = " ^ ";
		}

		if (opcion != 4){
			s = String.format("A"+oper+"B = ("+cadR(v1)+")"+oper+"("+cadR(v2)+") = "+cadR(c));
		}
    	else
        	s = String.format("raiz(A)= raiz("+cadR(v1)+") = "+cadR(c));
		
    	texto.setText(s);
    	
    	if (opcion != 4){
			s = String.format("A"+oper+"B = ("+cadP(v1)+")"+oper+"("+cadP(v2)+") = "+cadP(c));
		}
    	else
        	s = String.format("Raiz(A)= raiz("+cadP(v1)+") = "+cadP(c));
        
		
    	texto1.setText(s);

    }
    
    /**
     * Converts both tips to pixels and checks whether the press lies within 5 pixels of one; A is
     * tested first, so where the boxes overlap A is grabbed. A miss clears draging but leaves n as
     * it was.
     */
    public boolean mouseDown(Event e, int x, int y) {
    	
    	int x1,y1,x2,y2;
    	
    	x1 = (int)(ALTO/2 + v1.real()*dd);
    	y1 = (int)(ANCHO/2 - v1.imag()*dd);
    	
    	x2 = (int)(ALTO/2 + v2.real()*dd);
    	y2 = (int)(ANCHO/2 - v2.imag()*dd);
    	
    	if (x >= x1-5 && x <= x1+5 && y >= y1-5 && y <=y1+5){
    		n =1;
    		draging = true;
    	}else	if (x >= x2-5 && x <= x2+5 && y >= y2-5 && y <=y2+5){
    			n =2;
    			draging = true;
    	}	else
    		draging = false;
    	
    	return true;
    }
    

    public boolean mouseDrag(Event e, int x, int y) {

    	// A tip moves only while the pointer stays strictly inside the drawing area. Pixel to
    	// value: (300, 100) gives x1 = 100 and y1 = 100, so the tip becomes 5 + 5i.
    	if  (draging && n==1 && x<ALTO && x>0 && y<ANCHO && y>0){
    		int x1 = x - ALTO/2;
    		int y1 = -(y - ANCHO/2);
    		v1.poner(x1/(double)dd, y1/(double)dd);
    		repaint();
    	} else
    			if  (draging && n ==2 && x<ALTO && x>0 && y<ANCHO && y>0){
    				int x1 = x - ALTO/2;
    				int y1 = -(y - ANCHO/2);
    				v2.poner(x1/(double)dd, y1/(double)dd);
    				repaint();
    	}
    	
    	// Results are recomputed on every drag event, also when no arrow is held, so they always
    	// match v1 and v2.
    	suma = Complejo.suma(v1,v2);
    	resta = Complejo.resta(v1, v2);
    	mult = Complejo.multiplica(v1, v2);
    	pot = Complejo.pot(v1, v2);
    	raiz = Complejo.raiz(v1);
    	
    	// divide is not called when B has magnitude zero; divi is set to 0 in place instead.
    	if (v2.mag() !=0)
    		divi = Complejo.divide(v1, v2);
    	else
    		divi.poner(0, 0);
    	
    	// menosv2 is updated in place so it follows v2 for the subtraction drawing.
    	menosv2.poner(-v2.real(), -v2.imag());
    	valores();
    	
    	return true;
    }

    /**
     * Both flags are cleared first so a hover square disappears once the pointer leaves a tip; as
     * in mouseDown, A wins when both tips are near.
     */
    public boolean mouseMove(Event e, int x, int y) {
       	
    	int x1,y1,x2,y2;
    	
    	x1 = (int)(ALTO/2 + v1.real()*dd);
    	y1 = (int)(ANCHO/2 - v1.imag()*dd);
    	
    	x2 = (int)(ALTO/2 + v2.real()*dd);
    	y2 = (int)(ANCHO/2 - v2.imag()*dd);
    	
    	cercaV1 = false;
    	cercaV2 = false;
    	
    	if (x >= x1-5 && x <= x1+5 && y >= y1-5 && y <=y1+5){
    		  cercaV1 = true;
    		  
    		  repaint();
    	}
    	else	if (x >= x2-5 && x <= x2+5 && y >= y2-5 && y <=y2+5){
    		cercaV2 = true;
    		repaint();
    	}
    	return true;
    }

}
