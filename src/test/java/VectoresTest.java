/*
 * Checks the sum and dot product of Vectores at 20 px per unit, with screen y negated. Dragging 50
 * px right adds 2.5 units to the sum's x.
 */
import static org.junit.Assert.*;
import org.junit.Test;

public class VectoresTest
{
	@Test
	public void sumaYProductoPuntoSiguenAlArrastrarA() throws Exception
	{
		Vectores v = (Vectores) Visor.abre("Vectores", 400, 500);
		assertEquals(7.5, v.suma.dameX() / 20, 1e-9);
		assertEquals(7.5, -v.suma.dameY() / 20, 1e-9);
		assertEquals(25.0, Vector.punto(v.v1, v.v2) / 400, 1e-9);
		Prueba.arrastra(v, 250, 100, 300, 100);
		assertEquals(10.0, v.suma.dameX() / 20, 1e-9);
		assertEquals(7.5, -v.suma.dameY() / 20, 1e-9);
	}
}
