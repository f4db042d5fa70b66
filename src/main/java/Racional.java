/**
 * Operaciones con números racionales.
 */
public class Racional {
    /**
     * The (int,int) constructor stores its arguments as given, without reducing them; the float
     * constructor and the arithmetic methods reduce through simplifica.
     */
    private int num, den;
    public Racional(int a, int b) {
        num = a;
        den = b;
    }

    public Racional(float a) {
        // Magnitudes below 2e-9 become 0/1, and magnitudes above 2e9 become ±2000000000/1; the
        // sign is kept in the numerator.
        if (Math.abs(a) < 2e-9f) { num = 0; den = 1; }
        else
            if (Math.abs(a) > 2e9f) { num = (a < 0) ? -2000000000 : 2000000000; den = 1; }
        else {
            float n = Math.abs(a);
            float d = 1;
            // Multiplies both parts by 10 until either reaches 2e8. 0.25 stops at n=250000000 and
            // d=1000000000, which simplifica reduces to 1/4.
            while (n < 2e8f && d < 2e8f) {
                n *= 10;
                d *= 10;
            }
            num = (a < 0) ? -(int) n : (int) n;
            den = (int) d;
        }
        simplifica();
    }

    public int numerador() { return num; }

    public int denominador() { return den; }

    public static Racional suma(Racional a, Racional b) {
        // Cross-multiplies over the common denominator a.den·b.den and then reduces, so 1/2 + 1/3
        // gives 5/6.
        int n = a.num * b.den + b.num * a.den;
        int d = a.den * b.den;
        Racional c = new Racional(n, d);
        c.simplifica();
        return c;
    }

    public static Racional resta(Racional a, Racional b) {
        int n = a.num * b.den - b.num * a.den;
        int d = a.den * b.den;
        Racional c = new Racional(n, d);
        c.simplifica();
        return c;
    }

    public static Racional multiplica(Racional a, Racional b) {
        int n = a.num * b.num;
        int d = a.den * b.den;
        Racional c = new Racional(n, d);
        c.simplifica();
        return c;
    }

    public static Racional divide(Racional a, Racional b) {
        // no se verifica que el numerador de b no sea cero
        int n = a.num * b.den;
        int d = a.den * b.num;
        Racional c = new Racional(n, d);
        c.simplifica();
        return c;
    }

    public static boolean igual(Racional a, Racional b) {
        // llevar a a y b a sus valores simplificados
        a.simplifica();
        b.simplifica();
        return ((a.num == b.num) && (a.den == b.den));
    }

    /**
     * Finds the gcd of num and den with Euclid's algorithm and divides both by it. 0/5 becomes
     * 0/1; 0/0 divides by zero and throws ArithmeticException.
     */
    private void simplifica() {
        int k, a, b;
        if (num > den) {
            a = num;
            b = den;
        } else {
            a = den;
            b = num;
        }
        // ahora, a > b
        while ( b != 0 ) {
            k = a % b;
            a = b;
            b = k;
        }
        num /= a;
        den /= a;
    }

    public String toString() {
        // The result starts with a space, e.g. " 3/4".
        return " " + num + "/" + den;
    }
}
