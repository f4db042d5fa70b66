/*
 * Models a graduated cylinder: a rectangle holding a liquid volume and a random density between
 * 0.3 and 1.1. dibuja draws the outline, a cyan fill at the level of the volume plus an extra v, a
 * height label, a base and 20 tick marks. Other methods set or add volume and density, and
 * enProbeta tests containment.
 */
import java.awt.Color;
import java.awt.Graphics;

class Probeta
{
	int x,y,w,h,nivel;
	double volumen;
	double densidad,vol2;

	public String doubleToStr( double d )
	{
		String s="";
		// Truncates to two decimals; the "000" padding ensures the cut after two digits, so
		// 3.14159 gives "3.14".
		s= java.math.BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.DOWN) + "000";
		s=s.substring(0,s.indexOf(".")+3);
		return s;
	}
	public Probeta(int px,int py,int pw,int ph)
	{
		this.x=px;
		this.y=py;
		this.w=pw;
		this.h=ph;
		// w*h/20 makes (volumen)/w*10 equal h/2, so a new cylinder starts half full.
		this.volumen= w*h/2.0/10.0;
		this.densidad= 0.3+0.8*Math.random();
		this.vol2= 0.0;
	}
	public boolean enProbeta(int px,int py,int pw,int ph)
	{
		boolean enX_,enY_;
		// True only when both edges of the given rectangle lie inside this one.
		enX_ = (px >= x && px <= x + w && px + pw >= x && px + pw <= x + w);
		enY_ = (py >= y && py <= y + h && py + ph >= y && py + ph <= y + h);
		return enX_ && enY_;
	}
	public void dibuja(Graphics g,double v)
	{
		this.nivel= (int)( (this.volumen + v)/(double)this.w*10 );
		g.setColor(Color.black);
		g.drawRect(this.x,this.y,this.w,this.h);
		g.setColor(Color.cyan);
		g.fillRect(this.x+1,this.y+this.h-this.nivel,this.w-2,this.nivel-1);
		g.setColor(Color.black);
		g.drawString("_"+doubleToStr((this.volumen + v)/this.w)+"cm",this.x + this.w,this.y + (this.h - this.nivel));

		g.drawRect(this.x-5, this.y + this.h,this.w+10, 3);
		for (int i=0; i<20;i++)
			g.drawLine(this.x+this.w/2 - 5,this.y + h/20*i + h/20,this.x+this.w/2 + 5,this.y + h/20*i + h/20 );
	}
	public void ponerVolumen( double v )
	{
		this.volumen= v;
	}
	public void agregarVolumen( double v )
	{
		this.volumen= this.volumen+v;
	}
	public void ponerDensidad( double d )
	{
		this.densidad= d;
	}
	public double dameDensidad()
	{
		return this.densidad;
	}
}
