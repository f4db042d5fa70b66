/*
 * An AWT applet puzzle in which numbered rectangles, piece i measuring i+1 by i+2 cells, are
 * dragged from a tray beside a grid onto it until they cover every cell. The size option fixes the
 * cell size in pixels, the grid dimensions and the piece count, and iniciar rebuilds the pieces
 * and the occupancy array tablero from it. Each paint rebuilds tablero from piece pixel positions
 * through cuentaCuadros, draws everything into an off-screen buffer and copies it to the screen.
 * Mouse handlers move, turn or return pieces, and the buttons mirror the layout, save it as a hex
 * string plus a row-by-row code, or load such a string back.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextField;

public class Rompecabezas extends Applet {

  /**
   * Size in pixels of the applet and of the off-screen buffer; paint clears exactly this area.
   */
  final int ANCHO = 550;
  final int ALTO  = 500;
  
  Pieza pieza[];
  /**
   * Indexed [row][column], with a one-cell border of true walls around the maxY by maxX interior;
   * the findRect scans rely on these walls to stop.
   */
  boolean[][] tablero;
  /**
   * dx and dy are the cell size in pixels, x0 and y0 the pixel corner of the grid, n the piece
   * being dragged, dx1 and dy1 the offset from the mouse to that piece's corner, cuenta the
   * covered cell count, and opcion and opcionActual the requested and applied size option.
   */
  int n,dx,dy,dx1,dy1,x0,y0,cuenta,opcion,opcionActual,maxX,maxY,maxPiezas;
  boolean draging;
  Checkbox verNum,verCol;
  Choice tamanio;
  Image buffer;
  TextField texto,code;
  Label textoL,codeL;
  Button guardar,cargar,iniciar,refleX,refleY;
  Graphics gContexto;
   /**
    * Piece i gets col[i % 9], so colors repeat from the tenth piece on.
    */
   Color col[] = {Color.red,Color.green,Color.blue,Color.yellow,Color.orange,Color.cyan
                  ,Color.magenta,Color.pink,Color.white};
  //AnchoMax es una tabla con los anchos máximos de las piezas
  int AnchoMax[] = {3,5,7,11,15,18,20,25,26,32,38,39};  
  //Tabla de poligono para la sombra
  static int shadX[]= {0, 8, 142, 142, 136, 136, 0};
  static int shadY[]= {242,246,246,10,0,242,242};
    
  public void init () {
    codeL = new Label ("código Bouwkamp");
    textoL= new Label ("Coordenadas");
    code  =new TextField();
    verNum=new Checkbox("ver tamaño");
    verCol=new Checkbox("Color");
    texto = new TextField();
    guardar=new Button("Guardar");
    cargar=new Button("Cargar");
    iniciar=new Button("Iniciar");
    refleX=new Button("refle X");
    refleY=new Button("refle Y");
    tamanio = new Choice();
    tamanio.add("15x16");
    tamanio.add("55x56");
    tamanio.add("119x120");
    setLayout(null);
    tamanio.setBounds(420,200,100,20);
    add(tamanio);
    codeL.setBounds(10,470,120,20);       add(codeL);
    code.setBounds(140,470,380,20);       add(code);
    textoL.setBounds(10,440,120,20);      add(textoL);
    texto.setBounds(140,440,380,20);      add(texto);
    guardar.setBounds(420,410,100,20);    add(guardar);
    cargar.setBounds(420,380,100,20);     add(cargar);
    iniciar.setBounds(420,350,100,20);    add(iniciar);
    refleX.setBounds(420,320,100,20);     add(refleX);
    refleY.setBounds(420,290,100,20);     add(refleY);
    verNum.setBounds(420,260,100,20);      add(verNum);    
    verCol.setBounds(420,230,100,20);     add(verCol);
    opcion = 0;
    opcionActual=0;//nueva selección
    draging=false;
    buffer=null;
    // iniciar must run before the first paint, which reads maxX, pieza and tablero.
    iniciar();//Inicialización
    resize(ANCHO,ALTO);
    verCol.setState(true);
    verNum.setState(true);
  }

  public void iniciar(){
    n=0;
    switch (opcion) {
      // Each grid's area equals the summed piece areas k(k+1) for k = 1..maxPiezas: 8 pieces give
      // 240 = 16x15, 20 give 3080 = 56x55, 34 give 14280 = 120x119.
      case 0:dx=12; dy=12;maxPiezas =8;maxX=16;maxY=15;break;
      case 1:dx=6;  dy=6; maxPiezas =20;maxX=56;maxY=55;break;
      case 2:dx=3;  dy=3; maxPiezas =34;maxX=120;maxY=119;break;
    }
    // Both origins are multiples of 12, 6 and 3, so grid-snapped piece positions line up with
    // cells for every option.
    x0=24; y0=60;
    pieza=null;
    pieza = new Pieza [maxPiezas];//Crea arreglo de referencias a piezas
    for (int i=0;i<maxPiezas;i++){
        // Every piece starts at the same tray point right of the grid, x = maxX*dx+48, where
        // shift-click also sends pieces back.
        pieza[i]= new Pieza(maxX*dx+48,y0,i+1,i+2,col[i%col.length]);
    }     
     
    tablero=null;
    // Two extra rows and columns hold the walls.
    tablero=new boolean[maxY+2][maxX+2];
    for (int i = 0; i<maxX+2; i++){
      for (int j = 0; j<maxY+2; j++){
        if (i != 0 && i != maxX+1 && j != 0 && j != maxY+1)//Es interior
          tablero[j][i] = false;
        else//Son paredes
          tablero[j][i] = true;
      }
    }
  }//iniciar
   
   /**
    * Counts and clears the interior cells marked by the previous call, so cuenta reflects those
    * marks, then re-marks cells from the current piece positions.
    */
   public void cuentaCuadros(){
     int xx = x0/dx;
     int yy = y0/dy;
     cuenta=0;
     for (int i=1;i<maxX+1;i++){
       for (int j=1;j<maxY+1;j++){
         if (tablero[j][i]){
           cuenta ++;
           tablero[j][i] =false;
        }
      }
     }
      // A piece's columns are x/dx - x0/dx + 1..w; with dx=12, a 2-wide piece at x=36 gives 3+1-2
      // = 2 and 3+2-2 = 3.
      for (int k=0;k<maxPiezas;k++){//recorre las piezas
          int x=pieza[k].x/dx;//posicion (x,y) de la celda que ocupa la pieza
          int y=pieza[k].y/dy;
          int h=pieza[k].h;
          int w=pieza[k].w;
          for (int i=1;i<=w;i++){
            for (int j=1;j<=h;j++){
              // Cells outside 0..maxX and 0..maxY are dropped, so tray pieces mark nothing on the
              // grid.
              if (x+i>=xx & x+i<=xx+maxX & y+j>=yy & y+j<=yy+maxY)
                tablero[y+j-yy][x+i-xx] = true;
            }
          }
        }      
    }//cuentaCuadros
   
    /**
     * Draws piece n at its pixel corner with size w*dx by h*dy, colored with bevels or plain white
     * with a black outline.
     */
    public void dibujaPieza(int n){//Pintado de las piezas
      int x=pieza[n].x;
      int y=pieza[n].y;
      int w=pieza[n].w;
      int h=pieza[n].h;
      if (verCol.getState() ) {//dibuja con 'color'
        gContexto.setColor(pieza[n].color);
        gContexto.fillRect(x,y,w*dx,h*dy);
        // Two nested one-pixel bevels, lighter on the top and left edges, twice darker on the
        // bottom and right.
        for (int i=1;i<=2;i++){//dos cuadros
          Color c = new Color(pieza[n].color.getRed(),
                              pieza[n].color.getGreen(),
                              pieza[n].color.getBlue() );
          gContexto.setColor(c.brighter());
          gContexto.drawLine(x+i,y+i,x+w*dx-2*i,y+i );
          gContexto.drawLine(x+i,y+i,x+i,y+h*dy-2*i );
          gContexto.setColor(c.darker().darker());
          gContexto.drawLine(x+i,y+h*dy-i,x+w*dx-2*i,y+h*dy-i);
          gContexto.drawLine(x+w*dx-i,y+i,x+w*dx-i,y+h*dy-i);
        }
      }
      else{//dibuja blanco
        gContexto.setColor(Color.white);
        gContexto.fillRect(x,y,w*dx,h*dy);
        gContexto.setColor(Color.black);
        gContexto.drawRect(x,y,w*dx,h*dy);
      }//dibuja blanco
      gContexto.setColor(Color.black);
      if (verNum.getState()) {
        // Only pieces with an index above 1, 3 or 9 for options 0, 1 and 2 get labels: width at
        // the bottom centre, height near the right edge.
        if ( (n > 1 & opcion == 0) | (n > 3 & opcion == 1) | (n > 9 & opcion == 2)) {//dibuja numeros
          int xPos;
          // The height label sits 10 pixels in from the right edge, or 15 when w is 10 or more.
          if (w < 10)xPos = 10;
          else xPos = 15;
          gContexto.drawString(""+w, x+(int)(w/2.*dx),y+dy*h-2);
          gContexto.drawString(""+h, x+dx*w-xPos,y+(int)(h/2.*dy)+5);
        }
      }
    }//dibujaPieza
  
  
 //método paint, en este método se dibuja en buffer, luego se copia en g 
 public void paint(Graphics g){
    // Buffer and Graphics are created on the first paint and reused; later paints overwrite the
    // whole buffer.
    if (buffer == null) {
      buffer = this.createImage(ANCHO,ALTO);
      gContexto = buffer.getGraphics();
    }          
    gContexto.setColor(Color.lightGray);
    gContexto.fillRect(0,0,ANCHO,ALTO);
    //Borde
    gContexto.setColor(new Color(200,100,0));
    // Five 3D rectangles, each one pixel smaller per side, start 20 pixels outside the grid.
    for (int i=0;i<5;i++) {
      gContexto.fill3DRect (x0-20+i,y0-20+i,maxX*dx+41-2*i,maxY*dy+41-2*i,true);
    }
    //Logo
    Image imag = getImage(getDocumentBase(),"Imagen1.gif");
    gContexto.drawImage (imag,dx*maxX/2-60+x0,dy*maxY/2-70+y0,this);

    gContexto.setColor(Color.black);
    gContexto.drawString("ROMPECABEZAS",225,15);
    // cuentaCuadros must run before the count text and the solved test below.
    cuentaCuadros();
    gContexto.drawString("área cubierta = "+cuenta+" de "+maxX*maxY,225,30);
    gContexto.drawRect(x0-1,y0-1,maxX*dx+2,maxY*dy+2);
    gContexto.drawRect(x0-3,y0-3,maxX*dx+6,maxY*dy+6);
    gContexto.setColor(Color.gray);
    gContexto.drawString("©EJEMPLO",490,490);
    //Texto RESUELTO!
    if (cuenta==maxX*maxY) {
      gContexto.setColor(Color.red);
      gContexto.drawString("RESUELTO!!!",maxX*dx+50,y0+50);
    }
    //marco de referencia
    gContexto.setColor(Color.red);
    gContexto.setColor(Color.white);
    gContexto.drawString(""+maxX,x0+maxX*dx/2,y0-5);
    gContexto.drawString(""+maxY,x0-20,y0+maxY*dy/2);
    gContexto.drawString(""+maxX,x0+maxX*dx/2,y0+maxY*dy+15);
    gContexto.drawString(""+maxY,x0+maxX*dx+4,y0+maxY*dy/2);
    gContexto.setColor(Color.gray);
    //pieza  
    // ¡observa que dibuja en orden decreciente!   
    for (int i=maxPiezas-1;i>=0;i--){dibujaPieza(i);}
    g.drawImage(buffer,0,0,this); 
    try{
      Thread.sleep(50);
    }catch(InterruptedException e){showStatus (e.toString());}
 }//paint   
   
  //Prueba si no queda aislada
  //n=índice en AnchoMax, x,y son las coordenadas de la
  //pieza, w=ancho, h=alto,
  //dir = dirección con que se prueba (1 a 4)
  boolean pruebaBorde(int n, int x, int y,int w,int h,int dir){
    int m=0,o=0,s=0,p=0;
    int ancho=AnchoMax[n];
    boolean u;
    // dir picks the side probed: m is the length scanned, o its start, s the step away from the
    // piece and p the offset of the edge strip.
    switch (dir) {
      case 1:{m=w;o=x;s=-1;p=0;}break;
      case 2:{m=h;o=y;s=-1;p=0;}break;
      case 3:{m=w;o=x;s=1;p=h-1;}break;
      case 4:{m=h;o=y;s=1;p=w-1;}break;
    }
    // Tries each window of ancho cells; u stays true only if the strips at depth 1..n are all
    // empty and the strip at depth n+1 is fully occupied, and the first such window returns true.
    // With n = 0 only the depth-1 strip is checked.
    for (int j=o;j<=o+m-ancho;j++) {
      u=true;
      for (int i=1;i<=n;i++) {
        for (int k=0;k<=ancho-1;k++) {
          if (dir==1 | dir==3) {u = u && !tablero[j+k][y+p+s*i];}
          else {u = u && !tablero[x+p+s*i][j+k];}
        }
      }
      // -s*(-n-1) equals s*(n+1), the strip just past the empty ones.
      for (int k=0;k<=ancho-1;k++) {
        if (dir==1 | dir==3) {u = u && tablero[j+k][y+p-s*(-n-1)];}
        else {u = u && tablero[x+p-s*(-n-1)][j+k];}
      }
      if (u) {return true;}
    }
    return false;
  }//pruebaBorde

  //Encuentra un rectángulo libre. Inicia en (x,y) en la direccion d.
  Rect findRect(int x, int y, int h, int d) {
    // Counts free cells from (x,y) stepping by d until a true cell stops it, giving b; then counts
    // the rows, up to h and inside the grid, with that same run, giving a. E.g. runs of 3, 3, 2
    // with d=1 and h=4 give b=3, a=2.
    int b, a;
    int i = 0;
    int j = 0;
    // Outside columns and rows 1..maxX+1 and 1..maxY+1 the scan is skipped and j stays 0.
    if (x > 0 & x <= maxX+1 & y > 0 & y <= maxY+1) {
      while(tablero[y][x+j] == false) {j = j+d;}
    }
    b=j;
    while(i < h & y+i < maxY+1 & b == j){
      j = 0;
      if (x > 0 & x <= maxX+1 & y > 0 & y <= maxY+1) {
        while(tablero[y+i][x+j] == false) {j = j+d;}
      }
      i = i+1;
    }
    // A mismatching row already advanced i past it, so one is taken off.
    if (b != j) {a = i-1;} else {a = i;}
    return new Rect(b,a);
  }//findRect

  //Busca por la derecha de la pieza
  Rect rectDer (int n) {
    // Converts the piece's pixel corner to the grid column just right of it and its top row;
    // option 0, x=36, w=2 gives 3-2+2+1 = 4, one past its columns 2 and 3.
    int x=pieza[n].x/dx-x0/dx+pieza[n].w+1;
    int y=pieza[n].y/dy-y0/dy+1;
    Rect r;
    showStatus("x= "+x+" y= "+y);
    int h=pieza[n].h;
    r = findRect(x,y,h,1);
    return r;
  }

  //Busca por la izquierda de la pieza
  Rect rectIzq (int n){
    // Scans leftward with d = -1, so findRect's run count comes out zero or negative.
    int x=pieza[n].x/dx-x0/dx-1;
    int y=pieza[n].y/dy-y0/dy+1;
    showStatus("x= "+x+" y= "+y);
    int h=pieza[n].h;
    Rect r = findRect(x,y,h,-1);//Busca horizontalmente
    r.x = r.x-1;
    return r;
  }
  
  //Determina si una posición de pieza es aceptable
  //xx, yy son las coordenadas X y Y de la pieza en proyección.
  boolean aceptable (int xx, int yy, int i){
    // Subtracting 2 and 5 matches x0/dx and y0/dy when dx = dy = 12, so pixel x=36 becomes column
    // 1.
    xx = xx/dx -2;
    yy = yy/dy -5;
    boolean t = true;
    int h = pieza[i].h;
    int w = pieza[i].w;
    int n,m; //n y m = mitades de w y h redondeadas hacia arriba
    // n and m are w and h halved, rounded up: 5 gives 3, 4 gives 2.
    if (w%2==1) {n = w/2+1;} else {n = w/2;}
    if (h%2==1) {m = h/2+1;} else {m = h/2;}  
    // A nonzero wall gap no larger than these halves rejects the spot; the left gap is compared
    // with m, the top gap with n.
    if (xx <= m & xx != 0) {return false;}
    if (yy <= n & yy != 0) {return false;}
    if (maxX-(xx+w-1) < m & maxX-(xx+w-1) != 0) {return false;}
    if (maxY-(yy+h-1) < n & maxY-(yy+h-1) != 0) {return false;}
    // Any footprint cell at column maxX, row maxY or already occupied rejects the spot.
    for (int i2 = xx; i2<=xx+w-1; i2++){//recorre el ancho
      for (int j = yy; j<=yy+h-1; j++){//recorre el alto
        if (i2 >= maxX || j >= maxY) {return false;}
        if (tablero[j][i2]) {return false;}   
      }
    }
    // Each side is then probed for n = 0..11, AnchoMax widths 3 to 39, only where the piece is
    // more than j cells from that wall; any match rejects the position.
    for (int j=3;j<=14;j++){
      if (yy>j) {if (pruebaBorde(j-3,xx,yy,w,h,1)) {return false;}}
    }

    for (int j = 3; j <= 14; j++) {
      if (xx > j) {if (pruebaBorde(j-3,xx,yy,w,h,2)) {return false;}}
    }

    for (int j = 3; j <= 14; j++) {
      if (yy+h < maxY - j) {if (pruebaBorde(j-3,xx,yy,w,h,3)) {return false;}}
    }

    for (int j = 3; j <= 14; j++) {
      if (xx+w < maxX - j) {if (pruebaBorde(j-3,xx,yy,w,h,4)) {return false;}}
    }
   return t;
  }//aceptable

  /**
   * Every event, mouse moves included, schedules a repaint before the default dispatch hands it to
   * action or the mouse methods.
   */
  public boolean handleEvent(Event e) {
    repaint();
    return super.handleEvent(e);
  }
  
  //Convierte n a una cadena de 2 dígitos hex
  String toHex (int n) {
    String temp;
    // Negative values become 00 and values above 255 give three or more digits; 10 gives 0A, 18
    // gives 12.
    if (n < 0) {n = 0;}
    temp = Integer.toHexString(n).toUpperCase();
    if (temp.length() == 1) {temp = "0"+temp;}
    return temp;
  }//toHex
  
  //Refleja horizontalmente las piezas
  public void reflejaX () {
    // Pieces whose corner lies right of or below the grid, tray pieces included, are left alone.
    // New x is 2*x0 + maxX*dx - x - w*dx: option 0, x=24, w=2 gives 240-24-24 = 192, ending at the
    // right border 216.
    for (int i=0; i<maxPiezas;i++) {
      if (pieza[i].x <= maxX*dx+x0 & pieza[i].y <= maxY*dy+y0) {
        pieza[i].x = maxX*dx+48 - pieza[i].x - pieza[i].w*dx;
      }
    }
  }
  
  //Refleja verticalmente las piezas
  public void reflejaY () {
    int i;
    for (i=0; i<maxPiezas;i++) {
      if (pieza[i].x <= maxX*dx+x0 & pieza[i].y <= maxY*dy+y0) {
        // The vertical mirror; 120 is 2*y0.
        pieza[i].y = maxY*dy+120 - pieza[i].y - pieza[i].h*dy;
      }
    }
  }
  
  //normaliza junta duplas de piezas
  public void normaliza () {
    int x1,y1,x2,y2,w1,h1,w2,h2;
    // Runs only at full coverage of option 0 (240) or option 1 (3080); neighbouring indexes trade
    // places so piece i lies left of, or above, piece i+1 when they fit side by side.
    if (cuenta == 240 | cuenta == 3080) {
      for (int i=0; i<maxPiezas-1; i++) {
        x1=pieza[i].x; y1=pieza[i].y; w1=pieza[i].w; h1=pieza[i].h;
        x2=pieza[i+1].x; y2=pieza[i+1].y; w2=pieza[i+1].w; h2=pieza[i+1].h;
        if (h1 == h2 & x1/dx == x2/dx+w2 & y1 == y2) {
          pieza[i].x = x2;
          pieza[i+1].x = x2+w1*dx;
        }
        if (w1 == w2 & y1/dy == y2/dy+h2) {
          pieza[i].y = y2;
          pieza[i+1].y = y2+h1*dy;
        }
      }
    }
  }
  
  public String BouwkampCod() { //Versión "a piñón"
    char[] c = new char[maxPiezas];
    int[] m = new int[maxPiezas];
    int i,j,l,t1;
    char tc;
    Limites t[] = new Limites[maxPiezas];
    for (i=0; i<maxPiezas; i++) {
      int x = pieza[i].x;
      int y = pieza[i].y;
      t[i] = new Limites();// crea el objeto
      // Only the comparison of the two extents is used later: w >= h gives a box wider than tall.
      if  (pieza[i].w < pieza[i].h) {//Determina si la pieza está volteada
        t[i].minx=x; t[i].maxx=x+i-1;  t[i].miny=y; t[i].maxy=y+i;
      }
      else {
        t[i].minx = x; t[i].maxx=x+i; t[i].miny=y; t[i].maxy=y+i-1;
      }
    }
    String s2="",s="";
    // For each grid row, collects pieces whose top edge falls on it and whose left column lies
    // inside the grid.
    for (int k2=1;k2<=maxY;k2++) {
      boolean first = true;
      boolean a = false;
      j = -1;
      for (i=0; i<maxPiezas; i++) {
        if (k2 ==(t[i].miny-y0)/dy+1 &(t[i].minx-x0)/dx+1<=maxX) {
          j++;
          int dx1 = t[i].maxx - t[i].minx;
          int dy1 = t[i].maxy - t[i].miny;
          // Wide pieces get char 39, an apostrophe, after their number.
          if (dx1>dy1) {c[j]=39;}
          else {c[j] = 0;}
          m[j] = i;
          a = true;
          System.out.println("mj = "+m[j]);
        }
      }
      if (a) {  
        // Exchange sort of the collected pieces by left edge, carrying their marks along.
        for (i = 0; i <= j-1; i++) {
          for (l=i+1; l<=j; l++) {
            if (t[m[i]].minx > t[m[l]].minx) {
              t1 = m[i]; m[i] = m[l]; m[l] = t1;
              tc = c[i]; c[i] = c[l]; c[l] = tc;
            }
          }
        }
        for (i=0;i<=j;i++) {
          String s1 = String.valueOf(m[i]+1);
          if ((t[m[i]].minx-x0)/dx+1 <= maxX) {
            if (first) {
              if (c[i] == 39) {s = "("+s1+c[i];}
              else {s = "("+s1;}
              first = false;
            }
            else {
              if (c[i] == 39) {s = s+","+s1+c[i];}
              else {s = s+","+s1;}
            }
          }
        }
        // Each row becomes one group of 1-based numbers, e.g. wide piece 3 then piece 5 gives
        // (3',5); rows with no top edge add nothing.
        s2 = s2+s+")";
      }
    }
    return s2;
  }//BouwkampCod

  public boolean action(Event e, Object o){//gestión de eventos
    if (e.target == iniciar) {iniciar (); repaint();}
    if (e.target == refleX) {reflejaX(); repaint();}
    if (e.target == refleY) {reflejaY(); repaint();}
    if (e.target == cargar) {
      String s = texto.getText();
      int lon = 0;
      // opcion is set before the text is validated, so a rejected string restores it from
      // opcionActual.
      switch (s.length() > 0 ? s.charAt(0) : ' ') {
        case '0': lon =  8; opcion = 0; break;
        case '1': lon = 20; opcion = 1; break;
        case '2': lon = 34; opcion = 2; break;
      }
      // The option digit is followed by one five-character record per piece: two hex digits of
      // column, two of row, one orientation digit; option 0 needs 1+8*5 = 41 characters.
      if (s.length() == lon*5+1 & (lon == 8 | lon == 20 | lon == 34) & s.matches(".[0-9A-Fa-f]*")) {
        showStatus("");
        // iniciar rebuilds pieces and grid for the loaded option before the records overwrite
        // their positions.
        opcionActual = opcion; tamanio.select(opcion);iniciar();//inicializa dimensiones
        //Carga los valores de la cadena de datos
        int x,y,w;
        for (int i = 0; i < lon; i++) {
          x = Integer.parseInt(""+s.charAt(i*5+1)+s.charAt(i*5+2),16);
          y = Integer.parseInt(""+s.charAt(i*5+3)+s.charAt(i*5+4),16);
          // Subtracting 48, the code of '0', gives the digit's value; 0 turns the piece to i+2 by
          // i+1, other values keep it as built.
          w = s.charAt(i*5+5)-48;
          // Record 01020 with dx=12 places the piece at (1*12+24, 2*12+60) = (36, 84).
          if (x >= 0 & x <= 550-dx) {pieza[i].x = x*dx+24;}
          if (y >= 0 & y <= 500-dy) {pieza[i].y = y*dy+60;}
          if (w == 0) {pieza[i].w = i+2; pieza[i].h = i+1;}
          }
        repaint();
      }
      else {opcion = opcionActual; showStatus ("Datos incorrectos");}
    }
    if (e.target == guardar){
      StringBuffer s = new StringBuffer("");
      int lon;
      switch (opcion) {
        case 0: lon = 8; s.append("0"); break;
        case 1: lon =20; s.append("1"); break;
        case 2: lon =34; s.append("2");
      }
      char ori;
      //Agrega las coordenadas
      for (int i=0;i<maxPiezas;i++) {
        // '1' marks a piece still i+1 wide; cargar turns only pieces marked 0.
        if (pieza[i].w == i+1) {ori = '1';} else {ori = '0';}
        // Positions are saved as cells from the grid origin; a tray piece in option 0 at x=240 is
        // written as (240-24)/12 = 18, hex 12, which cargar maps back to 240.
        s.append(""+toHex((pieza[i].x-24)/dx)+toHex((pieza[i].y-60)/dy)+ori);
      }
      code.setText(BouwkampCod());
      texto.setText(s.toString());
    }
    if (e.target == tamanio) {
      opcion = tamanio.getSelectedIndex();
      // Switching to another option discards the current layout.
      if (opcion != opcionActual) {
        opcionActual = opcion;
        iniciar();
      }
    }
    return true;
  }//gestión de eventos
  
  
  //Sobreescribir actualización para que no borre lo anterior
  public void update(Graphics g) {paint(g);}
  
  public boolean mouseDown(Event e, int a, int b) {
    Pieza p;
    int x,y,x1,y1,x2,y2,t;
    // In the AWT 1.0 event model the ALT and META modifier bits report the middle and right mouse
    // buttons.
    boolean centerButton = (e.modifiers & Event.ALT_MASK) > 0;
    boolean rightButton = (e.modifiers & Event.META_MASK) > 0;
    boolean leftButton = !centerButton && !rightButton;
    boolean shiftDown = (e.modifiers & Event.SHIFT_MASK) > 0;
    int i=0;
    // Pieces are tested from index 0 up, reverse of paint's drawing order, so the piece drawn on
    // top is hit first.
    while (i < maxPiezas) {
      x=a; y=b; p=pieza [i];
      x1=p.x;y1=p.y;
      x2=x1+p.w*dx;
      y2=y1+p.h*dy;
      if (x >= x1 & x <= x2 & y >= y1 & y <= y2 & rightButton) {
        // Right click turns the piece by swapping w and h.
        t=p.w; p.w=p.h; p.h=t;//Intercambia
        break;
      }
      if (x >= x1 &x <= x2& y >= y1 & y <= y2 & leftButton & !shiftDown) {
        n = i;
        draging=true;
        // Keeping the offset from mouse to corner stops the piece jumping to the pointer while
        // dragged.
        dx1=x1-a;
        dy1=y1-b;
        break;
      }
      // Shift-click sends the piece to the tray turned so w <= h and does not stop the loop, so
      // every piece under the pointer goes back.
      if (x>=x1&x<=x2&y>=y1&y<=y2&shiftDown){//Oculta
        p.x=maxX*dx+48; p.y=y0;
        if (p.w>p.h) {  t=p.w; p.w=p.h; p.h=t; }
      }
      else  {draging=false;}
      i++;
    }
    return false;
  }
  
  public boolean mouseDrag(Event e, int a, int b) {
    Pieza p=pieza[n];
    int x1=p.x;
    int y1=p.y;
    // Integer division snaps the corner down to a multiple of the cell size, e.g. 50 becomes 48
    // with dx=12; moves snapping x below 0 or y to 0 or less are ignored.
    if (draging && (a+dx1)/dx*dx>=0 && (b+dy1)/dy*dy>0)
    {
      p.x=(a+dx1)/dx*dx;
      p.y=(b+dy1)/dy*dy;
      // Only the 1-based cell status depends on being over the grid; the repaint below runs for
      // every accepted move.
      if ((p.x-x0)/dx+1>0&(p.x-x0)/dx+1<=maxX&(p.y-y0)/dy+1>0&(p.y-y0)/dy+1<=maxY)
        //Posiciones ante el tablero
        showStatus("X= "+((p.x-x0)/dx+1)+" y= "+((p.y-y0)/dy+1));
      repaint();
    }
    return false;
  }
  
  public boolean mouseUp(Event e, int a, int b) {
    // Releasing the button ends any drag.
    draging=false;
    repaint();
    return false;
  }
}
