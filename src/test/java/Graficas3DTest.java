/*
 * Checks the vertex grid and painted colours of Func3D after choosing a function, and the cross
 * product and right-button zoom of ProductoCruz.
 */
import static org.junit.Assert.*;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class Graficas3DTest
{
	@Test
	public void func3DFuncionElegidaYCarasSolidas() throws Exception
	{
		Func3D f = (Func3D) Visor.abre("Func3D", 600, 400);
		Prueba.elige(f.seleccion, "y = x^2+z^3");
		Point3D p = null;
		// At x = 1, z = −1, x²+z³ gives 1 − 1 = 0 and x²·z³ gives 1 · (−1) = −1.
		for (Point3D v : f.vf)
			if (v.x == 1 && v.z == -1) p = v;
		assertEquals(0.0, p.y, 1e-6);
		Prueba.elige(f.seleccion, "y = x^2*z^3");
		for (Point3D v : f.vf)
			if (v.x == 1 && v.z == -1) p = v;
		assertEquals(-1.0, p.y, 1e-6);
		Prueba.elige(f.ponerColor, "solido profundidad color");
		BufferedImage im = Prueba.pinta(f);
		int color = 0;
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 400; y++)
			{
				int c = im.getRGB(x, y);
				// A pixel whose red and blue channels differ counts as coloured, so grays and
				// black never count.
				if (((c >> 16) & 255) != (c & 255)) color++;
			}
		assertTrue(color > 1000);
	}

	@Test
	public void productoCruzSigueLasBarras() throws Exception
	{
		ProductoCruz p = (ProductoCruz) Visor.abre("ProductoCruz", 600, 400);
		// Setting az to 30 is expected to give the cross product (−15, −15, 50).
		Prueba.desliza(p.az, 30);
		assertEquals(-15, p.vectorAxBP[1].x, 1e-4);
		assertEquals(-15, p.vectorAxBP[1].y, 1e-4);
		assertEquals(50, p.vectorAxBP[1].z, 1e-4);
		// A right-button drag zooms by the movement since the previous event.
		float c = p.cerca;
		Prueba.raton(p, MouseEvent.MOUSE_PRESSED, 300, 200, InputEvent.META_MASK, MouseEvent.BUTTON3);
		Prueba.raton(p, MouseEvent.MOUSE_DRAGGED, 300, 205, InputEvent.META_MASK, MouseEvent.BUTTON3);
		Prueba.raton(p, MouseEvent.MOUSE_DRAGGED, 300, 210, InputEvent.META_MASK, MouseEvent.BUTTON3);
		// Two drags of 5 px each add 10 to cerca exactly.
		assertEquals(c + 10, p.cerca, 0);
	}
}
