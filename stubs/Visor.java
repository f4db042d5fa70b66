// Stand-in for an applet viewer or a browser, the host of these applets: none runs here, so this
// class does the host's part and no more. It puts one applet in a Frame, gives it an AppletStub and
// an AppletContext (document base and code base = the folder of the classes and resources) and
// calls init() and start(). Closing the window calls stop() and destroy() and ends the program.
//   java -cp target/classes Visor <ClaseApplet> [ancho alto]
import java.applet.*;
import java.awt.*;
import java.awt.event.*;
import java.io.InputStream;
import java.net.URL;
import java.util.*;

public class Visor implements AppletStub, AppletContext
{
	Applet applet;
	Frame marco;
	Label estado = new Label();
	URL base;

	public static void main(String[] args) throws Exception
	{
		final Applet a = abre(args[0], args.length > 2 ? Integer.parseInt(args[1]) : 500,
			args.length > 2 ? Integer.parseInt(args[2]) : 400);
		Frame f = (Frame) a.getParent();
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { a.stop(); a.destroy(); System.exit(0); }
		});
	}

	/** Opens the named applet as the program does: in a Frame, after which init() and start(). */
	public static Applet abre(String clase, int ancho, int alto) throws Exception
	{
		Visor v = new Visor();
		v.applet = (Applet) Class.forName(clase).getDeclaredConstructor().newInstance();
		v.base = v.applet.getClass().getProtectionDomain().getCodeSource().getLocation();
		v.applet.setStub(v);
		v.marco = new Frame(clase);
		v.marco.add(v.applet, BorderLayout.CENTER);
		v.marco.add(v.estado, BorderLayout.SOUTH);
		v.applet.setPreferredSize(new Dimension(ancho, alto));
		v.marco.pack();                // displayable: createImage works in init()
		v.applet.init();
		v.marco.setVisible(true);
		v.applet.start();
		v.marco.validate();
		return v.applet;
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String nombre) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int ancho, int alto)
	{
		applet.setPreferredSize(new Dimension(ancho, alto));
		marco.pack();
	}

	// AppletContext
	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String nombre) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(java.util.List.of(applet)); }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String destino) { }
	public void showStatus(String texto) { estado.setText(texto); }
	public void setStream(String clave, InputStream flujo) { }
	public InputStream getStream(String clave) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
