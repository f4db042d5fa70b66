/*
 * An applet that reads a wireframe object from a text area as vertices and 1-based edges, builds a
 * viewing transform from the typed view parameters, clips every edge in homogeneous coordinates
 * and draws it in the left 400 by 400 pixel area. The Redibujar button reparses the text and
 * reloads the parameters from the fields. The "Iniciar escena" button also recomputes the object
 * bounds and writes fitted defaults into the fields first. Each paint rebuilds the orientation and
 * mapping matrices, multiplies them and transforms all vertices. Then, for each edge, clip4d
 * narrows the shared endpoint fields x0..w1 through CLIPt before MapToDevice divides by w and
 * flips y.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.Locale;
import java.util.StringTokenizer;

public class Vista3D extends Applet
{
 final int maxVertex = 200;
 final int maxEdge   = 200;
 final int maxpoints = 200;
 /**
  * These are the values stored in proyType; evaluateViewMappingMatrix tests only for PERSPECTIVE,
  * so any other value takes the parallel branch.
  */
 final int PERSPECTIVE = 0, PARALLEL = 1;
 final int ANCHO = 400, ALTO = 400;
 /**
  * VRP and PRP have three entries, so evaluateViewMappingMatrix copies PRP into a four-entry array
  * before substract, which writes index 3.
  */
 double[] VPN,VUP,VRP,PRP;
 double umin,vmin,umax,vmax, F,B;
 double xwmin,ywmin,xwmax,ywmax,zwmin,zwmax;
 int proyType;
 double objXMin,objYMin,objZMin,objXMax,objYMax,objZMax;
 double[][] voM,vmM,tM, mdM;
 /**
  * Viewport corners in device pixels, passed to init_params as xw_min, yw_min, xw_max, yw_max;
  * init sets them to the 0..400 square.
  */
 int pCLeft,pCRight,pCTop,pCBottom;
 Button redraw,cargar;
 TextField VPRx,VPRy,VPRz;
 TextField VPNx,VPNy,VPNz;
 TextField VUPx; //Este valor es un dato
 TextField VUPy; //Este valor es un dato
 TextField VUPz; //Este valor es un dato
 TextField PRPx,PRPy,PRPz;
 TextField Ft,Bt;
 TextField uMin,vMin,uMax,vMax;
 TextArea texto;
 Checkbox paralela,perspectiva,aristas,puntos;
 CheckboxGroup opciones;
 /**
  * Scratch state shared by drawObject, clip4d and CLIPt: drawObject loads an edge's homogeneous
  * endpoints here, clip4d moves them onto the clip boundary, and tmin/tmax hold the surviving
  * parameter range of the current edge, so edges must be processed one at a time.
  */
 double x0,y0,z0,w0,x1,y1,z1,w1,tmax,tmin;
 Objeto obj;
 boolean datosOK; /* Automata de este programa
                     1) Leer objeto
                     2) asignar parametros
                     3) Dibujar objeto
                     4) Si se modifican parametros ir a 3
                     5) Si se cambia de objeto ir a 1
                  */

 public void init()
 {
  texto = new TextArea(40,40);
  texto.setBounds(600,20,190,360);
  texto.setFont(new Font("Courier",Font.PLAIN,12));
  // The default text holds the same ten vertices and fifteen edges as initHouse, but lists the
  // edges in another order and some reversed, so the numbers shown with "Ver # de arista" can
  // change after this text is first parsed.
  texto.setText("10\n0 0 30\n16 0 30\n16 10 30\n8 16 30\n0 10 30\n0 0 54\n16 0 54\n16 10 54\n8 16 54\n0 10 54\n15\n1 2\n2 3\n3 4\n4 5\n5 1\n10 9\n9 8\n8 7\n7 6\n6 10\n1 6\n2 7\n3 8\n4 9\n5 10\n");
  redraw = new Button("Redibujar");
  cargar = new Button("Iniciar escena");
  VPRx = new TextField("16");
  VPRy = new TextField("0");
  VPRz = new TextField("54");
  VPNx = new TextField("1");
  VPNy = new TextField("0");
  VPNz = new TextField("1");
  VUPx = new TextField("0");
  VUPy = new TextField("1");
  VUPz = new TextField("0");
  PRPx = new TextField("0");
  PRPy = new TextField("25");
  PRPz = new TextField("28.28");
  Ft = new TextField("1");
  Bt = new TextField("-29");
  uMin = new TextField("-20");
  uMax = new TextField("20");
  vMin = new TextField("-5");
  vMax = new TextField("35");
  paralela = new Checkbox("PARALELA");
  perspectiva = new Checkbox("PERSPECTIVA");
  aristas = new Checkbox("Ver # de arista");
  puntos  = new Checkbox("Ver # de punto");
  opciones = new CheckboxGroup(); /* Es para obligar a que una opcion se seleccione de todas las dadas */
  paralela.setCheckboxGroup(opciones); /* Indicamos que la opcion pertenece al objeto opcion */
  perspectiva.setCheckboxGroup(opciones);
  opciones.setSelectedCheckbox(perspectiva);/* opcion por dfecto */
  // With no layout manager, the setBounds calls below alone place each control; their x positions
  // keep them right of the 400 pixel drawing area.
  setLayout(null); //Especifca un layout nuestro
  paralela.setBounds(470, 270, 100, 20);
  perspectiva.setBounds(470, 240, 100, 20);
  puntos.setBounds(435,300,120,20);
  aristas.setBounds(435,320,120,20);
  redraw.setBounds(455,360,90,20);
  cargar.setBounds(455,380,90,20);
  VPRx.setBounds(450,25,40,20);VPRy.setBounds(495,25,40,20);VPRz.setBounds(540,25,40,20);
  VPNx.setBounds(450,55,40,20);VPNy.setBounds(495,55,40,20);VPNz.setBounds(540,55,40,20);
  VUPx.setBounds(450,85,40,20);VUPy.setBounds(495,85,40,20);VUPz.setBounds(540,85,40,20);
  PRPx.setBounds(450,115,40,20);PRPy.setBounds(495,115,40,20);PRPz.setBounds(540,115,40,20);
  Ft.setBounds(450,145,40,20);
  Bt.setBounds(540,145,40,20);
  uMin.setBounds(430,200,30,20); uMax.setBounds(470,200,30,20);
  vMin.setBounds(510,200,30,20); vMax.setBounds(550,200,30,20);
  add(texto);
  add(aristas); //Ver numero de aristas
  add(puntos); //Ver numero de puntos
  add(redraw); // Redibujar boton
  add(cargar);
  add(VPRx); add(VPRy); add(VPRz);
  add(VPNx); add(VPNy); add(VPNz);
  add(VUPx); add(VUPy); add(VUPz);
  add(PRPx); add(PRPy); add(PRPz);
  add(Ft); add(Bt);
  add(uMin); add(uMax);
  add(vMin); add(vMax);
  add(paralela); add(perspectiva);
  resize(800,400);
  VPN = new double[4];
  VUP = new double[4];
  VRP = new double[3];
  PRP = new double[3];
  voM = new double[4][4]; vmM = new double[4][4]; tM = new double[4][4]; mdM = new double[4][4];
  obj = new Objeto();
  // initHouse must fill obj before minMax, whose bounds drawAxes uses for the axis lengths.
  initHouse();
  minMax(); // encontramos los maximos valroes de la imagen en todas las coordenadas:
  pCLeft = 0; pCRight = 400; pCTop = 0; pCBottom = 400;
  // Los datos iniciales son para la perspectiva y la casa.
  init_params(16,0,54,     //VRP
              1,0,1,       //VPN
              0,1,0,       //VUP
              0,25,20*Math.sqrt(2),//PRP
              -20,20,-5,35,//u,v
              1,-29,       //f,b
              pCLeft,pCTop,pCRight,pCBottom,PERSPECTIVE); //Ventana
 }
 /**
  * Rebuilds the view parameters to frame the current object, using bounds that minMax must already
  * have computed. VRP sits at (0,0,objZMax) with VPN along +z and VUP along +y, so view u and v
  * match world x and y and the window comes straight from the object's x and y bounds plus a
  * one-unit margin. For the house (x and y 0..16, z 30..54) this gives VRP (0,0,54), PRP (8,8,24),
  * F 0, B -24 and window -1..17, so the back plane reaches z 30.
  */
 public void ponerControles()
 {
  VPRx.setText("0"); /* Las coordenadas naturales no se usan para VRP */
  VPRy.setText("0");
  VPRz.setText(String.format(Locale.ROOT,"%3.1f",objZMax)); /*Formatear el numero float */
  VPNx.setText("0");
  VPNy.setText("0");
  VPNz.setText("1");
  VUPx.setText("0");
  VUPy.setText("1");
  VUPz.setText("0");
  // Locale.ROOT keeps a decimal point that Double.parseDouble in ponerDatos accepts; the
  // one-decimal rounding means the values ponerDatos reads back can differ slightly from the exact
  // ones passed to init_params below.
  PRPx.setText(String.format(Locale.ROOT,"%3.1f",((objXMin+objXMax)/2)));
  PRPy.setText(String.format(Locale.ROOT,"%3.1f",((objYMin+objYMax)/2)));
  PRPz.setText(String.format(Locale.ROOT,"%3.1f",Math.abs(objZMax-objZMin)));
  Ft.setText("0");
  Bt.setText(String.format(Locale.ROOT,"%3.1f",-(objZMax-objZMin))); /* -(Fh - Bh) ya que es de contra reojo */
  uMin.setText(String.format(Locale.ROOT,"%3.1f",objXMin-1)); /* Numero impreciso - Margen de un punto. */
  uMax.setText(String.format(Locale.ROOT,"%3.1f",objXMax+1));
  vMin.setText(String.format(Locale.ROOT,"%3.1f",objYMin-1));
  vMax.setText(String.format(Locale.ROOT,"%3.1f",objYMax+1));
  init_params(0, 0, objZMax,            //VRP
              0, 0, 1,                  //VPN
              0, 1, 0,                  //VUP
              (objXMin+objXMax)/2, (objYMin+objYMax)/2,
              Math.abs(objZMax-objZMin),//PRP
              objXMin-1,objXMax+1,      //Valores impresisos
              objYMin-1,objYMax+1,      //u,v
              0,-(objZMax-objZMin),        //f,b (No se puede dejar con (0,0)) MARGEN
              pCLeft,pCTop,pCRight,pCBottom, //Ventana
              proyType);                //tipo de proyeccion, la elegida
 }
 /**
  * A field that Double.parseDouble rejects throws NumberFormatException out of this method, with
  * the fields before it already stored. VPN[3] and VUP[3] keep what init_params set.
  */
 public void ponerDatos()
 {
  VRP[0] = Double.parseDouble(VPRx.getText());
  VRP[1] = Double.parseDouble(VPRy.getText());
  VRP[2] = Double.parseDouble(VPRz.getText());
  VPN[0] = Double.parseDouble(VPNx.getText());
  VPN[1] = Double.parseDouble(VPNy.getText());
  VPN[2] = Double.parseDouble(VPNz.getText());
  VUP[0] = Double.parseDouble(VUPx.getText());
  VUP[1] = Double.parseDouble(VUPy.getText());
  VUP[2] = Double.parseDouble(VUPz.getText());
  PRP[0] = Double.parseDouble(PRPx.getText());
  PRP[1] = Double.parseDouble(PRPy.getText());
  PRP[2] = Double.parseDouble(PRPz.getText());
  F = Double.parseDouble(Ft.getText());
  B = Double.parseDouble(Bt.getText());
  umin = Double.parseDouble(uMin.getText());
  umax = Double.parseDouble(uMax.getText());
  vmin = Double.parseDouble(vMin.getText());
  vmax = Double.parseDouble(vMax.getText());
 }
 /**
  * Walks up the container chain and returns the first enclosing Frame, or null when no ancestor is
  * a Frame.
  */
 private Frame getFrame()
  {
   Container c;
   for (c = getParent(); (c != null) && !(c instanceof Frame); c = c.getParent())
     { }
   return (Frame) c;
  }
 /**
  * Expected text: vertex count, that many x y z triples, edge count, then pairs of 1-based vertex
  * numbers. All of it is parsed into a scratch Objeto first, so obj changes only after the whole
  * text parsed. Any exception, including running out of tokens or an edge end outside 1..vertex
  * count, leaves obj as it was and sets datosOK false.
  */
 public void transfer()
  {
   String s = texto.getText();
   StringTokenizer st = new StringTokenizer(s);
   Objeto o = new Objeto();
   try
     {
      o.numVertex = Integer.parseInt(st.nextToken());
      for ( int i = 0; i < o.numVertex; i++ )
        {
         o.v[i][0] = Double.parseDouble(st.nextToken());
         o.v[i][1] = Double.parseDouble(st.nextToken());
         o.v[i][2] = Double.parseDouble(st.nextToken());
         // The fourth coordinate 1 makes each vertex a homogeneous point, so the translation
         // column of every matrix applies to it.
         o.v[i][3] = 1;
        }
      o.numEdges = Integer.parseInt(st.nextToken());
      for ( int i = 0; i < o.numEdges; i++ )
        {
         o.edge[i].v1 = Integer.parseInt(st.nextToken()) - 1;/* a partir de 1 */
         o.edge[i].v2 = Integer.parseInt(st.nextToken()) - 1;
         // Throwing here reuses the catch below, so a bad edge number is reported with the same
         // message as unparseable text.
         if ( Math.min(o.edge[i].v1, o.edge[i].v2) < 0
              || Math.max(o.edge[i].v1, o.edge[i].v2) >= o.numVertex ) throw new NumberFormatException();
        }
      /* Copiar objetos */
      obj.numVertex = o.numVertex;
      obj.numEdges = o.numEdges;
      // A vertex count and edge count of zero pass every check and leave obj empty, so only the
      // axes are drawn.
      for ( int i = 0; i < obj.numVertex; i++ )
        {
         obj.v[i][0] = o.v[i][0];
         obj.v[i][1] = o.v[i][1];
         obj.v[i][2] = o.v[i][2];
         obj.v[i][3] = 1;
        }
    for ( int i = 0; i < obj.numEdges; i++ )
        {
         obj.edge[i].v1 = o.edge[i].v1;
         obj.edge[i].v2 = o.edge[i].v2;
        }
      datosOK = true;
     }
     catch ( Exception e )
     {
       System.out.println("Error en los datos");
       datosOK = false;
     }
  }

 /**
  * Uses the AWT 1.0 event model and always returns true, marking each event handled. Redibujar
  * keeps the current field values and only reparses the object.
  */
 public boolean action(Event e, Object o)
 {
  if ( e.target == redraw )
      {
       transfer();
       if ( datosOK == true )
            {
             ponerDatos();
             repaint();
            }
      }
  // minMax must see the new obj before ponerControles derives the fields from its bounds.
  // ponerDatos then reads those fields back, so the drawn values are the rounded ones shown.
  if ( e.target == cargar )
      {
       transfer();
       if ( datosOK == true )
            {
             minMax();
             ponerControles();
             ponerDatos();
             repaint();
            }
      }
  // The two label checkboxes also land here, so toggling them repaints with labels on or off;
  // proyType is recomputed each time from the perspective box of the group.
  if ( e.target instanceof Checkbox )
      {
       if (perspectiva.getState()) proyType = PERSPECTIVE;
       else proyType = PARALLEL;
       repaint();
      }
  return true;
 }
 /**
  * Starts from sentinels of plus and minus 32000 and widens them per axis; with no vertices the
  * minima stay 32000 and the maxima -32000.
  */
 void minMax()/* Encontramos el valor de las coordenadas mas altas */
 {
  objXMin = 32000; objYMin = 32000; objZMin = 32000;
  objXMax = -32000; objYMax = -32000; objZMax = -32000;
  for ( int i = 0; i < obj.numVertex; i++ )
      {
       if ( obj.v[i][0] > objXMax ) objXMax = obj.v[i][0];
       if ( obj.v[i][0] < objXMin ) objXMin = obj.v[i][0];
       if ( obj.v[i][1] > objYMax ) objYMax = obj.v[i][1];
       if ( obj.v[i][1] < objYMin ) objYMin = obj.v[i][1];
       if ( obj.v[i][2] > objZMax ) objZMax = obj.v[i][2];
       if ( obj.v[i][2] < objZMin ) objZMin = obj.v[i][2];
      }
 }
 /**
  * Indices are 0-based: edges 0..4 go around the front face at z 30, edges 5..9 join the front
  * face to the back, and edges 10..14 go around the back face at z 54.
  */
 void initHouse()/* Esta es la casa. */
 {
  obj.numVertex = 10;
  obj.v[0][0] = 0; obj.v[0][1] = 0; obj.v[0][2] = 30;obj.v[0][3] = 1;
  obj.v[1][0] = 16; obj.v[1][1] = 0; obj.v[1][2] = 30;obj.v[1][3] = 1;
  obj.v[2][0] = 16; obj.v[2][1] = 10; obj.v[2][2] = 30;obj.v[2][3] = 1;
  obj.v[3][0] = 8; obj.v[3][1] = 16; obj.v[3][2] = 30;obj.v[3][3] = 1;
  obj.v[4][0] = 0; obj.v[4][1] = 10; obj.v[4][2] = 30;obj.v[4][3] = 1;
  obj.v[5][0] = 0; obj.v[5][1] = 0; obj.v[5][2] = 54; obj.v[5][3] = 1;
  obj.v[6][0] = 16; obj.v[6][1] = 0; obj.v[6][2] = 54;obj.v[6][3] = 1;
  obj.v[7][0] = 16; obj.v[7][1] = 10; obj.v[7][2] = 54;obj.v[7][3] = 1;
  obj.v[8][0] = 8; obj.v[8][1] = 16; obj.v[8][2] = 54;obj.v[8][3] = 1;
  obj.v[9][0] = 0; obj.v[9][1] = 10; obj.v[9][2] = 54;obj.v[9][3] = 1;
  obj.edge[0].v1 = 0; obj.edge[0].v2 = 1;
  obj.edge[1].v1 = 1; obj.edge[1].v2 = 2;
  obj.edge[2].v1 = 2; obj.edge[2].v2 = 3;
  obj.edge[3].v1 = 3; obj.edge[3].v2 = 4;
  obj.edge[4].v1 = 4; obj.edge[4].v2 = 0;
  obj.edge[5].v1 = 0; obj.edge[5].v2 = 5;
  obj.edge[6].v1 = 1; obj.edge[6].v2 = 6;
  obj.edge[7].v1 = 2; obj.edge[7].v2 = 7;
  obj.edge[8].v1 = 3; obj.edge[8].v2 = 8;
  obj.edge[9].v1 = 4; obj.edge[9].v2 = 9;
  obj.edge[10].v1 = 5; obj.edge[10].v2 = 6;
  obj.edge[11].v1 = 6; obj.edge[11].v2 = 7;
  obj.edge[12].v1 = 7; obj.edge[12].v2 = 8;
  obj.edge[13].v1 = 8; obj.edge[13].v2 = 9;
  obj.edge[14].v1 = 9; obj.edge[14].v2 = 5;
  obj.numEdges = 15;
 }
 /**
  * Writes v1 × v2 into v3 and sets v3[3] to 1, so v3 needs four entries. It must be a different
  * array from v1 and v2, because later components read inputs that earlier writes would have
  * overwritten.
  */
 void cross_product( double[] v1, double[] v2, double[] v3 )
 {
  v3[0] = v1[1]*v2[2] - v1[2]*v2[1];
  v3[1] = v1[2]*v2[0] - v1[0]*v2[2];
  v3[2] = v1[0]*v2[1] - v1[1]*v2[0];
  v3[3] = 1.0;
 }

 /**
  * v3 needs four entries because index 3 is set to 1; only the first three entries of the inputs
  * are read.
  */
 void substract( double[] v1, double[] v2, double[] v3 )
 {
   v3[0] = v1[0] - v2[0];
   v3[1] = v1[1] - v2[1];
   v3[2] = v1[2] - v2[2];
   v3[3] = 1.0;
 }

 double magnitud( double[] v )
 {
   return( Math.sqrt( v[0]*v[0] + v[1]*v[1] + v[2]*v[2] ) );
 }

 /**
  * v2 may be the same array as v1, because the magnitude is taken before any write and each
  * component reads only itself; a zero vector gives NaN components.
  */
 void normalize( double[] v1, double[] v2 )
 {
  double m = magnitud(v1);
  v2[0] = v1[0] / m;  v2[1] = v1[1] / m;  v2[2] = v1[2] / m;  v2[3] = 1.0;
 }

 void set_identity( double[][] t )/* Los elementos de la diagonal = 1 siempre! */
 {
  for (int i = 0; i < 4; i++)/*Siempre tendremos una matriz 4 x 4 */
   {
    for ( int j = 0; j < 4; j++ )
        {
         if (i == j) t[i][j] = 1;/* Llena de ceros, los valores fuera de la diagonal */
         else t[i][j] = 0;
        }
   }

 }

 /**
  * The translation sits in the last column, so it acts on column vectors whose fourth entry is 1,
  * as transform_points and MapToDevice use them.
  */
 void create_translation_matrix( double tx, double ty, double tz, double[][] t )/* X, Y, Z */
 {/* T -> Transformacion del sistema */
  set_identity(t);
  t[0][3] = tx;
  t[1][3] = ty;
  t[2][3] = tz;
 }

 void create_scaling_matrix( double sx, double sy, double sz, double[][] t )
 {
  set_identity(t);
  t[0][0] = sx;
  t[1][1] = sy;
  t[2][2] = sz;
 }

 /**
  * Adds shx times z to x and shy times z to y, leaving z unchanged.
  */
 void create_z_shear_matrix( double shx, double shy, double[][] t )
 {
  set_identity(t);
  t[0][2] = shx;
  t[1][2] = shy;
 }

 /**
  * Rows u, v, n map VPN onto +z and the part of VUP across it onto +y. For VPN (0,0,1) and VUP
  * (0,1,0): n = (0,0,1), u = VUP × n = (1,0,0), v = n × u = (0,1,0), which gives the identity. A
  * VUP parallel to VPN makes u zero and its normalization NaN.
  */
 void create_rotation_matrix( double[] VP, double[] VU, double[][] t )/* VP es VPN */
 {
  double[] vt1 = new double[4];
  double[] vt2 = new double[4];
  double[] vt3 = new double[4];
  set_identity(t);
  normalize(VP,vt1); /*Z(vt1) */
  /* set c row to normalized VP */
  t[2][0] = vt1[0];  t[2][1] = vt1[1];  t[2][2] = vt1[2];
  cross_product(VU,vt1,vt2);/*U(vt2) */              //Este es u
  normalize(vt2,vt2);/* normalizate u */
  /* set a row to normalized VUP cross VP */
  t[0][0] = vt2[0];  t[0][1] = vt2[1];  t[0][2] = vt2[2];
  cross_product(vt1,vt2,vt3);/*V(vt3) */    //Este es v
  /* set b row to VP cross u */
  t[1][0] = vt3[0];  t[1][1] = vt3[1];  t[1][2] = vt3[2];
 }

 /**
  * Computes m = m1 · m2. Both inputs are copied first, so m may be the same array as either one,
  * which evaluateViewMappingMatrix relies on when it accumulates into vmMatrix.
  */
 void accumulate_matrices(double m1[][],double m2[][],double m[][])
 {/* Multiplicacion de matriz */
  double s;
  int i,j,k;
  double t1[][]=new double[4][4]; /* Cramos nuevos objetos */
  double t2[][]=new double[4][4];
  for (i=0;i<4;i++)
   {
    for (j=0;j<4;j++)
     {
      t2[i][j]=m2[i][j];
     }
   }

  for (i=0;i<4;i++)
   {
    for (j=0;j<4;j++)
     {
      t1[i][j]=m1[i][j];
     }
   }

  for (i=0;i<4;i++)
   {
    for (j=0;j<4;j++)
     {
      s=0.0;
      for (k=0;k<4;k++)
        s += t1[i][k]*t2[k][j];
      m[i][j]=s;
     }
   }
 }

 /**
  * voMatrix = R · T(-VRP): a point is first shifted so that VRP becomes the origin, then rotated
  * into the u, v, n axes.
  */
 void evaluateViewOrientationMatrix( double[] VR, double[] VP, double[] VU,double voMatrix[][] )
 {
  double[][] t1 = new double[4][4];// T = MR.T(VRP)
  double[][] t2 = new double[4][4];
  create_translation_matrix(-VR[0],-VR[1],-VR[2],t1);
  create_rotation_matrix(VP,VU,t2);
  accumulate_matrices(t2,t1,voMatrix);
 }


 /**
  * Builds vmMatrix = M · S · T5 · SH · T3, applied right to left to a point in view coordinates.
  * The result lands in the volume clip4d tests: -w ≤ x ≤ w, -w ≤ y ≤ w and -w ≤ z ≤ 0, with the
  * front plane at z 0 and the back plane at z -1.
  */
 void evaluateViewMappingMatrix(double umin,double umax,double vmin,double vmax,int proyectionType,double[] PRP,double f,double b,double vp_minX,double vp_maxX,double vp_minY,double vp_maxY,double vp_minZ,double vp_maxZ,double vmMatrix[][] )
 {
  double[][] t3 = new double[4][4];//T = T.SHPar * T.T(-PRP) *
  double[][] t4 = new double[4][4];//        S.S * M.Per * S(X),S(Y),S(Z) *
  double[][] t5 = new double[4][4];//        T(CW,vmin) * SH
  double[][] t6 = new double[4][4];
  double[][] m  = new double[4][4];
  double CW[]   = new double[4];
  double DOP[]  = new double[4];
  double PRP1[] = new double[4];

  CW[0] = (umin + umax)/2.0;
  CW[1] = (vmin + vmax)/2.0;
  CW[2] = 0;
  CW[3] = 1;
  PRP1[0] = PRP[0]; PRP1[1] = PRP[1]; PRP1[2] = PRP[2]; PRP1[3] = 1;
  substract(CW,PRP1,DOP);

  // Shear slopes that turn the direction from PRP to the window centre CW into the z direction.
  // DOP[2] equals -PRP[2] because CW[2] is 0, so PRP z must be nonzero. With the init values, CW
  // (0,15,0) and PRP (0,25,28.28) give DOP (0,-10,-28.28), shx 0 and shy ≈ -0.354.
  double shx = -DOP[0] / DOP[2];
  double shy = -DOP[1] / DOP[2];

  create_z_shear_matrix(shx,shy, t4);
  set_identity(m);
  if (proyectionType == PERSPECTIVE)
   {
    create_translation_matrix(-PRP[0], -PRP[1], -PRP[2], t3);
    // After T3 the VRP lies at z -PRP[2] and the back plane at -PRP[2]+b. This scale puts the back
    // plane at z -1 and the window edges on the planes |x| = -z and |y| = -z.
    create_scaling_matrix( ((-2.0*PRP[2])/((umax - umin) * (-PRP[2] + b))),
                           ((-2.0*PRP[2])/((vmax - vmin) * (-PRP[2] + b))),
                          (-1.0/(-PRP[2] + b)), t6);
    set_identity(t5);
    // zmin is where the front plane lands after scaling; m maps it to 0, keeps -1 at -1 and sets w
    // to -z for the later divide. With F 1, B -29 and PRP z 28.28: zmin = -(-27.28)/(-57.28) ≈
    // -0.476, so m[2][2] ≈ 1.91 and m[2][3] ≈ 0.91.
    double zmin = -(-PRP[2] + f)/(-PRP[2] + b);
    m[2][2] = 1/(1 + zmin); m[2][3] = -(zmin)/(1 + zmin); m[3][2] = -1; m[3][3] = 0;
   }
  else // proyeccion paralela
   {
    // The window centre moves onto the z axis and F to z 0, then the scale makes the window span
    // -1..1 and puts B at z -1; T3 and m stay identity.
    create_translation_matrix(-(umax + umin)/2.0, -(vmax + vmin)/2.0, -f, t5);
    create_scaling_matrix(2.0/(umax - umin),
                          2.0/(vmax - vmin),
                          1.0/(f - b), t6);
    set_identity(t3);
   }

  accumulate_matrices(t4,t3,vmMatrix);
  accumulate_matrices(t5,vmMatrix,vmMatrix);
  accumulate_matrices(t6,vmMatrix,vmMatrix);
  accumulate_matrices(m,vmMatrix,vmMatrix);
 }

 /**
  * Multiplies each of the first num rows of v, as a column vector, by m into v2. v2 must differ
  * from v, because later entries of a row read values that earlier writes would have replaced.
  */
 void transform_points( double[][] v, double[][] m, double[][] v2, int num )
 {
  for (int i=0; i < num; i++)
  {
   v2[i][0]=m[0][0]*v[i][0]+m[0][1]*v[i][1]+m[0][2]*v[i][2]+m[0][3]*v[i][3];
   v2[i][1]=m[1][0]*v[i][0]+m[1][1]*v[i][1]+m[1][2]*v[i][2]+m[1][3]*v[i][3];
   v2[i][2]=m[2][0]*v[i][0]+m[2][1]*v[i][1]+m[2][2]*v[i][2]+m[2][3]*v[i][3];
   v2[i][3]=m[3][0]*v[i][0]+m[3][1]*v[i][1]+m[3][2]*v[i][2]+m[3][3]*v[i][3];
  }
 }


/**
 * One Liang–Barsky bound, written as denom·t ≤ num along P0 + t(P1−P0). A negative denom raises
 * tmin to num/denom, a positive one lowers tmax, and the edge is rejected once the range would be
 * empty. With denom 0 the segment runs parallel to the bound and survives only when num ≥ 0.
 */
boolean CLIPt(double denom, double num)
{  //Venimos con dw - dx y w0+x0
     double t;
     boolean accept = true;
     if (denom < 0)
       { t = num/denom;
          if (t > tmax) accept = false;
          else if (t > tmin) tmin = t;
       }
     else if (denom > 0)
          { t = num/denom;
             if (t < tmin) accept = false;
             else if (t < tmax) tmax = t;
          }
     else if (num < 0) accept = false;

  return(accept);
}


   /**
    * Tests the bounds x ≥ -w, x ≤ w, y ≥ -w, y ≤ w, z ≤ 0 and z ≥ -w in turn, stopping at the
    * first rejection. Both ends are moved using deltas from the unclipped segment, so their order
    * does not matter. Example: x0 -2, x1 2, w 1, y 0, z -0.5 gives tmin 0.25 and tmax 0.75, so x
    * becomes -1..1.
    */
   boolean clip4d()
   { //El liang barsky de 3D
    double  dx = x1 - x0, dy,dz;
    double  dw = w1 - w0;
    boolean accept = false; /* Solo de marcan los puntos internos y los frontera */
    tmin = 0.0;   tmax = 1.0;
    if (CLIPt(-dx - dw, x0 + w0))
     if (CLIPt(dx - dw, w0 - x0))
      {
       dy = y1 - y0;
       if (CLIPt(-dy - dw, y0 + w0))
        if (CLIPt(dy - dw, w0 - y0))
         {
          dz = z1 - z0;
          if (CLIPt(dz, -z0))
           if (CLIPt(-dz - dw, w0 + z0))
            {
             accept = true;
             if (tmax < 1.0)
             {
              x1 = x0 + tmax * dx;
              y1 = y0 + tmax * dy;
              z1 = z0 + tmax * dz;
              w1 = w0 + tmax * dw;
             }
             if (tmin > 0.0)
             {
              x0 = x0 + tmin * dx;
              y0 = y0 + tmin * dy;
              z0 = z0 + tmin * dz;
              w0 = w0 + tmin * dw;
             }
            }
         }
      }
    return(accept);
   }
/**
 * md = T(xvmin,yvmin,zvmin) · S · T(1,1,1) · Z0, where Z0 zeroes z first. With a 0..400 viewport,
 * a clip x of -1, 0 or 1 lands on 0, 200 or 400 after dividing by w. The last row stays 0 0 0 1,
 * so MapToDevice divides by the clip w unchanged.
 */
void EvaluateMapToDeviceMatrix( double xvmin, double xvmax, double yvmin,  double yvmax, double zvmin, double zvmax, double[][] md )
  {
   double[][] m1 = new double[4][4];
   double[][] m2 = new double[4][4];
   double[][] m3 = new double[4][4];
   double[][] m4 = new double[4][4];
   double[][] m = new double[4][4];
   /* MD = T.T(1,1,1) * S(Xmax -Xmin/2, Ymax -Ymin/2, Zmax -Zmin) * T(Xmin, Ymin, Zmin) * M(2D) */
   create_translation_matrix(1,1,1,m1);
   create_scaling_matrix( ((xvmax - xvmin)/2),((yvmax - yvmin)/2), (zvmax - zvmin), m2);
   create_translation_matrix(xvmin, yvmin, zvmin, m3);
   set_identity(m4); m4[2][2] = 0.0;/* | Z | se vuelven 0 */
   accumulate_matrices(m2,m1,m);
   accumulate_matrices(m3,m,m);
   accumulate_matrices(m,m4,m);
   for (int i = 0; i < 4; i++)
    {
     for (int j = 0; j < 4; j++) md[i][j] = m[i][j];
    }
  }

/**
 * The int casts truncate toward zero, and the y flip uses 400 directly, matching a viewport whose
 * y runs 0..400. Clip y 0.5 with w 1 maps to 300 and is drawn at screen row 100.
 */
void MapToDevice(double x, double y, double z, double w, double[][] m1, double[] p)
{
 double[] v = new double[4];
 v[0] = m1[0][0] * x + m1[0][1] * y + m1[0][2] * z + m1[0][3] * w;
 v[1] = m1[1][0] * x + m1[1][1] * y + m1[1][2] * z + m1[1][3] * w;
 v[2] = m1[2][0] * x + m1[2][1] * y + m1[2][2] * z + m1[2][3] * w;
 v[3] = m1[3][0] * x + m1[3][1] * y + m1[3][2] * z + m1[3][3] * w;
 w = v[3]; //Division homogenea entre W.
 //La primera fila se la ponemos a X y la segunda a Y es para el ordenador.
 p[0] = (int)( (v[0] / w) ); p[1] = 400 - (int)( v[1] / w ); //Mapeamos coordenadas graficar.
}

 /**
  * After clip4d the endpoints may lie on the clip boundary, so vertex labels are drawn at the
  * clipped positions rather than at the vertices; edge and vertex labels are shown 1-based.
  */
 void drawObject( Graphics g, double[][] v2, double[][] m )
 {
  boolean accept = true;
  double P2D1[] = new double[2];
  double P2D2[] = new double[2];
  /* model */
  for ( int j = 0; j < obj.numEdges; j++ )
   {
    x0 = v2[ obj.edge[j].v1 ][0]; y0 = v2[ obj.edge[j].v1 ][1]; z0 = v2[ obj.edge[j].v1 ][2]; w0 = v2[ obj.edge[j].v1 ][3];
    x1 = v2[ obj.edge[j].v2 ][0]; y1 = v2[ obj.edge[j].v2 ][1]; z1 = v2[ obj.edge[j].v2 ][2]; w1 = v2[ obj.edge[j].v2 ][3];
    accept = clip4d();
    if ( accept == true )
     {
      MapToDevice(x0, y0, z0, w0, m, P2D1);/* Es la parte grafica */
      MapToDevice(x1, y1, z1, w1, m, P2D2);
      g.setColor(Color.black);
      g.drawLine( (int)P2D1[0], (int)P2D1[1], (int)P2D2[0], (int)P2D2[1] );
      if ( aristas.getState() )
       {
        g.setColor(Color.red);
        g.drawString( "" + (j+1),(int)((P2D1[0]+P2D2[0])/2),(int)((P2D1[1]+P2D2[1])/2) );
       }
      if ( puntos.getState() )
       {
        g.setColor(Color.blue);
        g.drawString( "" + (obj.edge[j].v1+1),(int)P2D1[0],(int)P2D1[1] );
        g.drawString( "" + (obj.edge[j].v2+1),(int)P2D2[0],(int)P2D2[1] );
       }
     }
   }
 }

 /**
  * The axes run from the world origin to the absolute object maxima and pass through the same
  * matrices as the object, but they skip clip4d, so they are drawn wherever they project.
  */
 public void drawAxes( Graphics g, double[][] m, double[][] m1 )
 {
  double[][] v1 = new double[4][4];
  double[][] v2 = new double[4][4];
  double[][] P2D = new double[4][2];
  /* Los ejes llegan hasta los maximos del objeto */
  v1[0][0] = 0; v1[0][1] = 0; v1[0][2] = 0; v1[0][3] = 1;
  v1[1][0] = Math.abs( objXMax ); v1[1][1] = 0; v1[1][2] = 0; v1[1][3] = 1;
  v1[2][0] = 0; v1[2][1] = Math.abs( objYMax ); v1[2][2] = 0; v1[2][3] = 1;
  v1[3][0] = 0; v1[3][1] = 0; v1[3][2] = Math.abs( objZMax ); v1[3][3] = 1;
  transform_points( v1, m, v2, 4 );
  for ( int i=0; i < 4; i++ ) MapToDevice( v2[i][0], v2[i][1], v2[i][2], v2[i][3], m1, P2D[i] );
  g.setColor(Color.gray);
  g.drawLine( (int)P2D[0][0], (int)(P2D[0][1]), (int)P2D[1][0], (int)(P2D[1][1]));
  g.drawLine( (int)P2D[0][0], (int)(P2D[0][1]), (int)P2D[2][0], (int)(P2D[2][1]));
  g.drawLine( (int)P2D[0][0], (int)(P2D[0][1]), (int)P2D[3][0], (int)(P2D[3][1]));
  g.drawString("X", (int)(P2D[1][0]), (int)(P2D[1][1]));
  g.drawString("Y", (int)(P2D[2][0]), (int)(P2D[2][1]));
  g.drawString("Z", (int)(P2D[3][0]), (int)(P2D[3][1]));

 }

 /**
  * m = vmMatrix · voMatrix, so the view orientation applies first. v2 has maxpoints rows, so
  * obj.numVertex must not exceed maxpoints. The axes are drawn before the object, so its lines lie
  * on top.
  */
 void setViewRepresentation(double[][] voMatrix,double[][] vmMatrix,double viewport_minX,double viewport_maxX,double viewport_minY,double viewport_maxY,double viewport_minZ,double viewport_maxZ, Graphics g)
 {
  double[][] m = new double[4][4];/* nueva matriz */
  double[][] m1 = new double[4][4];
  double[][] v2 = new double[maxpoints][4];
  accumulate_matrices( vmMatrix, voMatrix, m );
  transform_points( obj.v, m, v2, obj.numVertex );
  EvaluateMapToDeviceMatrix(viewport_minX,viewport_maxX,viewport_minY,viewport_maxY,viewport_minZ,viewport_maxZ,m1);
  drawAxes(g,m,m1);
  drawObject( g, v2, m1 );
 }

 /**
  * The viewport arguments come in the order xw_min, yw_min, xw_max, yw_max, unlike the min,max
  * pairs of evaluateViewMappingMatrix; index 3 of VPN and VUP is set to 1 here.
  */
 void init_params( double vrpx, double vrpy, double vrpz, double vpnx, double vpny, double vpnz,
                   double vupx, double vupy, double vupz, double prpx, double prpy, double prpz,
                   double u_min, double u_max, double v_min, double v_max, double ff, double bb,
                   double xw_min, double yw_min, double xw_max, double yw_max, int p_type      )

 { //TODOS LOS PARAMETROS SON UN VALOR INICIAL
  VRP[0] = vrpx; VRP[1] = vrpy;  VRP[2] = vrpz;
  VPN[0] = vpnx; VPN[1] = vpny;  VPN[2] = vpnz; VPN[3] = 1;
  VUP[0] = vupx; VUP[1] = vupy;  VUP[2] = vupz; VUP[3] = 1;
  PRP[0] = prpx; PRP[1] = prpy;  PRP[2] = prpz;
  umin = u_min; umax = u_max; vmin = v_min; vmax = v_max; // Typical window
  xwmin = xw_min; ywmin = yw_min; xwmax = xw_max; ywmax = yw_max;
  F = ff; B = bb; proyType = p_type; // Typical volume
 }
 /**
  * The local voM and vmM hide the fields of the same names, so the matrices are rebuilt from the
  * current parameters on every paint.
  */
 void view_object(Graphics g) /* Son las mapeos*/
 {
  double[][] voM = new double[4][4];
  double[][] vmM = new double[4][4];
  // Esta es la ventana que se proyecta en MapToDevice
  evaluateViewOrientationMatrix( VRP, VPN, VUP, voM);
  evaluateViewMappingMatrix( umin, umax, vmin, vmax, proyType, PRP, F, B,
                             xwmin, xwmax, ywmin, ywmax, zwmin, zwmax, vmM );
  setViewRepresentation( voM, vmM, xwmin, xwmax, ywmin, ywmax, zwmin, zwmax, g);
 }

 /**
  * The first clipRect covers the labels area left of the text area. The second narrows the clip to
  * the 400 by 400 drawing area, because clipRect only intersects, so no edge or axis can be drawn
  * over the labels.
  */
 public void paint(Graphics g)
 {
  g.clipRect(0,0,600,400);
  g.drawLine(399,0,399,400);
  g.drawString("X           Y           Z",470,20);
  g.drawString("VPR",420,40);
  g.drawString("VPN",420,70);
  g.drawString("VUP",420,100);
  g.drawString("PRP",420,130);
  g.drawString("F",430,160);
  g.drawString("B",520,160);
  g.drawString("u-min  u-max   v-min  v-max",430,195);
  g.clipRect(0,0,ANCHO,ALTO);
  view_object(g);
 }
}
