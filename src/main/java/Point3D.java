/**
 * Float 3D coordinates plus a col value the constructor leaves at zero.
 */
class Point3D 
{
  public float x,y,z,col;
  
  public Point3D(float X,float Y,float Z) 
  {
    x=X;y=Y;z=Z;
  }
}
