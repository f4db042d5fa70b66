/*
 * Reads two operands, each from a pair of text fields, and on Operar appends to the output area
 * their sum, difference, product and quotient, computed by Complejo's static methods. Input is
 * parsed first, and if any field fails nothing is printed.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.TextArea;
import java.awt.TextField;

public class CalcComplejo extends Applet
{  	Complejo a,b,s,r,m,d;
	double n1,n2,d1,d2;
    Button boton;
    TextField num1,den1,num2,den2;
    TextArea salida;
   public void init()
   {
      boton=new Button("Operar");
      num1= new TextField(6);	den1= new TextField(6);
      num2= new TextField(6);	den2= new TextField(6); 
      salida=new TextArea(10,40);
      add(num1);add(den1);add(num2);add(den2);
      add(boton);add(salida);
   }
   public boolean action(Event e,Object o)
   {
      if(e.target==boton)
      {
	 if(sonOperandosValidos())
	 {
	    a=new Complejo(n1,d1);
	    b=new Complejo(n2,d2);
	    s=Complejo.suma(a,b);
	    r=Complejo.resta(a,b);
	    m=Complejo.multiplica(a,b);
	    d=Complejo.divide(a,b);
	    salida.append("("+a+")+("+b+")="+s+"\n");
	    salida.append("("+a+")-("+b+")="+r+"\n");
	    salida.append("("+a+")x("+b+")="+m+"\n");
	    salida.append("("+a+")/("+b+")="+d+"\n");
	 }
      }
      return(true);
   }
   private boolean sonOperandosValidos()
   {   boolean b;
       try
       {
	b=true;
	// parseDouble throws on empty or non-numeric text; fields parsed before the failure keep their
	// new values, but action then prints nothing.
	n1=Double.parseDouble(num1.getText());
	n2=Double.parseDouble(num2.getText());
        d1=Double.parseDouble(den1.getText());
	d2=Double.parseDouble(den2.getText());
       }catch(NumberFormatException e){ b=false;}
       return b;
  }
}
