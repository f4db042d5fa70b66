/*
 * Draws two 3D vectors A and B from the origin, their cross product A×B, labelled axes and an
 * optional grid of three coordinate planes, in perspective on a 400×400 off-screen image that
 * update copies to the screen. Six scrollbars set the components of the tips of A and B. Each
 * change calls producto() and then drawWireframe. A left-button drag rotates the view by changing
 * azimuth and elevation, and any other button changes the viewing distance cerca. init must build
 * every point array and the back buffer before the first drawWireframe, because drawing reads all
 * of them.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Point;
import java.awt.Scrollbar;

public class ProductoCruz extends Applet {
    /**
     * vAy, vAz, vAx, vBx, vBy. vBz, son Labels.
     * planos es un Checkbox.
     * bx, by, bz, ax, ay, az, son Scrollbar.
     *
     */
    Label vAx, vAy, vAz, vBx, vBy, vBz, vectorAxB;
    /**
     * Each scrollbar drives one component of the tip of A or B; handleEvent divides its value by
     * 10.
     */
    Scrollbar ax, ay, az, bx, by, bz;
    Checkbox planos;
    /**
     * Size of the drawing area, set in init; transformPoints uses it for the screen centre and the
     * scale, and drawWireframe clears only this rectangle.
     */
    int width, height;
    int mx, my;		        // La anterior posición del mouse
    /**
     * While vx or vy is nonzero, update subtracts them from azimuth and elevation every 30 ms.
     */
    int vx = 0, vy = 0, n = 0;
    float cerca = 100;          // Distancia inicial a nuestro punto de vista (punto medio del cubo)
    int fig = 0;
    int oldfig = 0;
    int res = 0;
    int oldres = 0;
    /**
     * Grid and axes are drawn only while col is below 4; it starts at 0.
     */
    int col = 0;
    /**
     * All drawing goes into backbuffer through backg, and update copies the finished image to the
     * screen in one step.
     */
    Image backbuffer;
    Graphics backg;
    // los ángulos
    int azimuth = 35;
    /**
     * Degrees, never wrapped; transformPoints converts them to radians, and sin and cos accept any
     * value.
     */
    int elevation = 30;

    /**
     * Grid endpoints stored in pairs; edge i joins vertices 2i and 2i+1.
     */
    Point3D[] vertices;         /// Vértices de planos
    /**
     * In each vector array, index 0 is the tail at the origin and index 1 is the tip.
     */
    Point3D[] ejeP, vectorAP, vectorBP, vectorAxBP;
    Edge[] edges;               /// Bordes de planos
    Edge[] ejeE, vectorAE, vectorBE, vectorAxBE;
    Face[] fc;                  /// Caras de planos

    /**
     * Calcula el producto cruz A x B
     */
    void producto() {
        // Reads only the tips, so it treats both vectors as starting at the origin; for A=(5,5,0)
        // and B=(-5,5,0) it gives x=5·0−0·5=0, y=0·(−5)−5·0=0, z=5·5−5·(−5)=50.
        float a_x = vectorAP[1].x;
        float a_y = vectorAP[1].y;
        float a_z = vectorAP[1].z;
        float b_x = vectorBP[1].x;
        float b_y = vectorBP[1].y;
        float b_z = vectorBP[1].z;
        vectorAxBP[1].x = a_y*b_z - a_z*b_y;
        vectorAxBP[1].y = a_z*b_x - a_x*b_z;
        vectorAxBP[1].z = a_x*b_y - a_y*b_x;
    }

    /**
     * Funciones para los vectores
     */
    public void initVectores() {
        // Each vector is two points joined by one edge from index 0 to index 1; the starting tips
        // match the initial scrollbar values divided by 10.
        vectorAP = new Point3D[2];
        vectorAP[0] = new Point3D(0, 0, 0);
        vectorAP[1] = new Point3D(5, 5, 0);
        vectorAE = new Edge[1];
        vectorAE[0] = new Edge(0, 1);

        vectorBP = new Point3D[2];
        vectorBP[0] = new Point3D(0, 0, 0);
        vectorBP[1] = new Point3D(-5, 5, 0);
        vectorBE = new Edge[1];
        vectorBE[0] = new Edge(0, 1);

        vectorAxBP = new Point3D[2];
        vectorAxBP[0] = new Point3D(0, 0, 0);
        vectorAxBP[1] = new Point3D(-10, 10, 0);
        vectorAxBE = new Edge[1];
        vectorAxBE[0] = new Edge(0, 1);
        // Replaces the placeholder tip (-10,10,0) with the real product, (0,0,50) for these tips.
        producto();
    }

    /**
     * Funciones para los ejes
     */
    public void initAxes() {
        // Points 0–5 are the ends of the three axes at ±20; points 6–11 sit 1 unit back from each
        // positive end, offset 0.5 to either side, and form the arrowheads.
        ejeP = new Point3D[12];
        ejeP[0] = new Point3D(-20, 0, 0);
        ejeP[1] = new Point3D(20, 0, 0);
        ejeP[2] = new Point3D(0, -20, 0);
        ejeP[3] = new Point3D(0, 20, 0);
        ejeP[4] = new Point3D(0, 0, -20);
        ejeP[5] = new Point3D(0, 0, 20);

        ejeP[6] = new Point3D(19, .5f, 0);
        ejeP[7] = new Point3D(19,-.5f, 0);
        ejeP[8] = new Point3D(0, 19, .5f);
        ejeP[9] = new Point3D(0, 19,-.5f);
        ejeP[10] = new Point3D(.5f, 0, 19);
        ejeP[11] = new Point3D(-.5f ,0, 19);

        ejeE = new Edge[9];
        ejeE[0] = new Edge(0, 1);
        ejeE[1] = new Edge(2, 3);
        ejeE[2] = new Edge(4, 5);
        // Edges 3–8 join each positive axis end (points 1, 3, 5) to its two arrowhead points.
        ejeE[3] = new Edge(1, 6);
        ejeE[4] = new Edge(1, 7);
        ejeE[5] = new Edge(3, 8);
        ejeE[6] = new Edge(3, 9);
        ejeE[7] = new Edge(5, 10);
        ejeE[8] = new Edge(5, 11);
    }

    /**
     * Funciones del cubo
     */
    public void initCube() {
        int i, j;
        // Three planes (z=0, x=0, y=0), each with 21 lines in each direction across −10..10:
        // 3·2·21 lines with 2 endpoints each make 252 vertices and 126 edges.
        vertices = new Point3D[252];
        edges = new Edge[126];

        // i steps 0,2,…,40 (21 passes) while j goes −10..10; slots 0..41 hold lines parallel to y
        // and slots 42..83 hold lines parallel to x, all in the z=0 plane.
        for (j = -10, i=0; i < 41; i += 2, j++) {
            vertices[i] = new Point3D(-j, -10, 0);
            vertices[i+1] = new Point3D(-j, 10, 0);

            vertices[42+i] = new Point3D(-10, -j, 0);
            vertices[42+i+1] = new Point3D(10, -j, 0);
        }

        // Edges 0..41 pair vertices 0..83 two at a time.
        for (j = 0, i=0; i < 42; ++i, j += 2)
            edges[i] = new Edge(j, j + 1);

        // Same pattern in the x=0 plane, filling vertices 84..167, which edges 42..83 use.
        for (j = -10, i=84; i < 125; i += 2, j++) {
            vertices[i] = new Point3D(0, -j, -10);
            vertices[i+1] = new Point3D(0, -j, 10);

            vertices[42+i] = new Point3D(0, -10, -j);
            vertices[42+i+1] = new Point3D(0, 10, -j);
        }

        for (j = 84, i=42; i < 84; ++i, j += 2)
            edges[i] = new Edge(j, j + 1);

        // Same pattern in the y=0 plane, filling vertices 168..251, which edges 84..125 use.
        for (j = -10, i=168; i < 209; i += 2, j++) {
            vertices[i] = new Point3D(-j, 0, -10);
            vertices[i+1] = new Point3D(-j, 0, 10);

            vertices[42+i] = new Point3D(-10, 0, -j);
            vertices[42+i+1] = new Point3D(10, 0, -j);
        }

        for (j = 168, i=84; i < 126; ++i, j += 2)
            edges[i] = new Edge(j, j + 1);
    }

    public void init() {
        vAx = new Label("Ax");
        vAy = new Label("Ay");
        vAz = new Label("Az");
        vBx = new Label("Bx");
        vBy = new Label("By");
        vBz = new Label("Bz");
        vectorAxB = new Label("A x B");
        planos = new Checkbox("Ver retícula");
        // Arguments are orientation, value, visible amount, minimum and maximum; starting values
        // 50,50,0 and −50,50,0 divided by 10 equal the tips set in initVectores.
        ax = new Scrollbar(Scrollbar.HORIZONTAL, 50, 0, -100, 101);
        ay = new Scrollbar(Scrollbar.HORIZONTAL, 50, 0, -100, 101);
        az = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, -100, 101);
        bx = new Scrollbar(Scrollbar.HORIZONTAL, -50, 0, -100, 101);
        by = new Scrollbar(Scrollbar.HORIZONTAL, 50, 0, -100, 101);
        bz = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, -100, 101);

        // With no layout manager, setBounds alone places each control, all at x ≥ 410, to the
        // right of the 400-pixel drawing area.
        setLayout(null);

        // Los Labels y los Scrollbar
        vAx.setBounds(410, 10, 30, 25);
        vAy.setBounds(410, 40, 30, 25);
        vAz.setBounds(410, 70, 30, 25);
        vBx.setBounds(410, 100, 30, 25);
        vBy.setBounds(410, 130, 30, 25);
        vBz.setBounds(410, 160, 30, 25);
        ax.setBounds(450, 10, 90, 25);
        ay.setBounds(450, 40, 90, 25);
        az.setBounds(450, 70, 90, 25);
        bx.setBounds(450, 100, 90, 25);
        by.setBounds(450, 130, 90, 25);
        bz.setBounds(450, 160, 90, 25);

        planos.setBounds(450, 200, 90, 25);

        add(planos);
        add(vAx); add(vAy); add(vAz);
        add(vBx); add(vBy); add(vBz);
        add(ax); add(ay); add(az);
        add(bx); add(by); add(bz);

        width = 400;
        height = 400;
        // A width of 600 leaves 200 pixels beside the drawing for the controls.
        resize(600, 400);
        initVectores();
        initCube();
        initAxes();

        // Created after the geometry exists, because the drawWireframe below needs both the arrays
        // and backg.
        backbuffer = createImage(width, height);
        backg = backbuffer.getGraphics();

        // Fills the back buffer before the first paint, so update has an image to copy.
        drawWireframe(backg);
    }

    /**
     * Rotates each point by azimuth about the vertical axis and by elevation, applies a
     * perspective divide and maps the result to pixels, storing each point's depth in its col
     * field; for azimuth 0 and elevation 0 the tip (5,5,0) keeps z1=0, scales by 10/110 to
     * x1=y1≈0.4545, and lands at pixel (260, 140).
     */
    void transformPoints(Point3D[] vertices, Point2D[] points) {
        double theta = Math.PI * azimuth / 180.0;
        double phi = Math.PI * elevation / 180.0;

        float cosT = (float)Math.cos(theta);
        float sinT = (float)Math.sin(theta);
        float cosP = (float)Math.cos(phi);
        float sinP = (float)Math.sin(phi);

        float cosTcosP = cosT * cosP;
        float cosTsinP = cosT * sinP;
        float sinTcosP = sinT * cosP;
        float sinTsinP = sinT * sinP;

        float maxZ = -1e38f;
        float minZ = 1e38f;

        // Integer division: 400/3 = 133 pixels per projected unit.
        int scaleFactor = width/3;

        float near = 10;                 // Distancia de visión
        float nearToObj = cerca;        // Hacia el punto medio del cubo
        float x0, y0, z0, x1, y1, z1;   // variables temporales.
        int j;

        for (j = 0; j < vertices.length; ++j) {
            // transformar los puntos de los vértices
            x0 = vertices[j].x;
            y0 = vertices[j].y;
            z0 = vertices[j].z;
            x1 = cosT*x0 + sinT*z0;
            y1 = -sinTsinP*x0 + cosP*y0 + cosTsinP*z0;
            z1 = cosTcosP*z0 - sinTcosP*x0 - sinP*y0;

            if (z1 > maxZ)
                maxZ = z1;
            else if (z1 < minZ)
                minZ = z1;

            vertices[j].col = z1;
            // The denominator is z1+10+cerca, and mouseDrag keeps cerca at 40 or more; z1 is at
            // least minus the point's distance from the origin, so the denominator stays positive
            // for points within 50 of it.
            x1 = x1 * near/(z1 + near + nearToObj);
            y1 = y1 * near/(z1 + near + nearToObj);
            // los puntos a pintar
            points[j] = new Point2D((int)(width/2 + scaleFactor*x1 + 0.5), (int)(height/2 - scaleFactor*y1 + 0.5), z1);
        }
        for (j = 0; j < vertices.length; ++j)
            vertices[j].col = (vertices[j].col - minZ) / (maxZ - minZ);
    }

    /**
     * Pinta el color basado en un valor flotante de 0 a 1
     * @param color El valor de 0 a 1.
     */
    public void ponerColor(float color) {
        // Clamped first because Color's float constructor throws IllegalArgumentException outside
        // 0..1.
        if ( color > 1.0f ) color = 1.0f;
        if ( color < 0.0f ) color = 0.0f;

        // Runs blue (0) to green (1/3) to yellow (2/3) to red (1); for example, 0.5 falls in the
        // middle band and gives (0.5, 1, 0).
        if ( color >= 2.0/3.0 ) {
            backg.setColor (new Color (1.0f, 3*(1.0f - color), 0.0f));
        }
        else
            if ( color >= 1.0/3.0 ) {
            backg.setColor (new Color (3*color-1.0f, 1.0f, 0.0f));
        }
        else {
            backg.setColor (new Color (0.0f, 3*color, -3*color+1.0f));
        }
    }

    /**
     * Dibuja el marco de alambre de los ejes, retícula y vectores
     * @param g dónde pintar.
     */
    void drawWireframe(Graphics g) {
        int j;
        // New point arrays are built and every point set is projected on each call, so all parts
        // of the drawing use the current angles and cerca.
        Point2D[] points  = new Point2D[vertices.length];
        Point2D[] pointsE = new Point2D[ejeP.length];
        Point2D[] pointsA = new Point2D[vectorAP.length];
        Point2D[] pointsB = new Point2D[vectorBP.length];
        Point2D[] pointsAxB = new Point2D[vectorAxBP.length];

        // Transforma los puntos en la proyección actual
        transformPoints(vertices, points);
        transformPoints(ejeP, pointsE);
        transformPoints(vectorAP, pointsA);
        transformPoints(vectorBP, pointsB);
        transformPoints(vectorAxBP, pointsAxB);
        // Borra el fondo
        g.setColor(Color.black);
        g.fillRect(0, 0, width, height);

        // Dibuja la grilla
        if (planos.getState()) {
            // Dark grey keeps the grid behind the brighter vectors and axes.
            g.setColor(new Color(.2f, .2f, .2f));
            if (col < 4) {
                for (j = 0; j < edges.length; j++)
                    g.drawLine(points[edges[j].a].x, points[edges[j].a].y, points[edges[j].b].x, points[edges[j].b].y);
            }
        }
        // Dibuja los vectores
        Flecha f = new Flecha();
        int x1, x2, y1, y2;
        for (j = 0; j < vectorAE.length; j++) {
            x1 = pointsA[vectorAE[j].a].x;
            y1 = pointsA[vectorAE[j].a].y;
            x2 = pointsA[vectorAE[j].b].x;
            y2 = pointsA[vectorAE[j].b].y;
            f.dibuja(g, x1, y1, x2 - x1, y2 - y1, Color.red);
            // The name is drawn at the projected tip, index 1.
            g.drawString("A", pointsA[1].x, pointsA[1].y);
        }
        for (j = 0; j < vectorBE.length; j++) {
            x1 = pointsB[vectorBE[j].a].x;
            y1 = pointsB[vectorBE[j].a].y;
            x2 = pointsB[vectorBE[j].b].x;
            y2 = pointsB[vectorBE[j].b].y;
            f.dibuja(g, x1, y1, x2 - x1, y2 - y1, Color.green);
            g.drawString("B", pointsB[1].x, pointsB[1].y);
        }
        for (j = 0; j < vectorAxBE.length; j++) {
            x1 = pointsAxB[vectorAxBE[j].a].x;
            y1 = pointsAxB[vectorAxBE[j].a].y;
            x2 = pointsAxB[vectorAxBE[j].b].x;
            y2 = pointsAxB[vectorAxBE[j].b].y;
            f.dibuja(g, x1, y1, x2 - x1, y2 - y1, Color.blue);
            g.drawString("AxB", pointsAxB[1].x, pointsAxB[1].y);
        }

        // Dibuja los ejes
        if (col < 4) {
            for (j = 0; j < ejeE.length; j++) {
                g.setColor(Color.yellow);
                g.drawLine(pointsE[ejeE[j].a].x, pointsE[ejeE[j].a].y, pointsE[ejeE[j].b].x, pointsE[ejeE[j].b].y);
            }
            g.setColor(Color.white);
            // This font stays set on g, so the coordinate text below uses it as well.
            g.setFont(new Font("Courier", Font.PLAIN, 16));
            g.drawString("x", pointsE[1].x, pointsE[1].y);
            g.drawString("y", pointsE[3].x, pointsE[3].y);
            g.drawString("z", pointsE[5].x, pointsE[5].y);
        }
        // Dibuja las coordenadas
        g.setColor(Color.red);
        // Prints the 3D tips as floats, e.g. A(5.0,5.0,0.0), in fixed screen positions that do not
        // move with the view.
        g.drawString("A(" + vectorAP[1].x + "," + vectorAP[1].y + "," + vectorAP[1].z + ")", 10, 20);
        g.setColor(Color.green);
        g.drawString("B(" + vectorBP[1].x + "," + vectorBP[1].y + "," + vectorBP[1].z + ")", 10, 40);
        g.setColor(Color.blue);
        g.drawString("AxB(" + vectorAxBP[1].x + "," + vectorAxBP[1].y + "," + vectorAxBP[1].z + ")", 10, 60);
    }

    public boolean mouseDown(Event e, int x, int y) {
        // Old AWT event model: ALT_MASK marks the middle button and META_MASK the right button, so
        // left means neither flag is set.
        boolean centerButton = (e.modifiers & Event.ALT_MASK) > 0;
        boolean rightButton = (e.modifiers & Event.META_MASK) > 0;
        boolean leftButton = !centerButton && !rightButton;
        boolean shiftDown = (e.modifiers & Event.SHIFT_MASK) > 0;
        if (leftButton) {
            derecho = false;
            mx = x;
            my = y;
        } else {
            // derecho
            derecho = true;
            // Only y is stored for the non-left buttons, since changing the distance uses vertical
            // movement alone.
            my = y;
        }
        return true;
    }

    boolean moving = false;
    /**
     * Set on each mouseDown; it chooses between changing the distance and rotating in mouseDrag.
     */
    boolean derecho = false;

    public boolean mouseDrag(Event e, int x, int y) {
        if (derecho) {
            int dy = y - my;
            // Dragging down increases cerca and moves the view away. The value is kept within
            // 40..150. Updating my makes each event apply only the movement since the previous
            // one.
            cerca += dy;
            my = y;
            if (cerca < 40) {
                cerca = 40;
            }
            if (cerca > 150) {
                cerca = 150;
            }
            drawWireframe(backg);
            repaint();
        } else {
            // One pixel equals one degree: dragging 10 pixels right lowers azimuth by 10, and
            // dragging down raises elevation.
            azimuth -= (x - mx);
            elevation += (y - my);
            drawWireframe(backg);
            // Storing the position after each step makes the next delta relative to this event.
            mx = x;
            my = y;
            repaint();
        }
        return true;
    }

    /**
     * Overridden so the screen is not cleared before the copy. When vx or vy is nonzero, it
     * sleeps, steps the angles, redraws and calls repaint, which schedules the next update and so
     * keeps the view turning.
     */
    public void update(Graphics g) {
        g.drawImage(backbuffer, 0, 0, this);
        if (vx != 0 || vy != 0) {
            try {
                Thread.sleep(30);
                azimuth -= vx;
                elevation -= vy;
                drawWireframe(backg);
                repaint();
            }
            catch (InterruptedException e) {
                showStatus(e.toString());
            }
        }
    }

    public void paint(Graphics g) {
        // Routing paint through update makes exposures and repaints copy the same back buffer.
        update(g);
    }

    public boolean action(Event e, Object arg) {
        // The grid checkbox is read in drawWireframe through getState, so a redraw is all a toggle
        // needs.
        if (e.target == planos) {
            drawWireframe(backg);
            repaint();
        }
        return true;
    }

    private Point mousePos = new Point(0, 0);

    /**
     * Any event from a scrollbar sets one tip component to its value divided by 10 (37 gives 3.7),
     * recomputes A×B and redraws. Returning true stops the event there, and every other event goes
     * to super, which dispatches mouseDown, mouseDrag and action.
     */
    public boolean handleEvent(Event e) {
        if (e.target == ax) {
            vectorAP[1].x = ax.getValue()/10.0f;
            producto();
            drawWireframe(backg);
            repaint();
            return true;
        }
        if (e.target == ay) {
            vectorAP[1].y = ay.getValue()/10.0f;
            producto();
            drawWireframe(backg);
            repaint();
            return true;
        }
        if (e.target == az) {
            vectorAP[1].z = az.getValue()/10.0f;
            producto();
            drawWireframe(backg);
            repaint();
            return true;
        }
        if (e.target == bx) {
            vectorBP[1].x = bx.getValue()/10.0f;
            producto();
            drawWireframe(backg);
            repaint();
            return true;
        }
        if (e.target == by) {
            vectorBP[1].y = by.getValue()/10.0f;
            producto();
            drawWireframe(backg);
            repaint();
            return true;
        }
        if (e.target == bz) {
            vectorBP[1].z = bz.getValue()/10.0f;
            producto();
            drawWireframe(backg);
            repaint();
            return true;
        }
        return super.handleEvent(e);
    }
}
