/**
 * The same grid and controls as CirculoSimple; the circle is traced by the midpoint algorithm.
 */
public class CirculoPuntoMedio extends CirculoSimple {

	String nombre()
	{
		return "C\u00edrculo Punto Medio";
	}

	Thread traza(int xc, int yc, int rr)
	{
		Circulo2 c = new Circulo2(this);
		c.setPoints(xc,yc,rr);
		return c;
	}
}
