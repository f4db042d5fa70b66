/*
 * Animates a ball dropped or thrown vertically from height y0 with initial speed v0 under gravity
 * gTierra*gFact, and plots its height against time. Scrollbars or mouse drags set the three
 * parameters while the run is stopped. Soltar, or a click on crono, toggles the run. Each paint
 * recomputes flight time and peak height, reads the time from crono, and draws the ball, the
 * planet gravity scale and the graph off-screen; while simulando it then advances crono and
 * repaints. The map functions share the window and viewport fields, which paint, grafico and
 * mouseMove each set before use.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Scrollbar;

public class CaidaLibre extends Applet
{
	/**
	 * ALTOG and ANCHOG are the graph size in pixels; hg has one entry per graph column.
	 */
	final int ALTO=400,ANCHO=500,ALTOG=160,ANCHOG=150;
	Button soltarB;
	Scrollbar alturaS,velS,gS;
	double xWMin,xWMax,yWMin,yWMax,xVMin,xVMax,yVMin,yVMax,alturaMaxima,coefRestitucion,gTierra,t,t1,t2,v0,yActual,dt,y0,vActual,f,m,ro,area,v,a,y,gFact,xg,yg
	,tmax,thmax,hmax;
	Crono crono;
	private Image buffer;
	private Graphics gContexto;
	boolean simulando,dragH,dragV,dragG,inicio;
	int h0,yDrag,hg[];
	/**
	 * Surface gravity of each body in planeta, as a multiple of Earth's at the same index, used to
	 * place its label on the gravity scale.
	 */
	double[] ges={0.39,0.9,1,0.38,2.58,1.11,1.07,1.4,0.038,0.165};
	String[] planeta={"Mercurio","Venus", "Tierra","Marte","Júpiter","Saturno","Urano","Neptuno","Plutón","Luna"};
	public long mapXToScreen(double xw)   
	{ 
		long x =Math.round(xVMin + (xw - xWMin) * (xVMax - xVMin) / (xWMax - xWMin));
		return x; 
	}
	public int mapYToScreen(double yw)   
	{ 
		// Viewport y runs downward: in paint with hmax 10, a height of 5 maps to 375 +
		// 5*(20-375)/10 = 197.5, rounded to 198.
		int y = (int) Math.round(yVMin + (yw - yWMin) * (yVMax - yVMin) / (yWMax - yWMin));
		return y; 
	}
	public double mapXToWindow(long x)      
	{
		// Inverse of mapXToScreen under the current fields; mouseMove uses it and mapYToWindow to
		// turn the pointer into a time and a height.
		double xw=((x - xVMin) * (xWMax - xWMin) / (xVMax - xVMin) + xWMin);
		return(xw); 
	}
	public double mapYToWindow(int y)       
	{ 
		double yw=yWMin + (y - yVMin) * (yWMax - yWMin) / (yVMax - yVMin);
		return(yw); 
	}
	/**
	 * Height and velocity under constant acceleration gTierra*gFact, with up positive.
	 */
	double h(double t)  {return(y0+v0*t-gTierra*gFact*t*t/2);}
	double vel(double t) { return v0-gTierra*gFact*t;}
	public void init()
	{
		soltarB=new Button("Soltar");
		// alturaS gives metres, velS tenths of m/s (250 is 25.0 m/s) and gS thousandths of Earth's
		// gravity (1000 is a factor of 1), as read in handleEvent.
		alturaS = new Scrollbar(Scrollbar.HORIZONTAL, 10, 0, 1, 1001);
		velS = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, -501, 501);
		gS = new Scrollbar(Scrollbar.HORIZONTAL, 1000, 0, 37, 2581);
		setLayout(null);
		alturaS.setBounds(350, 50, 100, 20);
		velS.setBounds(350, 100, 100, 20);
		gS.setBounds(350, 150, 100, 20);
		soltarB.setBounds(350, 10, 100, 20);
		add(soltarB);
		add(alturaS);
		add(velS);
		add(gS);
		gTierra=9.8;
		dt=0.025;
		m=.1;
		simulando=false;
		crono=new Crono(dt,150,300);
		buffer = createImage(ANCHO, ALTO);
		gContexto = buffer.getGraphics();
		resize(ANCHO,ALTO);
		y0=10;
		yWMax=y0;
		dragH=dragV=dragG=false; inicio=true; gFact=1;
		hg=new int[ANCHOG];
		// 20 is the graph's top edge, so cleared columns draw along the border until a height is
		// recorded there.
		for(int i=0;i<hg.length;i++) hg[i]=20;
	}
	public void flechaH(int x,int y,int len)
	{
		gContexto.drawLine(x,y,x+len,y);
		gContexto.drawLine(x+len,y,x+len-10,y-5);
		gContexto.drawLine(x+len,y,x+len-10,y+5);
	}
	public void flechaV(int x,int y,int len)
	{
		// The sign of len picks which way the head points; zero length draws nothing.
		if(len!=0)
			{int d=len>0?1:-1; 
			gContexto.drawLine(x,y,x,y+len);
			gContexto.drawLine(x,y+len,x-5,y+len-d*10);
			gContexto.drawLine(x,y+len,x+5,y+len-d*10);
			}
	}
	public void grafico()
	{   int x,y,i,m;
		gContexto.setColor(Color.black);
		
		gContexto.drawRect(90,20,ANCHOG,ALTOG);
		xWMin=0;
		xWMax=tmax; 
		yWMin=0;
		yWMax=hmax;
		xVMin=  90;
        xVMax= 240;
        yVMin=180;
        yVMax= 20;
        // Grid step is a power of ten from the truncated log10: tmax 4.5 gives lines at 1, 2, 3
        // and 4, and hmax 45 gives 10 to 40. Below 1 the cast truncates to 0, so with step 1 no
        // line may be drawn.
        m=(int) (Math.log(tmax)/Math.log(10));
        for(i=1;Math.pow(10,m)*i<=tmax;i++)
        {	x=(int) mapXToScreen(Math.pow(10,m)*i);
        	gContexto.drawLine(x,20,x,180);
        	gContexto.drawString(""+Math.pow(10,m)*i,x,190);
        }
        m=(int) (Math.log(hmax)/Math.log(10));
        for(i=1;Math.pow(10,m)*i<=hmax;i++)
        {	y=mapYToScreen(Math.pow(10,m)*i);
        	gContexto.drawLine( 90,y,240,y);
        	gContexto.drawString(""+Math.pow(10,m)*i,240,y);
        } 
        // Only the column under the current time gets a new value, so the curve builds up one
        // frame at a time; points outside the box are not stored.
        x=(int)mapXToScreen(t); y=mapYToScreen(h(t));
        if( x>= 90 && x<240)
        	hg[x-90]=y;
        for(i=0;i<ANCHOG;i++)
        	gContexto.drawLine(90+i,hg[i],90+i,hg[i]);
	}
	public void paint(Graphics g)
	{     
		int i;
		gContexto.setColor(Color.white);
		gContexto.fillRect(0,0,ANCHO,ALTO);
		// Positive root of h(t)=0: with v0 0, y0 10 and g 9.8, the square root is 14 and tmax =
		// 14/9.8 ≈ 1.43 s.
		tmax=(v0+Math.sqrt(v0*v0+2*gTierra*gFact*y0))/gTierra/gFact;
		// The apex time is clamped to 0 for zero or downward v0, so hmax is then y0.
		thmax=v0/gTierra/gFact; if(thmax<0) thmax=0;
		hmax=h(thmax);
		
		// The ball column's window spans heights 0 to hmax, so the highest point stays in view.
		xWMin=-5;
		xWMax=5; 
		yWMin=0;
		yWMax=hmax;
		xVMin=0;
        xVMax=100;
        yVMin=375;
        yVMax=20;
        h0=mapYToScreen(y0);
		gContexto.setColor(Color.black);
		gContexto.fillRect(270,380,55,20);
		gContexto.drawLine(270,h0,320,h0);
		gContexto.drawString("h0 = "+ y0+" m",350,90);
		gContexto.drawString(String.format("g = %6.2fm/s/s",gTierra*gFact),350,190);
		gContexto.drawString(String.format("v0 = %6.2f m/s",v),350,140);
		t=crono.gett();
		// Height is clamped at ground level; a value of 0 or less further down ends the run.
		y=(h(t)>0?h(t):0); 
		int yy=mapYToScreen(y);
		int r=5;
		gContexto.setColor(Color.red);
		gContexto.fillOval(290,yy-r,2*r,2*r);
		gContexto.setColor(Color.darkGray);
		gContexto.drawLine(25,20,25,380);
		
			for(i=0;i<planeta.length;i++)
			{  int d=(i==3||i==5?-10:0);
				// The scale maps a factor of 0 to y 380 and 2.6 to y 20, about 138 pixels per
				// unit.
				gContexto.drawString(planeta[i],35,(int)(400.0-360.0*ges[i]/2.6)-20+d);
				gContexto.drawLine(35,(int)(400.0-360.0*ges[i]/2.6)-20+d,25,(int)(400.0-360.0*ges[i]/2.6)-20);
			}
			flechaH(5,(int)(400.0-360.0*gFact/2.6)-20,20);
		gContexto.setColor(Color.blue);
			// Arrow length is twice the speed in pixels, negated because screen y grows downward,
			// so upward motion points up.
			flechaV(295,yy,(int)(-vel(t)*2));
		gContexto.setColor(Color.red);
			gContexto.drawString(String.format("v = %6.2f m/s",vel(t)),150,250);
			gContexto.drawString(String.format("h = %6.2f m",y),150,230);
			gContexto.drawString(String.format("hmax = %6.2f m",hmax),150,270);
	    if(!simulando)
    		gContexto.drawString(String.format("t = %6.2f s, h = %6.2f",xg,yg),100,15);
		crono.dibuja(gContexto);
		grafico();
		g.drawImage(buffer, 0, 0, this);
		try { Thread.sleep(12);}catch (InterruptedException e) {showStatus(e.toString());}
		// Reaching the ground stops the run and restores the controls through enable, which also
		// resets crono.
		if(y<=0) {simulando=false; inicio=true; enable();}
		// While simulando, each paint advances crono and requests the next frame after a 12 ms
		// sleep.
		if(simulando) {crono.inc(); repaint();}
	}
	public void update(Graphics g)
	{
		paint(g);
	}
	public boolean handleEvent(Event e)
	{
		if(e.target==alturaS) {
								y0= alturaS.getValue();
								yWMax=y0;
								y=y0; for(int i=0;i<hg.length;i++) hg[i]=20;
								repaint(); return true;}
		if(e.target==gS) {
							gFact= gS.getValue()/1000.0; 
							for(int i=0;i<hg.length;i++) hg[i]=20;
							repaint(); return true;}
		if(e.target==velS) {
							v0= velS.getValue()/10.0;	
							v=v0; for(int i=0;i<hg.length;i++) hg[i]=20;
							repaint(); return true;}
		return super.handleEvent(e);
	}
	
	public void enable()  
	{ 
		alturaS.setEnabled(true); gS.setEnabled(true); velS.setEnabled(true); 
		soltarB.setLabel("soltar"); crono.reset(); 
	}
	public boolean action(Event e, Object o)
	{
		if(e.target==soltarB)
		{
			// The trace is cleared only when crono reads 0, so resuming after a pause keeps the
			// curve.
			if(crono.gett()==0) for(int i=0;i<hg.length;i++) hg[i]=20;
			simulando=!simulando;
			if(simulando)
			{
			 alturaS.setEnabled(false); gS.setEnabled(false); velS.setEnabled(false); soltarB.setLabel("pausa"); 
			}
			
			repaint();
		}
		return true;
	}
	public boolean mouseDown(Event e, int x, int y)
	{
		if( crono.sobre(x,y)) {simulando=!simulando;}
		else if(!simulando) {inicio=true; crono.reset();}
		if(x>=200&&x<=250&& y>= h0-20 && y<= h0 && !simulando) {dragH=true; yDrag=y; crono.reset();}
		if(x>=310&&x<=500&& y>=190  && y<= 210 && !simulando) {dragV=true; yDrag=y; crono.reset();}
		// The gravity hit box is 20 pixels tall, centred on the arrow's current y on the scale.
		if(x>=15&&x<=45&& y>=(int)(400.0-360.0*gFact/2.6)-30  && y<= (int)(400.0-360.0*gFact/2.6)-10 ) {dragG=true; yDrag=y;crono.reset();}
		repaint();
		return false;
	}
	public boolean mouseDrag(Event e, int x, int y)
	{
		// Height follows the pointer at 1 m per pixel and stays between 1 and 1000 m; yDrag moves
		// only when a step is accepted.
		if(dragH && (y0+(yDrag-y))>=1 && (y0+(yDrag-y))<=1000 ) {y0+=yDrag-y; yDrag=y; yWMax=y0;}
		// Dragging down lowers v0 by 0.1 m/s per pixel, keeping its magnitude at most 50.
		if(dragV )if(Math.abs(v0-(y-yDrag)/10.0)<50.0001) {v0-=((y-yDrag)/10.0); yDrag=y; v=v0;}
		// gFact moves 1/140 per pixel, close to the scale's 138 pixels per unit, and stays within
		// (0, 2.6].
		if(dragG ) if((gFact+(yDrag-y)/140.0)>0 && (gFact+(yDrag-y)/140.0)<=2.6){ gFact+=(yDrag-y)/140.0; yDrag=y; }

		repaint();
		return false;
	}
	public boolean mouseUp(Event e, int x, int y)
	{
		dragH=false; dragG=false; dragV=false;
		return false;
	}
	public boolean mouseMove(Event e,int x,int y) 
	{ 
		if( x>= 90 && x<=240 && y>=20 && y<=180 && !simulando)
		{
			// Sets the graph mapping so xg and yg come out in seconds and metres; paint prints
			// them at the top while stopped.
			xWMin=0;
			xWMax=tmax; 
			yWMin=0;
			yWMax=hmax;
			xVMin=  90;
	        xVMax= 240;
	        yVMin=180;
	        yVMax= 20;
	        xg=mapXToWindow(x); yg=mapYToWindow(y); 
	        repaint();
	    }
	    return false;
	}
	
}
