/*
 * Checks that Iniciar escena fills fields from the house, that malformed figure text keeps the
 * current figure, and that CargarFigura.transfer copies only complete figures.
 */
import static org.junit.Assert.*;
import org.junit.Test;

public class Vista3DTest
{
	@Test
	public void iniciarEscenaLlenaLosCamposDesdeLaCasa() throws Exception
	{
		Vista3D v = (Vista3D) Visor.abre("Vista3D", 800, 400);
		// A decimal comma in the user's language does not reach the fields read back.
		java.util.Locale.setDefault(new java.util.Locale("es", "ES"));
		Prueba.pulsa(v, "Iniciar escena");
		assertEquals("54.0", v.VPRz.getText());
		assertEquals("-24.0", v.Bt.getText());
		assertEquals(-24.0, v.B, 0);
		assertEquals(10, v.obj.numVertex);
		assertEquals(15, v.obj.numEdges);
	}

	@Test
	public void figuraMalFormadaDejaElDibujo() throws Exception
	{
		Vista3D v = (Vista3D) Visor.abre("Vista3D", 800, 400);
		v.texto.setText("3 1 2");
		Prueba.pulsa(v, "Redibujar");
		assertFalse(v.datosOK);
		assertEquals(10, v.obj.numVertex);
		assertEquals(15, v.obj.numEdges);
	}

	@Test
	public void cargarFiguraCopiaSoloUnaFiguraCompleta() throws Exception
	{
		Objeto o = new Objeto();
		CargarFigura c = new CargarFigura(new java.awt.Frame(), o, null);
		// The text gives two vertices, then one edge "1 2". That edge is stored with v2 = 1, one
		// less than written.
		c.texto.setText("2\n0 0 0\n1 1 1\n1\n1 2\n");
		c.transfer();
		assertTrue(c.datosOK);
		assertEquals(2, o.numVertex);
		assertEquals(1.0, o.v[1][2], 1e-9);
		assertEquals(1, o.edge[0].v2);
		// An incomplete figure sets datosOK false and leaves the earlier vertices in place.
		c.texto.setText("3 0 0 0 2 2");
		c.transfer();
		assertFalse(c.datosOK);
		assertEquals(2, o.numVertex);
		assertEquals(1.0, o.v[1][2], 1e-9);
	}
}
