/*
 * Scale widget holding a position, size, colour and reading; callers test whether a rectangle fits
 * inside it with enBascula, set the reading with ponerValor and draw it with dibuja.
 */
import java.awt.Color;
import java.awt.Graphics;

class Bascula{
	int x,y;         /* Posicion de la bascula */
	int w,h;         /* Ancho y altura de la bascula */
	double valor;    /* Valor numerico */
	Color color;     /*		Color de la bascula 	*/

    public Bascula(int posX, int posY, int ancho, int alto, Color c){
	    x=posX;
            y=posY;
            w=ancho;
            h=alto;
            color=c;
    }

    public boolean enBascula(int rx, int ry, int rw, int rh){
        // Both edges of the tested rectangle must lie inside the scale on each axis, so a
        // rectangle only partly over it gives false.
        boolean enX = rx>=x && rx <=x+w && rx+rw >= x && rx+rw <=x+w;
        boolean enY = ry>=y && ry <=y+h && ry+rh >= y && ry+rh <=y+h;
        return enX&&enY;
    }

    public void dibuja(Graphics g){
        g.setColor(color);

        g.fillRect(x,y,w,h);

        g.setColor(Color.gray);
	// A gray strip 15 pixels tall above the body holds the reading.
	g.fillRect(x,y-15,w,15);
        
	g.setColor(Color.white);
	g.drawRect(x,y,w,h);
	g.drawString(""+valor,x,y-2);

	g.setColor(Color.black);
	g.drawString("Báscula",x+20,y-20);
    }

    public void ponerValor(double v){ valor = v; }
}
