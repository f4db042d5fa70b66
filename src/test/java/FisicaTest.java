/*
 * Opens each physics applet through Visor, drives its sliders, choices, buttons and mouse through
 * Prueba, and checks the labels, fields or painted pixels that result. Running simulations are
 * waited on with Prueba.espera, and Prueba.cierra runs after every test. Values that are computed
 * while painting are checked in the callback passed to Prueba.pinta.
 */
import static org.junit.Assert.*;
import java.applet.Applet;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class FisicaTest
{
	@After
	public void cierra()
	{
		Prueba.cierra();
	}

	@Test
	public void atwoodAceleraHastaElFinDelRecorrido() throws Exception
	{
		Atwood a = (Atwood) Visor.abre("Atwood", 400, 400);
		assertEquals("T = 49.0 N", a.tensionL.getText());
		Prueba.desliza(a.masa1, 40);
		Prueba.desliza(a.masa2, 60);
		// a = (60 − 40)/(40 + 60)·9.8 = 1.96 m/s², and T = 2·40·60/100·9.8 = 47.04 N.
		assertEquals("a =  1.96 m/s/s", a.acelL.getText());
		assertEquals("T = 47.04 N", a.tensionL.getText());
		Prueba.pulsa(a, "Iniciar");
		assertTrue(Prueba.espera(() -> !a.simulando));
		assertTrue(a.y >= 12 && a.masa1.isEnabled());
		// Constant acceleration from rest gives v = a·t.
		assertEquals(1.96 * a.t, a.v, 1e-9);
		Prueba.pulsa(a, "Pausa");
		// Pausa after the run has ended leaves simulando false.
		assertFalse(a.simulando);
	}

	@Test
	public void caidaLibreTiroHaciaArribaHastaElSuelo() throws Exception
	{
		CaidaLibre c = (CaidaLibre) Visor.abre("CaidaLibre", 500, 400);
		Prueba.desliza(c.alturaS, 20);
		Prueba.desliza(c.velS, 100);
		Prueba.pinta(c, () -> {
			// Thrown up at 10 m/s from 20 m, the body reaches the ground at t = (10 + sqrt(100 +
			// 2·9.8·20))/9.8 and its highest point at h = 20 + 100/19.6.
			assertEquals((10 + Math.sqrt(100 + 2 * 9.8 * 20)) / 9.8, c.tmax, 1e-9);
			assertEquals(20 + 100 / 19.6, c.hmax, 1e-9);
		});
		Prueba.pulsa(c, "Soltar");
		assertTrue(Prueba.espera(() -> !c.simulando));
		assertEquals("soltar", c.soltarB.getLabel());
		assertEquals(0, c.crono.gett(), 0);
	}

	@Test
	public void cinematicaArrastraUnaVelocidad() throws Exception
	{
		Cinematica c = (Cinematica) Visor.abre("Cinematica", 600, 600);
		Prueba.arrastra(c, 90, 210, 90, 180);
		assertEquals(20.0, c.vels[1], 1e-9);
		// Going from 5 to 20 m/s in 4 s, the first segment accelerates at 15/4 = 3.75 m/s², and
		// the next one slows down by the same amount.
		assertEquals(3.75, c.acels[0], 1e-9);
		assertEquals(-3.75, c.acels[1], 1e-9);
		// 4 s from 5 to 20 m/s: 50 m.
		assertEquals(50.0, c.pos2[40], 0.05);
	}

	@Test
	public void circularVelocidadRadioYGiro() throws Exception
	{
		Circular c = (Circular) Visor.abre("Circular", 400, 460);
		Prueba.desliza(c.vel, 20);
		Prueba.desliza(c.rad, 10);
		// With a = v²/r, an acceleration of 8 at v = 4 means the radius read is 2.
		assertEquals(4.0, c.v, 1e-9);
		assertEquals(8.0, c.a, 1e-9);
		Prueba.pulsa(c, "Iniciar");
		assertEquals("Detener", c.boton.getLabel());
		assertTrue(Prueba.espera(() -> c.theta > 0.5));
		Prueba.pulsa(c, "Reiniciar");
		assertEquals(0.0, c.w, 0);
		assertEquals("Iniciar", c.boton.getLabel());
	}

	@Test
	public void corteDeformaElBloqueSegunElMaterial() throws Exception
	{
		Corte c = (Corte) Visor.abre("Corte", 400, 400);
		Prueba.elige(c.material, "Caucho");
		Prueba.desliza(c.fuerzaSB, 100);
		Prueba.desliza(c.areaSB, 9);
		// 100 N on 0.1 m2 of rubber: 1 mm, drawn as a 10 px shift of the top face.
		BufferedImage im = Prueba.pinta(c);
		assertFalse(Prueba.hay(im, 103, 103, 0, Color.gray));
		assertTrue(Prueba.hay(im, 115, 103, 0, Color.gray));
	}

	@Test
	public void densidadPesaYSumergeUnCuerpo() throws Exception
	{
		Densidad d = (Densidad) Visor.abre("Densidad", 400, 400);
		Prueba.pinta(d);
		Prueba.arrastra(d, 15, 55, 85, 235);
		// Dropped on the scale, the body shows its mass there; moved into the cylinder, it leaves
		// the scale at 0 and raises the volume above 500.
		assertEquals(d.cuerpo[0].dameMasa(), d.bascula.valor, 0);
		Prueba.arrastra(d, 85, 235, 210, 200);
		assertEquals(0, d.bascula.valor, 0);
		assertTrue(d.probeta.volumen > 500);
	}

	@Test
	public void huygensRefractaYReflejaTotalmente() throws Exception
	{
		Huygens h = (Huygens) Visor.abre("Huygens", 400, 480);
		// The exit angle follows Snell's law with an index ratio of 1/1.33; picking indices[11]
		// for the first medium and indices[0] for the second gives π/2, which is total reflection.
		Prueba.pinta(h, () -> assertEquals(Math.asin(Math.sin(h.angI) / 1.33), h.angF, 1e-9));
		Prueba.elige(h.medio1, h.indices[11]);
		Prueba.elige(h.medio2, h.indices[0]);
		Prueba.pinta(h, () -> assertEquals(Math.PI / 2, h.angF, 0));
		Prueba.pulsa(h, "Simular frente");
		assertTrue(h.pausa.isEnabled() && !h.simular.isEnabled());
	}

	@Test
	public void lenteDelgadaMueveElObjetoYElFoco() throws Exception
	{
		LenteDelgada l = (LenteDelgada) Visor.abre("LenteDelgada", 600, 400);
		Prueba.pinta(l);
		Prueba.arrastra(l, 100, 160, 150, 160);
		Prueba.raton(l, MouseEvent.MOUSE_DRAGGED, 200, 160);
		Prueba.pinta(l, () -> {
			assertEquals(15.0, l.p, 1e-9);
			assertEquals(30.0, l.q, 1e-9);
			// m = −q/p = −30/15.
			assertEquals(-2.0, l.m, 1e-9);
		});
		Prueba.arrastra(l, 200, 200, 320, 200);
		assertEquals(-2.0, l.f, 1e-9);
	}

	@Test
	public void ondasTransversalYLongitudinal() throws Exception
	{
		Ondas o = (Ondas) Visor.abre("Ondas", 600, 400);
		Prueba.desliza(o.longitud, 20);
		assertEquals("2.0 m", o.longitudL.getText());
		// x = 0.5 m is a quarter wavelength: the crest, 50 px below the axis at pixel 50.
		assertTrue(Prueba.hay(Prueba.pinta(o), 50, 250, 1, Color.black));
		Prueba.elige(o.tipo, "Longitudinal");
		assertTrue(Prueba.hay(Prueba.pinta(o), 200, 150, 0, Color.green));
		Prueba.pulsa(o, "Iniciar");
		assertTrue(Prueba.espera(() -> o.t > 0));
	}

	@Test
	public void penduloPasoDeDtYSoltarLoHaceOscilar() throws Exception
	{
		Pendulo p = (Pendulo) Visor.abre("Pendulo", 400, 380);
		double t = p.t;
		Prueba.pulsa(p, "Paso");
		// Each Paso moves time forward by 0.05 s.
		assertEquals(t + 0.05, p.t, 1e-9);
		Prueba.pinta(p);
		// The bob's pixel position is computed from l and ang so that the drag starts on the bob.
		int x = (int) (200 + p.l * Math.sin(Math.toRadians(p.ang)));
		int y = (int) (p.l * Math.cos(Math.toRadians(p.ang)));
		// From the pivot at (200, 0), the drop point (260, 80) is 60 across and 80 down, so the
		// length becomes 100.
		Prueba.arrastra(p, x, y, 260, 80);
		assertEquals(100.0, p.l, 1e-9);
		assertTrue(p.simulando && !p.draging);
		assertTrue(Prueba.espera(() -> p.ang < 30));
	}

	@Test
	public void resorteSoltadoALaIzquierdaMarcaLaVelocidadHaciaElReposo() throws Exception
	{
		Resorte r = (Resorte) Visor.abre("Resorte", 400, 400);
		Prueba.arrastra(r, 355, 335, 100, 335);
		assertTrue(r.X < 0);
		// vMax = √3·|X| matches an angular frequency of √3.
		assertEquals(Math.sqrt(3.0) * -r.X, r.vMax, 1e-9);
		double x0 = r.X;
		Prueba.pulsa(r, "empezar");
		assertTrue(Prueba.espera(() -> r.v > 0.1));
		// Released on the left, the block moves right, so the drawn velocity is positive.
		assertTrue(50.0 * r.v / r.vMax > 0);
		// Without friction x = X0 cos(sqrt(3) t): the sub-steps of a frame add up to its dt.
		assertTrue(Prueba.espera(() -> r.t > 2));
		Prueba.pulsa(r, "detener");
		assertEquals(x0 * Math.cos(Math.sqrt(3.0) * r.t), r.X, 0.002);
		// Released from rest where friction outweighs the spring, the block stays put.
		Resorte q = (Resorte) Visor.abre("Resorte", 400, 400);
		Prueba.desliza(q.miuBar, 10);
		Prueba.arrastra(q, 355, 335, 185, 335);
		double x1 = q.X;
		assertTrue(x1 < -0.2 && x1 > -0.3);
		Prueba.pulsa(q, "empezar");
		assertTrue(Prueba.espera(() -> !q.simulando));
		assertEquals(x1, q.X, 0);
	}

	@Test
	public void rielChocaConSonidoSinExcepcion() throws Exception
	{
		List<Throwable> errores = new ArrayList<>();
		// The default handler collects exceptions thrown on any thread during the run.
		Thread.setDefaultUncaughtExceptionHandler((h, e) -> errores.add(e));
		Riel r = (Riel) Visor.abre("Riel", 600, 300);
		Prueba.marca(r, "Sonido", true);
		// Sonido is checked, so the collision runs with sound turned on.
		Prueba.pulsa(r, "Pausa");
		assertTrue(Prueba.espera(() -> r.v1 < 0));
		// After the collision v1 is −50 and v2 is 50; the run then continues for another half
		// second with no error recorded.
		assertEquals(-50, r.v1, 1e-9);
		assertEquals(50, r.v2, 1e-9);
		double t = r.t;
		assertTrue(Prueba.espera(() -> r.t > t + 0.5));
		assertTrue(errores.toString(), errores.isEmpty());
	}

	@Test
	public void tiroLanzaYTerminaEnElSuelo() throws Exception
	{
		Tiro t = (Tiro) Visor.abre("Tiro", 600, 400);
		Prueba.desliza(t.barraVel, 20);
		Prueba.desliza(t.barraAng, 30);
		Prueba.pulsa(t, "Lanzar");
		// The flight time is 2·20·sin 30°/9.8 = 20/9.8, and the range is 20²·sin 60°/9.8.
		assertEquals(20.0 / 9.8, t.tMax, 1e-9);
		assertEquals(400 * Math.sin(Math.PI / 3) / 9.8, t.alcance, 1e-9);
		assertTrue(Prueba.espera(() -> !t.simulando));
		assertTrue(t.barraVel.isEnabled());
		assertEquals(1, t.colorRastro);
	}

	@Test
	public void youngAlargaElAlambre() throws Exception
	{
		Young y = (Young) Visor.abre("Young", 400, 400);
		Prueba.elige(y.material, "Acero");
		Prueba.desliza(y.masaSB, 100);
		Prueba.desliza(y.diametroSB, 0);
		// 980 N on a 1 mm steel wire: 6.2 mm, drawn 6 px lower.
		BufferedImage im = Prueba.pinta(y);
		assertTrue(Prueba.hay(im, 220, 186, 0, Color.black));
		assertFalse(Prueba.hay(im, 220, 180, 0, Color.black));
	}

	@Test
	public void trabajoGasIsotermicoPistonYCalor() throws Exception
	{
		trabajoGas g = (trabajoGas) Visor.abre("trabajoGas", 520, 500);
		Prueba.arrastra(g, 80, 260, 80, 230);
		// The piston drag sets the pressure to 0.75 atm, expressed in pascals.
		assertEquals(101300 * 0.75, g.P, 1e-6);
		double w0 = g.work;
		Prueba.raton(g, MouseEvent.MOUSE_PRESSED, 70, 430);
		for (int y = 431; y < 520; y++)
			Prueba.raton(g, MouseEvent.MOUSE_DRAGGED, 70, y);
		// After 89 one-pixel drags downward, V is small but positive and P = nRT/V still holds.
		assertTrue(g.V > 0 && g.V < 0.0003);
		assertEquals(g.n * g.R * g.T / g.V, g.P, 1e-6);
		// At the bound of the volume the heat moves nothing: W and Q stay.
		double w = g.work, q = g.Q;
		Prueba.raton(g, MouseEvent.MOUSE_DRAGGED, 70, 521);
		assertEquals(w, g.work, 0);
		assertEquals(q, g.Q, 0);
		// Heated back up as many steps, the isothermal path gives its work back.
		for (int y = 520; y > 455; y--)
			Prueba.raton(g, MouseEvent.MOUSE_DRAGGED, 70, y);
		assertEquals(w0, g.work, 1e-6);
		assertEquals(w0, g.Q, 1e-6);
		Prueba.marca(g, "Isobárico", true);
		double v1 = g.V;
		w = g.work;
		Prueba.arrastra(g, 80, 240, 80, 220);
		Prueba.raton(g, MouseEvent.MOUSE_PRESSED, 70, 430);
		for (int y = 429; y > 320; y--)
			Prueba.raton(g, MouseEvent.MOUSE_DRAGGED, 70, y);
		// At constant pressure the added work is P·ΔV.
		assertEquals(g.P * (g.V - v1), g.work - w, 1e-6);
		w = g.work;
		Prueba.raton(g, MouseEvent.MOUSE_DRAGGED, 70, 319);
		// At the upper bound of the volume, the extra pixel adds no work.
		assertTrue(g.V > 0.0098);
		assertEquals(w, g.work, 0);
		// A sideways heat drag neither heats nor cools at constant volume.
		Prueba.marca(g, "Isovolumétrico", true);
		double t = g.T;
		q = g.Q;
		Prueba.raton(g, MouseEvent.MOUSE_PRESSED, 70, 430);
		Prueba.raton(g, MouseEvent.MOUSE_DRAGGED, 80, 430);
		assertEquals(t, g.T, 0);
		assertEquals(q, g.Q, 0);
		Prueba.raton(g, MouseEvent.MOUSE_DRAGGED, 80, 429);
		// One pixel upward raises T by 0.5 at constant volume.
		assertEquals(t + 0.5, g.T, 0);
	}

	@Test
	public void cicloOttoSeDetieneAlFinDeLaAdmision() throws Exception
	{
		CicloOtto c = (CicloOtto) Visor.abre("CicloOtto", 400, 400);
		Prueba.marca(c.getContentPane(), "pasos", true);
		Prueba.pulsa(c.getContentPane(), "empezar");
		assertTrue(Prueba.espera(() -> !c.simulando));
		// With pasos checked, the run stops once t passes π and before π + 0.2, and the button
		// reads empezar again.
		assertTrue(c.t >= Math.PI && c.t < Math.PI + 0.2);
		assertEquals("empezar", c.simular.getLabel());
	}
}
