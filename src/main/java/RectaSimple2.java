/*
 * Shows a grid of 25 by 25 cells where two clicks choose the endpoints of a line, which a
 * SimpleLine2 then steps through each time Siguiente is pressed. Drawing goes to a 500 by 400
 * off-screen buffer that paint overlays with the grid and copies to the screen. simulando ties the
 * parts together: set after the second click, it blocks new clicks until the stepper stops being
 * alive or Borrar is pressed. The linea, coord and punto methods, public for code holding the
 * applet, write to the text areas and paint single cells.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextArea;

public class RectaSimple2 extends Applet
{
    Button boton, borrar;
    TextArea puntos, letreros;
    Label puntosL, letrerosL, titulo;
    /**
     * Endpoint cells in grid units, reused to redraw the red guide after each step.
     */
    int x1, y1, x2, y2, n;
    final int XMIN=10;
    final int YMIN=50;
    final int D=10;
    /**
     * With D=10 and N=25 the grid covers pixels 10 to 260 across and 50 to 300 down.
     */
    final int N=25;
    /**
     * Holds 1 while a first endpoint waits for its partner and 0 otherwise.
     */
    int nPuntos;
    public java.awt.Image offImage;
    public java.awt.Graphics offGraphics;
    public SimpleLine2 line;
    boolean simulando;

    public void init()
    {
        offImage = createImage(500,400);
        offGraphics = offImage.getGraphics();

        boton = new Button("Siguiente");
        borrar = new Button("Borrar");

        puntos = new TextArea("", 10, 30, 3);
        letreros = new TextArea("", 10, 30, 3);
        puntosL = new Label("Coords.");
        letrerosL = new Label("Parámetros");
        titulo = new Label("Recta DDA 2");


        setLayout(null);

        boton.setBounds(10, 320, 80, 25);
        borrar.setBounds(100, 320, 80, 25);

        letrerosL.setBounds(270,18,80, 15);
        letreros.setBounds(270, 40, 150, 320);
        letreros.setFont(new Font("Arial", Font.PLAIN,12));
        letreros.setEditable(false);

        puntosL.setBounds(430,18,50, 15);
        puntos.setBounds(430, 40, 60, 320);
        puntos.setFont(new Font("Arial", Font.PLAIN,12));
        puntos.setEditable(false);

        titulo.setBounds(10,18,130, 25);
        titulo.setFont(new Font("Arial", Font.BOLD, 16));

        add(boton);
        add(borrar);
        add(puntos);
        add(letreros);
        add(puntosL);
        add(letrerosL);
        add(titulo);

        n = 0;
        nPuntos = 0;
        simulando = false;
        offGraphics.setColor(Color.lightGray);
        offGraphics.fillRect(0,0,500,400);
    }

    /**
     * Cell (x,y) covers pixels XMIN+x*D to XMIN+x*D+D across; cell (0,0) starts at (10,50).
     */
    public void punto(int x, int y, Color c)
    {
        offGraphics.setColor(c);
        offGraphics.fillRect(XMIN+x*D, YMIN+y*D, D, D);
    }
    /* Dibuja la rejilla y copia el buffer a pantalla */
    public void paint(Graphics g)
    {
        offGraphics.setColor(Color.black);

        // Twenty-six lines per direction bound the 25 cells; drawing them after the cells keeps
        // the grid visible over filled squares.
        for (int i = 0; i < N+1; i++)  {
            offGraphics.drawLine(XMIN+i*D, YMIN, XMIN+i*D, YMIN+N*D);
            offGraphics.drawLine(XMIN, YMIN+i*D, XMIN+N*D, YMIN+i*D);
            }

        g.drawImage(offImage, 0, 0, null);
    }

    /**
     * Calls paint directly instead of clearing the background first, since the full image is
     * redrawn.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    public boolean mouseMove(Event e, int x, int y)
    {
        // Division rounds down, so x from 10 to 19 gives column 0 and x below 10 a negative one.
        int x0 = Math.floorDiv(x-10,10);
        int y0 = Math.floorDiv(y-50,10);

        if((x0>=0) && (y0>=0) && (x0<N) && (y0<N))
           showStatus("(" + x0 + "," + y0 + ")");
        else showStatus("");
        return true;
    }

    public boolean mouseDown(Event e, int x, int y)
    {
        // x must be between 11 and 259, so integer division gives columns 0 to 24; y=123 gives row
        // 7.
        if((x>10) && (x<10+N*D) && (y>50) && (y<50+N*D) && !simulando)
        {
            nPuntos++;
            if(nPuntos == 1)
            {
                x1=(x-10)/10;
                y1=(y-50)/10;
                offGraphics.setColor(Color.green);
                offGraphics.fillRect(XMIN+x1*D, YMIN+y1*D, D, D);
                repaint();
            }

            if(nPuntos == 2)
            {
                x2=(x-10)/10;
                y2=(y-50)/10;
                nPuntos = 0;
                offGraphics.setColor(Color.green);
                offGraphics.fillRect(XMIN+x2*D, YMIN+y2*D, D, D);
                line = new SimpleLine2(this);
                // The red line joins the two cell centers, D/2 pixels inside each cell.
                line.setPoints(x1,y1,x2,y2);
                offGraphics.setColor(Color.red);
                offGraphics.drawLine(XMIN+x1*D+D/2,YMIN+y1*D+D/2,
                              XMIN+x2*D+D/2,YMIN+y2*D+D/2);
                repaint();
                simulando = true;
            }
        }
        return true;
    }

    public boolean action(Event e, Object o)
    {
        // Button presses are ignored unless a line is being stepped.
        if((e.target == boton) && (simulando))
        {
            if(line.isAlive())
            {
                line.resume();
                if(!line.isAlive()) simulando = false;
            }
            else
                simulando = false;
            // Repainting the guide after each step keeps it above any cell drawn during the step.
            offGraphics.setColor(Color.red);
            offGraphics.drawLine(XMIN+x1*D+D/2,YMIN+y1*D+D/2,
                           XMIN+x2*D+D/2,YMIN+y2*D+D/2);
        }

        if(e.target == borrar)
        {
            // The stepping thread is ended before the clear, and a pending first point is dropped.
            // Resumed with simulando cleared, it returns without drawing again.
            simulando = false;
            while (line != null && line.isAlive()) line.resume();
            offGraphics.setColor(Color.lightGray);
            // Clears the full buffer size, erasing cells, guide and any partly drawn line.
            offGraphics.fillRect(0,0,500,400);
            nPuntos = 0;
            repaint();
            borra();
            borraCoord();
        }
        return true;
    }

    public void linea(String s)
    {
        letreros.append(s+'\n');
    }

    public void borra()
    {
        letreros.setText("");
    }

    public void coord(int x, int y)
    {
        puntos.append("("+x+","+y+")\n");
    }

    public void borraCoord()
    {
        puntos.setText("");
    }
}
