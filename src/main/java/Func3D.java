import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Applet that draws y = f(x,z) over the square [-1,1] x [-1,1], together with a cube and the axes.
 * Dragging rotates the view, and the first mouse move after a release sets a constant spin.
 */
public class Func3D extends	Applet
				 implements		MouseListener,
													MouseMotionListener {
	Choice seleccion;
	Choice resolucion;
	Choice ponerColor;
	Label funcionL;
	Label resolucionL;
	Label graficoL;
	Checkbox armazon;
                              
	int width, height;
	int mx, my;					// the most recently recorded mouse coordinates
	int vx = 0, vy = 0;         //Incremento de rotacion
    int n = 0, fig = 0, oldfig = 0; //Número de puntos, y para seleccionar funciones
    int res = 0, oldres = 0;        //Resolución
    int col = 0; //Para cambiar el color/níveles
    
	Image backbuffer;           // the off-screen buffer for double buffering
	Graphics backg;				// the graphic context of the backbuffer

	int azimuth = 35, elevation = 30;// angles to determine point of view   

	Point3D[] vertices;         // a list of the vertices (in XYZ form)
	Edge[] edges;               // a list of all edges (referring to the vertices)
    Point3D[] ejeP;             // Puntos eje
    Edge[] ejeE;                // Ejes en sí
    Point3D[] vf;	            // a list of the calculated vertices (Y = f(x,z))
	Edge[] ef;                  // a list of the defined edges
	Face[] fc;                  // caras de la superficie
        
	boolean moving = false;   // set on mouse release; the next mouse move decides the spin
               
	/**
	 * Each axis runs from -2 to 2. Points 6-11 are the arrow-head tips, set 0.1 back from the
	 * positive ends. Indices 1, 3 and 5 must stay the positive ends because drawWireframe puts the
	 * x, y and z labels there.
	 */
	public void initAxes() { // Slight adaptation from the cube initialization
    	ejeP = new Point3D[12];
        ejeP[0] = new Point3D(-2.0f, 0.0f, 0.0f);
        ejeP[1] = new Point3D(2.0f, 0.0f, 0.0f);
        ejeP[2] = new Point3D(0.0f, -2.0f, 0.0f);
        ejeP[3] = new Point3D(0.0f, 2.0f, 0.0f);
        ejeP[4] = new Point3D(0.0f, 0.0f, -2.0f);
        ejeP[5] = new Point3D(0.0f, 0.0f, 2.0f);
        ejeP[6] = new Point3D(1.9f, 0.05f, 0.0f);
        ejeP[7] = new Point3D(1.9f, -0.05f, 0.0f);
        ejeP[8] = new Point3D(0.0f, 1.9f, 0.05f);
        ejeP[9] = new Point3D(0.0f, 1.9f, -0.05f);
        ejeP[10] = new Point3D(0.05f, 0.0f, 1.9f);
        ejeP[11] = new Point3D(-0.05f, 0.0f, 1.9f);
        
	   // define the axes and their arrow heads by indexing into the list of points
       ejeE = new Edge[9];
       ejeE[0] = new Edge(0,1);
       ejeE[1] = new Edge(2,3);
       ejeE[2] = new Edge(4,5);
       ejeE[3] = new Edge(1,6);
       ejeE[4] = new Edge(1,7);
       ejeE[5] = new Edge(3,8);
       ejeE[6] = new Edge(3,9);
       ejeE[7] = new Edge(5,10);
       ejeE[8] = new Edge(5,11);
	}
       
	public void initCube() {         
	    // first, create a set of vertices
	    vertices = new Point3D[8];
	    vertices[0] = new Point3D(-1.0f,-1.0f,-1.0f);
	    vertices[1] = new Point3D(-1.0f, -1.0f, 1.0f);
	    vertices[2] = new Point3D(-1.0f, 1.0f,-1.0f);
	    vertices[3] = new Point3D(-1.0f, 1.0f, 1.0f);
	    vertices[4] = new Point3D(1.0f, -1.0f,-1.0f);
	    vertices[5] = new Point3D(1.0f, -1.0f, 1.0f);
	    vertices[6] = new Point3D(1.0f, 1.0f, -1.0f);
	    vertices[7] = new Point3D(1.0f, 1.0f, 1.0f);
	   
	    // define the edges of the cube by indexing into the list of points
	    edges = new Edge[12];
	    edges[0] = new Edge(0,1);
	    edges[1] = new Edge(0,2);
	    edges[2] = new Edge(0,4);
	    edges[3] = new Edge(1,3);
	    edges[4] = new Edge(1,5);
	    edges[5] = new Edge(2,3);
	    edges[6] = new Edge(2,6);
	    edges[7] = new Edge(3,7);
	    edges[8] = new Edge(4,5);
	    edges[9] = new Edge(4,6);
	    edges[10] = new Edge(5,7);
	    edges[11] = new Edge(6,7);
	}

    /**
     * Builds an r x r grid, with r odd so that i and j run symmetrically from -r/2 to r/2. For r =
     * 11, i runs from -5 to 5 and x = i/5 steps by 0.2.
     */
    public void initFunc() {
        //Trato la función como un mapeamiento de R^2 a R^1, de forma que la cuadricula obtenida la pueda mapear a R^3 siendo x y z lo usual e y el valor de la función
        //La cuadricula siempre es cuadrada: 11x11 la de baja, 21x21 la de mediana y 41x41 la de alta resolución
        int r = 11;
        switch (res) {
            case 0:        r=11;         break; 
            case 1:        r=21;         break;
            case 2:        r=41;         break;
        }
        // The vertex for (i, j) lands at index (i+r/2)*r + (j+r/2), so x selects the row and z the
        // column.
        vf = new Point3D[r*r];
        int k=0;
        for (int i=-r/2; i<=r/2; i++) {
            for (int j=-r/2;j<=r/2; j++) {
                //Normaliza i y j al intervalo [-1, 1] y evalúa la función ahí
                float x =(float) i/(r/2);
                float z =(float) j/(r/2);
                float f = 0;
                switch (fig) {
                    case  0: f = (x+z)/2;                    break; //Los distintos casos, para los paraboloides usaré la geometría analítica
                    case  1: f = x*z;                        break;
                    case  2: f = x*x+z*z-1;                  break; //Paraboloide que se abre hacia arriba
                    case  3: f = x*x-z*z;                    break; //Silla de montar
                    case  4: f = 2*x*x*z*z-1;                break;
                    case  5: f = (x*x*x+z*z*z)/2;            break;
                    case  6: f = (x*x+z*z*z)/2;              break;
                    case  7: f = (x*x*z*z*z);                break;
                    case  8: f = (x*x+z*z+z*z*z-x*x*x)/2-1;  break;
                    case  9: f = x*x*x*x+z*z*z*z-1;          break;
                    case 10: f = x*x*x*x-z*z*z*z;            break;
                    case 11: f = (x*x*x*x*x+z*z*z*z*z)/2;    break;
                    case 12: f = (float) Math.cos(Math.abs(2*x)-Math.abs(2*z));        break;
                    case 13: f = (float) (0.25*Math.cos(Math.abs(6*x*x)+Math.abs(6*z*z))) ; break;
                    case 14: f = (float) (Math.exp(-x*x-z*z)*Math.cos(8*(x*x+z*z)));  break;
                    case 15: f = (float)(Math.cos(8*x)+Math.cos(8*z))/5; break;
                    case 16: f = (float)Math.pow(Math.cos(8*x)+Math.cos(8*z),2)/10; break;
                    case 17: f = (float)Math.pow(Math.cos(8*x)+Math.cos(8*z),3)/20; break;
                    case 18: f = (float)Math.pow(Math.abs(Math.cos(8*x)+Math.cos(8*z)),0.5)/5; break; 
                    case 19: f = x*x*x*z*z*z;    break;
                
                }
                // The function value is stored as y, so the surface's height is the vertical axis.
                vf[k++] = new Point3D((float) i/(r/2),f , (float) j/(r/2));
            }
        }
        // Each of the r rows has r-1 horizontal edges and each of the r columns has r-1 vertical
        // ones. For r = 11 that is 220 edges.
        ef = new Edge[2*r*(r-1)];
        k=0;
        // Every cell links to its right neighbour and, except in the last row, to the one below.
        // The last column's downward edge is added after the inner loop, because j stops at r-2.
        for (int i=0; i<r; i++) {
            for (int j=0; j<r-1; j++) {
                ef[k++] = new Edge(j+r*i,j+1+r*i);
                if (i<r-1) ef[k++] = new Edge(j+r*i,j+r*(i+1));
            } 
            if (i<r-1) ef[k++] = new Edge(r-1+r*i,r-1+r*(i+1));
        }
        
        //Ahora creemos las caras,al tener todas 4 vertices, cual es una nueva clase denominada Face que según lo establecido en el orden horario se define así.
        fc = new Face[(r-1)*(r-1)];
        k=0;
        for (int i=0; i<r-1; i++) {
            // Corners go around the cell in order: (i,j), (i,j+1), (i+1,j+1), (i+1,j). This keeps
            // the filled quadrilateral from crossing itself.
            for (int j=0; j<r-1; j++) fc[k++] = new Face(j+r*i,j+1+r*i,j+1+r*(i+1),j+r*(i+1));
        }
        
    }
      
	/**
	 * The Choice indices drive the drawing directly: seleccion gives fig (switch cases 0-19),
	 * resolucion gives res (0-2), and ponerColor gives col (0-3 for wireframe, 4-7 for solid).
	 */
	public void init() {
        seleccion = new Choice();
        resolucion = new Choice();
        ponerColor = new Choice();
        funcionL = new Label("Función");
        resolucionL = new Label("Resolución");
        graficoL = new Label("Tipo de gráfico");
        armazon = new Checkbox();
        armazon.setLabel("Ver armazón");
         
        seleccion.add("y = x+z");
        seleccion.add("y = x*z");
        seleccion.add("y = x^2+z^2");
        seleccion.add("y = x^2-z^2");
        seleccion.add("y = x^2*z^2");
        seleccion.add("y = x^3+z^3");
        seleccion.add("y = x^2+z^3");
        seleccion.add("y = x^2*z^3");
        seleccion.add("y = x^2+z^2+z^3-x^3");
        seleccion.add("y = x^4+z^4");
        seleccion.add("y = x^4-z^4");
        seleccion.add("y = x^5+z^5");
        seleccion.add("y = cos(|x|-|z|)");
        seleccion.add("y = cos(x^2+z^2)");
        seleccion.add("y = e^(-x*x-z*z)*cos(x+z)");
        seleccion.add("y = cos(x)+cos(z)");
        seleccion.add("y = (cos(x)+cos(z))^2");
        seleccion.add("y = (cos(x)+cos(z))^3");
        seleccion.add("y = |(cos(x)+cos(z))|^(1/2)");
        seleccion.add("y = x^3*z^3");
        
        ponerColor.add("armazon profundidad ByN");
        ponerColor.add("armazon nivel ByN");
        ponerColor.add("armazon profundidad color");
        ponerColor.add("armazon nivel color");
        ponerColor.add("solido profundidad ByN");
        ponerColor.add("solido nivel ByN");
        ponerColor.add("solido profundidad color");
        ponerColor.add("solido nivel color");
        
        resolucion.add("baja");
        resolucion.add("mediana");
        resolucion.add("alta");

        resize(600,400);
        // With no layout manager, the controls sit at x = 410, to the right of the 400-pixel
        // drawing area.
        setLayout(null);
        funcionL.setBounds(410,10,180,25);
        seleccion.setBounds(410,40,180,25);
        resolucionL.setBounds(410,70,180,25);
        resolucion.setBounds(410,100,180,25);
        graficoL.setBounds(410,130,180,25);
        ponerColor.setBounds(410,160,180,25);
        armazon.setBounds(410,190,180,25);
        resize(600,400);
        add(funcionL);
        add(seleccion);
        add(resolucionL);
        add(resolucion);
        add(graficoL);
        add(ponerColor);
        add(armazon);
        armazon.setVisible(false);


		width = 400;
		height = 400;
		
		// The geometry and the back buffer must exist before the first drawWireframe call, which
		// reads vertices, vf, ejeP and fc.
		initCube();
        initAxes();
        initFunc();
		backbuffer = createImage(width, height);
		backg = backbuffer.getGraphics();
		drawWireframe(backg);
		
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	/**
	 * This method gets a list of vertices, and transforms
	 * them according to the current viewpoint.
	 */
	void transformPoints(Point3D[] vertices, Point2D[] points)
	{		
		// create a projection onto the x-y plane, 
		// rotating about the y axis (azimuth)--
		// and then about the x axis (elevation)

		// precompute some useful values...
		double theta = Math.PI*azimuth/180.0;
		double phi = Math.PI*elevation/180.0;
		float cosT = (float) Math.cos(theta);
		float sinT = (float) Math.sin(theta);
		float cosP = (float) Math.cos(phi);
		float sinP = (float) Math.sin(phi);
		float cosTcosP = cosT*cosP;
		float cosTsinP = cosT*sinP;
		float sinTcosP = sinT*cosP;
		float sinTsinP = sinT*sinP;

		float maxz = -1E38f;  
        float minz = 1E38f;
 
		// For a 400-pixel width this gives 133 pixels per unit.
		int scaleFactor = width/3;

		// center of projection...
        float D = 3.0f;

		// The perspective divisor is z1 + D + dist, which equals 4.5 at z1 = 0 and scales x and y
		// by 3/4.5. It must stay positive, so z1 has to stay above -4.5.
		float dist = 1.5f;

		for (int j=0; j<vertices.length; j++)  // calculate a projection for each point
		{
			// original coordinates...
			float x0 = vertices[j].x;
			float y0 = vertices[j].y;
			float z0 = vertices[j].z;

			// calculate rotation about y and x axes...
			float x1 = cosT*x0 +
			                 sinT*z0;
			float y1 = -sinTsinP*x0 +
							        cosP*y0 +
							        cosTsinP*z0;
			float z1 = cosTcosP*z0
							-sinTcosP*x0 -
							  sinP*y0;
			// The depth range is measured separately for each array passed in. Each object's col
			// therefore ends up relative to that object only.
			if (z1 > maxz) maxz = z1;
            if (z1 < minz) minz = z1;
            vertices[j].col = z1;
		
			// transform to screen coordinates...
			x1 = x1*D/(z1+D+dist);
			y1 = y1*D/(z1+D+dist);
	
			// Adding .5 before truncating rounds the coordinate. y is subtracted because screen y
			// grows downward.
			points[j] = new Point2D((int)(width/2 + scaleFactor*x1+.5),
									(int)(height/2 - scaleFactor*y1+.5),z1);
		}
        // normalize depth to [0, 1]
        for (int j=0; j<vertices.length; j++) vertices[j].col = (vertices[j].col - minz)/(maxz - minz) ;
	}
    
    /**
     * Maps [0, 1] to blue, then green, then yellow, then red. For example, 0.5 gives (0.5, 1, 0).
     * It sets the colour on backg, which is the only Graphics that drawWireframe is ever given
     * here.
     */
    public void ponerColor(float color) {
        //Escala de colores azul-verde-rojo según el valor en [0, 1]
        if (color > 1) color = 1;
        if (color < 0) color = 0;
        if (color >= (2.0/3.0)) backg.setColor(new Color(1, 3*(1-color), 0));
        else if (color >= (1.0/3.0)) backg.setColor(new Color(3*color-1, 1, 0));
        else backg.setColor(new Color(0, 3*color, -3*color+1));
    }

	void drawWireframe(Graphics g)
	{
		// These arrays are indexed in step with their vertex arrays, because transformPoints fills
		// points[j] from vertices[j].
		Point2D[] points = new Point2D[vertices.length];
        Point2D[] pointsF = new Point2D[vf.length];
        Point2D[] pointsE = new Point2D[ejeP.length];
		
		transformPoints(vertices,points);
        transformPoints(vf,pointsF);
        transformPoints(ejeP,pointsE);
		
		g.setColor(Color.black);
		g.fillRect(0,0, width,height);
        
                
        // Solid modes use the painter's method. Each face gets the mean normalized depth of its
        // four corners, and faces are drawn from farthest to nearest.
        if (col >= 4) {
            for (int j=0; j<fc.length; j++) fc[j].z=(vf[fc[j].a].col+vf[fc[j].b].col+vf[fc[j].c].col+vf[fc[j].d].col)/4; //Para dibujar en modo profundidad
            //Comb sort de las caras por profundidad, de la más lejana a la más cercana
            int k=fc.length; int s;
            do {
                // Comb sort with a shrink factor of 1.3. The loop ends only after a pass with gap
                // 1 makes no swap, which leaves fc in descending z. The order persists in fc
                // between calls.
                k=(int)(k/ 1.3);
                if (k<1) k=1;
                s=0;
                for (int i=0; i<fc.length-k; i++) {
                    int j=i+k;
                    if (fc[i].z<fc[j].z) {Face temp=fc[i]; fc[i]=fc[j]; fc[j]=temp; s++;};
                }
            } while (s!=0 || k!=1);
            for (int j=0; j<fc.length; j++) {
                float color;
                switch (col) {
                    // Grey runs from 1 at the nearest face to 0.5 at the farthest.
                    case 4: color=fc[j].z;
                            if (color > 1) color = 1;
                            if (color < 0) color = 0;
                            g.setColor(new Color(1-color/2,1-color/2,1-color/2)); break;
                    // The sum of the four heights divided by 2 is twice their mean, so a mean
                    // height of 0 gives (0+1)/4 = 0.25.
                    case 5: color=(vf[fc[j].a].y+vf[fc[j].b].y+vf[fc[j].c].y+vf[fc[j].d].y)/2; 
                            color=(color+1)/4;
                            if (color > 1) color = 1;
                            if (color < 0) color = 0;
                            g.setColor(new Color(1-color/2,1-color/2,1-color/2)); break;
                    // Inverting the depth makes the nearest faces red and the farthest blue.
                    case 6: color=1-fc[j].z; ponerColor(color); break;
                    // No clamping is needed here, because ponerColor clamps to [0, 1].
                    case 7: color=(vf[fc[j].a].y+vf[fc[j].b].y+vf[fc[j].c].y+vf[fc[j].d].y)/2; color=(color+1)/4; ponerColor(color); 
                }
                Polygon p = new Polygon();
                p.addPoint(pointsF[fc[j].a].x,pointsF[fc[j].a].y);
                p.addPoint(pointsF[fc[j].b].x,pointsF[fc[j].b].y);
                p.addPoint(pointsF[fc[j].c].x,pointsF[fc[j].c].y);
                p.addPoint(pointsF[fc[j].d].x,pointsF[fc[j].d].y);
                g.fillPolygon(p);
                // The grey outline is available only in solid modes, which are the only modes that
                // show the checkbox.
                if (armazon.getState()) {g.setColor(Color.gray); g.drawPolygon(p);}
            }
        }
        
		if (col < 4) for (int j=0; j<ef.length; j++) {
            float color;
                switch (col) {
                    case 0: color = (vf[ef[j].a].col + vf[ef[j].b].col)/2; 
                            if (color > 1) color = 1;
                            if (color < 0) color = 0;
                            g.setColor(new Color(1-color/2,1-color/2,1-color/2)); break;
                    // A mean height of 1 gives 0, which is white. A mean height of -1 gives 1,
                    // which is grey at 0.5.
                    case 1: color= (vf[ef[j].a].y + vf[ef[j].b].y)/2; color = 1-(color+1)/2;
                            g.setColor(new Color(1-color/2,1-color/2,1-color/2)); break;
                    case 2: color= 1-(vf[ef[j].a].col + vf[ef[j].b].col)/2; ponerColor(color);
                            break;
                    case 3: color = (vf[ef[j].a].y + vf[ef[j].b].y)/2; color = (color+1)/2; ponerColor(color); break;
                }
            g.drawLine(pointsF[ef[j].a].x,pointsF[ef[j].a].y,pointsF[ef[j].b].x,pointsF[ef[j].b].y);
        }
		
		// The cube and the axes are drawn only in wireframe modes, shaded green by their own
		// normalized depth.
		if (col < 4) for (int j=0; j<edges.length; j++)
		{float verde = (vertices[edges[j].a].col + vertices[edges[j].b].col)/2; if (verde > 1) verde = 1; if (verde < 0) verde = 0;
		g.setColor(new Color(0,1-verde/2,0));
		g.drawLine(points[edges[j].a].x,points[edges[j].a].y,points[edges[j].b].x,points[edges[j].b].y);
		}
        
        if (col < 4) {
            for (int j=0; j<ejeE.length; j++) {
		g.setColor(Color.yellow);
		g.drawLine(pointsE[ejeE[j].a].x,pointsE[ejeE[j].a].y,pointsE[ejeE[j].b].x,pointsE[ejeE[j].b].y);}
            g.setColor(Color.white);
            g.setFont(new Font("Courier",Font.PLAIN,16));
            g.drawString("x",pointsE[1].x,pointsE[1].y);
            g.drawString("y",pointsE[3].x,pointsE[3].y);
            g.drawString("z",pointsE[5].x,pointsE[5].y);
        }
	}
	/*
															   MOUSE METHODS
	*/

	public void mouseEntered(MouseEvent e) { }
	public void mouseExited(MouseEvent e) { }
	public void mouseClicked(MouseEvent e) {
		vx = 0; vy = 0;        // stop the automatic spinning 
		moving = false;
	}
	/**
	 * The press point is the anchor for the first drag delta.
	 */
	public void mousePressed(MouseEvent e) {
		mx = e.getX();         // save the point where the mouse down event occured
		my = e.getY();
		vx = 0;	       // stop the automatic spinning
		vy = 0;
		e.consume();	 // indicates that this MouseEvent doesn't need additional processing
	}
	public void mouseReleased(MouseEvent e) {
		moving = true;
		e.consume();	// indicates that this MouseEvent doesn't need additional processing
	}

	/**
	 * mx and my hold the last drag position, so the spin rate is the distance from there to the
	 * first move after release.
	 */
	public void mouseMoved(MouseEvent e) {
		if (moving) {
			vx = -(mx - e.getX());     // calculate the amount of movement along x 
			vy = my - e.getY();        // calculate the amount of movement along y
			if (Math.abs(vx) <= 1 && Math.abs(vy) <= 1)
				{vx = 0; vy=0;}          // if the movement is at most one pixel, don't move the sculpture
			moving = false;
		}
		repaint();
		e.consume(); 
	}
	
	public void mouseDragged(MouseEvent e) {
		int new_mx = e.getX();    // new x coord of the mouse
		int new_my = e.getY();    // new y coord of the mouse

		// One pixel of drag turns the view by one degree. The angles are unbounded ints, which the
		// trigonometric functions accept.
		azimuth -= new_mx - mx;   // change in azimuth and elevation
		elevation += new_my - my;

		drawWireframe(backg);     // paint the updated sculpture, but don't repaint the canvas

		mx = new_mx;              // store the mouse coordinates
		my = new_my;
	    repaint();
	    e.consume();
	}
	
	/*
															   PAINT METHODS
	*/

	public void update(Graphics g) {
		// Drawing the buffer straight away avoids the default clear, which would cause flicker.
		g.drawImage(backbuffer, 0, 0, this);

		// While a spin is set, each paint sleeps 50 ms, advances the angles and queues another
		// repaint. This gives an animation of at most about 20 frames per second until vx and vy
		// are zero. The signs match mouseDragged, so the spin continues in the direction of the
		// drag.
		if (vx != 0 || vy != 0) {
            try {
                Thread.sleep(50);
                azimuth -= vx;
                elevation -= vy;
                drawWireframe(backg);
                repaint();
            }
		    catch (InterruptedException e) {showStatus(e.toString());}}
	}

	public void paint(Graphics g) {
		update(g);
	}

    /**
     * Old-style AWT event handler. The surface is rebuilt only when the function or resolution
     * index actually changes, while a colour change just redraws. Returning true marks the event
     * as handled.
     */
    public boolean action ( Event evt, Object arg ) {
        if (evt.target == seleccion) {
            fig = seleccion.getSelectedIndex();
            if (fig != oldfig) {initFunc(); oldfig = fig;}
            drawWireframe(backg);
            repaint();
        }
        if (evt.target == resolucion) {
            res = resolucion.getSelectedIndex();
            if (res != oldres) {initFunc(); oldres = res;}
            drawWireframe(backg);
            repaint();
        }
        if (evt.target == ponerColor) {
            col = ponerColor.getSelectedIndex();
            drawWireframe(backg);
            if (col > 3) armazon.setVisible(true);
            else armazon.setVisible(false);
            repaint();
        }
        if (evt.target == armazon) {
            drawWireframe(backg);
            repaint();
        }
        return true;    
    } 
    
}
