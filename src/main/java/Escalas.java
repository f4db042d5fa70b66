/*
 * Applet that shows a temperature magnifier: a fixed 0 to 1000 K column on the left, a draggable
 * red bracket that picks a 50 K slice of it, and a right panel that stretches that slice over 400
 * pixels with K, °C and °F readouts. Dragging the bracket changes maxY and dragging the blue
 * cursor changes yy. Each repaint recomputes every value from those two rows, drawing into an
 * offscreen image first. Named reference temperatures that fall inside the slice are labelled at
 * their height.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class Escalas extends Applet
{
	/**
	 * Size of the applet and of the offscreen image; the scales span rows 25 to 425, a run of 400
	 * pixels.
	 */
	final int ANCHO=400;
	final int ALTO=450;

	private Image buffer;
	private Graphics gContexto;
	/**
	 * tK, tC and tF are scratch values reused for each readout; maxT and minT are the kelvin
	 * bounds of the selected slice, always 50 apart.
	 */
	double tK,tC,tF,tR,maxT,minT;
	/**
	 * maxY is the top row of the red bracket on the left column and yy is the row of the blue
	 * cursor on the right panel, both in screen pixels.
	 */
	int maxY,minY,yy;
	int dx=60,x0=70;
	boolean draging,draging2;

	/**
	 * Names paired by index with valor; the loop in paint runs over punto's length, so valor needs
	 * at least as many entries.
	 */
	String[] punto={
			"Fusi\u00f3n He", "Fusi\u00f3n H" , "Fusi\u00f3n Ne" , "Fusi\u00f3n F" , "Fusi\u00f3n O" , "Fusi\u00f3n N", "Fusi\u00f3n Ar",
			"Fusi\u00f3n Kr" , "Fusi\u00f3n Xe" , "Fusi\u00f3n Cl" , "Fusi\u00f3n Rn" , "Fusi\u00f3n Hg" , "Fusi\u00f3n Br" , "Fusi\u00f3n Fr" , 
			"Fusi\u00f3n Cs" , "Fusi\u00f3n Ga" , "Fusi\u00f3n Rb" , "Fusi\u00f3n P" , "Fusi\u00f3n K", "Fusi\u00f3n Na" , "Fusi\u00f3n I" , "Fusi\u00f3n S" , 
			"Fusi\u00f3n In" , "Fusi\u00f3n Li" , "Fusi\u00f3n Se" , "Fusi\u00f3n Po", "Fusi\u00f3n Bi", "Fusi\u00f3n At", "Fusi\u00f3n Tl", "Solidificaci\u00f3n agua",
			"Ebullici\u00f3n Agua","Ebullici\u00f3n Clorobenzeno", "Ebullici\u00f3n Naftalina", "Fusi\u00f3n Sn" , "Fusi\u00f3n Pb" , "Ebullici\u00f3n Hg" , "Fusi\u00f3n Zn" , 
			"Ebullici\u00f3n S" , "Solidificaci\u00f3n Sb" , "Fusi\u00f3n Al" };

	/**
	 * Reference temperatures in degrees Celsius; paint converts them to kelvin with the same
	 * 273.16 offset used for the readouts.
	 */
	double[] valor={
			-272.20,       	-259.34,     	-248.59,     	-219.62,
			-218.30,     	-209.90,     	-189.35,     	-157.38,
			-111.79,     	-101.50,     	-71.80,     	-38.83,
			-7.20,     		27.00,     		28.50,    		29.76,
			39.31,    		44.20,     		63.50,     		97.80,
	        113.70,    		119.60,    		156.60,     	180.50,
			220.50,     	254.00,				271.30,     	302.00,
			304.00,      	0.00,          	100.00,      	132.00,
			217.96,         231.90,      	327.30,         356.95,
			419.40,      	444.60,        	630.50,      	658.00 };



	public void init()
	{
		resize(ANCHO,ALTO);

		buffer=createImage(ANCHO,ALTO);
		gContexto=buffer.getGraphics();

		tK=0.0e0;
		tC=tK-273.16e0;
		tF=1.8e0*tC+32.0e0;

		// A bracket at row 145 gives a slice from 700 K down to 650 K; the cursor starts halfway
		// down the panel at row 225.
		maxY=145;
		yy=25+400/2;

		draging=false;
		draging2=false;
	}

	/**
	 * Skips the default clear, since paint covers the whole area anyway; the screen is then
	 * updated by one image copy, without flicker.
	 */
	public void update(Graphics g)
	{
      paint(g);
	}

	public void paint(Graphics g)
	{
		//-- BORRA LA PANTALLA COMPLETA
		gContexto.setColor(Color.lightGray);
		gContexto.fillRect(0,0,ANCHO,ALTO);

		gContexto.setColor(Color.black);
		gContexto.drawString("1000.0",10,25);
		gContexto.drawString("  0.0",10,425);

		//-- EXTREMOS
		maxT=1000-(maxY-25)*1000/400;
		// maxT maps the bracket row onto the left column at 2.5 K per pixel, dividing as integers
		// first: maxY 145 gives 1000 - 120*1000/400 = 700 K, so minT is 650 K. A 50 K slice spans
		// 20 pixels, matching the bracket's height.
		minT=maxT-50.0e0;;

		//-- MAXIMO
		tK=maxT;
		tC=tK-273.16e0;
		tF=1.8e0*tC+32.0e0;
		gContexto.drawString(String.format("%5.1f K",tK),x0+15,25);
		gContexto.drawString(String.format("%5.1f °C",tC),x0+dx+15,25);
		gContexto.drawString(String.format("%5.1f °F",tF),x0+2*dx+15,25);

		//-- MINIMO
		tK=minT;
		tC=tK-273.16e0;
		tF=1.8e0*tC+32.0e0;
		gContexto.drawString(String.format("%5.1f K",tK),x0+15,425);
		gContexto.drawString(String.format("%5.1f °C",tC),x0+dx+15,425);
		gContexto.drawString(String.format("%5.1f °F",tF),x0+2*dx+15,425);

		// Interpolates between the slice ends by the cursor row: yy 225 is halfway, so a 700 to
		// 650 K slice reads 675 K.
		tK=maxT+(minT-maxT)*((double)(yy-25))/400.0e0;
		tC=tK-273.16e0;
		tF=1.8e0*tC+32.0e0;
		gContexto.drawString(String.format("%5.1f K",tK),x0+15,yy);
		gContexto.drawString(String.format("%5.1f °C",tC),x0+dx+15,yy);
		gContexto.drawString(String.format("%5.1f °F",tF),x0+2*dx+15,yy);


		//-- SCALA del ROJO
		gContexto.drawLine(10,maxY,40,maxY);
		gContexto.drawLine(10,maxY+20,40,maxY+20);
		gContexto.drawLine(x0,25,x0+3*dx,25);
		gContexto.drawLine(x0,425,x0+3*dx,425);

		// Slanted lines join the bracket to the panel's top and bottom edges, showing the slice
		// being stretched.
		gContexto.drawLine(40,maxY,x0,25);
		gContexto.drawLine(40,maxY+20,x0,425);

		gContexto.setColor(Color.red);
		gContexto.drawString(String.format("%5.1f",maxT),10,maxY);
  		gContexto.drawString(String.format("%5.1f",minT),10,maxY+20);

		gContexto.setColor(Color.blue);
  		gContexto.drawLine(x0,yy,x0+3*dx,yy);

  		int i,p;
		for(i=0;i<punto.length;i++)
  		{
  		 // Compared in Celsius against the slice bounds, both ends inclusive; entries outside the
  		 // slice are skipped.
  		 if(valor[i]>=minT-273.16e0 && valor[i]<=maxT-273.16e0)
  		 {
  		  // Same mapping as the cursor, inverted: for a 300 to 250 K slice, 0 °C is 273.16 K, so
  		  // (273.16-300)*400/(-50)+25 = 239.72, drawn at row 239.
  		  p=(int)((valor[i]+273.16e0-maxT)*400.0/(minT-maxT)+25);
  		  gContexto.drawString(punto[i],x0+3*dx+10,p);
  		  gContexto.drawLine(x0+3*dx,p,x0+3*dx+10,p);
  		 }
  		}
		//-- PASA AL NAVEGADOR
		g.drawImage(buffer,0,0,this);
	}

	public boolean mouseDown(Event e, int x, int y)
	{
		draging=false;
		draging2=false;
		// A press grabs the bracket within x 10 to 30 and a 40-pixel band below its top, or the
		// cursor line within 10 pixels above or below; any other press clears both drags.
		if (x >= 10 && x <= 30 && y >= maxY && y <= maxY+40) draging=true;
		if (x >= x0 && x <= 3*dx+x0+10 && y >= yy-10 && y <= yy+10) draging2=true;
		return true;
	}

	public boolean mouseDrag(Event e, int x, int y)
	{
		// Capped at 405 so the bracket's bottom at maxY+20 stays within row 425; the slice then
		// runs from 50 K down to 0 K at worst, and from 1000 K at row 25.
		if (y <= 405 && y >= 25 && draging)
		 {
			 maxY = y;
			 showStatus(""+y);
			 repaint();
		 }
		// The cursor can move over the whole panel, rows 25 to 425, which covers the slice from
		// maxT to minT.
		if (y <= 425 && y >= 25 && draging2)
		 {
			 yy = y;
			 showStatus(""+y);
			 repaint();
		 }
		return true;
	}

	public boolean mouseUp(Event e, int x, int y)
	{
		draging = false;
		repaint();
		return true;
	}
}
