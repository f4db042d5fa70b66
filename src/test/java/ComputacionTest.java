/*
 * Exercises the computing and circuit applets opened through Visor, mostly with clicks and button
 * presses simulated by Prueba, and also uses MicroCode, CargarFrame and Racional directly.
 * Prueba.cierra runs after every test. The CPU tests write memory one bit cell at a time through
 * escribeMemoria and then read the registers back.
 */
import static org.junit.Assert.*;
import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Test;

public class ComputacionTest
{
	@After
	public void cierra()
	{
		Prueba.cierra();
	}

	/** Sets memory row i of the CPU to v by clicking its bit cells, most significant first. */
	static void escribeMemoria(CPU c, int i, int v)
	{
		// Bit 7−k is tested with 128 >> k, so 0x2A = 00101010 clicks only k = 2, 4 and 6; unset
		// bits get no click.
		for (int k = 0; k < 8; k++)
			if ((v & (128 >> k)) != 0) Prueba.clic(c, 235 + 7 * k, 87 + 12 * i);
	}

	@Test
	public void cpuProgramaPasoAPasoYContinuoHastaElPuntoDeParada() throws Exception
	{
		CPU c = (CPU) Visor.abre("CPU", 500, 500);
		escribeMemoria(c, 0, 0x2A);   // cargar 10
		escribeMemoria(c, 1, 0x6B);   // sumar 11
		escribeMemoria(c, 2, 0x4C);   // almacenar 12
		escribeMemoria(c, 3, 0xE0);   // alto
		escribeMemoria(c, 10, 5);
		escribeMemoria(c, 11, 7);
		// The four steps run load, add, store and halt: 5 + 7 = 12 ends up in both ac and mem[12],
		// and pc is 3 at the halt.
		for (int i = 0; i < 4; i++) Prueba.pulsa(c, "Paso");
		assertEquals(12, c.mem[12]);
		assertEquals(12, c.ac);
		assertEquals(3, c.pc);
		// Two clicks in the pc row bring pc back to 0 before the continuous run.
		Prueba.clic(c, 44 + 7 * 3, 105);
		Prueba.clic(c, 44 + 7 * 4, 105);
		assertEquals(0, c.pc);
		// A click at x 215 on memory row 2 sets the breakpoint there, so the fast continuous run
		// stops at pc 2 and the button label goes back to Continuo.
		Prueba.clic(c, 215, 87 + 24);
		assertEquals(2, c.brk);
		Prueba.elige(c.vel, "Rápido");
		Prueba.pulsa(c, "Continuo");
		assertTrue(Prueba.espera(() -> c.detener));
		assertEquals(2, c.pc);
		assertEquals("Continuo", c.continuo.getLabel());
	}

	@Test
	public void cpuRestarNoBajaDeCero() throws Exception
	{
		CPU c = (CPU) Visor.abre("CPU", 500, 500);
		escribeMemoria(c, 0, 0x85);   // restar 5
		escribeMemoria(c, 5, 9);
		// 0 − 9 would be negative, yet ac is expected to stay at 0.
		Prueba.pulsa(c, "Paso");
		assertEquals(0, c.ac);
	}

	@Test
	public void microCodeDecodificaSusCampos()
	{
		MicroCode m = new MicroCode();
		m.pc = 3;
		assertEquals(3, m.busA());
		assertEquals(3, m.busB());
		assertEquals(4, m.busC());
		assertEquals(0, m.operALU());
		assertTrue(m.bit(3));
		m.salta();
		assertEquals(19, m.pc);
		m.pc = 2;
		assertEquals(2, m.operALU());
		m.salta();
		assertEquals(28, m.pc);
	}

	@Test
	public void cargarFrameLeeLineasConSaltoNoR() throws Exception
	{
		short[] mem = new short[4];
		CargarFrame c = new CargarFrame(mem, null);
		c.texto.setText("x1F\nx7fff\r\nxFFFF");
		// Lines ending in \n and in \r\n are both split; xFFFF wraps to −1 in a short, and mem[3]
		// keeps its 0 because only three lines are given.
		c.transfer();
		assertEquals(31, mem[0]);
		assertEquals(0x7fff, mem[1]);
		assertEquals(-1, mem[2]);
		assertEquals(0, mem[3]);
	}

	@Test
	public void calcRacional2OperaYAvisaDeUnError() throws Exception
	{
		CalcRacional2 c = (CalcRacional2) Visor.abre("CalcRacional2", 400, 300);
		c.num1.setText("1/2");
		c.num2.setText("1/3");
		Prueba.pulsa(c, "Operar");
		assertEquals(" 1/2 +  1/3= 5/6\n 1/2 -  1/3= 1/6\n 1/2 x  1/3= 1/6\n 1/2 /  1/3= 3/2\n",
			c.salida.getText());
		c.num2.setText("1/x");
		Prueba.pulsa(c, "Operar");
		// A bad entry is reported in the status bar, and the four earlier output lines stay as
		// they were.
		assertEquals("Hay un error en la entrada", Prueba.estado(c));
		assertEquals(4, c.salida.getText().split("\n").length);
		Racional r = new Racional(-0.5f);
		assertEquals(-0.5, (double) r.numerador() / r.denominador(), 1e-9);
	}

	@Test(timeout = 30000)
	public void factorizaMcdYMcm() throws Exception
	{
		Factoriza f = (Factoriza) Visor.abre("Factoriza", 400, 300);
		f.entrada.setText("360");
		Prueba.pulsa(f, "factoriza");
		assertEquals("2^3*3^2*5", f.salida.getText());
		// A twelve-digit prime factor ends the trial division at its square root.
		assertEquals("2*999999999989", Factoriza.factores(1999999999978L));
		PruebaMCDApplet d = (PruebaMCDApplet) Visor.abre("PruebaMCDApplet", 400, 300);
		d.entrada1.setText("12");
		d.entrada2.setText("18");
		Prueba.pulsa(d, "calcular mcd");
		assertEquals("6", d.salida.getText());
		PruebaMCMApplet m = (PruebaMCMApplet) Visor.abre("PruebaMCMApplet", 400, 300);
		// The lcm is 300000, while the product of the two inputs, 3·10⁹, is beyond the int range.
		m.entrada1.setText("100000");
		m.entrada2.setText("30000");
		Prueba.pulsa(m, "calcular mcm");
		assertEquals("300000", m.salida.getText());
	}

	@Test
	public void leyOhmBateriaResistenciaYSobrecarga() throws Exception
	{
		LeyOhm l = (LeyOhm) Visor.abre("LeyOhm", 400, 400);
		Prueba.clic(l, 60, 230);
		assertEquals(2.0, l.amp.obtener(), 1e-9);
		Prueba.clicDerecho(l, 110, 185);
		assertEquals(20.0 / 9, l.I, 1e-9);
		Prueba.clicDerecho(l, 230, 150);
		Prueba.clicDerecho(l, 230, 150);
		assertTrue(l.amp.overflow);
		assertEquals(0.5, l.amp.obtener(), 1e-9);
	}

	@Test
	public void divisorVReparteLaTension() throws Exception
	{
		DivisorV d = (DivisorV) Visor.abre("DivisorV", 400, 400);
		Prueba.clic(d, 240, 165);
		// The two drops add up to 10 V; vol1/I = 10 and vol2/I = 20.
		assertEquals(20.0 / 3, d.vol2.obtener(), 1e-9);
		assertEquals(10.0 / 3, d.vol1.obtener(), 1e-9);
		assertEquals(1.0 / 3, d.I, 1e-9);
	}

	@Test
	public void resistorSerieComercialYBandas() throws Exception
	{
		Resistor r = (Resistor) Visor.abre("Resistor", 400, 400);
		Prueba.elige(r.bandasCh, "4 bandas");
		Prueba.marca(r, "Solo valores comerciales", true);
		// With commercial values on, one click on the first digit band sets both digits to 1, and
		// two right clicks there leave them at 9 and 1.
		Prueba.clic(r, 140, 270);
		assertEquals(1, r.b[1]);
		assertEquals(1, r.b[2]);
		Prueba.clicDerecho(r, 140, 270);
		Prueba.clicDerecho(r, 140, 270);
		assertEquals(9, r.b[1]);
		assertEquals(1, r.b[2]);
		Prueba.clic(r, 200, 270);
		assertEquals(1, r.b[3]);
		Prueba.clic(r, 230, 270);
		assertEquals(10, r.tol);
		// A third digit of 8 in 5-band mode is not kept as the multiplier of 3 bands.
		Prueba.marca(r, "Solo valores comerciales", false);
		Prueba.elige(r.bandasCh, "5 bandas");
		for (int i = 0; i < 8; i++) Prueba.clic(r, 200, 270);
		assertEquals(8, r.b[3]);
		Prueba.elige(r.bandasCh, "3 bandas");
		Prueba.clic(r, 200, 270);
		assertEquals(1, r.b[3]);
	}

	@Test
	public void ruletaTiraLasVueltasElegidas() throws Exception
	{
		Ruleta r = (Ruleta) Visor.abre("Ruleta", 800, 400);
		Prueba.elige(r.nColores, "2");
		Prueba.elige(r.nVueltas, "20");
		Prueba.pinta(r);
		// Three clicks on the wheel set sector 0 to 4; with two colours, the 20 turns are split
		// between tabla[0] and tabla[1], so the two counts add up to 20.
		for (int i = 0; i < 3; i++) Prueba.clic(r, 300, 190);
		assertEquals(4, r.sector[0]);
		Prueba.pulsa(r, "dar vuelta");
		assertTrue(Prueba.espera(() -> !r.simulando));
		assertEquals(20, r.tabla[0] + r.tabla[1]);
		Prueba.pulsa(r, "reinicio");
		assertEquals(0, r.tabla[0]);
	}
}
