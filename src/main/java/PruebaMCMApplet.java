/*
 * Reads two integers from text fields and, when the button is pressed, writes their least common
 * multiple into the output field. action calls sonOperandosValidos, which parses both fields into
 * num1 and num2. If either parse fails, the output is left unchanged. Otherwise mcm divides one
 * operand by their gcd from mcd and multiplies by the other.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.Label;
import java.awt.TextField;

public class PruebaMCMApplet extends Applet {
    TextField entrada1, entrada2, salida;
    Button boton;
    Label mcdEtiqueta;
    int num1, num2;
    int valor;

    public void init() {
        entrada1 = new TextField(5);
        entrada2 = new TextField(5);
        salida = new TextField(5);

        boton = new Button("calcular mcm");
        mcdEtiqueta = new Label("M.C.M.");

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
     * Euclid's algorithm: mcd(4,6) takes a=6, b=4, then 4 and 2, then 2 and 0, and returns 2, the
     * divisor mcm uses. mcd(0,0) returns 0.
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

    public int mcm(int m, int n) {
        // mcm(4,6) is 4/2*6 = 12. Dividing first keeps the product in int range while the result
        // fits. mcm(0,0) divides by zero and throws ArithmeticException.
        return m / mcd (m, n) * n;
    }

    public boolean action(Event e, Object o) {
        if (e.target == boton && sonOperandosValidos()) {
            // Only reached after both fields parsed, so num1 and num2 hold the current input.
            valor = mcm(num1, num2);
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
