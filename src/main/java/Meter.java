/*
 * Analog gauge: poner clamps a reading into 0..max and sets the overflow flag, and dibuja draws a
 * needle over a 90-degree arc in a 70-pixel box with the label or an overload message. inc and dec
 * change the full-scale value by factors of ten, bounded by MAX and MIN.
 */
import java.awt.Color;
import java.awt.Graphics;

class Meter
{
	double valor;
	double max,MAX,MIN;
	int xPos,yPos;
	boolean overflow;
	String etiqueta;

	public Meter(double v, double m, int x, int y, String e, double m1, double m2)
	{
		valor = v;
		max = m;
		xPos = x;
		yPos = y;
		overflow = false;
		etiqueta = e;
		MAX = m1;
		MIN = m2;
	}

	public void dibuja(Graphics g)
	{

		// The needle angle runs from 45 degrees at 0 to 135 degrees at max; because x is
		// subtracted, the needle sweeps from upper left to upper right.
		double p = (valor/max)*Math.PI/2 + Math.PI/4;
		int x = (int) (32*Math.cos(p));
		int y = (int) (32*Math.sin(p));
		
		g.setColor(Color.yellow);
		g.fillRect(xPos+1,yPos+36,68,23);

		g.setColor(Color.black);
		g.drawLine(xPos,yPos+35,xPos+70,yPos+35);
		g.drawArc(xPos,yPos,70,70,45,90);
		g.drawRect(xPos,yPos-10,70,70);
		g.drawLine(xPos+35,yPos+35,xPos+35-x,yPos+35-y);

		for (int i=0;i < 10;i++)
		{
			x = xPos+35;
			y = yPos+35;
			g.drawLine(x-(int) (30*Math.cos(i*Math.PI/2/9+Math.PI/4)),
				y-(int) (30*Math.sin(i*Math.PI/2/9+Math.PI/4)),
				x-(int) (35*Math.cos(i*Math.PI/2/9+Math.PI/4)),
				y-(int) (35*Math.sin(i*Math.PI/2/9+Math.PI/4)));
		}
	
		if (overflow)
		{
			g.setColor(Color.red);
			g.drawString("Sobrecarga",xPos+5,yPos+50);
		}
		else
			g.drawString(etiqueta,xPos+30,yPos+50);
	}

	public void inc()
	{
		// For example, max 1 with MAX 100 steps 1, 10, 100 and then stays.
		if (max < MAX)
			max *= 10;
	}

	public void dec()
	{
		if (max > MIN)
			max /= 10;
	}

	public double obtener()
	{
		return valor;
	}

	public double obtenerMax()
	{
		return max;
	}

	public boolean sobre(int x, int y)
	{
		return (x >= xPos && x <= xPos+70 && y >= yPos && y <= yPos+70);
	}

	public void poner(double v)
	{
		if (v > max)
		{
			valor = max;
			overflow = true;
		}
		else
		if (v < 0)
		{
			valor = 0;
			overflow = true;
		}
		else
		{
			valor = v;
			overflow = false;
		}
	}
}
