/*
 * Shows a voltage divider: a battery feeds two resistors in series, and an ammeter and two
 * voltmeters show I = V/(R1+R2), V1 = R1/(R1+R2)*V and V2 = R2/(R1+R2)*V. A click on a resistor,
 * the battery or a meter calls that part's inc or dec. The applet then reads R1, R2 and V back
 * from the parts, recomputes the three values and passes them to the meters, and paint reads them
 * back through obtener. The wiring is drawn from the fixed positions below.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class DivisorV extends Applet{
final int ANCHO=400;
final int ALTO=400;
private Image buffer; 
private Graphics gContexto; 
double R1, R2, V1, V2, V, I;
boolean draging;
Meter vol1, vol2, amp;
Resistencia r1, r2;
Bateria b;
final int R1X=80;
final int R1Y=160;

final int V1X=80;
final int V1Y=80;

final int V2X=230;
final int V2Y=80;

final int AX=150;
final int AY=250;

final int R2X=230;
final int R2Y=160;

final int FX=30;
final int FY=220;

	public void init(){	
		R1=10;
		R2=10;
		V=10;
		// With R1 = R2 = 10 and V = 10, the start values are V1 = V2 = 5 and I = 0.5.
		V1=R1/(R1+R2)*V;
		V2=R2/(R1+R2)*V;
		I=V/(R1+R2);
		amp= new Meter(I,50,AX,AY,"A",10,1e-6);
		vol1= new Meter(V1,50,V1X,V1Y,"V",1e3,0.1);
		vol2= new Meter(V2,50,V2X,V2Y,"V",1e3,0.1);
		r1= new Resistencia(10,R1X,R1Y);
		r2= new Resistencia(10,R2X,R2Y);
		b=new Bateria(V,0,20,FX,FY);
		buffer = createImage(ANCHO,ALTO); 
		gContexto = buffer.getGraphics();
		resize(ANCHO,ALTO);
}
	public void paint(Graphics g) { 
		gContexto.setColor(Color.white);
		gContexto.fillRect(0,0,ANCHO,ALTO);
		amp.dibuja(gContexto);
		vol1.dibuja(gContexto);
		vol2.dibuja(gContexto);
		r1.dibuja(gContexto);
		r2.dibuja(gContexto);
		b.dibuja(gContexto);
		// The top rail runs at FY-55 from the battery to R2X. Each resistor spans 70 pixels from
		// its x, and the verticals and short pieces at FY-95 form a loop around each resistor that
		// joins the rail 20 pixels to either side.
		gContexto.drawLine(FX+15,FY,FX+15,FY-55);//Linea izquierda
		gContexto.drawLine(FX+15,FY-55,R1X,FY-55);
		gContexto.drawLine(R1X+70,FY-55,R2X,FY-55);
		gContexto.drawLine(R1X-20,FY-55,R1X-20,FY-95);
		gContexto.drawLine(R1X+90,FY-55,R1X+90,FY-95);
		gContexto.drawLine(R1X-20,FY-95,R1X,FY-95);
		gContexto.drawLine(R1X+70,FY-95,R1X+90,FY-95);
		gContexto.drawLine(R2X-20,FY-55,R2X-20,FY-95);
		gContexto.drawLine(R2X+90,FY-55,R2X+90,FY-95);
		gContexto.drawLine(R2X-20,FY-95,R2X,FY-95);
		gContexto.drawLine(R2X+70,FY-95,R2X+90,FY-95);

		// The bottom return at FY+75 is broken between AX and FX+190, where the ammeter sits. Its
		// right branch climbs to FY-55 to meet the right end of R2.
		gContexto.drawLine(AX,FY+75,FX+15,FY+75);
		gContexto.drawLine(FX+15,FY+75,FX+15,FY+30);
		gContexto.drawLine(FX+190,FY+75,FX+320,FY+75);
		gContexto.drawLine(FX+320,FY+75,FX+320,FY+75-130);
		gContexto.drawLine(FX+320,FY+75-130,R2X+70,FY+75-130);
		gContexto.drawString("Divisor de voltaje",AX,20);
		gContexto.drawString(String.format("I = %8.6g A",amp.obtener()),AX,FY+10);
		gContexto.drawString(String.format("V1 = %8.6g V",vol1.obtener()),V1X,V1Y-20);
		gContexto.drawString(String.format("V2 = %8.6g V",vol2.obtener()),V2X,V2Y-20);
		g.drawImage(buffer,0,0,this); 
		} 
    public void update(Graphics g){
		paint(g); 
	}
   public boolean mouseDown(Event e,int x,int y){
        // In this event model a middle click arrives with ALT_MASK and a right click with
        // META_MASK, so a left click is one with neither.
        boolean centerButton=(e.modifiers&e.ALT_MASK)>0;
		boolean rightButton=(e.modifiers&e.META_MASK)>0;
		boolean leftButton=!(centerButton||rightButton);
		boolean shiftDown=(e.modifiers&e.SHIFT_MASK)>0;
		if(r1.sobre(x,y)&&leftButton){//presion izquierda
			r1.inc();
		}
		if(r1.sobre(x,y)&&rightButton){//presion derecha
			r1.dec();
		}
		if(r2.sobre(x,y)&&leftButton){//presion izquierda
			r2.inc();
		}
		if(r2.sobre(x,y)&&rightButton){//presion derecha
			r2.dec();
		}
		if(b.sobre(x,y)&&leftButton){//presion izquierda
			b.inc();
		}
		if(b.sobre(x,y)&&rightButton){//presion derecha
			b.dec();
		}
		if(amp.sobre(x,y)&&leftButton){//presion izquierda
			amp.inc();
		}
		if(amp.sobre(x,y)&&rightButton){//presion derecha
			amp.dec();
		}
		if(vol1.sobre(x,y)&&leftButton){//presion izquierda
			vol1.inc();
		}
		if(vol1.sobre(x,y)&&rightButton){//presion derecha
			vol1.dec();
		}
		if(vol2.sobre(x,y)&&leftButton){//presion izquierda
			vol2.inc();
		}
		if(vol2.sobre(x,y)&&rightButton){//presion derecha
			vol2.dec();
		}
		// The values are recomputed after every click, even one that hits nothing. As doubles, a
		// zero R1+R2 gives NaN or infinity instead of an exception.
		R1=r1.obtener();
		R2=r2.obtener();
		V=b.obtener();
		V1=R1/(R1+R2)*V;
		V2=R2/(R1+R2)*V;
		I=V/(R1+R2);
		amp.poner(I);
		vol1.poner(V1);
		vol2.poner(V2);
		repaint();
		return true;
    }
}
