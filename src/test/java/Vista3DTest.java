import static org.junit.Assert.*;
import org.junit.Test;

public class Vista3DTest
{
	@Test
	public void iniciarEscenaLlenaLosCamposDesdeLaCasa() throws Exception
	{
		Vista3D v = (Vista3D) Prueba.abre("Vista3D", 800, 400);
		Prueba.pulsa(v, "Iniciar escena");
		assertEquals("54.0", v.VPRz.getText());
		assertEquals("-24.0", v.Bt.getText());
		assertEquals(10, v.obj.numVertex);
		assertEquals(15, v.obj.numEdges);
	}
}
