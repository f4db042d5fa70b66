import java.applet.Applet;
import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;

/** Helpers of the tests: drive an applet opened by Visor.abre as a user does. */
class Prueba
{
	/** The component of the given class whose label or text is the given one. */
	static <T extends Component> T busca(Container c, Class<T> tipo, String texto)
	{
		for (Component h : c.getComponents())
		{
			if (tipo.isInstance(h) && texto.equals(rotulo(h))) return tipo.cast(h);
			if (h instanceof Container)
			{
				T t = busca((Container) h, tipo, texto);
				if (t != null) return t;
			}
		}
		return null;
	}

	static String rotulo(Component h)
	{
		if (h instanceof Button) return ((Button) h).getLabel();
		if (h instanceof Checkbox) return ((Checkbox) h).getLabel();
		if (h instanceof TextComponent) return ((TextComponent) h).getText();
		if (h instanceof Label) return ((Label) h).getText();
		return null;
	}

	/**
	 * Runs the action on the event thread, as the window's own events and paints run; no other
	 * event runs meanwhile. A failed assertion in it fails the test as it is.
	 */
	static void enEDT(Runnable r)
	{
		try
		{
			EventQueue.invokeAndWait(r);
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			if (e.getCause() instanceof Error) throw (Error) e.getCause();
			throw new RuntimeException(e.getCause());
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Waits up to ten seconds for the condition, as a user watching an animation does. It is
	 * tested on the event thread between two events, so when it holds, the event that made it
	 * hold has finished writing the applet's state.
	 */
	static boolean espera(java.util.function.BooleanSupplier c) throws InterruptedException
	{
		boolean[] cumple = { false };
		for (int i = 0; i < 200 && !cumple[0]; i++)
		{
			enEDT(() -> cumple[0] = c.getAsBoolean());
			if (!cumple[0]) Thread.sleep(50);
		}
		return cumple[0];
	}

	/** Closes every window, which ends the animations of the applets they hold. */
	static void cierra()
	{
		enEDT(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
	}

	/** Presses the button with that label, as a click does. */
	static void pulsa(Container c, String boton)
	{
		Button b = busca(c, Button.class, boton);
		enEDT(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, boton)));
	}

	/** Ticks or unticks the checkbox with that label, as a click does. */
	static void marca(Container c, String casilla, boolean estado)
	{
		Checkbox b = busca(c, Checkbox.class, casilla);
		enEDT(() -> {
			b.setState(estado);
			b.dispatchEvent(new ItemEvent(b, ItemEvent.ITEM_STATE_CHANGED, b,
				estado ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		});
	}

	/** Chooses an item of a Choice, as the user does. */
	static void elige(Choice c, String item)
	{
		enEDT(() -> {
			c.select(item);
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		});
	}

	/** Moves a scrollbar to the value, as the user does. */
	static void desliza(Scrollbar b, int valor)
	{
		enEDT(() -> {
			b.setValue(valor);
			b.dispatchEvent(new AdjustmentEvent(b, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				AdjustmentEvent.TRACK, valor));
		});
	}

	/** Types into a text field and presses Enter. */
	static void escribe(TextField t, String texto)
	{
		enEDT(() -> {
			t.setText(texto);
			t.dispatchEvent(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, texto));
		});
	}

	static void raton(Component c, int tipo, int x, int y)
	{
		raton(c, tipo, x, y, 0, MouseEvent.BUTTON1);
	}

	static void raton(Component c, int tipo, int x, int y, int modificadores, int boton)
	{
		enEDT(() -> c.dispatchEvent(new MouseEvent(c, tipo, System.currentTimeMillis(),
			modificadores, x, y, 1, false, boton)));
	}

	/** Clicks with the right button, which AWT 1.0 reports as META_MASK. */
	static void clicDerecho(Component c, int x, int y)
	{
		raton(c, MouseEvent.MOUSE_PRESSED, x, y, InputEvent.META_MASK, MouseEvent.BUTTON3);
	}

	/** The status line that the stand-in viewer shows below the applet. */
	static String estado(Applet a)
	{
		for (Component h : a.getParent().getComponents())
			if (h instanceof Label) return ((Label) h).getText();
		return null;
	}

	/** Presses at (x1,y1), drags to (x2,y2) and releases there. */
	static void arrastra(Component c, int x1, int y1, int x2, int y2)
	{
		raton(c, MouseEvent.MOUSE_PRESSED, x1, y1);
		raton(c, MouseEvent.MOUSE_DRAGGED, x2, y2);
		raton(c, MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	static void clic(Component c, int x, int y)
	{
		raton(c, MouseEvent.MOUSE_PRESSED, x, y);
		raton(c, MouseEvent.MOUSE_RELEASED, x, y);
	}

	/**
	 * Clicks the grid cells (x1,y1) and (x2,y2) of a step-by-step raster applet (cells of 10 px
	 * from (10,50)), then presses Siguiente n times, each time waiting for the thread's step.
	 */
	static void traza(Applet a, int x1, int y1, int x2, int y2, int n) throws InterruptedException
	{
		clic(a, 15 + 10 * x1, 55 + 10 * y1);
		clic(a, 15 + 10 * x2, 55 + 10 * y2);
		quieto(a);
		for (int i = 0; i < n; i++)
		{
			pulsa(a, "Siguiente");
			quieto(a);
		}
	}

	/** Waits until the texts of the applet's text areas stop changing. */
	static void quieto(Container a) throws InterruptedException
	{
		String antes = null, ahora = textos(a);
		while (!ahora.equals(antes))
		{
			Thread.sleep(80);
			antes = ahora;
			ahora = textos(a);
		}
	}

	static String textos(Container a)
	{
		String s = "";
		for (Component h : a.getComponents())
			if (h instanceof TextArea) s += ((TextArea) h).getText() + "|";
		return s;
	}

	/** Whether a pixel of exactly that colour lies within r pixels of (x,y). */
	static boolean hay(BufferedImage im, int x, int y, int r, Color c)
	{
		for (int i = x - r; i <= x + r; i++)
			for (int j = y - r; j <= y + r; j++)
				if (i >= 0 && j >= 0 && i < im.getWidth() && j < im.getHeight()
					&& (im.getRGB(i, j) & 0xffffff) == (c.getRGB() & 0xffffff)) return true;
		return false;
	}

	/** Paints the applet into an image, as the window does, and returns it. */
	static BufferedImage pinta(Applet a)
	{
		return pinta(a, () -> { });
	}

	/**
	 * Paints the applet into an image and, in the same event-thread call, before any other paint
	 * can write them again, runs the checks of the fields that paint sets.
	 */
	static BufferedImage pinta(Applet a, Runnable comprueba)
	{
		BufferedImage im = new BufferedImage(a.getWidth(), a.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = im.getGraphics();
		enEDT(() -> { a.paint(g); comprueba.run(); });
		g.dispose();
		return im;
	}
}
