/*
 * Drives the Choques applet through Prueba to check how its input fields are bounded and which
 * disc colours it paints, then collides two DiscoNormal objects directly to check their
 * velocities.
 */
import static org.junit.Assert.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class ChoquesTest
{
	@Test
	public void iniciarAcotaLosCamposYCreaLosTresTiposDeDisco() throws Exception
	{
		Choques c = (Choques) Visor.abre("Choques", 400, 400);
		c.entradaNum.setText("30");
		c.entradaRadio.setText("3");
		Prueba.pulsa(c, "Iniciar");
		assertEquals("25", c.entradaNum.getText());
		assertEquals("5", c.entradaRadio.getText());
		BufferedImage im = Prueba.pinta(c);
		boolean verde = false, amarillo = false, azul = false;
		for (int x = 0; x < 400; x++)
			for (int y = 100; y < 400; y++)
			{
				// The mask drops the alpha byte, so only the colour is compared.
				int rgb = im.getRGB(x, y) & 0xffffff;
				verde |= rgb == (Color.green.getRGB() & 0xffffff);
				amarillo |= rgb == (Color.yellow.getRGB() & 0xffffff);
				azul |= rgb == (Color.blue.getRGB() & 0xffffff);
			}
		assertTrue(verde && amarillo && azul);
	}

	@Test
	public void choqueDeFrenteIntercambiaLasVelocidadesSobreLaLineaDeCentros()
	{
		Disco a = new DiscoNormal(), b = new DiscoNormal();
		a.ponPos(100, 100); a.ponVel(2, 1); a.ponRadio(10);
		b.ponPos(115, 100); b.ponVel(-1, 0.5); b.ponRadio(10);
		// The centres are 15 apart and the radii are 10, so the discs overlap and choque reports
		// contact; the centre line is the x axis, so only the x components swap and the y
		// components keep their values.
		assertTrue(a.choque(b));
		a.colision(b);
		assertEquals(-1, a.vel.dameX(), 1e-9);
		assertEquals(1, a.vel.dameY(), 1e-9);
		assertEquals(2, b.vel.dameX(), 1e-9);
		assertEquals(0.5, b.vel.dameY(), 1e-9);
	}
}
