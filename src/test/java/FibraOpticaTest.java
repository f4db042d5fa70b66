/*
 * Aims the fiber-optic ray by dragging, then checks its path during painting.
 */
import static org.junit.Assert.*;
import org.junit.Test;

public class FibraOpticaTest
{
	@Test
	public void elRayoApuntadoQuedaEnElNucleoDeIndiceEscalonado() throws Exception
	{
		FibraOptica f = (FibraOptica) Visor.abre("FibraOptica", 600, 400);
		Prueba.arrastra(f, 50, 150, 50, 180);
		// The drag aims the ray 30.96° below the axis, where tan = 0.6.
		assertEquals("-30.96", f.doubleToStr(-f.v.dameAng() * 180 / Math.PI));
		Prueba.pinta(f, () -> {
			assertTrue(f.x > 600);
			assertTrue(Math.abs(f.y) < 26);
		});
	}
}
