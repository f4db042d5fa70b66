/**
 * Behaves as Disco, passing collision and movement straight to it.
 */
public class DiscoNormal extends Disco{
  public void colision(Disco disco)
  {
	  super.colision(disco);
  }
  public void mover(double dt, int maxX, int maxY)
  {
    super.mover(dt,maxX, maxY);
  }
}
