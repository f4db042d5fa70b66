import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.Label;
import java.awt.TextField;

public class Factoriza extends Applet
{
	TextField entrada,salida;
	Button boton;
	Label mcdEtiqueta;
	long num;

	public void init()
	{
		entrada = new TextField(5);
		salida = new TextField(20);
		boton=new Button("factoriza");
		mcdEtiqueta= new Label("Factores primos");

		setLayout(null);
		entrada.setBounds(50,50,80,25);
		salida.setBounds(150,50,200,25);
		boton.setBounds(50,110,100,25);
		mcdEtiqueta.setBounds(150,30,200,25);

		add(entrada);add(salida);add(boton);
		add(mcdEtiqueta);
	}

	/**
	 * Trial division from 2 upward; composite d never divides, since its prime factors are already
	 * removed. Once d passes the square root of a, what is left of a is prime, so d jumps to it.
	 * 12 yields "2^2*3". m <= 1, zero or negative yields "".
	 */
	public static String factores(long m)
	{
		StringBuffer s=new StringBuffer("");
		long a,b,d,c,i;
		a=m;
		d=2l;

		while(a>1l)
		{
			// Exponent is counted on a copy; a is reduced afterwards by d^c.
			b=a;
			c=0l;
			while(b%d==0l)
			{
				b/=d;
				c++;
			}

			if(c!=0l)
			{
				if(c>1l)
					s.append(""+d+"^"+c+"*");
				else
					s.append(""+d+"*");
			}

			for(i=0l;i<c;i++) a/=d;
			d++;
			if(d>a/d) d=a;
		}

		// quita el '*' final
		if(s.length()>0)
			s.delete(s.length()-1,s.length());
		return s.toString();
	}

	public boolean action(Event e,Object o)
	{
		if(e.target==boton)
		 {
		  String valor;

		  // On non-numeric input the output field is left unchanged.
		  if(sonOperandosValidos())
		  {
 		   valor=factores(num);
		   salida.setText(valor);
 		  }
		 }

		return true;
	}

 private boolean sonOperandosValidos()
 {
  boolean b;
  try
  {
   // num changes only when parsing succeeds.
   num = Long.parseLong(entrada.getText());
   b=true;
  }
  catch(NumberFormatException e)
  {
   b=false;
  }
  return b;
 }

}
