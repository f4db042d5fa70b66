/*
 * Opens each geometry applet with Visor.abre, drives it through Prueba's synthetic mouse, button,
 * checkbox, choice and scrollbar events on the event thread, and checks either the applet's fields
 * or pixels of an image from Prueba.pinta. Pixel checks use Prueba.hay, which looks for an exact
 * colour within a square of the given radius.
 */
import static org.junit.Assert.*;
import java.applet.Applet;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class GeometriaTest
{
	@Test
	public void rectasParalelasEtiquetasSuplementariasEnSuSector() throws Exception
	{
		// The image is painted straight after opening, before any event, so it shows the starting
		// angle.
		BufferedImage im = Prueba.pinta(Visor.abre("RectasParalelas", 400, 400));
		// At the start the secant makes 135º; the 45º labels of the green and yellow sectors at
		// the lower crossing (250,250) have their baselines at (203,244) and (277,261).
		assertTrue(Prueba.hay(im, 206, 240, 3, Color.black));
		assertTrue(Prueba.hay(im, 280, 257, 3, Color.black));
	}

	@Test
	public void pitagorasArrastraUnCatetoYLoSuelta() throws Exception
	{
		Pitagoras p = (Pitagoras) Visor.abre("Pitagoras", 400, 400);
		// The drag moves 45 px right, from x = 185 to 230. The expected hypotenuse is sqrt(8² +
		// 6.5²), so only leg l changes and the other leg stays 6.5.
		Prueba.arrastra(p, 185, 250, 230, 250);
		assertEquals(8.0, p.l, 1e-9);
		assertEquals(Math.sqrt(64 + 6.5 * 6.5), p.hip, 1e-9);
		// This drag comes after the release with no new press, so it must leave the leg where the
		// release put it.
		Prueba.raton(p, MouseEvent.MOUSE_DRAGGED, 200, 250);
		assertEquals(8.0, p.l, 1e-9);
	}

	@Test
	public void adicionColoresSumaYResta() throws Exception
	{
		AdicionColores a = (AdicionColores) Visor.abre("AdicionColores", 500, 500);
		// At the start the centre (175,175) is white and (150,160) is yellow.
		assertTrue(Prueba.hay(Prueba.pinta(a), 175, 175, 0, Color.white));
		assertTrue(Prueba.hay(Prueba.pinta(a), 150, 160, 0, Color.yellow));
		// After one click at (30,15) the centre reads black. A second click at the same point,
		// then a drag from (120,140) to (320,340), makes it read cyan.
		Prueba.clic(a, 30, 15);
		assertTrue(Prueba.hay(Prueba.pinta(a), 175, 175, 0, Color.black));
		Prueba.clic(a, 30, 15);
		Prueba.arrastra(a, 120, 140, 320, 340);
		assertTrue(Prueba.hay(Prueba.pinta(a), 175, 175, 0, Color.cyan));
	}

	@Test
	public void trans2DTrasladaRotaYReinicia() throws Exception
	{
		Trans2D t = (Trans2D) Visor.abre("Trans2D", 550, 400);
		// The y-axis is numbered upwards: "9" at the top, the wider "-9" at the bottom.
		BufferedImage im = Prueba.pinta(t);
		// The box spans columns 201 to 219. Rows 371 to 379 hold the bottom label and rows 11 to
		// 19 the top one, so the wider "-9" must count more gray pixels.
		assertTrue(cuenta(im, 371, Color.gray) > cuenta(im, 11, Color.gray));
		// A click at screen (300,200) is expected to fill the fields with the point (5,0).
		Prueba.clic(t, 300, 200);
		assertEquals("5.0", t.txe.getText());
		assertEquals("0.0", t.tye.getText());
		// After the button at (430,40) the first house x-coordinate is 5.
		Prueba.clic(t, 430, 40);
		assertEquals(5.0, t.pxCasa[0], 1e-9);
		// A 90º turn about the origin maps (5,0) to (0,5), which is what the button at (430,120)
		// must give.
		t.ange.setText("90");
		Prueba.clic(t, 430, 120);
		assertEquals(0.0, t.pxCasa[0], 1e-9);
		assertEquals(5.0, t.pyCasa[0], 1e-9);
		// The button at (430,200) puts the first y-coordinate back to 0.
		Prueba.clic(t, 430, 200);
		assertEquals(0.0, t.pyCasa[0], 1e-9);
	}

	/** The pixels of that colour in the label box right of the y-axis, rows y to y+8. */
	static int cuenta(BufferedImage im, int y, Color c)
	{
		// Only the low 24 bits of getRGB are compared, so the alpha byte never affects the count.
		int n = 0;
		for (int i = 201; i < 220; i++)
			for (int j = y; j < y + 9; j++)
				if ((im.getRGB(i, j) & 0xffffff) == (c.getRGB() & 0xffffff)) n++;
		return n;
	}

	@Test
	public void escalasMarcadorRojoYCursor() throws Exception
	{
		Escalas e = (Escalas) Visor.abre("Escalas", 400, 450);
		// The second drag has no release between it and the first, so both movements act on one
		// press.
		Prueba.arrastra(e, 20, 150, 20, 225);
		Prueba.raton(e, MouseEvent.MOUSE_DRAGGED, 20, 300);
		// The fields are read inside the same event-thread call as paint, which sets them. Here
		// 475 − 273.16 = 201.84 and 201.84 · 1.8 + 32 = 395.312.
		Prueba.pinta(e, () -> {
			assertEquals(500.0, e.maxT, 1e-9);
			assertEquals(475.0, e.tK, 1e-9);
			assertEquals(201.84, e.tC, 1e-9);
			assertEquals(395.312, e.tF, 1e-9);
		});
	}

	@Test
	public void trigoFuncArrastraElAnguloYMuestraElSeno() throws Exception
	{
		TrigoFunc t = (TrigoFunc) Visor.abre("TrigoFunc", 600, 400);
		// Dragging from (269,160) to (160,131) should set the angle near 120.1º and x1 to 160.
		Prueba.arrastra(t, 269, 160, 160, 131);
		assertEquals(120.1, Math.toDegrees(t.ang), 0.1);
		assertEquals(160, t.x1);
		Prueba.marca(t, "sen", true);
		assertTrue(Prueba.hay(Prueba.pinta(t), 160, 180, 0, Color.blue));
		// At 90º and 180º the undefined values read ∞, drawn from x = 20, not a huge number from
		// x = 10.
		Prueba.arrastra(t, 160, 131, 200, 131);
		Prueba.marca(t, "sec", true);
		assertFalse(Prueba.hay(Prueba.pinta(t), 14, 345, 4, Color.white));
		// The later checks need "sec", "cot" and "csc" ticked at these positions. They then look
		// for no yellow or red within 4 px of x = 14 on those rows.
		Prueba.arrastra(t, 200, 120, 131, 200);
		Prueba.marca(t, "cot", true);
		Prueba.marca(t, "csc", true);
		BufferedImage im = Prueba.pinta(t);
		assertFalse(Prueba.hay(im, 14, 330, 4, Color.yellow));
		assertFalse(Prueba.hay(im, 14, 360, 4, Color.red));
	}

	@Test
	public void senoidalesSiguenSusFases() throws Exception
	{
		Senoidales s = (Senoidales) Visor.abre("Senoidales", 600, 400);
		// Phases of 90 and −90 should put red at (100,300) and blue at (100,100).
		Prueba.desliza(s.fase1, 90);
		Prueba.desliza(s.fase2, -90);
		BufferedImage im = Prueba.pinta(s);
		assertTrue(Prueba.hay(im, 100, 300, 1, Color.red));
		assertTrue(Prueba.hay(im, 100, 100, 1, Color.blue));
		// Past x = 401 the texts of other phases leave nothing behind.
		Prueba.desliza(s.fase2, 45);
		Prueba.pinta(s);
		Prueba.desliza(s.fase2, -90);
		BufferedImage otra = Prueba.pinta(s);
		for (int x = 402; x < 600; x++)
			for (int y = 300; y < 370; y++)
				assertEquals(im.getRGB(x, y), otra.getRGB(x, y));
	}

	@Test
	public void polinomiosGradoCoeficientesYBarras() throws Exception
	{
		Polinomios p = (Polinomios) Visor.abre("Polinomios", 600, 400);
		// Loading the starting coefficients gives func(2) = 14.
		Prueba.pulsa(p, "Cargar valores");
		assertEquals(14.0, p.func(2), 1e-9);
		// Degree 3 is expected to give max = 4, one field per coefficient.
		Prueba.elige(p.grado, "3");
		assertEquals(4, p.max);
		String[] c = { "1", "0", "0", "1" };
		for (int i = 0; i < 4; i++) p.campos[i].setText(c[i]);
		Prueba.pulsa(p, "Cargar valores");
		// 1 + 2³ = 9, whichever end holds the constant.
		assertEquals(9.0, p.func(2), 1e-9);
		// A field that does not parse leaves the loaded polynomial as it was, still 9.
		p.campos[2].setText("x");
		Prueba.pulsa(p, "Cargar valores");
		assertEquals(9.0, p.func(2), 1e-9);
		// The bar value 250 shows as 2.5. Since 9 + 2.5 · 2 = 14, field 1 multiplies x.
		Prueba.desliza(p.barras[1], 250);
		assertEquals("2.5", p.campos[1].getText());
		assertEquals(14.0, p.func(2), 1e-9);
	}

	@Test
	public void porcentigrafoSeEstiraYMuestraElCero() throws Exception
	{
		Porcentigrafo p = (Porcentigrafo) Visor.abre("Porcentigrafo", 520, 200);
		assertTrue(Prueba.hay(Prueba.pinta(p), 4, 85, 4, Color.blue));
		// The drag covers 240 px and is expected to give dx = 2.4.
		Prueba.arrastra(p, 485, 70, 245, 70);
		assertEquals(2.4, p.dx, 1e-9);
		Prueba.clic(p, 480, 30);
		assertEquals(10, p.factor);
	}
}
