import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Drags three overlapping 100 px circles. Overlaps are drawn in XOR mode into an off-screen
 * buffer, which is then copied to the screen in one call.
 */
public class AdicionColores extends Applet {
    final int ANCHO=500, ALTO=500;
    int xRojo, yRojo; // Esquina superior izquierda del circulo ROJO.
    int xVerde, yVerde; // Esquina superior izquierda del circulo VERDE.
    int xAzul, yAzul; // Esquina superior izquierda del circulo AZUL.
    /**
     * n is 1 for red, 2 for green and 3 for blue, set in mouseDown and read in mouseDrag.
     */
    int n, dx, dy; // n es el identificador de el color que se esta moviendo.
    // dx y dy son desplazamientos a partir del mouse para mover mas suave.
    boolean draging; // True si se esta arrastrando un color.
    boolean suma; // True si estan sumandose los colores, o false si es una resta.
    private Image buffer;
    private Graphics gContexto;
    
    @Override
    public void init(){
        xRojo=100; yRojo=100;
        xVerde=125; yVerde=125;
        xAzul=150; yAzul=150;
        
        suma=true; // Inicializamos el modo a suma.
        buffer=createImage(ANCHO, ALTO);
        gContexto=buffer.getGraphics();
    }
    
    public void letreros(){ // Muestra los nombres de los colores originales y generados
        gContexto.setColor(Color.red);
        gContexto.drawString("ROJO", 25, 100);
        
        gContexto.setColor(Color.blue);
        gContexto.drawString("AZUL", 25, 130);
        
        gContexto.setColor(Color.green);
        gContexto.drawString("VERDE", 25, 160);
        
        gContexto.setColor(Color.yellow);
        gContexto.drawString("AMARILLO", 25, 190);
        
        gContexto.setColor(Color.magenta);
        gContexto.drawString("MAGENTA", 25, 220);
        
        gContexto.setColor(Color.cyan);
        gContexto.drawString("CYAN", 25, 250);
    }
    
    @Override
    public void paint(Graphics g){
        if(suma){
            // En el Contexto grafico pintamos el fondo negro.
            gContexto.setColor(Color.black);
            gContexto.fillRect(0, 0, ANCHO, ALTO);

            //En el boton SUMA ponemos color blanco.
            gContexto.setColor(Color.white);
            gContexto.drawRect(20,5,50,25);
            gContexto.drawString("SUMA", 25,20);

            // Activamos el modo XOR.
            gContexto.setXORMode(Color.black);

            // pintamos los circulos de color rojo, azul y verde.
            gContexto.setColor(Color.red);
            gContexto.fillOval(xRojo, yRojo, 100, 100);
            gContexto.setColor(Color.blue);
            gContexto.fillOval(xAzul, yAzul, 100, 100);
            gContexto.setColor(Color.green);
            gContexto.fillOval(xVerde, yVerde, 100, 100);
        } else { // Si no es en modo suma.
            // En el Contexto grafico pintamos el fondo blanco.
            gContexto.setColor(Color.white);
            gContexto.fillRect(0, 0, ANCHO, ALTO);

            //En el boton RESTA ponemos color negro.
            gContexto.setColor(Color.black);
            gContexto.drawRect(20,5,50,25);
            gContexto.drawString("RESTA", 25,20); // Ponemos texto en el boton.

            // Activamos el modo XOR sobre fondo blanco.
            gContexto.setXORMode(Color.white);

            // pintamos los circulos de color cyan, amarillo y magenta.
            gContexto.setColor(Color.cyan);
            // The subtractive circles reuse the red, blue and green positions, so toggling the
            // mode keeps the layout.
            gContexto.fillOval(xRojo, yRojo, 100, 100);
            gContexto.setColor(Color.yellow);
            gContexto.fillOval(xAzul, yAzul, 100, 100);
            gContexto.setColor(Color.magenta);
            gContexto.fillOval(xVerde, yVerde, 100, 100);
        }
        // The labels are drawn while XOR is still active. On either background they come out in
        // their own colors.
        letreros();
        // Desactivamos el modo XOR.
        gContexto.setPaintMode();
        // Dibujamos la imagen
        g.drawImage(buffer,0,0,this);
    }
    
    @Override
    public boolean handleEvent(Event e){
       // Every event, including plain mouse moves, schedules a repaint before normal dispatch to
       // mouseDown and the other handlers.
       repaint();
       return super.handleEvent(e);
    }
    
    @Override
    public boolean action(Event e, Object o){
        return true;
    }
    @Override
    public void update(Graphics g){paint(g);}
    @Override
    public boolean mouseDown(Event e, int x, int y){
        // In this event model the middle button sets ALT_MASK and the right button sets META_MASK.
        boolean centerButton = (e.modifiers & e.ALT_MASK)>0;
        boolean rightButton  = (e.modifiers & e.META_MASK )>0; 
        boolean leftButton   = !centerButton && !rightButton;
        boolean shiftDown   = (e.modifiers & e.SHIFT_MASK)>0;
            // The toggle area is tested first. Where circles overlap, red wins over green and
            // green over blue, whatever the drawing order.
            if(x>=20 && x<=70 && y>=5 && y<=25){
                suma=!suma; draging=false;
            }
            else if(x>=xRojo && x<=xRojo+100 && y>=yRojo && y<=yRojo+100 && leftButton){
                // The offset from pointer to corner keeps the circle from jumping so that its
                // corner sits under the pointer.
                dx=xRojo-x; dy=yRojo-y; draging=true; n=1;
            }
            else if(x>=xVerde && x<=xVerde+100 && y>=yVerde && y<=yVerde+100 && leftButton){
                dx=xVerde-x; dy=yVerde-y; draging=true; n=2;
            }
            else if(x>=xAzul && x<=xAzul+100 && y>=yAzul && y<=yAzul+100 && leftButton){
                dx=xAzul-x; dy=yAzul-y; draging=true; n=3;
            }else{
                // A press on the toggle or on no circle clears the drag.
                draging=false;
            }
        return true;
    }

    @Override
    public boolean mouseDrag(Event e, int x, int y){
        // Moves with the pointer outside 6..399 are ignored, so the circle stays at its last
        // in-range position.
        if(draging && x>5 && x<400 && y>5 && y<400){
            switch(n){
                case 1:
                    xRojo=dx+x; yRojo=dy+y; repaint(); break;
                case 2:
                    xVerde=dx+x; yVerde=dy+y; repaint(); break;
                case 3:
                    xAzul=dx+x; yAzul=dy+y; repaint(); break;
            }
        }
        return true;
    }

    @Override
    public boolean mouseMove(Event e, int x, int y){ return true; }
}
