/*
 * Simulates a one-dimensional collision between two carts on a track, in centimetres, grams and
 * seconds, and animates it in an applet. paint draws the track, the carts, the momentum and energy
 * readouts and the centre-of-mass arrow into an offscreen image, then sleeps and, while simulando
 * is set, advances time with nuevaPosicion and calls repaint again. nuevaPosicion moves both
 * carts, handles the track ends and detects contact, and choque applies the velocity update using
 * the restitution coefficient e1. Sliders set speeds, masses and e1; Iniciar resets the positions
 * and rereads the sliders, and Pausa toggles the run.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;

public class Riel extends Applet {

final double W=0.1;

final int ANCHO=600,ALTO=300;

/**
 * x1 and x2 are cart positions in cm, from 0 to 190.
 */
double t,dt,m1,m2,v1,v2,e1,x1,x2;

/**
 * pegados marks carts joined after a collision with e1 = 0, so that they move as one.
 */
boolean chocaron,pegados;

Label vel1,vel2,masa1,masa2,coef;

Button inicia,pausa;

Scrollbar barraV1,barraM1,barraV2,barraM2,barraE;

Checkbox hacerTick,reflexion;

boolean simulando;

private Image buffer;

private Graphics gContexto;

Flecha f;

private AudioClip tick;

    public void init() {

	// Inicia objetos y sus posiciones

    inicia=new Button("Iniciar");

    pausa=new Button("Pausa");

	vel1=new Label("V1 = 50 cm/s");

	vel2=new Label("V2 = -50 cm/s");

	masa1=new Label("M1 = 50 g");

	masa2=new Label("M2 = 50 g");

	coef=new Label("e = 1");

	hacerTick=new Checkbox("Sonido");

	reflexion=new Checkbox("Reflexión en los extremos");

	// The defaults start cart 1 at 50 cm/s and cart 2 at -50 cm/s, so the carts approach each
	// other; the mass sliders start at a minimum of 5 g, keeping m1 + m2 nonzero for the
	// divisions.
	barraV1=new Scrollbar(Scrollbar.HORIZONTAL,50,0,0,101);

	barraV2=new Scrollbar(Scrollbar.HORIZONTAL,-50,0,-100,1);

	barraM1=new Scrollbar(Scrollbar.HORIZONTAL,50,0,5,101);

	barraM2=new Scrollbar(Scrollbar.HORIZONTAL,50,0,5,101);

	barraE=new Scrollbar(Scrollbar.HORIZONTAL,100,0,0,101);

	setLayout(null);

	inicia.setBounds(10,310,70,30);

	add(inicia);

	pausa.setBounds(10,350,70,30);

	add(pausa);

	vel1.setBounds(100,310,90,30);

	add(vel1);

	vel2.setBounds(100,340,90,30);

	add(vel2);

	masa1.setBounds(370,310,70,30);

	add(masa1);

	masa2.setBounds(370,340,70,30);

	add(masa2);

	barraV1.setBounds(200,310,120,20);

	barraV2.setBounds(200,340,120,20);

	barraM1.setBounds(450,310,120,20);

	barraM2.setBounds(450,340,120,20);

	barraE.setBounds(200,370,120,20);

	add(barraV1);

	add(barraV2);

	add(barraM1);

	add(barraM2);

	add(barraE);

	coef.setBounds(100,370,80,30);

	add(coef);

	hacerTick.setBounds(380,370,170,30);

	add(hacerTick);

	reflexion.setBounds(380,400,170,30);

	add(reflexion);

	iniciValores();

    x1=0;x2=150;

	iniciar();

	simulando=false;

	buffer=createImage(ANCHO,ALTO);

	gContexto=buffer.getGraphics();

	gContexto.setColor(Color.blue);

    gContexto.fillRect(0,0,ANCHO,ALTO);

	f=new Flecha();

	// Loaded relative to the page, and played at collisions and track ends when Sonido is checked.
	tick=getAudioClip(getDocumentBase(),"tick.wav");

    }


    public void iniciValores(){

	v1=barraV1.getValue();

	v2=barraV2.getValue();

	m1=barraM1.getValue();

	m2=barraM2.getValue();

	e1=barraE.getValue()/100.0;

    }

    public void iniciar(){

	t=0;

	dt=0.05;

    x1=0;x2=150;

    chocaron=false;

	pegados=false;

    }

    public void choque(){

    double vt=v1;

	// Both formulas conserve momentum and scale the relative velocity by -e1; vt keeps the old v1
	// because the v2 line needs it. With m1 = m2 = 50, e1 = 1, v1 = 50 and v2 = -50 the carts swap
	// to -50 and 50; with e1 = 0 both become (m1v1 + m2v2)/(m1 + m2) = 0.
	v1=(v1*(m1-m2*e1)+v2*m2*(1+e1))/(m1+m2);

	v2=(v2*(m2-m1*e1)+vt*m1*(1+e1))/(m1+m2);

	if(hacerTick.getState())

	tick.play();

    }

    /**
     * Rounds to hundredths, pads with zeros and cuts two digits after the point: 3.1 becomes
     * 3.10000 and then 3.10, and 12.345 becomes 12.35.
     */
    public String doubleToStr(double d){

    String s="";

    double x=d*100.0;

    x=Math.round(x)/100.0;

    s=String.valueOf(x);

    s+="0000";

    s=s.substring(0,s.indexOf(".")+3);

    return s;

    }

    public void nuevaPosicion(){

	int s1=1,s2=1;

	x1+=v1*dt;

	x2+=v2*dt;

	// At the left end the cart either bounces or stops; a cart 2 within contact distance is moved
	// to 12 cm, just past the 11 cm gap, so the collision check does not fire on the same step.
	if(x1<0){

		if(reflexion.getState()){

	    v1=-v1;x1=0;

		if(hacerTick.getState())

	    tick.play();

	    if(Math.abs(x1-x2)<11)

	    x2=12;

		}

		else {v1=0;x1=0;}

	}

	// Joined carts follow cart 1 after its end check and cart 2 after its own check, so whichever
	// end was hit drives both carts, 11 cm apart.
	if(pegados){v2=v1;x2=x1+11;}

	if(x2>190){

		if(reflexion.getState()){

	    v2=-v2;x2=190;

		if(hacerTick.getState())

	    tick.play();

	    if(Math.abs(x1-x2)<11)

	    x1=178;

		}

		else {v2=0;x2=190;}

	}

	if(pegados){v1=v2;x1=x2-11;}

	// Contact means a gap under 11 cm, while a cart is 10 cm wide; after choque the carts are set
	// exactly 11 cm apart on their current sides so that one contact does not trigger twice, and
	// e1 = 0 joins them.
	if((Math.abs(x1-x2)<11)&&(!pegados)){

		s1=(v1>0)?1:-1;

		s2=(v2>0)?1:-1;

    choque();

    if(x2>x1)

	x2=x1+11;

    else

    x1=x2-11;

    if(e1==0.0)

    pegados=true;

	}

    }


    public void paint(Graphics g){

	// Se redibuja el fondo

	gContexto.setColor(Color.lightGray);

    gContexto.fillRect(0,0,ANCHO,ALTO);

	gContexto.setColor(Color.black);

	gContexto.drawLine(0,299,600,299);

    gContexto.setColor(Color.gray);

	gContexto.fillRect(20,140,30,70);

      gContexto.fillRect(50,171,500,39);

	gContexto.fillRect(550,140,29,70);


	// Se dibuja la escala

	gContexto.setColor(Color.white);

    gContexto.drawLine(50,180,550,180);

	for(int i=0;i<21;i++){

	gContexto.drawString(i*10+"",50+i*50/2-5,203);

	if(i%10==0)

       	gContexto.drawLine(50+i*50/2,180,50+i*50/2,190);

	else

	gContexto.drawLine(50+i*50/2,180,50+i*50/2,185);

     	}


	// Positions map at 2.5 px per cm from x = 50, matching the scale where each 25 px label step
	// is 10 cm; x2 = 190 puts cart 2's right edge at 550, the end of the track.
	int xp1=(int)(x1*5.0/2.0)+50;

	int xp2=(int)(x2*5.0/2.0)+50;

    // The centre of mass uses each cart's pixel position plus 10, weighted by mass; each arrow is
    // (int) v pixels long.
    int xCM=(int)(((xp1+10)*m1+(xp2+10)*m2)/(m1+m2));

	double vCM=(v1*m1+v2*m2)/(m1+m2);

	gContexto.setColor(Color.red);

	gContexto.drawRect(xp1,150,25,20);

	gContexto.drawString(doubleToStr(v1)+" cm/s",xp1,145);

    gContexto.drawString("masa 1 = "+doubleToStr(m1)+" gr",50,20);

	gContexto.drawString("p1 = "+doubleToStr(m1*v1)+" gr-cm/s",50,40);

	gContexto.drawString("E1 = "+doubleToStr(0.5*m1*v1*v1)+" gr-cm2/s2",50,60);

	f.dibuja(gContexto,xp1+10,160,(int)v1,0,Color.red);

	f.dibuja(gContexto,xCM,160,(int)vCM,0,Color.black);

	gContexto.drawLine(xCM-5,155,xCM+5,165);

	gContexto.drawLine(xCM-5,165,xCM+5,155);

	gContexto.drawString("vCM = "+doubleToStr(vCM)+" cm/s",xCM,150);

	gContexto.setColor(Color.black);

	// The checks run in order, so exactly equal masses show m1 = m2 before the 0.8 to 1.2 band; 50
	// g and 45 g give 1.11 (m1 ~= m2), and 100 g and 10 g give 10 (m1 >> m2).
	if(m1/m2==1)

	gContexto.drawString("m1 = m2",270,100);

	else if(m1/m2>=5)

	gContexto.drawString("m1 >> m2",270,100);

	else if (m1/m2>1.2 && m1/m2<5)

	gContexto.drawString("m1 > m2",270,100);

	else if (m1/m2>=0.8 && m1/m2<=1.2)

	gContexto.drawString("m1 ~= m2",270,100);

	else if (m1/m2<0.8 && m1/m2>0.2)

	gContexto.drawString("m1 < m2",270,100);

	else if (m1/m2<=0.2)

	gContexto.drawString("m1 << m2",270,100);

	gContexto.setColor(Color.blue);

    gContexto.drawRect(xp2,150,25,20);

	gContexto.drawString(doubleToStr(v2)+" cm/s",xp2,145);

    gContexto.drawString("masa 2 = "+doubleToStr(m2)+" gr",460,20);

	gContexto.drawString("p2 = "+doubleToStr(m2*v2)+" gr-cm/s",460,40);

	gContexto.drawString("E2 = "+doubleToStr(0.5*m2*v2*v2)+" gr-cm2/s2",460,60);

	f.dibuja(gContexto,xp2+10,160,(int)v2,0,Color.blue);

	g.drawImage(buffer,0,0,this);

        try{

	// The 50 ms sleep matches dt, so simulated time runs close to real time; repainting only while
	// simulando keeps the loop going.
	Thread.sleep(50);

	}

	catch(InterruptedException e){

    showStatus(e.toString());

        }

	if(simulando){

	t+=dt;

    nuevaPosicion();

	}

	if(simulando) repaint();

    }


    public boolean handleEvent(Event e){

	// Each slider writes its value straight into the state and label and stops the run without
	// moving the carts; e1 is in hundredths, from 0 to 1.
	if (e.target==barraV1){

		v1=barraV1.getValue();

	    vel1.setText("V1 = "+v1+" cm/s");

	    simulando=false;

	    repaint();

	    return true;

    }

	else if (e.target==barraV2){

		v2=barraV2.getValue();

	    vel2.setText("V2 = "+v2+" cm/s");

	    simulando=false;

	    repaint();

	    return true;

    }

	else if (e.target==barraM1){

		m1=barraM1.getValue();

	    masa1.setText("M1 = "+m1+" g");

	    simulando=false;

	    repaint();

	    return true;

    }

	else if (e.target==barraM2){

		m2=barraM2.getValue();

	    masa2.setText("M2 = "+m2+" g");

	    simulando=false;

	    repaint();

	    return true;

    }

	else if (e.target==barraE){

		e1=barraE.getValue()/100.0;

	    coef.setText("e = "+e1);

	    simulando=false;

	    repaint();

	    return true;

    }

	// Other events also trigger a repaint before the default handling.
	repaint();

  	return super.handleEvent(e);

    }

    /**
     * Iniciar puts the carts back at 0 and 150 cm, rereads every slider and re-enables them; Pausa
     * toggles simulando and disables the sliders in both directions, so they return only through
     * Iniciar.
     */
    public boolean action(Event e, Object o){

	if (e.target == inicia) {

	iniciar();

	iniciValores();

	simulando=false;

	barraV1.setEnabled(true);

	barraV2.setEnabled(true);

	barraM1.setEnabled(true);

	barraM2.setEnabled(true);

	barraE.setEnabled(true);

  	}

	else if (e.target == pausa) {

	simulando=!simulando;

	barraV1.setEnabled(false);

	barraV2.setEnabled(false);

	barraM1.setEnabled(false);

	barraM2.setEnabled(false);

	barraE.setEnabled(false);

	repaint();

  	}

  	return true;

    }

    /**
     * Calls paint directly, so the screen is not cleared between frames.
     */
    public void update(Graphics g){

	paint(g);

    }


}
