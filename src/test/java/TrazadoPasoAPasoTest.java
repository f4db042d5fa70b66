/*
 * Each step-by-step raster applet gets two grid cells and a number of Siguiente presses through
 * Prueba.traza. Then the cells listed in the puntos text area, and the end of the letreros text,
 * are compared with the expected trace.
 */
import static org.junit.Assert.*;
import java.applet.Applet;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.image.BufferedImage;
import org.junit.Test;

/** The step-by-step raster applets: two clicks on the grid, then Siguiente one step at a time. */
public class TrazadoPasoAPasoTest
{
	static String coords(Applet a) throws Exception
	{
		// getDeclaredField looks only at the applet's own class, so the field must be declared
		// there. Newlines become spaces so the whole list compares as one line.
		return ((TextArea) a.getClass().getDeclaredField("puntos").get(a)).getText().replace("\n", " ").trim();
	}

	static String parametros(Applet a) throws Exception
	{
		return ((TextArea) a.getClass().getDeclaredField("letreros").get(a)).getText();
	}

	@Test
	public void circuloSimple() throws Exception
	{
		CirculoSimple c = (CirculoSimple) Visor.abre("CirculoSimple", 500, 400);
		// The centre is cell (5,5) and the second click is (5,10), radius 5. Four steps give five
		// cells, from (5,10) to (9,8).
		Prueba.traza(c, 5, 5, 5, 10, 4);
		assertEquals("(5,10) (6,10) (7,10) (8,9) (9,8)", c.puntos.getText().replace("\n", " ").trim());
		assertTrue(c.letreros.getText().endsWith("Fin.\n"));
	}

	@Test
	public void circuloPuntoMedio() throws Exception
	{
		CirculoPuntoMedio c = (CirculoPuntoMedio) Visor.abre("CirculoPuntoMedio", 500, 400);
		Prueba.traza(c, 5, 5, 5, 10, 4);
		assertEquals("(5,10) (6,10) (7,10) (8,9) (9,8)", c.puntos.getText().replace("\n", " ").trim());
		// The first value −4 equals 1 − 5, one minus the radius.
		assertTrue(c.letreros.getText().endsWith("p = -4\np = -1\np = 4\np = 3\nFin.\n"));
	}

	@Test
	public void elipseLlegaAlEjeEnLaRegionDos() throws Exception
	{
		Applet a = Visor.abre("ElipseMedio", 500, 400);
		// Cells (5,5) and (15,15) take fourteen steps to reach (15,5) on the axis.
		Prueba.traza(a, 5, 5, 15, 15, 14);
		assertEquals("(5,15) (6,15) (7,15) (8,15) (9,14) (10,14) (11,13) (12,12) (13,11) (14,10) "
			+ "(14,9) (15,8) (15,7) (15,6) (15,5)", coords(a));
		assertTrue(parametros(a).endsWith("Fin.\n"));
	}

	/** Borrar after 0, 1 or 2 steps ends the thread at once and leaves no cell and no text. */
	@Test
	public void borrarAMitadDeLaElipseLaTermina() throws Exception
	{
		ElipseMedio a = (ElipseMedio) Visor.abre("ElipseMedio", 500, 400);
		// i % 3 gives 0, 1 and 2 steps in turn, each four times over the twelve rounds.
		for (int i = 0; i < 12; i++)
		{
			Prueba.traza(a, 6, 6, 11, 9, i % 3);
			Prueba.pulsa(a, "Borrar");
			assertFalse(a.line.isAlive());
			BufferedImage im = Prueba.pinta(a);
			// Every cell centre of the 25 × 25 grid must be back to light gray.
			for (int x = 0; x < 25; x++)
				for (int y = 0; y < 25; y++)
					assertEquals(Color.lightGray.getRGB(), im.getRGB(15 + 10 * x, 55 + 10 * y));
			// "||" means both text areas are empty.
			assertEquals("||", Prueba.textos(a));
		}
	}

	@Test
	public void hiperbola() throws Exception
	{
		Applet a = Visor.abre("HiperbolaMedio", 500, 400);
		Prueba.traza(a, 12, 14, 14, 17, 12);
		assertEquals("(14,14) (14,15) (14,16) (15,17) (15,18) (16,19) (16,20) (17,21) (18,22) (18,23) "
			+ "(19,24) (20,25)", coords(a));
		assertTrue(parametros(a).endsWith("Fin.\n"));
	}

	@Test
	public void parabola() throws Exception
	{
		Applet a = Visor.abre("ParabolaMedio", 500, 400);
		Prueba.traza(a, 5, 12, 8, 12, 8);
		assertEquals("(5,12) (5,13) (6,14) (7,15) (8,16) (9,17) (10,17) (11,18) (12,18)", coords(a));
	}

	@Test
	public void bresenhamEmpinadaTerminaEnSuCelda() throws Exception
	{
		Applet a = Visor.abre("Bresenham", 500, 400);
		// From (1,1) to the steep end (3,6), the trace must finish on (3,6) itself.
		Prueba.traza(a, 1, 1, 3, 6, 7);
		assertEquals("(1,2) (2,3) (2,4) (3,5) (3,6)", coords(a));
		assertTrue(parametros(a).endsWith("Fin.\n"));
	}

	@Test
	public void rectaSimple() throws Exception
	{
		Applet a = Visor.abre("RectaSimple", 500, 400);
		// A shallow line from (1,1) to (6,3) gives one cell per column, six in all.
		Prueba.traza(a, 1, 1, 6, 3, 6);
		assertEquals("(1,1) (2,1) (3,2) (4,2) (5,3) (6,3)", coords(a));
	}

	@Test
	public void rectaSimple2Empinada() throws Exception
	{
		Applet a = Visor.abre("RectaSimple2", 500, 400);
		// A steep line from (1,1) to (3,6) gives one cell per row.
		Prueba.traza(a, 1, 1, 3, 6, 6);
		assertEquals("(1,1) (1,2) (2,3) (2,4) (3,5) (3,6)", coords(a));
	}
}
