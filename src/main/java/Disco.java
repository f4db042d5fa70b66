/*
 * Models a round disc with position, velocity, radius and color, drawn as a filled circle centered
 * on its position. choque tests overlap, colision exchanges the velocity parts along the line
 * between centers, and mover advances the position and reflects velocity at the box walls.
 * Subclasses change only mover or colision and call back into these.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Disco{
	protected Vector pos=new Vector();
	protected Vector vel=new Vector();
	protected int radio;
    protected Color color;
    public void dibuja(Graphics g, boolean MostrarVect){
    g.setColor(color);
    g.fillOval((int)pos.dameX()-radio,(int)pos.dameY()-radio,2*radio,2*radio);
    }
    public void colision(Disco b)
    {
        Vector d=new Vector(); 
        Vector v1_para=new Vector(); 
        Vector v2_para=new Vector();
        Vector v1_perp=new Vector(); 
        Vector v2_perp=new Vector();
        double vi1, vi2;
        // d points from b's center to this one. Each velocity is split into a part along d, scaled
        // by its punto value, and the remainder. The two parts along d are then swapped while each
        // disc keeps its remainder.
        d.poner((pos.dameX()-b.pos.dameX()),(pos.dameY()-b.pos.dameY()));
        d.normaliza();
        vi1=(vel.punto(d));
        vi2=(b.vel.punto(d));
        v1_para.copia(d); v2_para.copia(d);
        v1_para.PorEscalar(vi1); v2_para.PorEscalar(vi2);
        v1_perp.copia(vel); v1_perp.resta(v1_para);
        v2_perp.copia(b.vel); v2_perp.resta(v2_para);
        vel.copia(v1_perp); vel.suma(v2_para);
        b.vel.copia(v2_perp); b.vel.suma(v1_para);
    }
    public boolean choque(Disco b)
    {
        // Overlap needs the center distance strictly below the sum of radii: radii 10 and 10 with
        // centers 20 apart do not count.
        double d=Math.sqrt((pos.dameX()-b.pos.dameX())*(pos.dameX() - b.pos.dameX()) + (pos.dameY() - b.pos.dameY())*(pos.dameY() - b.pos.dameY()));
        return (d<radio+b.radio);
    }
    public void mover(double dt, int maxX, int maxY)
    {
		pos.poner(pos.dameX()+vel.dameX()*dt,pos.dameY()+vel.dameY()*dt);
		// Walls are tested against the position one step ahead, after the move, so a component is
		// reversed before the disc crosses 0 or maxX/maxY on the next call.
		if(pos.dameX()+vel.dameX()*dt<radio)
	    	vel.ponX(-vel.dameX());
		if(pos.dameX()+vel.dameX()*dt+radio>maxX)
	    	vel.ponX(-vel.dameX());
		if(pos.dameY()+vel.dameY()*dt<radio)
	    	vel.ponY(-vel.dameY());
		if((pos.dameY()+vel.dameY()*dt+radio)>maxY)
	    	vel.ponY(-vel.dameY());
    }
	public void ponVel(double vx1, double vy1)
    {
		vel.poner(vx1,vy1);
    }
    public void ponPos(double x1, double y1)
    {
		pos.poner(x1,y1);
    }
    public void ponRadio(int r1)
    {
		radio=r1;
    }
    public void ponColor(Color c)
    {
		color=c;
    }
}
