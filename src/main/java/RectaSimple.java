/*
 * Lets the user pick two cells on a grid of 25 by 25 cells and then step through a line between
 * them with the Siguiente button, showing text in two read-only areas. All drawing goes to an
 * off-screen image, which paint overlays with the grid and copies to the screen. mouseDown
 * collects the endpoints in two clicks, builds a SimpleLine for them and sets simulando, which
 * blocks more clicks until the stepping ends or Borrar is pressed. The public punto, linea and
 * coord methods let code holding this applet paint cells and append text.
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

public class RectaSimple extends Applet
{
    Button boton, borrar;
    TextArea puntos, letreros;
    Label puntosL, letrerosL, titulo;
    /**
     * Endpoint cells in grid units, 0 to N-1, kept so the red guide line can be redrawn after each
     * step.
     */
    int x1, y1, x2, y2, n;
    /**
     * The grid origin in pixels is (XMIN, YMIN), each cell is D pixels wide and there are N cells
     * per side, so the grid spans x 10 to 260 and y 50 to 300.
     */
    final int XMIN=10;
    final int YMIN=50;
    final int D=10;
    final int N=25;
    /**
     * Counts clicks toward the current pair: it is 1 after the first endpoint and goes back to 0
     * after the second.
     */
    int nPuntos;
    public java.awt.Image offImage;
    public java.awt.Graphics offGraphics;
    public SimpleLine line;
    boolean simulando;
  
    public void init()
    {
        offImage = createImage(500,400);
        offGraphics = offImage.getGraphics();
    
        boton = new Button("Siguiente");
        borrar = new Button("Borrar");
        setLayout(null);

        puntos = new TextArea("", 10, 30, 3);
        letreros = new TextArea("", 10, 30, 3);
        puntosL = new Label("Coords.");
        letrerosL = new Label("Parámetros");
        titulo = new Label("Recta DDA");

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
     * Cell (2,3) fills the 10-pixel square whose top-left corner is at (30,80).
     */
    public void punto(int x, int y, Color c)
    {
        offGraphics.setColor(c);
        offGraphics.fillRect(XMIN+x*D, YMIN+y*D, D, D);
    }
    
    /*  Dibuja la rejilla y copia el buffer a pantalla */
    public void paint(Graphics g)
    {
        offGraphics.setColor(Color.black);
        
        // The grid is drawn over the buffer on every paint, after any filled cells, so its lines
        // stay visible; N+1 lines per direction close the last cell.
        for (int i = 0; i < N+1; i++)  {
            offGraphics.drawLine(XMIN+i*D, YMIN, XMIN+i*D, YMIN+N*D);
            offGraphics.drawLine(XMIN, YMIN+i*D, XMIN+N*D, YMIN+i*D);
            }
            
        g.drawImage(offImage, 0, 0, null);
    }
    
    /**
     * Skips the default background clear, since paint copies the whole image anyway.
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
        // Returning true marks the event as handled.
        return true;
    }

    public boolean mouseDown(Event e, int x, int y)
    {
        // The strict bounds keep (x-10)/10 and (y-50)/10 within 0 to 24; for x=37 the column is 2.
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
                line = new SimpleLine(this);
                line.setPoints(x1,y1,x2,y2);
                offGraphics.setColor(Color.red);
                // The guide joins cell centers, offset by D/2, so cell column 2 has its center at
                // x 35.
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
        // Once the stepper is no longer alive, simulando is cleared, which lets the next click
        // start a new pair.
        if((e.target == boton) && (simulando))
        {
            if(line.isAlive())
            {
                line.resume();
                if(!line.isAlive()) simulando = false;
            }
            else
                simulando = false; 
            // Redrawn after each step so it stays on top of any cell painted meanwhile.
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
            offGraphics.fillRect(0,0,400,400);
            nPuntos = 0;
            repaint();
            // Borrado de los TextArea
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
