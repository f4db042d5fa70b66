/*
 * Selects operations in the Complejos applet and reads back its texts and results, then calls
 * Complejo.raiz directly.
 */
import static org.junit.Assert.*;
import org.junit.Test;

public class ComplejosTest
{
	@Test
	public void restaRaizYPotenciaDeAyB() throws Exception
	{
		Complejos c = (Complejos) Visor.abre("Complejos", 400, 500);
		Prueba.elige(c.seleccion, "Resta");
		// Runs of spaces are collapsed because the fields pad their numbers; 3.54 is |−2.5+2.5i| =
		// 2.5·√2.
		assertTrue(c.texto.getText().replaceAll(" +", " ").endsWith("-2.50 + 2.50i"));
		assertTrue(c.texto1.getText().replaceAll(" +", " ").endsWith("3.54 /_ 135.00 º"));
		Prueba.elige(c.seleccion, "Raiz");
		assertEquals(2.011239660476776, c.raiz.real(), 1e-9);
		assertEquals(1.243014469696446, c.raiz.imag(), 1e-9);
		assertTrue(c.texto.getText().endsWith("2.01 +  1.24i"));
		Prueba.elige(c.seleccion, "Pot");
		assertEquals(-313.9194879206759, c.pot.real(), 1e-9);
		assertEquals(-137.743671100602, c.pot.imag(), 1e-9);
	}

	@Test
	public void raizPrincipalEnCadaSemiplano()
	{
		// For 3−4i the modulus is 5, so the real part is sqrt(8/2) = 2 and the imaginary part
		// sqrt(2/2) = 1, negated because im is negative; for −4 the real part is 0 and the
		// imaginary part is 2.
		assertEquals("2.0-1.0i", Complejo.raiz(new Complejo(3, -4)).toString());
		assertEquals("0.0+2.0i", Complejo.raiz(new Complejo(-4, 0)).toString());
	}
}
