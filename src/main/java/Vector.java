/**
 * Plane vector (x, y) in screen coordinates, y growing downward. The instance operations change
 * this vector in place; the static ones return a new vector.
 */
public class Vector{
	private double x, y;
	public Vector(){
	}
	public Vector(double x1, double y1){
		poner(x1,y1);
	}
	public double dameX(){
		return x;
	}
	public double dameY(){
		return y;
	}
	public void poner(double x1, double y1){
		x=x1;
		y=y1;
	}
	public void ponerX(double x1){
		x=x1;
	}
	public void ponerY(double y1){
		y=y1;
	}
	// Disco calls the same setters by their short names.
	public void ponX(double x1){ ponerX(x1); }
	public void ponY(double y1){ ponerY(y1); }
	public double dameMag(){
		return Math.sqrt(x*x+y*y);
	}
	/**
	 * Angle of (x, y) as stored, in radians from -PI to PI; positive below the x axis on screen.
	 */
	public double dameAng(){
		return Math.atan2(y,x);
	}
	public void normaliza(){
		double m=dameMag();
		x/=m;
		y/=m;
	}
	public void PorEscalar(double k){
		x*=k;
		y*=k;
	}
	public void copia(Vector v){
		poner(v.x,v.y);
	}
	public void suma(Vector v){
		poner(x+v.x,y+v.y);
	}
	public void resta(Vector v){
		poner(x-v.x,y-v.y);
	}
	public double punto(Vector v){
		return x*v.x+y*v.y;
	}
	public static Vector suma(Vector a, Vector b){
		return new Vector(a.x+b.x,a.y+b.y);
	}
	public static Vector resta(Vector a, Vector b){
		return new Vector(a.x-b.x,a.y-b.y);
	}
	public static double punto(Vector a, Vector b){
		return a.punto(b);
	}
}
