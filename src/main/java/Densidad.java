/*
 * Runs a density lab with eight randomly sized bodies. A body dragged onto the scale adds its mass
 * to the scale's reading, and a body dragged into the probeta sinks or floats by the ratio of
 * liquid density to body density. handleEvent and the mouse methods change positions and readings,
 * and paint redraws everything into an offscreen buffer. Field n is the index of the last body
 * picked in mouseDown and is shared by mouseDrag and paint. The probeta volume is reset to 500 at
 * each pick and each release, and the release then recomputes it.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class Densidad extends Applet{
	final int ANCHO=400;
	final int ALTO=400;
	Cuerpo[] cuerpo;
	Bascula bascula;
	Probeta probeta;
	int n, dx1, dy1, yp, hp; 
	boolean draging;
	Checkbox verNum;
	Color []col={Color.red,Color.green,Color.blue,Color.yellow,Color.orange,Color.cyan,Color.magenta,Color.pink,Color.white};
	private Image buffer;
	private Graphics gContexto;
	public void init(){
		verNum= new Checkbox("ver densidad del líquido");
		// With a null layout the checkbox keeps exactly the bounds set on the next line, along the
		// lower edge.
		setLayout(null);
		verNum.setBounds(20,ALTO-40,200,20);
		add(verNum);
		iniciar();
		draging=false;
		// The buffer and its graphics context must exist before the first paint, which draws only
		// through gContexto.
		buffer=createImage(ANCHO,ALTO);
		gContexto=buffer.getGraphics();
		
	}
	public void iniciar(){
	cuerpo = new Cuerpo[8];
	for(int i=0;i<8;i++){
		// Body i starts in a row at x = 10+30i, y = 50, the same slots mouseDown sends the other
		// bodies back to. The last two arguments are random, in [1,7) and [3+0.5i, 4+0.5i).
		cuerpo[i]=new Cuerpo(10+30*i,50,col[i],1+6*Math.random(),3+0.5*i+Math.random());
	}
	bascula = new Bascula(50,200,130,100,Color.darkGray);
	probeta= new Probeta(200,100,50,200);
	yp=probeta.y;
	hp=probeta.h;
	}
	public String doubleToStr(double d)
	{
	  String s = "";
	  // Padding with zeros guarantees two digits after the point, and the cut truncates rather
	  // than rounds: 1.5 becomes "1.5000" and then "1.50", and 0.987 gives "0.98".
	  s = String.valueOf(d) + "000";
	  s = s.substring(0, s.indexOf(".") + 3);
	  return s;
	}
	public void paint(Graphics g){ 
		gContexto.setColor(Color.lightGray);
		gContexto.fillRect(0,0,ANCHO,ALTO);
		gContexto.setColor(Color.black);
		gContexto.drawString("LABORATORIO DE DENSIDAD",ANCHO/2-80,30);
		bascula.dibuja(gContexto);
		//Verifica la posicion del cuerpo arrastrado
		int xc=cuerpo[n].dameX();
		int yc=cuerpo[n].dameY();
		int wc=cuerpo[n].dameW();
		int hc=cuerpo[n].dameH();
		// np is the screen y of the liquid surface, measured up from the bottom yp+hp by the
		// current level.
		int np=yp+hp-probeta.nivel;
		if(draging){
			if(probeta.enProbeta(xc,yc,wc,hc)){
				// A body straddling the surface passes its submerged height hc+yc-np. One fully
				// below passes five times its volume, the scale handleEvent also uses. Anything
				// else draws the liquid unchanged.
				if(yc+hc>np&&yc<np){
					probeta.dibuja(gContexto,hc+yc-np);
				}else if(yc>=np){
					probeta.dibuja(gContexto,cuerpo[n].dameVolumen()*5);
				}else{
					probeta.dibuja(gContexto,0);
				}
			}
			else{
				probeta.dibuja(gContexto,0);
			}
		}
		else{
			probeta.dibuja(gContexto,0);
		}
		// Drawing from index 7 down leaves body 0 on top, which matches mouseDown's scan, where
		// the lowest index wins on overlap.
		for(int i=7;i>=0;i--){
			cuerpo[i].dibuja(gContexto);
		}
		if(verNum.getState()){
			gContexto.drawString("densidad = "+doubleToStr(probeta.densidad),probeta.x,probeta.y+probeta.h+20);
		}
		// The sleep after each frame limits how fast drag repaints follow one another.
		g.drawImage(buffer,0,0,this);
		try{
			Thread.sleep(50);
		}
		catch(InterruptedException e){
			showStatus(e.toString());
		}
	}
	public boolean handleEvent(Event e){
		if (e.id==Event.MOUSE_UP){
			draging=false;
			// Volume is rebuilt from the base at each release, so a body taken out of the probeta
			// no longer counts.
			probeta.ponerVolumen(500);
			//Calcula masa sobre la báscula
			double peso=0;
			for(int i=0;i<8;i++){
				if(bascula.enBascula(cuerpo[i].dameX(),cuerpo[i].dameY(),cuerpo[i].dameW(),cuerpo[i].dameH())){
					peso+=cuerpo[i].dameMasa();
				}
			}
			bascula.ponerValor(peso);
			//Calcula volumenes
			for(int i=0;i<8;i++){
				if(probeta.enProbeta(cuerpo[i].dameX(),cuerpo[i].dameY(),cuerpo[i].dameW(),cuerpo[i].dameH())){
					double vol=cuerpo[i].dameVolumen();
					// porcen is liquid density over body density (mass/volume). Below 1 the body
					// sinks to rest one pixel above the bottom and displaces its whole volume.
					double porcen=probeta.dameDensidad()/(cuerpo[i].dameMasa()/cuerpo[i].dameVolumen());
					if(porcen<1){
						probeta.agregarVolumen(vol*5);
						cuerpo[i].ponerXY(cuerpo[i].dameX(),yp+hp-cuerpo[i].dameH()-1);
					}
					else{
						// A floating body displaces mass over liquid density, times five. Its top
						// is placed at the new liquid height volumen/w*10, raised by the emerged
						// fraction 1-1/porcen of its height, so porcen 2 leaves half of it above
						// the surface.
						peso=cuerpo[i].dameMasa();
						vol=peso/probeta.dameDensidad()*5;
						probeta.agregarVolumen(vol);
						cuerpo[i].ponerXY(cuerpo[i].dameX(),yp+hp-(int)(probeta.volumen/(double)probeta.w*10)-(int)(cuerpo[i].dameH()*(1-1/porcen)));
					}
				}
			}
		}
		// Every event repaints, and super.handleEvent then dispatches to mouseDown, mouseDrag and
		// mouseUp. That is why draging is already false when mouseUp runs on a release.
		repaint();
		return super.handleEvent(e);
	}
	public boolean action(Event e,Object o){ 
		return true;
	}
	public void update(Graphics g){ 
		paint(g);
	}
	public boolean mouseDown(Event e,int x,int y){
		int x1,y1,x2,y2;
		draging=false;
		for(int i=7;i>=0;i--){
			x1=cuerpo[i].dameX();
			y1=cuerpo[i].dameY();
			x2=x1+cuerpo[i].dameW();
			y2=y1+cuerpo[i].dameH();
			// On a hit, n and the grab offset (dx1,dy1) are set, so mouseDrag keeps the same point
			// of the body under the cursor. All other bodies return to their starting slots.
			if(x>=x1&&x<=x2&&y>=y1&&y<=y2){
				n=i;
				probeta.ponerVolumen(500);
				draging=true;
				dx1=x1-x;
				dy1=y1-y;
				for (int j=0;j<8;j++){
					if(j!=n){
						cuerpo[j].ponerXY(10+30*j,50);
					}
				}
			}
		}
		return true;
	}
	public boolean mouseDrag(Event e,int x,int y){
		int x1=cuerpo[n].dameX();
		int y1=cuerpo[n].dameY();
		if(draging){
			cuerpo[n].ponerXY(x+dx1,y+dy1);
			repaint();
		}
		return true;
	}
	public boolean mouseUp(Event e,int x,int y){
		if (!draging){
	}
		draging=false;
		repaint();
		return true;
	}
}
