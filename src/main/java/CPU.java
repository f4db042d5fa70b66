/*
 * Simulates an 8-bit accumulator machine with 32 bytes of memory. Each byte is an instruction: its
 * top three bits select one of eight operations and its low five bits address memory. Buttons
 * step, run or clear the machine, and mouse clicks on the drawn bits edit memory, ac, pc and the
 * breakpoint. paint draws memory and registers into an off-screen image. While detener is false,
 * paint also executes one instruction and repaints, so continuous running is a paint loop paced by
 * pausa.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class CPU extends Applet
{
	final int ANCHO=500, ALTO=500;
	Button siguiente,continuo,borrarM;
	Choice vel;
	private Image buffer;
	private Graphics gContexto;
	byte[] mem;
	/**
	 * ac and pc are signed bytes; pc is kept in 0..31 by the modulo in ejecutaInstruccion and
	 * because mouseDown edits only its low five bits.
	 */
	byte ac,pc,ir;
	/**
	 * brk is the breakpoint address, -1 for none; addr and y1 are the memory cell and last pointer
	 * y that mouseDrag works with.
	 */
	int brk,addr,y1;
	String[] mnemonico={"nop","cargar","almacenar","sumar","restar","saltar","saltar si no 0,","alto"};
	byte[]   hexCode = {0,32,64,66,68,-1,-4,-8};
	boolean detener,draging;
	int pausa;
	public void init()
	{
		siguiente=new Button("Paso");
		continuo=new Button("Continuo");
		borrarM=new Button("Borrar memoria");
		vel=new Choice();
		vel.addItem("Lento");
		vel.addItem("Rápido");
		setLayout(null);
		siguiente.setBounds(10,250,120,40);
		continuo.setBounds(10,300,120,40);
		borrarM.setBounds(10,350,120,40);
		vel.setBounds(10,200,70,20);
		add(siguiente);
		add(continuo);
		add(borrarM);
		add(vel);
		buffer = createImage(ANCHO,ALTO);
		gContexto = buffer.getGraphics();
		mem=new byte[32];
		brk=-1;
		initMem();
		resize(ANCHO,ALTO);
		pausa=500;
	}
	public void initMem()
	{
		ac=0;pc=0;ir=0; detener=true; brk=-1;
		for(int i=0;i<mem.length;i++) mem[i]=0;
	}	
	public String toBin(byte v)
	{
		byte dMask=(byte) 0x80;
		StringBuffer buf = new StringBuffer(9);
		
		// Tests the top bit and then shifts left, so bits come out most significant first; for
		// example 5 gives 00000101.
		for (int c = 1; c <= 8; c++) {
			buf.append((v & dMask) == 0 ? '0' : '1');
			v <<= 1;
		}
		return buf.toString();
	}
	public void ejecutaInstruccion()
	{
		// upper 3 bits: opcode, lower 5 bits: memory address
		ir=(byte) ((mem[pc] & 0xE0) >> 5);
		// op is read from the addressed cell before the switch, so store and jump opcodes fetch it
		// too but do not use it.
		byte dir=(byte) (mem[pc] & 0x1F);
		byte op=mem[dir];
		byte oldPC=pc;
		switch(ir)
		{
		// Each non-jump opcode advances pc with wraparound, so execution at 31 continues at 0.
		case 0: pc=(byte) ((pc+1) % 32);break;
		case 1: ac=op;pc=(byte) ((pc+1) % 32);break;
		case 2: mem[dir]=ac; pc=(byte) ((pc+1) % 32);break;
		// Byte addition wraps: 100 + 100 stores -56, which drawCPU shows as 200.
		case 3: ac+=op;pc=(byte) ((pc+1) % 32);break;
		// Subtraction clamps at zero instead of going negative, so ac 5 minus 7 gives 0; the
		// comparison is between signed bytes.
		case 4: if(ac>=op) ac-=op; else ac=0; pc=(byte) ((pc+1) % 32);break;
		case 5: pc=dir;break;
		case 6: if(ac!=0) {pc=dir;} else pc=(byte) ((pc+1) % 32);break;
		// Halt does not move pc, so it stays on the halt instruction, and the buttons return to
		// their stopped state.
		case 7: detener=true; siguiente.setEnabled(true);borrarM.setEnabled(true);continuo.setLabel("Continuo");break;
		}
		// The breakpoint is compared with the new pc, so execution stops before the instruction at
		// brk runs.
		if(brk==pc){detener=true; siguiente.setEnabled(true);borrarM.setEnabled(true); continuo.setLabel("Continuo");}
	}
	public void drawCPU(Graphics g)
	{
		// Unsigned 0..255 view of ac, printed beside its binary form.
		int a=ac&0xFF;
		g.setColor(Color.lightGray);
		// paint passes gContexto as g, so this fill on gContexto uses the light gray just set on
		// g.
		gContexto.fillRect(10,50,180,80);
		g.setColor(Color.black);
		g.drawRect(10,50,180,80);
		g.drawString("SIMULADOR DE CPU",150,30);
		g.drawString("CPU",90,70);
		
		g.setColor(Color.white);g.fillRect(38,78,90,15); g.fillRect(38,98,62,15);
		g.setColor(Color.black);
		g.drawRect(38,78,90,15); g.drawRect(38,98,62,15);
		g.drawString("ac "+toBin(ac)+" "+a,20,90);
		// Only the low five bits of pc are shown, matching its 0..31 range.
		g.drawString("pc "+ toBin(pc).substring(3,8)+ " "+pc,20,110);
	}
	String toDec(byte b)
	{
		// Maps negative bytes into 0..255, so -1 becomes 255.
		int t=(b>=0?b:(b+256));
		return ""+t;
	}
	public void drawMem(Graphics g)
	{	int i,op,d;
		g.setColor(Color.lightGray);
		gContexto.fillRect(200,50,260,432);
		g.setColor(Color.black);
		g.drawRect(200,50,260,432);
		g.drawString("MEMORIA PRINCIPAL",210,65);
		g.drawString("DIR CONT.    MNEMÓNICOS         DEC",210,80);
		// Each cell gets a 12-pixel row starting at y 82; mouseDown uses the same row pitch for
		// hit testing.
		for(i=0;i<mem.length;i++)
		{	
			d=(mem[i] & 0xE0) >> 5;
			op=mem[i] & 0x1F;
			String s;
			// nop and alto do not use their address field, so no operand is printed for them.
			if(d==0 || d==7) s=""; else s=""+op;
			// The pc row gets a gray bar; a breakpoint row is drawn in red, also on top of that
			// bar.
			if(i==pc)
			{
				g.setColor(Color.gray);g.fillRect(210,82+12*i,250,12);
				if(i==brk) g.setColor(Color.red); else g.setColor(Color.white);
			}
			else if(i==brk) g.setColor(Color.red);
			else g.setColor(Color.black);
			if(i<10)g.drawString("0"+i+" "+toBin(mem[i])+"  "+mnemonico[d]+" "+s,210,92+12*i);
			else  g.drawString(i+" "+toBin(mem[i])+"  "+mnemonico[d]+" "+s,210,92+12*i);
			g.drawString(toDec(mem[i]),430,92+12*i);
			
			g.setColor(Color.black);
			g.drawLine(208,82+12*i,290,82+12*i);
		}
		g.drawLine(208,466,290,466); g.drawLine(208,82,208,466);  g.drawLine(228,82,228,466); g.drawLine(290,82,290,466);
	}
	public void paint(Graphics g)
	{
		
		gContexto.setColor(Color.white);
		gContexto.fillRect(0,0, ANCHO, ALTO);
		gContexto.setFont(new Font("Courier",Font.PLAIN,12));
		gContexto.setColor(Color.black);
		drawMem(gContexto);
		drawCPU(gContexto);
		g.drawImage(buffer, 0, 0, this);
		// The pause runs on every paint; when running, executing and calling repaint here makes
		// each frame trigger the next.
		try { Thread.sleep(pausa);  if(!detener) {ejecutaInstruccion(); repaint(); }}catch (InterruptedException e) {showStatus(e.toString());}
	}
	public boolean action(Event e, Object o)
	{
		if(e.target==siguiente)
		{
			ejecutaInstruccion(); 
			repaint();
		}
		if(e.target==continuo)
		{
			// One instruction runs before the toggle, so pressing Continuo while running executes
			// one more instruction before stopping.
			ejecutaInstruccion(); 
			detener=!detener;
			if(!detener) {siguiente.setEnabled(false); borrarM.setEnabled(false); continuo.setLabel("Detener");}
			else { siguiente.setEnabled(true);borrarM.setEnabled(true); continuo.setLabel("Continuo");}
			repaint();
		}
		if(e.target==borrarM)
		{
			initMem();
			repaint();
		}
		if(e.target==vel)
		{
			// Lento waits 500 ms per frame, Rápido 50 ms.
			if(vel.getSelectedIndex()==0) pausa=500; else pausa=50;
		}
		return true;
	}
	public void update(Graphics g)
	{
		// Skips the default background clear, since paint covers the area with the buffer image.
		paint(g);
	}
	public boolean enRect(int x1,int y1,int x,int y,int w,int h)
	{
		// Bounds are inclusive, so a cell w pixels wide accepts w+1 columns.
		return x1>=x&&x1<=x+w && y1>=y&&y1<=y+h;
	}
	public boolean mouseDrag(Event e,int x,int y)
	{
		if(draging)
		{
			// Each drag event increments the cell if the pointer moved down and decrements it if
			// it moved up, whatever the distance.
			if(y>y1) mem[addr]++; if(y<y1) mem[addr]--; 
			y1=y;
			repaint();
		}
		return true;
	}
	public boolean mouseDown(Event e,int x,int y)
	{
		boolean centerButton = (e.modifiers & Event.ALT_MASK) > 0;
		boolean rightButton = (e.modifiers & Event.META_MASK) > 0;
		boolean leftButton = !centerButton && !rightButton;
		boolean shiftDown = (e.modifiers & Event.SHIFT_MASK) > 0;
		int i,k,m1[]={0xFFF,0xF0FF,0xFF0F,0xFFF0},m2[]={0xF000,0x0F00,0x00F0,0x000F};
		int j;
		// Bit cells are 7 pixels apart from x 232, most significant first; a click XORs that
		// cell's mask, so the third cell toggles 32, the lowest opcode bit.
		for( i=0;i<32;i++)
		{
			j=128;
			for( k=0;k<8;k++)
			{
				if(enRect(x,y,232+7*k,84+12*i,6,7))
				{
					mem[i]=(byte) (mem[i] ^ j);
					break;
				}
				j>>=1;
			}
		}
		// A click on the mnemonic column adds 32, moving to the next opcode with the address
		// unchanged; the byte cast wraps alto to nop, so 0xE5 becomes 0x05.
		for( i=0;i<32;i++)
			if(enRect(x,y,300,84+12*i,120,7))
			 {
				k=mem[i]+32; mem[i]=(byte) k;
				break;
			 }
		for( i=0;i<32;i++)
			if(enRect(x,y,210,84+12*i,18,8)) 
			{
				// A click on an address toggles the breakpoint there; only one breakpoint exists
				// at a time.
				if(brk==i) brk=-1; else brk=i;
				break;
			}
		j=128;
		for(k=0;k<8;k++)
		{
			if(enRect(x,y,41+7*k,81,6,7)) 
			{
				ac=(byte) (ac ^ j); 
			}
			j=j>>1;
			
		}
		// pc has five editable bits, so the mask starts at 16 and pc stays below 32.
		j=16;
		for(k=0;k<5;k++)
		{
			if(enRect(x,y,41+7*k,102,6,7)) 
			{
				pc=(byte) (pc ^ j); 
			}
			j=j>>1;
			
		}
		repaint();
		return true;
	}
	public boolean mouseMove(Event e,int x,int y) 
	{ 
		showStatus("("+x+","+y+")");
		return true;
	}
}
