/*
 * Loads a board from the text field with Cargar and expects all 16 × 15 = 240 cells covered. It
 * then saves it back with Guardar, checks that a short string is refused in the status line, and
 * checks that a right-click ends a drag.
 */
import static org.junit.Assert.*;
import java.awt.Color;
import java.awt.event.MouseEvent;
import org.junit.Test;

public class RompecabezasTest
{
	/** A covering of the 16x15 board: per piece its x and y cell in hex and '0' when turned. */
	static final String CUBIERTO = "00B071080700C0C00C07107091000900800000001";

	@Test
	public void cargarUnTableroCubiertoLoDaPorResueltoYGuardarLoDevuelve() throws Exception
	{
		Rompecabezas r = (Rompecabezas) Visor.abre("Rompecabezas", 550, 500);
		r.texto.setText(CUBIERTO);
		Prueba.pulsa(r, "Cargar");
		// One painting runs before the checked painting.
		Prueba.pinta(r);
		assertTrue(Prueba.hay(Prueba.pinta(r), 260, 104, 15, Color.red));
		assertEquals(240, r.cuenta);
		r.texto.setText("");
		Prueba.pulsa(r, "Guardar");
		assertEquals(CUBIERTO, r.texto.getText());
		r.texto.setText("0123");
		Prueba.pulsa(r, "Cargar");
		assertEquals("Datos incorrectos", Prueba.estado(r));
	}

	@Test
	public void soltarTerminaElArrastre() throws Exception
	{
		Rompecabezas r = (Rompecabezas) Visor.abre("Rompecabezas", 550, 500);
		Prueba.arrastra(r, 300, 150, 300, 160);
		// n is the piece that the first drag took.
		int n = r.n, x = r.pieza[n].x, y = r.pieza[n].y;
		// The right-click at (245,65) is expected to leave piece 0 with w = 2. The next drag must
		// not move piece n.
		Prueba.clicDerecho(r, 245, 65);
		assertEquals(2, r.pieza[0].w);
		Prueba.raton(r, MouseEvent.MOUSE_DRAGGED, 100, 400);
		assertEquals(x, r.pieza[n].x);
		assertEquals(y, r.pieza[n].y);
	}
}
