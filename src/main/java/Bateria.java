/*
 * Battery widget holding a voltage, drawn as a circle with plus and minus marks and the value
 * beside it. sobre hit-tests its 30-pixel box, and inc and dec step the value by 1, 10 or 100
 * depending on its size.
 */
import java.awt.Color;
import java.awt.Graphics;

class Bateria{
    private double valor, min, max;
    int xPos, yPos, dir;

    public boolean sobre(int x, int y) {
        return (x >= xPos && x <= xPos + 30 && y >= yPos && y <= yPos + 30);
    }

    /**
     * Step grows with the value: 9 goes to 10, 10 to 20, 100 to 200; the result is capped at 1000.
     */
    public void inc(){
        if(valor < 10) valor+=1;
        else if(valor < 100) valor+=10;
        else if(valor < 1000) valor +=100;
        
        if(valor > 1000) valor = 1000;
    }
    
    /**
     * Using <= shrinks the step at each boundary: 10 goes to 9, 20 to 10, 200 to 100; the result
     * never drops below 1.
     */
    public void dec(){
        if(valor <= 10) valor-=1;
        else if(valor <= 100) valor-=10;
        else if(valor <= 1000) valor -=100;
        
        if(valor < 1) valor = 1;
    }
    
    public Bateria(double inicial, double minimo, double maximo, int x, int y){
            valor=inicial;
            min=minimo;
            max=maximo;
            xPos =x;
            yPos =y;
    }

    public double obtener () { return valor; }

    public void dibuja(Graphics g){
        // Dibuja circulo
        g.setColor(Color.black);
        g.drawOval(xPos ,yPos ,30,30);

        // Dibuja simbolo
        g.drawLine(xPos +15,yPos +2,xPos +15,yPos +8);
        g.drawLine(xPos +12,yPos +5,xPos +18,yPos +5);

        g.drawLine(xPos +12,yPos +23,xPos +18,yPos +23);

        g.drawString(""+String.format("%5.1f V",valor),xPos +32,yPos +15);
    }
}
