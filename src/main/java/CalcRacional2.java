/*
 * Applet that reads two fractions typed as "numerator/denominator" and, on each button press,
 * appends their sum, difference, product and quotient to the text area. action calls
 * sonOperandosValidos, which fills n1, d1, n2, d2 as shared state. Only when it returns true are
 * two Racional objects built and the four static Racional operations called; otherwise a status
 * message is shown and the area is left as it was.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.TextArea;
import java.awt.TextField;

public class CalcRacional2 extends Applet
{

    //Datos de miembro
    Racional a;
    Racional b;

    Racional s;
    Racional r;
    Racional m;
    Racional d;

    int n1, n2, d1, d2;
    Button boton;
    TextField num1;
    TextField num2;
    TextArea salida;

    public void init()
    {
        boton = new Button( "Operar" );
        num1 = new TextField( 6 );
        num2 = new TextField( 6 );

        salida = new TextArea( 10, 40 );
        add( num1 );
        add( num2 );
        add( boton );
        add( salida );
    }

    public boolean action( Event e, Object o )
    {
        if( e.target == boton )
        {
            if( sonOperandosValidos() )
            {
             a = new Racional( n1, d1 );
             b = new Racional( n2, d2 );

             s = Racional.suma( a, b );
             r = Racional.resta( a, b );
             m = Racional.multiplica( a, b );
             d = Racional.divide( a, b );

             salida.append( a.toString() + " + " + b.toString() + "=" + s.toString() + "\n" );
             salida.append( a.toString() + " - " + b.toString() + "=" + r.toString() + "\n" );
             salida.append( a.toString() + " x " + b.toString() + "=" + m.toString() + "\n" );
             salida.append( a.toString() + " / " + b.toString() + "=" + d.toString() + "\n" );
            }
            else
            {
            showStatus( "Hay un error en la entrada" );
            }
        }
        return true;
    }

    /**
     * Splits each field at its first "/": "3/4" gives n1 = 3, d1 = 4. "3" has no slash, so indexOf
     * returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException; "a/4" throws
     * NumberFormatException. Both make it return false, and any fields parsed before the failure
     * keep their new values.
     */
    private boolean sonOperandosValidos()
    {
        boolean b = true;

        try
        {
        String s = num1.getText();
        n1 = Integer.parseInt( s.substring( 0, s.indexOf( "/", 0 ) ) );
        d1 = Integer.parseInt( s.substring( s.indexOf( "/", 0 ) + 1,
                                       s.length() ) );

        s = num2.getText();
        n2 = Integer.parseInt( s.substring( 0, s.indexOf( "/", 0 ) ) );
        d2 = Integer.parseInt( s.substring( s.indexOf( "/", 0 ) + 1,
                                       s.length() ) );
        b = true;
        }
        catch( NumberFormatException e )
        {
        b = false;

        showStatus( n1 + "" );
        }
        catch( StringIndexOutOfBoundsException e )
        {
        b = false;
        }
        return b;
    }
}
