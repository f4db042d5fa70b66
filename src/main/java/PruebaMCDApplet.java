/*
 * Reads two integers from text fields and, when the button is pressed, writes their greatest
 * common divisor into the output field. action first calls sonOperandosValidos, which parses both
 * fields into num1 and num2. If either parse fails, nothing is written; otherwise mcd computes the
 * result.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.Label;
import java.awt.TextField;

public class PruebaMCDApplet extends Applet {
    TextField entrada1, entrada2, salida;
    Button boton;
    Label mcdEtiqueta;
    int num1, num2;
    int valor;

    public void init() {
        entrada1 = new TextField(5);
        entrada2 = new TextField(5);
        salida = new TextField(5);

        boton = new Button("calcular mcd");
        mcdEtiqueta = new Label("M.C.D.");

        setLayout(null);
        entrada1.setBounds(50, 50, 80, 25);
        entrada2.setBounds(50, 80, 80, 25);
        salida.setBounds(150, 50, 80, 25);
        boton.setBounds(50, 110, 100, 25);
        mcdEtiqueta.setBounds(150, 30, 80, 25);

        add(entrada1); add(entrada2); add(salida);
        add(boton); add(mcdEtiqueta);
    }

    /**
     * Euclid's algorithm, larger value first: mcd(12,18) takes a=18, b=12, then 12 and 6, then 6
     * and 0, and returns 6. mcd(5,0) returns 5, mcd(0,0) returns 0, and negative inputs can give a
     * negative result.
     */
    public static int mcd(int m, int n) {
        int k, a, b;
        if (m > n) {
            a = m;
            b = n;
        } else {
            a = n;
            b = m;
        }
        // ahora, a > b
        while ( b != 0 ) {
            k = a % b;
            a = b;
            b = k;
        }
        return a;
    }

    public boolean action(Event e, Object o) {
        if (e.target == boton && sonOperandosValidos()) {
            valor = mcd(num1, num2);
            salida.setText("" + valor);
        }
        return true;
    }

    private boolean sonOperandosValidos() {
        boolean b = true;
        try {
            num1 = Integer.parseInt(entrada1.getText());
            num2 = Integer.parseInt(entrada2.getText());
        } catch (NumberFormatException e) { b = false; }
        return b;
    }
}
