import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Scrollbar;
import java.awt.TextField;

/**
 * Turing machine. The tape is typed in a field (Enter or Iniciar puts the head on its first cell
 * and the machine in state 0); the transitions are loaded through CargarTransiciones. Paso runs
 * one transition, Continuo runs them until the machine halts or no transition applies.
 */
public class Turing extends Applet
{
	final int ANCHO=600, ALTO=400;
	Maquina m;
	Scrollbar lista;
	TextField cinta;
	Button cargar,ver,iniciar,paso,continuo;
	StringBuffer c;
	int cabeza,r;
	boolean detener,parada;
	private Image buffer;
	private Graphics gContexto;

	public void init()
	{
		m=new Maquina();
		cinta=new TextField("1011");
		cargar=new Button("Cargar transiciones");
		ver=new Button("Ver transiciones");
		iniciar=new Button("Iniciar");
		paso=new Button("Paso");
		continuo=new Button("Continuo");
		lista=new Scrollbar(Scrollbar.VERTICAL,0,0,0,0);
		setLayout(null);
		cinta.setBounds(70,10,300,20);
		iniciar.setBounds(380,10,100,20);
		lista.setBounds(250,135,15,180);
		cargar.setBounds(340,150,150,25);
		ver.setBounds(340,190,150,25);
		paso.setBounds(340,230,150,25);
		continuo.setBounds(340,270,150,25);
		add(cinta); add(iniciar); add(lista); add(cargar); add(ver); add(paso); add(continuo);
		buffer=createImage(ANCHO,ALTO);
		gContexto=buffer.getGraphics();
		iniciaCinta();
	}

	public void iniciaCinta()
	{
		// An empty tape is one blank cell.
		c=new StringBuffer(cinta.getText().length()>0 ? cinta.getText() : "#");
		cabeza=0; r=-1; m.eActual=0;
		detener=true; parada=false;
		continuo.setLabel("Continuo");
	}

	/**
	 * Reads the cell under the head, writes and moves as the transition found says, growing the
	 * tape with blanks '#' at either end. No transition, or the state HALT, stops the machine.
	 */
	public void paso()
	{
		if(parada) return;
		r=m.siguiente(c.charAt(cabeza));
		if(r>=0)
		{
			c.setCharAt(cabeza,m.transicion[r].simbSalida);
			if(m.transicion[r].dir=='R') cabeza++;
			if(m.transicion[r].dir=='L') cabeza--;
			if(cabeza==c.length()) c.append('#');
			if(cabeza<0) { c.insert(0,'#'); cabeza=0; }
		}
		if(r<0 || m.eActual==m.HALT) { parada=true; detener=true; continuo.setLabel("Continuo"); }
	}

	public void paint(Graphics g)
	{
		gContexto.setColor(Color.lightGray);
		gContexto.fillRect(0,0,ANCHO,ALTO);
		gContexto.setColor(Color.black);
		gContexto.drawString("Cinta",20,25);
		gContexto.setFont(new Font("Courier",Font.PLAIN,12));
		// At most 28 cells are shown, scrolled so that the head stays in sight.
		int inicio=Math.max(0,cabeza-27);
		for(int i=inicio; i<c.length() && i<inicio+28; i++)
		{
			int x=20+20*(i-inicio);
			gContexto.setColor(Color.white); gContexto.fillRect(x,50,20,20);
			gContexto.setColor(i==cabeza ? Color.red : Color.black);
			gContexto.drawRect(x,50,20,20);
			gContexto.drawString(""+c.charAt(i),x+6,65);
			if(i==cabeza) gContexto.drawString("^",x+6,85);
		}
		gContexto.setColor(Color.black);
		String e=(m.eActual==m.HALT) ? "H" : ""+m.eActual;
		if(parada) e+=(r<0) ? "   sin transición: alto" : "   alto";
		gContexto.drawString("Estado: "+e,20,110);
		m.dibuja(gContexto,20,150,r>=0,r);
		g.drawImage(buffer,0,0,this);
		// As in CPU, each frame of a run waits, runs one transition and asks for the next.
		if(!detener)
		{
			try { Thread.sleep(300); } catch (InterruptedException ex) { showStatus(ex.toString()); }
			paso();
			repaint();
		}
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public boolean handleEvent(Event e)
	{
		if(e.target==lista)
		{
			m.indice=lista.getValue();
			repaint();
			return true;
		}
		return super.handleEvent(e);
	}

	public boolean action(Event e, Object o)
	{
		if(e.target==cargar || e.target==ver)
		{
			CargarTransiciones f=new CargarTransiciones(m,this,e.target==ver,m.num);
			f.setSize(290,260);
			f.show();
		}
		if(e.target==iniciar || e.target==cinta) iniciaCinta();
		if(e.target==paso) paso();
		if(e.target==continuo && !parada)
		{
			detener=!detener;
			continuo.setLabel(detener ? "Continuo" : "Detener");
		}
		repaint();
		return true;
	}
}
