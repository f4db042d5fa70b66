/*
 * A resistor value in ohms with a screen position; it steps up or down by one unit of its current
 * decade and draws a zigzag symbol with the value beneath. sobre tests the 70x10 box the symbol
 * covers.
 */
import java.awt.Color;
import java.awt.Graphics;

class Resistencia{
  private int valor; // Ohms
  int xPos, yPos;
  int dir;
  
  public Resistencia(int v,int x,int y){valor=v; xPos=x; yPos=y;}
  
  public void poner(int v){valor=v;}
  public int obtener(){return valor;}
  
  /**
   * The step is the unit of the current decade: 47 becomes 57 and 100 becomes 200; 99999 would
   * reach 109999 and is capped to 100000, which then no longer changes.
   */
  public void inc(){
    if(valor<10){ valor+=1; } else if(valor<100){ valor+=10;} 
    else if(valor<1000){ valor+=100;} 
    else if(valor<10000){ valor+=1000;} 
    else if(valor<100000){valor+=10000;} 
    if(valor>100000){ valor=100000; }
  }

  /**
   * Using <= makes a value on a decade boundary step down by the smaller unit: 100 becomes 90, 10
   * becomes 9, and 1 would reach 0 and is raised back to 1.
   */
  public void dec(){
    if(valor<=10){ valor-=1; } 
    else if(valor<=100){ valor-=10;} 
    else if(valor<=1000){ valor-=100;} 
    else if(valor<=10000){ valor-=1000;} 
    else if(valor<=100000){valor-=10000;} 
    if(valor<1){ valor=1; }
  }
  public boolean sobre(int x, int y){return (x>=xPos) && (x<=xPos+70) && (y>=yPos) && (y<=yPos+10);}
  
  public void dibuja(Graphics g){
    g.setColor(Color.black);
    g.drawLine(xPos,yPos+5,xPos+5,yPos+5);
    g.drawLine(xPos+5,yPos+5,xPos+10,yPos);
    g.drawLine(xPos+10,yPos,xPos+20,yPos+10);
    g.drawLine(xPos+20,yPos+10,xPos+30,yPos);
    g.drawLine(xPos+30,yPos,xPos+40,yPos+10);
    g.drawLine(xPos+40,yPos+10,xPos+50,yPos);
    g.drawLine(xPos+50,yPos,xPos+60,yPos+10);
    g.drawLine(xPos+60,yPos+10,xPos+65,yPos+5);
    g.drawLine(xPos+65,yPos+5,xPos+70,yPos+5);
    // %5d pads the value to five characters so the label keeps its width.
    g.drawString(""+String.format("%5d Ohms",valor),xPos+5,yPos+25);
  }

}
