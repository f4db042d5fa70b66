/**
 * Complex number re + im i. The static operations return a new number and leave their operands
 * as they were.
 */
public class Complejo
{
	double re, im;

	public Complejo()
	{
	}

	public Complejo(double re, double im)
	{
		poner(re, im);
	}

	public Complejo(Complejo c)
	{
		poner(c.re, c.im);
	}

	public void poner(double re, double im)
	{
		this.re = re;
		this.im = im;
	}

	public double real()
	{
		return re;
	}

	public double imag()
	{
		return im;
	}

	public double mag()
	{
		return Math.sqrt(re*re + im*im);
	}

	/** Argument atan2(im, re) in radians, from -PI to PI. */
	public double arg()
	{
		return Math.atan2(im, re);
	}

	/** Angle of the number drawn on screen, y growing downward, as Vector.dameAng. */
	public double ang()
	{
		return -arg();
	}

	public static Complejo suma(Complejo a, Complejo b)
	{
		return new Complejo(a.re + b.re, a.im + b.im);
	}

	public static Complejo resta(Complejo a, Complejo b)
	{
		return new Complejo(a.re - b.re, a.im - b.im);
	}

	public static Complejo multiplica(Complejo a, Complejo b)
	{
		return new Complejo(a.re*b.re - a.im*b.im, a.re*b.im + a.im*b.re);
	}

	public static Complejo divide(Complejo a, Complejo b)
	{
		double d = b.re*b.re + b.im*b.im;
		return new Complejo((a.re*b.re + a.im*b.im)/d, (a.im*b.re - a.re*b.im)/d);
	}

	/** Principal square root: real part >= 0, imaginary part with the sign of a's. */
	public static Complejo raiz(Complejo a)
	{
		double m = a.mag();
		double y = Math.sqrt((m - a.re)/2);
		return new Complejo(Math.sqrt((m + a.re)/2), a.im < 0 ? -y : y);
	}

	/** a raised to b, exp(b log a), with the principal logarithm. */
	public static Complejo pot(Complejo a, Complejo b)
	{
		double lr = Math.log(a.mag()), li = a.arg();
		double x = b.re*lr - b.im*li, y = b.re*li + b.im*lr;
		return new Complejo(Math.exp(x)*Math.cos(y), Math.exp(x)*Math.sin(y));
	}

	public String toString()
	{
		return re + (im < 0 ? "-" : "+") + Math.abs(im) + "i";
	}
}
