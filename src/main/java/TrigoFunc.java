/*
 * Draws a unit circle of radius 80 pixels centred at (200,200) and, from x=360, graphs of six
 * trigonometric functions over one full turn, scaled to 200 pixels horizontally and 80 pixels per
 * unit vertically. The user drags a handle point on the circle. The mouse handlers update ang, x1
 * and y1, and paint rebuilds the whole picture from those fields into an offscreen image. Six
 * checkboxes choose which functions get their segment on the circle, their value text, a marker
 * and their curve. init must run before paint, because the offscreen image and its graphics
 * context are created there.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public
class TrigoFunc extends Applet {
  final int ANCHO = 600;
  final int ALTO = 400;
  /**
   * x1,y1 are the handle's screen position and ang is its angle in radians; at the initial 30
   * degrees, x1 = 200+(int)69.28 = 269 and y1 = 200+(int)(-40.0) = 160.
   */
  int x1,y1; double ang;

  /**
   * draging is set by mouseDown and read by mouseDrag; cercaP is set by mouseMove and makes paint
   * draw a yellow square around the handle.
   */
  boolean draging,cercaP;

  Checkbox mostrarSeno,mostrarCoseno,mostrarTangente,mostrarCotangente,mostrarSecante,mostrarCosecante;
  private Image buffer;
  private Graphics gContexto;

  public void init() {
        mostrarSeno 	  	= new Checkbox("sen");
        mostrarCoseno 		= new Checkbox("cos");
        mostrarTangente 	= new Checkbox("tan");
        mostrarCotangente 	= new Checkbox("cot");
        mostrarSecante 		= new Checkbox("sec");
        mostrarCosecante 	= new Checkbox("csc");
        mostrarSeno.setBackground(Color.gray);
        mostrarSeno.setForeground(Color.blue);
        mostrarCoseno.setBackground(Color.gray);
        mostrarCoseno.setForeground(Color.green);
        mostrarTangente.setBackground(Color.gray);
        mostrarTangente.setForeground(Color.orange);
        mostrarCotangente.setBackground(Color.gray);
        mostrarCotangente.setForeground(Color.yellow);
        mostrarSecante.setBackground(Color.gray);
        mostrarSecante.setForeground(Color.white);
        mostrarCosecante.setBackground(Color.gray);
        mostrarCosecante.setForeground(Color.red);


        // With a null layout the setBounds rectangles are absolute pixel positions, giving two
        // columns of three checkboxes at the top left.
        setLayout(null);
        mostrarSeno.setBounds(20, 20, 50, 20); add(mostrarSeno);
        mostrarCoseno.setBounds(20, 40, 50, 20); add(mostrarCoseno);
        mostrarTangente.setBounds(20, 60, 50, 20); add(mostrarTangente);

        mostrarCotangente.setBounds(100, 20, 50, 20); add(mostrarCotangente);
        mostrarSecante.setBounds(100, 40, 50, 20); add(mostrarSecante);
        mostrarCosecante.setBounds(100, 60, 50, 20); add(mostrarCosecante);
        
        draging=false;
        cercaP=false;
        // Every drawing call writes into gContexto, and paint copies buffer to the screen in one
        // step.
        buffer = createImage(ANCHO,ALTO);
        gContexto = buffer.getGraphics();
	ang=Math.toRadians(30);
        x1=200+(int)(80*Math.cos(ang));
        y1=200+(int)(-80*Math.sin(ang));

	resize(ANCHO, ALTO);
  }//init()


  /**
   * Pads with zeros so the substring always has c digits after the point, truncating rather than
   * rounding: d=30.0, c=1 gives "30.0000000", the point is at index 2, and substring(0,4) is
   * "30.0". Any magnitude of 0.001 or less prints as "0.0000".
   */
  public String  doubleToStr(double d, int c){
    String s = "";

    if(Math.abs(d) > 0.001){
      s = String.valueOf(d) + "000000";
      s = s.substring(0, s.indexOf(".") + c + 1);
    }
    else {
      if(Math.abs(d) < 100) s = "0.0000"; else s="inf";
    }
    return s;
  }

  /**************
  linea con color
  ***************/
  public void linea(int x1,int y1,int x2,int y2,Color c) {
     gContexto.setColor(c);
     gContexto.drawLine(x1,y1,x2,y2);
  }
  /********************************************************
   * Grafica la funcion trigonometrica segun el argumento n
   ********************************************************/
  public void grafica(int n){
     // Joins the values at whole degrees i and i+1 for i from 0 to 358. The x mapping
     // 360+(int)(200*a/2π) puts 90 degrees at 410, on the grid lines paint draws every 50 pixels.
     // y is 200 minus 80 times the function value.
     for(int i=0;i<359;i++) {
        double a=(i/180.0)*Math.PI;
        double a1=((i+1)/180.0)*Math.PI;
        int y1,y2;

        switch(n) {
           case 0 :
             y1 = 200+ (int)(-80*Math.sin(a));
             y2 = 200+ (int)(-80*Math.sin(a1));
             linea(360+((int)(200.0*a/2.0/Math.PI)),y1,360+((int)(200.0*a1/2.0/Math.PI)),y2,Color.blue);
             break;
           case 1 :
             y1=200+(int)(-80*Math.cos(a));
             y2=200+(int)(-80*Math.cos(a1));
             linea(360+((int)(200.0*a/2.0/Math.PI)),y1,360+((int)(200.0*a1/2.0/Math.PI)),y2,Color.green);
             break;
           case 2 :
              // tan: se omiten 90 y 270
             if((i<90) || (i>90 && i<270) || (i>270)) {
               y1=200+(int)(-80*Math.tan(a));
               y2=200+(int)(-80*Math.tan(a1));
               linea(360+((int)(200.0*a/2.0/Math.PI)),y1,360+((int)(200.0*a1/2.0/Math.PI)),y2,Color.orange);
             }
             break;
           case 3 :
              // cot: se omiten 0, 179 y 180
             if((i>0 && i<179) || i>180) {
	       y1=200+(int)(-80/Math.tan(a));
               y2=200+(int)(-80/Math.tan(a1));
               linea(360+((int)(200.0*a/2.0/Math.PI)),y1,360+((int)(200.0*a1/2.0/Math.PI)),y2,Color.yellow);
             }
             break;
           case 4 :
              // sec: se omiten 90, 269 y 270
             if((i<90) || (i>90 && i<269) || (i>270)) {
               y1=200+(int)(-80/Math.cos(a));
               y2=200+(int)(-80/Math.cos(a1));
               linea(360+((int)(200.0*a/2.0/Math.PI)),y1,360+((int)(200.0*a1/2.0/Math.PI)),y2,Color.white);
             }
             break;
           case 5 :
             // csc uses the same skipped degrees as cot, covering the zeros of sine at 0 and 180.
             if((i>0 && i<179) || i>180) {
  	       y1 = 200 + (int)(-80/Math.sin(a));
               y2 = 200 + (int)(-80/Math.sin(a1));
               linea(360+((int)(200.0*a/2.0/Math.PI)),y1,360+((int)(200.0*a1/2.0/Math.PI)),y2,Color.red);
             }
	     
	     break;

        }
     }
  }

  public void paint(Graphics g) {
     int x,y;
     int i,dx,dy;

     /*fondo*/
     gContexto.setColor(Color.gray);
     // Clearing the whole buffer first means nothing from the previous handle position survives.
     gContexto.fillRect(0,0,ANCHO,ALTO);

     /*+++++++++++++++++++++
	 ejes y cuadricula
      -----------------------*/
     gContexto.setColor(Color.black);
     gContexto.drawLine(0,200,400,200);
     gContexto.drawLine(200,0,200,400);
     dx=80;dy=80;
     // Grid lines at -1, 0 and +1 units (screen 120, 200 and 280). The horizontal ones run to
     // x=600, so the graph strip shares the same ±1 levels. The vertical-axis label is -i because
     // screen y grows downward.
     for(i=-1;i<2;i++) {
     	gContexto.drawLine(120,200+i*dy,600,200+i*dy);
     	gContexto.drawLine(200+i*dx,120,200+i*dx,280);
	gContexto.drawString(""+i,200+i*dx,210);
        gContexto.drawString(""+(-i),190,200+i*dy+10);
     }

     // Five vertical lines at 0, 90, 180, 270 and 360 degrees, using the same 200-pixels-per-turn
     // mapping as grafica.
     for(i=0;i<=4;i++) {
	linea(360+(i*50),0,360+(i*50),400,Color.lightGray);
	gContexto.setColor(Color.black);
	gContexto.drawString( ""+(i*90),360+(i*50),200);
        switch(i) {
        case 0 : gContexto.drawString("0",360+(i*50),215); break;
        case 1 : gContexto.drawString("\u03c0/2",360+(i*50),215); break;
        case 2 : gContexto.drawString("\u03c0",360+(i*50),215); break;
        case 3 : gContexto.drawString("3\u03c0/2",360+(i*50),215); break;
        case 4 : gContexto.drawString("2\u03c0",360+(i*50),215); break;
        }
     }
     gContexto.drawOval(200-dx,200-dy,2*dx,2*dy);
     if(cercaP) {
	gContexto.setColor(Color.yellow);
        gContexto.drawRect(x1-5,y1-5,10,10);
     }
     linea(200,200,x1,y1,Color.black);
     gContexto.setColor(Color.red);
     // Draws an arc of radius 20 from 0 to ang degrees, with its label placed at half the angle so
     // it sits inside the arc.
     gContexto.drawArc(180,180,40,40,0,(int)Math.toDegrees(ang));
     x=200+(int)(20*Math.cos(ang/2.0));
     y=200+(int)(-20*Math.sin(ang/2.0));
     gContexto.drawString(""+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0",x,y);

     if(mostrarSeno.getState()) {
	linea(x1,200,x1,y1,Color.blue);
        // Marks the current angle on the graph, for example 30 degrees at 360+(int)16.67 = 376.
        linea(360+((int)(200.0*ang/2.0/Math.PI)),200,360+((int)(200.0*ang/2.0/Math.PI)),y1,Color.blue);
        grafica(0);
	gContexto.drawString("sen "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+doubleToStr(Math.sin(ang),4),10,290);
     }

     if(mostrarCoseno.getState()) {
	linea(200,200,x1,200,Color.green);
        linea(360+((int)(200.0*ang/2.0/Math.PI)),200,360+((int)(200.0*ang/2.0/Math.PI)),200+(int)(-80*Math.cos(ang)),Color.green);
        grafica(1);
	gContexto.drawString("cos "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+doubleToStr(Math.cos(ang),4),10,305);
     }

     if(mostrarTangente.getState()) {
       // The tangent is drawn on the vertical line x=280, which touches the circle at angle 0.
       y=200+(int)(-80*Math.tan(ang));
       linea(200+dx,200,200+dx,y,Color.orange);
       // When cosine is nearly zero, an infinity sign is shown instead of a number, signed by
       // sine.
       if( Math.abs(Math.cos(ang)) > 0.00001) 
       	gContexto.drawString("tan "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+doubleToStr(Math.tan(ang),4),10,320);
       else
       	if(Math.sin(ang)>0) 
       		gContexto.drawString("tan "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+(char)(0x221e),20,320);
       	else
       	  gContexto.drawString("tan "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = -"+(char)(0x221e),20,320);
       // Between π/2 and 3π/2 the handle's ray points away from x=280, so the line starts at the
       // centre. Otherwise it continues outward from the handle.
       if(!(ang <Math.PI/2 || ang > 3*Math.PI/2)) 
          linea(200,200,200+dx,200+(int)(-80*Math.tan(ang)),Color.black);
       else
        linea(x1,y1,200+dx,200+(int)(-80*Math.tan(ang)),Color.black);
       
       linea(360+((int)(200.0*ang/2.0/Math.PI)),200,360+((int)(200.0*ang/2.0/Math.PI)),y,Color.orange);
       grafica(2);
     }

     if(mostrarCotangente.getState()) {
       // The cotangent lies on the horizontal line y=120, which touches the circle at the top, at
       // x = 200+80·cot.
       linea(200,200-dy,200+(int)(80*Math.cos(ang)/Math.sin(ang)),200-dy,Color.yellow);
       if(Math.abs(Math.tan(ang)) > 0.00001) 
        gContexto.drawString("cot "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+doubleToStr(1.0/Math.tan(ang),4),10,335);
       else
        if(Math.cos(ang)>0) 
        	gContexto.drawString("cot "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+(char)(0x221e),20,335);
	else
          	gContexto.drawString("cot "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = -"+(char)(0x221e),20,335);

       // Above the axis (ang below π) the ray from the handle reaches y=120 directly; below it,
       // the line is drawn from the centre.
       if(ang <Math.PI) 
          linea(x1,y1,200+(int)(80*Math.cos(ang)/Math.sin(ang)),200-dy,Color.black);
       else
        linea(200,200,200+(int)(80*Math.cos(ang)/Math.sin(ang)),200-dy,Color.black);

       y=200+(int)(-80/Math.tan(ang));
       linea(360+((int)(200.0*ang/2.0/Math.PI)),200,360+((int)(200.0*ang/2.0/Math.PI)),y,Color.yellow);
       grafica(3);
     }

     if(mostrarSecante.getState()) {
       // The secant is drawn as the segment from the centre to where the angle's line meets x=280,
       // so its length is 80·|sec|.
       linea(200,200,200+dx,200+(int)(-80*Math.tan(ang)),Color.white);
       if(Math.abs(Math.cos(ang)) > 0.00001)
        gContexto.drawString("sec "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+doubleToStr(1.0/Math.cos(ang),4),10,350);
       else
        gContexto.drawString("sec "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+(char)(0x221e),20,350);

       y=200+(int)(-80/Math.cos(ang));
       linea(360+((int)(200.0*ang/2.0/Math.PI)),200,360+((int)(200.0*ang/2.0/Math.PI)),y,Color.white);
       grafica(4);
     }

     if(mostrarCosecante.getState()) {
       // The cosecant is drawn as the segment from the centre to where the angle's line meets
       // y=120.
       linea(200,200,200+(int)(80*Math.cos(ang)/Math.sin(ang)),(200-dy),Color.red);
       if(Math.abs(Math.sin(ang)) > 0.00001)
        gContexto.drawString("csc "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+doubleToStr(1.0/Math.sin(ang),4),10,365);
       else
         if(Math.cos(ang)>0) 
        	gContexto.drawString("csc "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = "+(char)(0x221e),20,365);
	else
          	gContexto.drawString("csc "+doubleToStr((ang*180.0)/Math.PI,1)+"\u00b0"+" = -"+(char)(0x221e),20,365);

       y=200+(int)(-80/Math.sin(ang));
       linea(360+((int)(200.0*ang/2.0/Math.PI)),200,360+((int)(200.0*ang/2.0/Math.PI)),y,Color.red);
       grafica(5);
     }

// Copying the finished image in one call, together with update calling paint directly, stops
// partial frames from appearing.
g.drawImage(buffer,0,0,this);

  }//paint()

  /**
   * Repainting on every event makes checkbox toggles take effect at once. The super call then
   * dispatches to mouseDown, mouseDrag and mouseMove.
   */
  public boolean handleEvent(Event e) {
        repaint();
        return super.handleEvent(e);
  }


  public void update(Graphics g) { paint(g); }

  /***************************
	   maneja el mouse
   ***************************/
  public boolean mouseDown(Event e, int x, int y) {
     // The hit box is 11 by 11 pixels centred on the handle.
     if(x>=x1-5 && x<=x1+5 && y>=y1-5 && y<=y1+5 ) draging=true;
     else draging=false;
     return true;
  }

  public boolean mouseDrag(Event e, int x, int y) {
     // Converts to coordinates centred on the circle with y pointing up. atan2 returns values in
     // (-π, π], and adding 2π maps them into [0, 2π): for example, down-right gives -π/4, which
     // becomes 7π/4, or 315 degrees.
     x-=200; y=200-y;
     if(draging) {
        double a;
        a=Math.atan2(y,x);
        if(a<0) a+=2*Math.PI;

        ang=a;
        // The handle is put back on the radius-80 circle whatever the mouse's distance from the
        // centre.
        x1=200+(int)(80*Math.cos(ang));
        y1=200+(int)(-80*Math.sin(ang));
        repaint();
     }
     return true;
  }


  public boolean mouseMove(Event e, int x, int y) {
     cercaP=false;
     if( x>=x1-5 && x<=x1+5 && y>=y1-5 && y<=y1+5 ) {
       cercaP=true;
     }
     // Shows the mouse's x pixel coordinate in the browser status line.
     showStatus(""+x);
     repaint();
     return true;
  }



}//class
