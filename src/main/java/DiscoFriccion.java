/**
 * Before each normal move, shrinks every nonzero velocity component toward zero by 0.0005, so the
 * disc slowly loses speed; collisions are unchanged.
 */
public class DiscoFriccion extends Disco{
	public void colision(Disco disco){
		super.colision(disco);
	}
	public void mover(double dt, int maxX, int maxY){
		if(vel.dameX()>0){
			vel.ponX(vel.dameX()-0.0005);
		}
		else if(vel.dameX()<0){
			vel.ponX(vel.dameX()+0.0005);
		}
		if(vel.dameY()>0){
			vel.ponY(vel.dameY()-0.0005);
		}
		else if(vel.dameY()<0){
			vel.ponY(vel.dameY()+0.0005);
		}
		super.mover(dt,maxX, maxY);
	}
}
