import static org.junit.Assert.*;
import java.applet.Applet;
import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * The triangle-centre applets start with (2,0), (0,1), (-3,-2) in a -5..5 window of 400 px. Vertex
 * 1 is dragged from (280,200) to (320,200), world (3,0); for that triangle the orthocentre is
 * (-1,4), the centroid (0,-1/3), the circumcentre (0.5,-2.5) and the incentre (0.236,0).
 */
public class TriangulosTest
{
	static BufferedImage arrastraVertice(String clase) throws Exception
	{
		Applet a = Visor.abre(clase, 400, 400);
		Prueba.pinta(a);
		Prueba.arrastra(a, 280, 200, 320, 200);
		return Prueba.pinta(a);
	}

	@Test
	public void alturasOrtocentro() throws Exception
	{
		assertTrue(Prueba.hay(arrastraVertice("Alturas"), 160, 40, 1, Color.red));
	}

	@Test
	public void medianasBaricentro() throws Exception
	{
		assertTrue(Prueba.hay(arrastraVertice("Medianas"), 200, 213, 1, Color.red));
	}

	@Test
	public void mediatrizCircuncentroYCirculo() throws Exception
	{
		BufferedImage im = arrastraVertice("Mediatriz");
		assertTrue(Prueba.hay(im, 220, 300, 1, Color.red));
		// The circle through the vertices has radius 3.54 units, 141 px.
		assertTrue(Prueba.hay(im, 220, 300 - 141, 1, Color.red));
	}

	@Test
	public void bisectricesIncentroYCirculoInscrito() throws Exception
	{
		BufferedImage im = arrastraVertice("Bisectrices");
		assertTrue(Prueba.hay(im, 209, 200, 1, Color.red));
		// Inscribed radius = area / semiperimeter = 6 / 6.865 = 0.874 units, 35 px.
		assertTrue(Prueba.hay(im, 209, 200 + 35, 1, Color.black));
	}

	@Test
	public void rectaEulerLosTresCentros() throws Exception
	{
		BufferedImage im = arrastraVertice("RectaEuler");
		assertTrue(Prueba.hay(im, 160, 40, 1, Color.red));
		assertTrue(Prueba.hay(im, 200, 213, 1, Color.red));
		assertTrue(Prueba.hay(im, 220, 300, 1, Color.red));
	}
}
