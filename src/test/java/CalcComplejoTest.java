/*
 * Checks that Operar on CalcComplejo writes one output line each for the sum, difference, product
 * and quotient, and that an empty field adds no lines.
 */
import static org.junit.Assert.*;
import org.junit.Test;

public class CalcComplejoTest
{
	@Test
	public void operarAgregaLasCuatroOperaciones() throws Exception
	{
		CalcComplejo c = (CalcComplejo) Visor.abre("CalcComplejo", 400, 300);
		c.num1.setText("1"); c.den1.setText("2"); c.num2.setText("3"); c.den2.setText("-1");
		Prueba.pulsa(c, "Operar");
		String[] l = c.salida.getText().split("\n");
		assertEquals(4, l.length);
		assertEquals("(1.0+2.0i)+(3.0-1.0i)=4.0+1.0i", l[0]);
		assertEquals("(1.0+2.0i)-(3.0-1.0i)=-2.0+3.0i", l[1]);
		assertEquals("(1.0+2.0i)x(3.0-1.0i)=5.0+5.0i", l[2]);
		// For (1+2i)/(3−i) the denominator is 9+1 = 10, so the real part is (3−2)/10 = 0.1 and the
		// imaginary part is (6+1)/10 = 0.7.
		assertEquals("(1.0+2.0i)/(3.0-1.0i)=0.1+0.7i", l[3]);
		c.den2.setText("");
		Prueba.pulsa(c, "Operar");
		assertEquals(4, c.salida.getText().split("\n").length);
	}
}
