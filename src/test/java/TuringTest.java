/*
 * Loads a binary-complement machine through the CargarTransiciones window and steps it to a halt.
 * Separately checks how Maquina.agregaTransicion stores, replaces and orders transitions, and that
 * siguiente only uses loaded ones.
 */
import static org.junit.Assert.*;
import java.awt.Frame;
import org.junit.Test;

public class TuringTest
{
	@Test
	public void complementoBinarioCargadoConLineasNAltoAlFinal() throws Exception
	{
		Turing t = (Turing) Visor.abre("Turing", 600, 400);
		Prueba.pulsa(t, "Cargar transiciones");
		CargarTransiciones f = null;
		// Pressing the button opens the window, found here as the visible CargarTransiciones
		// frame.
		for (Frame v : Frame.getFrames())
			if (v instanceof CargarTransiciones && v.isVisible()) f = (CargarTransiciones) v;
		// State 0 flips each bit and moves right. On # it turns left into state 10, which walks
		// back to # and halts moving right.
		f.texto.setText("0 0 1 R 0\n0 1 0 R 0\n0 # # L 10\n10 0 0 L 10\n10 1 1 L 10\n10 # # R H");
		Prueba.pulsa(f, "Cargar");
		assertEquals(6, t.m.num);
		Prueba.escribe(t.cinta, "1011");
		// Paso is pressed up to 50 times, stopping as soon as parada is set.
		for (int i = 0; i < 50 && !t.parada; i++)
			Prueba.pulsa(t, "Paso");
		assertTrue(t.parada);
		assertEquals(t.m.HALT, t.m.eActual);
		// "1011" becomes "0100" between blanks, with the head on the first digit.
		assertEquals("#0100#", t.c.toString());
		assertEquals(1, t.cabeza);
	}

	@Test
	public void agregaTransicionSobrescribeYOrdenaYSiguienteSoloMiraLasCargadas()
	{
		Maquina m = new Maquina();
		m.agregaTransicion(1, 2, 'b', 'c', 'R');
		m.agregaTransicion(0, 1, 'b', 'x', 'L');
		m.agregaTransicion(0, 1, 'a', 'y', 'R');
		// This repeats state 0 with symbol b, so the later transition replaces the earlier one.
		// That leaves three, ordered by state and then by symbol.
		m.agregaTransicion(0, 3, 'b', 'z', 'R');
		assertEquals(3, m.num);
		assertEquals("0,a,y,R,1\n0,b,z,R,3\n1,b,c,R,2\n",
			"" + m.transicion[0] + m.transicion[1] + m.transicion[2]);
		Maquina n = new Maquina();
		n.agregaTransicion(0, 1, 'b', 'x', 'L');
		// With no transition on 'a', siguiente returns −1 and the state stays 0.
		assertEquals(-1, n.siguiente('a'));
		assertEquals(0, n.eActual);
	}
}
