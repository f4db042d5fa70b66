/**
 * An integer screen position x, y that carries a float depth z.
 */
class Point2D 
{
	 public int x,y;
	 float z;
	 
	 public Point2D(int X,int Y,float Z) 
	 {
		 x=X;y=Y;z=Z;
	 }
}
