/**
 * Adds 0.000005 times t to the vertical velocity on each move, where t is the time since the last
 * collision or wall contact, at which t resets to zero.
 */
public class DiscoPesado extends Disco{
	private int numChoques;
	private double t;
	public void colision(Disco disco)
	{
		super.colision(disco);
		t=0.;
	}
	public void mover(double dt, int maxX, int maxY)
	{
		t+=dt;
		vel.poner(vel.dameX(),vel.dameY()+0.000005*t);
		if(pos.dameX()+vel.dameX()*dt<radio||pos.dameX()+vel.dameX()*dt+radio>maxX||(pos.dameY()+vel.dameY()*dt+radio)>maxY||pos.dameY()+vel.dameY()*dt<radio)
		{
			t=0;
		}
		super.mover(dt,maxX, maxY);
	}
}
