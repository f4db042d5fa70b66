/*
 * Simulates a block on a horizontal spring, with optional dry friction, and animates it in an
 * applet. paint draws every frame into an offscreen image, then sleeps and, while simulando is
 * set, advances the physics with newPos, checks whether motion has stopped and calls repaint
 * again, so the repaint/update/paint chain is the animation loop. The scrollbars and dragging the
 * block change k, miu, m or the start position and then call inicia, which zeroes velocity and
 * time and takes the current energy as the 100% reference. The start/stop button toggles the loop
 * and locks the scrollbars while it runs.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Scrollbar;

public class Resorte extends Applet{

	final int ALTO=400;

	final int ANCHO=400;

	/**
	 * Shared state in SI units: X is the displacement in metres, fk and ff are the spring and
	 * friction forces, U and K are the potential and kinetic energy, Ef is the energy lost to
	 * friction, and Umax, vMax and fMax are references set by inicia for scaling the bars and
	 * arrows.
	 */
	double t,f,fk,ff,miu,m,k,v,a,pos,dt,X,U,K,Ef,Umax,vMax,fMax;

	private Image buffer;

	private Graphics gContexto;

	boolean simulando,draging;

	int xDrag,xpos,dx,Y0,indice;

	double xWMin,xWMax,yWMin,yWMax;

	double xVMin,xVMax,yVMin,yVMax;

	Button simular;

	Scrollbar kBar,miuBar,mBar;

	/**
	 * Position trace for the strip chart, holding 160 samples in pixels; indice is the last filled
	 * slot.
	 */
	int xt[]=new int[160];

	public void init(){

		simular=new Button("empezar");

		kBar=new Scrollbar(Scrollbar.HORIZONTAL,30,0,1,51);

		miuBar=new Scrollbar(Scrollbar.HORIZONTAL,0,0,0,11);

		mBar=new Scrollbar(Scrollbar.HORIZONTAL,10,0,1,51);

		setLayout(null);

		simular.setBounds(20,40,100,20);

		kBar.setBounds(20,70,100,20);

		miuBar.setBounds(20,100,100,20);

		mBar.setBounds(20,130,100,20);

		add(simular);

		add(kBar);

		add(miuBar);

		add(mBar);

		buffer=createImage(ANCHO,ALTO);

		gContexto=buffer.getGraphics();

		// X from -1 to 1 m covers the 270 pixels from 40 to 310, and callers add 40 more, so the
		// block's left edge runs from 80 to 350; for X = 1.0 xpos starts at 350.
		xWMin=-1.0;xWMax=1.0;

		yWMin=0.0;

		xVMin=40.0;xVMax=310.0;

		yVMin=375.0;yVMax=200.0;

		dt=0.025;

		m=1.0;miu=0;

		simulando=false;

		X=1.0;xpos=(int)mapXToScreen(X)+40;

		k=3.0;

		K=0.0;

		U=0.5*k*X*X;Umax=U;

		draging=false;

		Y0=350;

		t=0;

		vMax=1.0;fMax=1.0;

		indice=0;xt[indice]=(int)(X*50.0);

	}

	public long mapXToScreen(double xw){

			long x;

			x=Math.round(xVMin+(xw-xWMin)*(xVMax-xVMin)/
			(xWMax-xWMin));

			return x;

	}

	public int mapYToScreen(double yw){

			int y;

			y=(int)Math.round(yVMin+(yw-yWMin)*(yVMax-yVMin)/
			(yWMax-yWMin));

			return y;
	}

	/**
	 * Scales a pixel offset by 2/270 and adds xVMin; mouseDrag passes xpos-80 and subtracts 41, so
	 * offsets 0, 135 and 270 give X = -1, 0 and 1.
	 */
	public double mapXToWindow(long x){

			double xw;

			xw=(x*(xWMax-xWMin)/

			(xVMax-xVMin)+xVMin);

			return xw;
	}

	public double mapYToWindow(int y){

			double yw;

			yw=(y*(yWMax-yWMin)/

			(yVMax-yVMin)+yVMin);

			return yw;

	}

	/**
	 * Splits each frame into sub-steps of dt/100. v is updated before X in each sub-step. The
	 * friction sign comes from v at the start of the frame. When v is 0 friction opposes the
	 * spring, and it holds the block where the spring is no stronger than it.
	 */
	public void newPos(){

		int n=100;

		double dt2=dt/n;

		double s=(v>0 || (v==0 && X<0))?-1.0:1.0;

		for(int i=0;i<n;i++){

			fk=-k*X;

			ff=(v==0 && Math.abs(fk)<=9.8*m*miu)?-fk:s*9.8*m*miu;

			f=fk+ff;

			a=f/m;

			v=v+a*dt2;

			X=X+v*dt2;

		}

		// Energies are computed once per frame, after the sub-steps; with friction, whatever is
		// missing from Umax counts as dissipated, and without friction Ef is held at 0.
		U=0.5*k*X*X;K=0.5*m*v*v;

		if(miu>0) Ef=Umax-K-U; else Ef=0.0;

		t=t+dt;

	}

	public void resorte(Graphics g){

		int lazos=12,xx=0;

		g.setColor(Color.black);

		g.drawLine(20,Y0,20,Y0-30);

		g.drawLine(20,Y0,380,Y0);

		g.drawLine(380,Y0,380,Y0-30);

		// Major ticks at 80, 215 and 350 mark X = -1, 0 and 1 m for the block's left edge, and the
		// minor ticks split that span into 20 steps of 13.5 px.
		g.drawLine(80,Y0,80,Y0+10);

		g.drawLine(215,Y0,215,Y0+10);

		g.drawLine(350,Y0,350,Y0+10);

		for(int i=1;i<20;i++)

			g.drawLine(80+(int)(i*270.0/20.0),Y0,80+(int)(i*270.0/20.0),Y0+5);

		g.drawLine(20,Y0-15,40,Y0-15);

		// Twelve zigzag loops run from x = 40 to xpos - 10, then a 10 px lead reaches the block;
		// with xpos = 215, d = 165/12 = 13.75 px per loop.
		double d=(xpos-50.0)/lazos;

		for(int i=0;i<lazos;i++){

			xx=(int)(40L+Math.round(i*d));

			int dxx=(int)(Math.round(d/2.0));

			g.drawLine(xx,Y0-15,xx+dxx,Y0-35);

			g.drawLine(xx+dxx,Y0-35,xx+(int)Math.round(d),Y0-15);

		}

		g.drawLine(xx+(int)Math.round(d),Y0-15,xx+(int)Math.round(d)+10,Y0-15);

		g.setColor(Color.orange);

		g.fillRect(xpos,Y0-30,30,30);

	}

	public void vectores(Graphics g){

		Flecha flecha=new Flecha();

		double r=v;

		// The velocity arrow is 50 px long at vMax; the force arrow uses fk/k = -X, so it is 50 px
		// per metre and points back toward X = 0.
		flecha.dibuja(g,xpos,Y0-40,(int)(50.0*v/vMax),0,Color.green);

		r=fk/k;

		flecha.dibuja(g,xpos,Y0-50,(int)(50.0*fk/k),0,Color.red);

	}


	public void inicia(){

		v=0;

		K=0.0;

		U=0.5*k*X*X;Umax=U;

		Ef=0;

		// Peak speed of undamped motion released from rest at X, omega times amplitude; with k =
		// 3, m = 1 and X = 1 it is about 1.73 m/s.
		vMax=Math.sqrt(k/m)*Math.abs(X);

		fMax=k*X;

		for(int i=0;i<160;i++)

			xt[i]=0;

		t=0;

		indice=0;xt[indice]=(int)(X*50.0);

	}

	public void energias(Graphics g){

		char c=(char)37;

		int yy=180;

		gContexto.setColor(Color.black);

		g.drawRect(240,yy,130,100);

		g.drawString("U",260,yy-5);

		g.drawString("K",300,yy-5);

		g.drawString("Ei",340,yy-5);

		// Bars are 100 px tall at Umax, so each shows its share of the starting energy; the guard
		// skips them when X = 0 makes Umax zero. The colours set on gContexto take effect because
		// paint passes gContexto as g.
		if(Umax>0){

			gContexto.setColor(Color.yellow);

			g.fillRect(250,yy+100-(int)(100.0*U/Umax),30,(int)(100.0*U/Umax));

			gContexto.setColor(Color.green);

			g.fillRect(290,yy+100-(int)(100.0*K/Umax),30,(int)(100.0*K/Umax));

			gContexto.setColor(Color.red);

			g.fillRect(330,yy+100-(int)(100.0*Ef/Umax),30,(int)(100.0*Ef/Umax));

			gContexto.setColor(Color.black);

			g.drawString(

			String.format("%3.0f%c",100.0*U/Umax,c),250,yy+50);

			g.drawString(

			String.format("%3.0f%c",100.0*K/Umax,c),290,yy+50);

			g.drawString(

			String.format("%3.0f%c",100.0*Ef/Umax,c),330,yy+50);

		}

	}

	public void xVst(Graphics g){

		int j=0,l=0;

		int tb;

		// The chart is 160 px wide at one frame per pixel, which at dt = 0.025 s is 4 s. After
		// that, a frame count n shifts the grid by n mod 20 and the second labels (40 px = 1 s) by
		// n mod 40, so for n = 181, j = 1 and l = 21; tb is the second at the left edge.
		if(t>dt*160.0)

			{j=((int)(t/dt))%20;l=((int)(t/dt))%40;tb=(int)(t-4.0);}

		else tb=0;

		for(int i=1;i<=8;i++){

			if(i%2==0) gContexto.setColor(Color.gray);

			else gContexto.setColor(Color.lightGray);

			g.drawLine(20+i*20-j,181,20+i*20-j,279);

		}

		g.setClip(20,180,160,100);

		for(int i=1;i<=4;i++)

			g.drawString(""+(tb+i),20+i*40-l,240);

		g.setClip(0,0,ANCHO,ALTO);

		g.drawLine(20,205,180,205);

		g.drawLine(20,230,180,230);

		g.drawLine(20,255,180,255);

		gContexto.setColor(Color.black);

		g.drawRect(20,180,160,100);

		// One sample per animation frame, one pixel per sample. Once full, samples shift left.
		if(simulando){
		if(indice<159) indice++;

		else for(int i=0;i<159;i++)

			xt[i]=xt[i+1];

		xt[indice]=(int)(X*50.0);
		}

		// Each segment joins sample i to sample i+1, so indice segments cover indice+1 samples.
		for(int i=0;i<indice;i++)

			g.drawLine(20+i,230-xt[i],21+i,230-xt[i+1]);

	}


	public void letreros(Graphics g){

		g.setColor(Color.black);

		g.drawString("RESORTE",170,20);

		g.drawRect(240,50,130,100);

		g.drawString(String.format("k = %.2f N/m",k),140,80);

		g.drawString(String.format("miu = %.2f",miu),140,110);

		g.drawString(String.format("m = %.2f kg",m),140,140);

		g.drawString(String.format("x = %.2f m",X),250,70);

		g.drawString(String.format("v = %.2f m/s",v),250,90);

		g.drawString(String.format("f = %.2f N",fk),250,110);

		g.drawString(String.format("t = %.2f s",t),250,130);

	}


	public void paint(Graphics g){

		gContexto.setColor(Color.white);

		gContexto.fillRect(0,0,ANCHO,ALTO);

		letreros(gContexto);

		resorte(gContexto);

		vectores(gContexto);

		energias(gContexto);

		xVst(gContexto);

		g.drawImage(buffer,0,0,this);

		// The 25 ms sleep matches dt, so simulated time runs close to real time.
		try{

			Thread.sleep(25);

			if(simulando){

				newPos();

				// Stops once 99.5% of the starting energy is lost to friction, or once friction
				// balances the spring and the block is nearly still; enable then unlocks the
				// scrollbars and resets the button label.
				if((Ef>=Umax*0.995)||((Math.abs(ff)>=Math.abs(fk))&&(Math.abs(v)<0.001)))

				{simulando=false;enable();}

				xpos=(int)mapXToScreen(X)+40;

				repaint();

			}

		}

		catch(InterruptedException e){

			showStatus(e.toString());

		}

	}

 	/**
 	 * Each scrollbar sets its parameter and calls inicia, so the run restarts from rest at the
 	 * current X with new references; k and m are in tenths and miu in hundredths, so the default
 	 * 30 gives k = 3.0, as in init.
 	 */
 	public boolean handleEvent(Event e){

		if (e.target==kBar){

			k=kBar.getValue()/10.0;

			// fk is refreshed so that the force label and arrow show the new k at once.
			fk=-k*X;

			inicia();

			repaint();

			return true;

		}

		else if (e.target==miuBar){

			miu=miuBar.getValue()/100.0;

			inicia();

			repaint();

			return true;

		}

		else if (e.target==mBar){

			m=mBar.getValue()/10.0;

			inicia();

			repaint();

			return true;

		}

  		return super.handleEvent(e);

 	}

	public void enable(){

		kBar.setEnabled(true);

		miuBar.setEnabled(true);

		mBar.setEnabled(true);

  		simular.setLabel("empezar");

 	}

 	/**
 	 * Resuming continues from the current state without calling inicia.
 	 */
 	public boolean action(Event e, Object o){

  		if (e.target == simular) {

			simulando=!simulando;

   			if (simulando){

			 	kBar.setEnabled(false);

				miuBar.setEnabled(false);

				mBar.setEnabled(false);

   				simular.setLabel("detener");
  			}

   			else enable();

			repaint();

  		}

  		return true;
 	}

	/**
	 * Calls paint directly, so the applet area is not cleared before each frame.
	 */
	public void update(Graphics g){

		paint(g);

	}

	/**
	 * A grab counts only while stopped and inside the 30 px block; inicia resets velocity and
	 * energies so that each drag sets up a fresh run.
	 */
	public boolean mouseDown(Event e, int x, int y) {

		if((x>=xpos)&&(x<=xpos+30)&&(!simulando))

		if(y>=Y0-30 && y<Y0) {

		draging=true;inicia();

		xDrag=x;

		}

		repaint();

		return false;

	}

	public boolean mouseDrag(Event e, int x, int y) {

		// xDrag is updated on each event, so dx is the motion since the last drag event; xpos is
		// clamped to 80..350 and converted back to X, which inicia makes the resting start
		// position.
		if((draging)&(xpos>=80)&(xpos<=350)){

		int dx=x-xDrag;

		xpos+=dx;

		xpos=(xpos<80)?80:((xpos>350)?350:xpos);

	    X= mapXToWindow(xpos-80)-41.0;

		fk=-k*X;

		inicia();

		xDrag=x;

		}

		repaint();

		return false;

	}

	public boolean mouseUp(Event e, int x, int y) {

   		draging=false;

		return false;

	}

}
