/*
 * Holds the rule table of a state machine whose rules read a symbol, write a symbol and move in a
 * direction. The table is a preallocated array of 1000 entries, of which the first num are in use.
 * agregaTransicion inserts or replaces a rule and keeps the table sorted by state and read symbol.
 * siguiente steps the current state eActual on a read symbol, and dibuja prints eight rows
 * starting at indice.
 */
import java.awt.Color;
import java.awt.Graphics;

class Maquina{
  Estado[] transicion;
  int eActual;
  int num;
  int indice;
  final int MAX=1000;
  final int HALT=-1;

  public Maquina(){
    transicion=new Estado[MAX];
    // Entries are created once; agregaTransicion overwrites their fields in place, so inicia can
    // drop all rules just by setting num to 0.
    for(int i=0; i<MAX; i++) transicion[i]=new Estado(0,0,'a','a','R');
    eActual=0;
    num=0;
    indice=0;
  }

  public void inicia(){
    eActual=0;
    num=0;
    indice=0;
  }

  public void agregaTransicion(int a, int s, char sE, char sS, char d){
     // A rule with the same state and read symbol replaces the old one, so adding (0,'a') twice
     // leaves num at 1. A 1001st distinct rule throws ArrayIndexOutOfBoundsException.
     int j=num;
     boolean agregar=true;
     for(int i=0; i<num; i++)
    	if( transicion[i].actual==a && transicion[i].simbEntrada==sE){
          agregar=false;
          j=i;
       }
     if(agregar){
        j=num;
        num++;
       }
      transicion[j].actual=a;
      transicion[j].nuevo=s;
      transicion[j].simbEntrada=sE;
      transicion[j].simbSalida=sS;
      transicion[j].dir=d;
      ordena();
  }

  /**
   * Returns the slot of the first match among the num loaded ones and moves eActual to its
   * target. A result of -1 leaves eActual unchanged.
   */
  public int siguiente(char s){
     for(int i=0; i<num; i++)
        if( transicion[i].actual==eActual && transicion[i].simbEntrada==s ){
        	eActual=transicion[i].nuevo;
            return i;
          }

     return -1;
   }


  /**
   * Exchange sort over the num used entries, ordered by state and then by read symbol; it swaps
   * references, so slot indices can change after every insert.
   */
  public void ordena(){
    Estado t=new Estado();
    for(int i=0; i<num-1; i++)
      for(int j=i; j<num; j++)
         if( transicion[i].actual>transicion[j].actual ||
             (transicion[i].actual==transicion[j].actual &&
              transicion[i].simbEntrada>transicion[j].simbEntrada)                               )
             {
               t=transicion[i];
               transicion[i]=transicion[j];
               transicion[j]=t;
             }

  }

  public void dibuja(Graphics g,int x,int y,boolean sel,int r){
    int dx=45;
    String a,se,ss,d,n;
    g.setColor(Color.white);
    g.fillRect(x,y,300,260);
    g.setColor(Color.blue);
    g.drawString("actual",x,y);
    g.drawString("lee",x+dx,y);
    g.drawString("escribe",x+2*dx,y);
    g.drawString("mueve",x+3*dx,y);
    g.drawString("sigue",x+4*dx,y);
    g.setColor(Color.black);
    g.drawRect(x-5,y-15,5*dx,180);
    for(int i=1;i<5;i++)
      g.drawLine(x+i*dx-4,y-15,x+i*dx-4,y+165);
    for( int i=indice; i<indice+8; i++)
      if(i<num){
        a=""+transicion[i].actual;
        se=""+transicion[i].simbEntrada;
        ss=""+transicion[i].simbSalida;
        d=""+transicion[i].dir;
        int m=transicion[i].nuevo;
        // Negative targets, such as the HALT value, print as H.
        if(m<0) n="H"; else n=""+m;
        // The row at index r turns red only when sel is set.
        if(sel && r==i) g.setColor(Color.red);
        else g.setColor(Color.black);
        g.drawString(a,x+15,y+(i+1-indice)*20);
        g.drawString(se,x+15+dx,y+(i+1-indice)*20);
        g.drawString(ss,x+15+2*dx,y+(i+1-indice)*20);
        g.drawString(d,x+15+3*dx,y+(i+1-indice)*20);
        g.drawString(n,x+15+4*dx,y+(i+1-indice)*20);
       }
  }




}
