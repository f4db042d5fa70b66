/*
 * Shows the resistor colour code: a body with up to five coloured bands, the value they encode
 * above it and the tolerance below. Array b holds, for each band, an index into the color table,
 * and b[0] holds a position in a standard value series that bandas turns into digit bands. The
 * band-count menu sets default multiplier and tolerance bands through action. Mouse clicks on a
 * band step its digit, multiplier or tolerance, and every change repaints through an off-screen
 * buffer.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.InputEvent;

public class Resistor extends Applet{
  int ANCHO=400, ALTO=400;
  // Definir colores: 0,1,2,3,4,5,6,7,8,9, plata,oro,fondo
  static final Color negro=Color.black;    // 0
  static final Color cafe=new Color(128,64,0); // 1
  static final Color rojo=Color.red;       // 2
  static final Color naranja=new Color(255,128,0); // 3
  static final Color amarillo=Color.yellow;        // 4 
  static final Color verde=Color.green;            // 5
  static final Color azul=Color.blue;              // 6
  static final Color violeta=new Color(255,0,255); // 7
  static final Color gris=new Color(127,127,127);  // 8
  static final Color blanco=Color.white;           // 9
  static final Color fondo=new Color(163,149,123); // 12.
  static final Color plata=new Color(200,200,200); // 10.
  static final Color oro=new Color(255,200,0);     // 11.

  final int x0=100, y0=250;  
  /**
   * Order matters: indexes 0-9 are the digit colours, 10 silver, 11 gold and 12 the body colour,
   * so an unused band blends into the body.
   */
  Color[] color={ negro, cafe, rojo, naranja, amarillo, verde, azul, violeta, gris, blanco, plata, oro, fondo};
  /**
   * The cyclic gradients repeat every 25 pixels from y0 and give gold and silver bands a metallic
   * shading.
   */
  GradientPaint orog = new GradientPaint(x0, y0, oro, x0, y0+25, blanco, true);
  GradientPaint platag = new GradientPaint(x0, y0, gris, x0, y0+25, blanco, true);
  
  //Double Buffering Variables.
  private Image buffer;
  private Graphics2D gContexto;
  
  Checkbox comercial;
  Choice bandasCh;
  /**
   * Left x of each 20-pixel-wide band, from the first digit to the last tolerance band.
   */
  final int xb[]={130,160,190,220,250}; 
  int b[]={ 0 // 0 es el indice del valor de la serie para ajustar. 
           ,1 // primera cifra.
           ,0 // segunda cifra.
           ,0 // multiplicador; con 5 bandas, tercera cifra.
           ,12 // tolerancia; con 5 bandas, multiplicador.
           ,12 // tolerancia con 5 bandas.
         };
  int nBandas, serie, tol;
  int serie6[]={ 10, 15, 22, 33, 47, 68 };
  int serie12[]={ 10, 12, 15, 18, 22, 27, 33, 39, 47, 56, 68, 82 };
  int serie24[]={ 10, 11, 12, 13, 15, 16, 18, 20, 22, 24, 27, 30, 33, 36, 39, 43, 47, 51, 56, 62, 68, 75, 82, 91 };
  int serie96[]={ 100, 102, 105, 107, 110, 113, 115, 118, 121, 124, 127, 130, 133, 137, 140, 143, 147, 150, 154, 158
, 162, 165, 169, 174, 178, 182, 187, 191, 196, 200, 205, 210, 215, 221, 226, 232, 237, 243, 249, 255, 261
, 267, 274, 280, 287, 294, 301, 309, 316, 324, 332, 340, 348, 357, 365, 374, 383, 392, 402, 412, 422, 432
, 442, 453, 464, 475, 487, 499, 511, 523, 536, 549, 562, 576, 590, 604, 619, 634, 649, 665, 681, 698, 715
, 732, 750, 768, 787, 806, 825, 845, 866, 887, 909, 931, 953, 976};
  /**
   * Indexed by nBandas-2: 3 bands wrap at 12 (serie12), 4 at 24 (serie24) and 5 at 96 (serie96),
   * the series bandas reads.
   */
  int limite[]={6, 12, 24, 96};
  
  @Override
  public void init(){
    comercial=new Checkbox("Solo valores comerciales");
    // A null layout lets setBounds place the controls at absolute positions.
    setLayout(null);
    comercial.setBounds(150,80,180,20);
    add(comercial);
    bandasCh=new Choice();
    bandasCh.add("3 bandas");
    bandasCh.add("4 bandas");
    bandasCh.add("5 bandas");
    bandasCh.setBounds(150,120,100,20);
    add(bandasCh);
    // Inicializando componentes del Double Buffering.
    buffer=createImage(ANCHO,ALTO);
    gContexto=(Graphics2D)buffer.getGraphics();
    // Matches b's defaults, which show brown, black and black with no tolerance band, read as 10
    // with 20%.
    nBandas=3; serie=0; tol=20;
  }
  
  public Color colorBandaTol(){
    if(tol==20) { return fondo; }
    if(tol==10) { return plata; }
    if(tol==5 ) { return oro; }
    return fondo;
  }
  
  public void dibuja(Graphics2D g){
    g.setColor(new Color(196,255,196)); g.fillRect(0,0,ANCHO,ALTO);
    g.setColor(Color.black); 
    g.setFont(new Font("Helvetica",0,40));
    g.drawString("C\u00f3digo de colores",50,50);
    g.setColor(plata); g.fillRect(50,272,300,7);
    g.setColor(negro); g.drawRect(50,272,300,7);
    g.setColor(fondo); g.fillRect(100,250,200,50);
    g.setColor(negro); g.drawRect(100,250,200,50);
    g.setFont(new Font("Helvetica",0,30));
    g.drawString(""+b[1],xb[0],230);
    g.drawString(""+b[2],xb[1],230);
    // With 3 or 4 bands b[3] is the multiplier: colour n appends n zeros, while silver and gold
    // add a decimal point instead, so digits 4,7 read 0.47 with silver and 4.7 with gold; with 5
    // bands b[3] is the third digit and b[4] plays that role, so 4,7,0 read 4.70 or 47.0.
    if(nBandas<5){
      switch(b[3]){
        case 1  : g.drawString("0",xb[2],230); break;
        case 2  : g.drawString("00",xb[2],230); break; 
        case 3  : g.drawString("000",xb[2],230); break;
        case 4  : g.drawString("0000",xb[2],230); break;
        case 5  : g.drawString("00000",xb[2],230); break;
        case 6  : g.drawString("000000",xb[2],230); break;
        case 7  : g.drawString("0000000",xb[2],230); break;
        case 10 : g.drawString("0.",xb[0]-30,230); break;
        case 11 : g.drawString(".",xb[0]+20,230); break;
      }
    } else {
      g.drawString(""+b[3],xb[2],230); 
      switch(b[4]){
        case 1  : g.drawString("0",xb[3],230); break; 
        case 2  : g.drawString("00",xb[3],230); break;
        case 3  : g.drawString("000",xb[3],230); break;
        case 4  : g.drawString("0000",xb[3],230); break;
        case 5  : g.drawString("00000",xb[3],230); break;
        case 6  : g.drawString("000000",xb[3],230); break;
        case 7  : g.drawString("0000000",xb[3],230); break;
        case 10 : g.drawString(".",xb[0]+20,230); break;
        case 11 : g.drawString(".",xb[1]+20,230); break;
      }
    }
    g.drawString("tolerancia "+tol+"%",100,330);
    for(int i=1;i<=5;i++){
      // Compares by reference against the shared constants, so only the exact oro and plata
      // objects get a gradient.
      if(color[b[i]]==oro){ g.setPaint(orog); } 
      else if(color[b[i]]==plata) { g.setPaint(platag);} 
      else {g.setPaint(color[b[i]]);}
      g.fill(new Rectangle(xb[i-1],251,20,49));
    }
  }
  
  @Override
  public void paint(Graphics g){ 
    Graphics2D g2=(Graphics2D)g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    gContexto.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    dibuja(gContexto); // Dibuja el recinto en el buffer.
    // Dibuja el buffer en la pantalla.
    g2.drawImage(buffer,0,0,this); 
    try { Thread.sleep(25); } 
    catch (InterruptedException e){showStatus(e.toString());}
  }
  
  @Override
  public void update(Graphics g) { paint(g); }
  
  @Override
  public boolean handleEvent(Event e){
    return super.handleEvent(e);
  }
  
  @Override
  public boolean action(Event e, Object o){
    // Menu indexes 0, 1 and 2 give 3, 4 and 5 bands. b[0] is reset so the digits restart at the
    // start of the new series. True is returned for every action, marking it handled.
    if(e.target==bandasCh){
      // Leaving 5 bands, the third digit in b[3] does not stay on as the multiplier.
      if(nBandas==5) b[3]=0;
      serie=bandasCh.getSelectedIndex()+1;
      nBandas=bandasCh.getSelectedIndex()+3;
      switch(nBandas){
        case 3: {
          b[4]=12; b[5]=12; tol=20;
        }; break;
        case 4: {
          // 4 bands default to gold for 5%; 5 bands default to a black multiplier (×1) and brown
          // for 1%.
          b[4]=11; b[5]=12; tol=5;
        }; break;
        case 5: {
          b[4]=0; b[5]=1; tol=1;
        }; break;
      }
      b[0]=0;
      bandas();
      repaint();
    }
    return true;
  }
  
  /**
   * Splits the series entry into digit bands: serie24[4]=15 gives 1 and 5, and serie96[3]=107
   * gives 1, 0 and 7.
   */
  public void bandas(){
    switch(nBandas){
      case 3: {
        b[1]=serie12[b[0]]/10;
        b[2]=serie12[b[0]]%10;
      }; break;
      case 4: {
        b[1]=serie24[b[0]]/10;
        b[2]=serie24[b[0]]%10;
      }; break;
      case 5: {
        b[1]=serie96[b[0]]/100;
        b[2]=serie96[b[0]]/10%10;
        b[3]=serie96[b[0]]%10;
      }; break;
    }
  }

  @Override
  public boolean mouseDown(Event e, int x, int y){
    // Any press without the middle or right mask counts as left, so left steps up, right steps
    // down and middle does neither.
    boolean centerButton=(e.modifiers & InputEvent.BUTTON2_MASK)>0;
    boolean rightButton=(e.modifiers & InputEvent.BUTTON3_MASK)>0;
    boolean leftButton=!centerButton && !rightButton;
    boolean shiftDown=(e.modifiers & InputEvent.SHIFT_MASK)>0;
    // Only the digit bands are scanned here: two with 3 or 4 bands, three with 5.
    int a=nBandas==5?3:2;
    for(int i=0;i<a;i++){
      if( x>=xb[i] && x<=xb[i]+20 && y>=250 && y<=300){
        // In series mode any digit band steps the whole value and wraps: with 3 bands, index 11
        // (82) plus one wraps to 0 (10).
        if(comercial.getState()){
          if(leftButton) { b[0]++; };
          if(rightButton){ b[0]--; };
          if(b[0]<0) b[0]=limite[nBandas-2]-1;
          if(b[0]==limite[nBandas-2]) b[0]=0;
          bandas();
        } else {
          if(leftButton) { b[i+1]++; };
          if(rightButton){ b[i+1]--; };
          // Upward, 9 wraps to 1, so 0 is reached only by stepping down from 1, and stepping down
          // from 0 gives 9.
          if(b[i+1]>9) b[i+1]=1;
          if(b[i+1]<0) b[i+1]=9;
        }
      }
    } 
    switch(nBandas){
      case 3: {
      }; break;
      case 4: {
        if( x>=xb[3] && x<=xb[3]+20 && y>=250 && y<=300){
          // With 4 bands the tolerance band toggles between gold (5%) and silver (10%).
          if(tol==5){
            tol=10; b[4]=10;
          } else {
            tol=5; b[4]=11;
          }
        }; 
      }; break;
      case 5: {
        if( x>=xb[3] && x<=xb[3]+20 && y>=250 && y<=300){
          // Up, the multiplier runs 0..4, then silver, gold and back to 0, skipping colours 5-9;
          // down runs the reverse.
          if(leftButton) { b[4]++; };
          if(rightButton){ b[4]--; };
          if(b[4]==5) b[4]=10;
          if(b[4]==9) b[4]=4;
          if(b[4]==12) b[4]=0;    
          if(b[4]<0) b[4]=11;        
        }
        if( x>=xb[4] && x<=xb[4]+20 && y>=250 && y<=300){
          // With 5 bands the tolerance band toggles between brown (1%) and red (2%).
          if(tol==1) {
            tol=2; b[5]=2;
          } else {
            tol=1; b[5]=1;
          }
        }; 
      }; break;
    }
    // Multiplicador con 3 y 4 bandas.
    if(nBandas==3 || nBandas==4){
      // Up, the multiplier runs 0..6, then silver, gold and back to 0, skipping colours 7-9; with
      // 3 or 4 bands xb[2] is reached only here, since the digit loop stops at two bands.
      if( x>=xb[2] && x<=xb[2]+20 && y>=250 && y<=300){
        if(leftButton) { b[3]++; };
        if(rightButton){ b[3]--; };
        if(b[3]==7) b[3]=10;
        if(b[3]==9) b[3]=6;
        if(b[3]==12) b[3]=0;
        if(b[3]<0) b[3]=11;
      }
    }
    // Puts the raw index in b[3] in the status bar after every press.
    showStatus(""+b[3]);
    repaint();
    return true;
  }

}
