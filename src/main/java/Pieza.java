/*
 * A colored rectangle: position x,y and size w,h, which default to zero.
 */
import java.awt.Color;

class Pieza 
{
    int w,h;
    int x,y;
    Color color;
   
    public Pieza() 
    {
    	x=0;y=0;w=0;h=0;
    }
    public Pieza(int x1, int y1, int w1, int h1, Color c) 
    {
    	x=x1;y=y1;w=w1;h=h1;color=c;
    }
}
