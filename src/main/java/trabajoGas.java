/*
 * Simulates reversible processes of an ideal gas in a piston cylinder: dragging the piston rod
 * changes the volume, dragging the heat block adds or removes heat, and the selected checkbox
 * picks which gas law updates P, V, T, work and Q. Drawing is double buffered: buffer2 holds the
 * background with the P-V chart and keeps a trail of state dots, while paint copies it into
 * buffer, adds the piston, gas, buttons and readouts, then shows it. inicia must run after both
 * buffers exist because it draws into gContexto2. mouseDown sets the drag flags that mouseDrag
 * uses.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

// Procesos reversibles en un gas ideal
public class trabajoGas extends Applet{

  final int ANCHO=520;
  final int ALTO=500;
  final int MAX = 50;

  private Image buffer,buffer2;
  private Graphics gContexto,gContexto2;

  boolean dragingP,dragingQ;
  int x1,y1;
  int max,h,h0,x0,y0,w; // sistema
  int xq,yq,hq,wq; // calor

  /**
   * Vold, Pold and Told keep the previous state so that each step can add work as a trapezoid,
   * (P+Pold)(V-Vold)/2.
   */
  double V,Vold,P,Pold,T,Told,P0,Q;
  double n=1.0, R=8.314, K, gamma=1.67,work; 

  Checkbox isotermo;
  Checkbox adiabatico;
  Checkbox isobarico;
  Checkbox isovolumetrico;
  CheckboxGroup opciones;


public void init(){

    isotermo=new Checkbox("Isotérmico");
    adiabatico=new Checkbox("Adiabático");
    isobarico=new Checkbox("Isobárico");
    isovolumetrico=new Checkbox("Isovolumétrico");

    opciones=new CheckboxGroup();
    isotermo.setCheckboxGroup(opciones);
    adiabatico.setCheckboxGroup(opciones);
    isobarico.setCheckboxGroup(opciones);
    isovolumetrico.setCheckboxGroup(opciones);

    setLayout(null);
    isotermo.setBounds(50,20,100,20);
    adiabatico.setBounds(50,40,100,20);
    isobarico.setBounds(50,60,100,20);
    isovolumetrico.setBounds(50,80,100,20);

    opciones.setSelectedCheckbox(isotermo);
    add(isotermo);
    add(adiabatico);
    add(isobarico);
    add(isovolumetrico);

    buffer=createImage(ANCHO,ALTO);
    gContexto=buffer.getGraphics();

    buffer2=createImage(ANCHO,ALTO);
    gContexto2=buffer2.getGraphics();

    resize(ANCHO,ALTO);
    inicia();
  }

  public void inicia(){
    dragingP=false;
    dragingQ=false;
    // P0 sets the starting pressure and also the pressure scale of the chart; with V=0.005 m³ the
    // starting T is 101300·0.005/8.314 ≈ 60.9 K.
    P0=101300;
    P=P0;
    h=100;
    h0=200;
    y0=200;
    x0=30;
    w=100;
    Q=0;
    // Places the heat block under the cylinder: xq = 30+50-15 = 65, yq = 200+200+25 = 425.
    xq=x0+w/2-15;
    yq=y0+2*h+25;
    V=0.005;
    T=P*V/n/R;
    K=1.0/V;
    Vold=V;
    Told=T;
    Pold=P;
    work=0.0;
    dibujaFondo();
  }


public void isotermas(){
  int x0=180;//value en X para la eje vertical
  int y0=50; // Valor en Y para el eje horizontal
  gContexto2.setColor(Color.yellow);
  gContexto2.fillRect(x0,y0,300,300);
  gContexto2.setColor(Color.black);
  gContexto2.drawRect(x0,y0,300,300);
  gContexto2.drawString("P(atm)",x0-20,y0-8);
  gContexto2.drawString("V(L)",x0+300,y0+320);
  gContexto2.drawString("0",x0-20,y0+320);
  // Dibujando los ejes de coordenadas
  int i;
  for(i=1;i<10;i++){
    gContexto2.drawLine(x0+i*30,y0,x0+i*30,y0+300);
    gContexto2.drawString(""+i,x0+i*30,y0+320);
  }
  for(i=1;i<13;i++){
    // Each horizontal grid line is 24.8 px apart and is labelled i·0.25, so twelve lines span the
    // 300 px chart.
    gContexto2.drawString(""+i*2.5/10,x0-30,y0+300-(int)(i*24.8));
    gContexto2.drawLine(x0,y0+300-(int)(i*24.8),x0+300,y0+300-(int)(i*24.8));
  }
  // Dibujando las isotermas
  gContexto2.setClip(x0,y0,300,300);
  gContexto2.setColor(Color.gray);
  for(double T1=10;T1<=250;T1+=10){
    int x=15+x0, y=0, x1, y1;
    // Pressure is plotted directly in pixels as nRT1/v with v in 0.5..10 at 30 px per unit; for
    // T1=10 at v=0.5, p ≈ 166, so the curve starts at y = 300-166+50 = 184.
    double p=n*R*T1/0.5;
    y=((int)(300-p)+y0);
    for(double v=0.5;v<10;v+=0.1){
      p=n*R*T1/v;
      x1=(int)(v*30)+x0;
      y1=(int)(300-p)+y0;
      gContexto2.drawLine(x,y,x1,y1);
      x=x1;
      y=y1;
    }
  }
  gContexto2.setClip(0,0,ANCHO,ALTO);
}

public void calor(){
    gContexto.setColor(Color.red);
    gContexto.fillRect(xq,yq,30,50);
    gContexto.drawString("Q",xq-20,yq+25);
    gContexto.setColor(Color.white); // se usan para hacer "flechas" de calor
    gContexto.fillRect(xq,yq+15,8,20);
    gContexto.fillRect(xq+22,yq+15,8,20);
    gContexto.fillArc(xq-20,yq-6,40,40,45,45);
    gContexto.fillArc(xq+10,yq-6,40,40,90,45);
    gContexto.fillArc(xq-20,yq+15,40,40,270,45);
    gContexto.fillArc(xq-4,yq+30,40,40,0,45);
  }

public void dibujaFondo(){
  //Dibujando el fondo de la imagen
    gContexto2.setColor(Color.white);
    gContexto2.fillRect(0,0,ANCHO,ALTO);
    isotermas();
    gContexto2.setColor(Color.black);
    gContexto2.drawString("Procesos en un gas ideal",160,20);
    gContexto2.setColor(Color.orange);
    gContexto2.fillRect(x0,y0,w,h0);
    gContexto2.setColor(Color.black);
    gContexto2.drawRect(x0,y0,w,h0);
    gContexto2.setColor(new Color(.7f,.2f,.2f));
    gContexto2.fillRect(x0+10,y0,w-20,h0-10);
    gContexto2.setColor(Color.black);
    gContexto2.drawRect(x0+10,y0,w-20,h0-10);
  }

public void paint(Graphics g){ // Metodo para dibujar los valores de la simulacion
  gContexto.drawImage(buffer2,0,0,this);
  gContexto.setColor(Color.lightGray);
  // The piston top sits at h0+y0-h = 400-h, so a larger h raises the piston and means a larger
  // volume.
  gContexto.fillRect(x0+10,h0+y0-h-10,w-20,9); //dibuja el buzamiento
  gContexto.fillRect(x0+w/2-5,350-h,10,40); //dibuja el mascarón
  gContexto.setColor(Color.black);
  gContexto.drawRect(x0+10,h0+y0-h-10,w-20,9); //borde del buzamiento
  gContexto.drawRect(x0+w/2-5,350-h,10,40); //borde del mascaron
  //dibuja el contenedor con color cambiante de acuerdo a la temperatura
  float cr=(float)T/200,cb=(200.0f-(float)T)/200;
  if(cr>1) cr=1;
  if(cr<0) cr=0;
  if(cb>1) cb=1;
  if(cb<0) cb=0;
  gContexto.setColor(new Color(cr,.5f,cb));
  gContexto.fillRect(x0+11,h0+y0-h,w-21,h-10);
  // dibuja los botones
  gContexto.setColor(Color.green);
  gContexto.fillRect(350,380,75,20);
  gContexto.fillRect(350,410,75,20);
  gContexto.setColor(Color.black);
  gContexto.drawRect(350,380,75,20);
  gContexto.drawString("Borrar",360,395);
  gContexto.drawRect(350,410,75,20);
  gContexto.drawString("Reiniciar",360,425);
  // Traza un pequeño punto sobre el diagrama P-V para indicar el estado actual del gas
int xx,yy;
  // 30 px per litre and 100 px per P0; at the start, V=0.005 m³ gives xx = 150+178 = 328, and P=P0
  // gives yy = 200+48 = 248.
  xx=(int)(V*30000)+180-2;
  yy=(int)(300-100*P/P0)+50-2;
  if((xx>=180)&&(xx<=480)&&(yy>=50)&&(yy<=350)){
    gContexto.setColor(Color.blue);
    gContexto.fillOval(xx,yy,5,5);
    // The red dot goes into buffer2, so the path stays on screen until Borrar redraws the
    // background.
    gContexto2.setColor(Color.red);
    gContexto2.fillOval(xx+1,yy+1,3,3);
  }
  // escribe valores de T, P, V, etc.
  gContexto.setColor(Color.black);
  gContexto.drawString(String.format("T = %5.1f K",T),200,400);
  gContexto.drawString(String.format("V = %5.2f L",V*1000), 200,415);
  gContexto.drawString(String.format("P = %5.3g Pa",P), 200,430);
  gContexto.drawString(String.format("W = %5.3g J",work), 200,445);
  gContexto.drawString(String.format("Q = %5.3g J",Q), 200,460);
  if(!(adiabatico.getState())) calor();
  g.drawImage(buffer,0,0,this);
} //paint()

public void update(Graphics g){
  paint(g);
}

public boolean mouseDown(Event e, int x, int y)  {
  boolean centerButton = (e.modifiers & e.ALT_MASK) > 0;
  boolean rightButton = (e.modifiers & e.META_MASK) > 0;
  boolean leftButton = (!centerButton && !rightButton);
  boolean shiftDown = (e.modifiers & e.SHIFT_MASK) > 0;
  dragingP=false;
  dragingQ=false;
  // The hit box matches the rod drawn by paint; it is ignored in the isovolumetric mode so that
  // the volume stays fixed.
  if((x>=x0+w/2-5)&&(x<=x0+w/2+5)&&(y>=350-h)&&(y<=350-h+40)&&!isovolumetrico.getState()){
    y1=y;
    dragingP=true;
    repaint();
    return true;
  }
if((x>=xq)&&(x<=xq+40)&&(y>=yq)&&(y<=yq+40)&&!adiabatico.getState()){
    y1=y;
    dragingQ=true;
    repaint();
    return true;
  }
  // Borrar clears only the trail, work and Q; the gas state is kept.
  if((x>=350)&&(x<=425)&&(y>=380)&&(y<=400)){
    dibujaFondo();
    work=0;
    Q=0;
    repaint();
  }
  if((x>=350)&&(x<=425)&&(y>=410)&&(y<=430)){
    inicia();
    repaint();
  }
  repaint();
  return true;
}

public boolean mouseDrag(Event e, int x, int y){
  int q1=0;
  if(dragingP){
    // Dragging up raises h; the clamp 11..190 keeps V = (h-10)·0.01/180 between about 5.6e-5 and
    // 0.01 m³, e.g. h=100 gives 0.005.
    h-=(y-y1);
    if(h<11) h=11;
    if(h>190) h=190;
    y1=y;
    Vold=V;
    V=(h-10)*.01/180.0;
    leyGases();
    // Resetting Vold after the law runs makes the next drag step start from this volume.
    Vold=V;
    repaint();
  }
  if(dragingQ){
    // q1 starts at 0 on every call, so it is just the upward distance of this step; leyGases2 only
    // uses its sign.
    q1-=(y-y1);
    y1=y;
    leyGases2(q1);
    repaint();
  }
  return true;
}

public boolean mouseUp(Event e, int x, int y){
    return true;
}

public boolean mouseMove(Event e, int x, int y){
  if((x>=180)&&(x<=480)&&(y>=50)&&(y<=350)){
    double v=(x-180)/30.0;
    double p=(350-y)*P0/10000000;
    showStatus(String.format("%5.3g,%5.3f",p,v));
  }
  return true;
}



// Ecuaciones para los procesos realizados en el gas
  public double leyGases(){ // Cuando se modifica el embolo
    if(adiabatico.getState()){
      // Adiabatic step keeps P·V^gamma constant; halving V multiplies P by 2^1.67 ≈ 3.18, and T
      // then follows from PV=nRT.
      P=Pold*Math.pow(Vold/V,gamma);
      work+=(P+Pold)*(V-Vold)/2.0;
      Told=T;
      Pold=P;
      T=P*V/n/R;
    }
    if(isotermo.getState()){
      // Isothermal step keeps T, so the heat equals the work added.
      P=n*R*T/V;
      work+=(P+Pold)*(V-Vold)/2.0;
      Q+=(P+Pold)*(V-Vold)/2.0;
      Pold=P;
    }
    if(isobarico.getState()){
      // Isobaric step keeps P, so T follows V; the heat uses 2.5R per kelvin for the one mole.
      T=P*V/n/R;
      work+=(P+Pold)*(V-Vold)/2.0;
      Q+=2.5*R*(T-Told);
      Told=T;
    }

return(0);
  }
  
  
  public double leyGases2(double q){
  if(isotermo.getState()){
      if(q!= 0){
        // Each nonzero step moves V by 0.0001 m³ in the direction of q; a result outside
        // 0.0001..0.01 is undone by restoring Vold.
        V+=q/Math.abs(q)*0.0001;
      if (V > 0.0001 && V < 0.01){
       P=n*R*T/V;
        work+=(P+Pold)*(V-Vold)/2.0;
        Q+=(P+Pold)*(V-Vold)/2.0;
        Pold=P;
      // Recomputes the piston height from V, the inverse of the mapping in mouseDrag; V=0.005
      // gives h=100.
      h = (int)(V*180.0/0.01+10.0);
      }else{
        V = Vold;
      }
        Vold=V;
      }
    }
  if(isobarico.getState()){
    if(q!= 0){
      V+=q/Math.abs(q)*0.0001;
      if(V > 0.0001 && V < 0.01){
      work+=(P+Pold)*(V-Vold)/2.0;
      T=P*V/n/R;
      h = (int)(V*180.0/0.01+10.0);
      }else{
        V = Vold;
      }
      Q+=2.5*R*(T-Told);
      Vold=V;
      Told=T;
    }
  }
  if(isovolumetrico.getState() && q!=0){
    // Isovolumetric step changes T by 0.5 K and only lowers it while T>1, so T stays positive; the
    // heat uses 1.5R per kelvin.
    if(q>0){
      T+=.5;
    }else if(T>1){
      T-=.5;
    }
    Pold=P;
    P=n*R*T/V;
    Q+=1.5*R*(T-Told);
    Told=T;
  }
return (0);
  }

public boolean action(Event e, Object o){
  // Repaints when the process changes so the heat block is shown or hidden at once.
  if(e.target instanceof Checkbox){
    repaint();
  }
    return true;
  }
}
