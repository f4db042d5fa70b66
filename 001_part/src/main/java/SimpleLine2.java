import java.awt.Color;

/**
 * Steps along whichever axis changes more, so consecutive points never leave a gap.
 */
class SimpleLine2 extends Thread
{
	RectaSimple2 myMaster;
	int x0,y0;
	int x1,y1;
	int xp,yp;

	public SimpleLine2(RectaSimple2 maestro)
	{
		myMaster=maestro;
	}

	public void setPoints(int xx1, int yy1, int xx2, int yy2)
	{
		x0=xx1; y0=yy1;
		x1=xx2; y1=yy2;
		start();
	}

	public String num(double valor)
	{
		return new StringBuffer().append((""+Math.round(1000*valor)/1000.0)).toString();
	}

	public void run()
	{
		int dx=x1-x0;
		int dy=y1-y0;
		int signo=1;
		float m=0,b=0;
		xp=x0;yp=y0;
		myMaster.borra();
		myMaster.borraCoord();
		if (Math.abs(dx)>Math.abs(dy))
		{   
			m=(float)dy/dx;
			b=y0-m*x0;
			dx= dx<0 ? -1 : 1;
			myMaster.borra();
			myMaster.linea(new StringBuffer().append("m = ").append(num(m)).append (" (")
												.append (num(Math.atan(m)*180/Math.PI)).append("°)").toString());
			myMaster.linea(new StringBuffer().append("inc. en x = ")
												.append(num(dx)).toString());
			// The y change per step is m times the x direction, so it is -m when moving left.
			if ((x1-x0)<0) myMaster.linea(new StringBuffer().append("inc. en y = ")
												.append(num(-m)).toString());
			else 	myMaster.linea(new StringBuffer().append("inc. en y = ")
												.append(num(m)).toString());
			myMaster.linea(new StringBuffer().append("b = ").append((num(b))).toString());
			myMaster.linea("Coords. reales");
			while(xp!= x1)
			{
				suspend();
				myMaster.linea(new StringBuffer ().append("(").append(xp)
				               .append(",").append(num(m*xp+b)).append(")").toString());
			    myMaster.coord(xp,yp);
	    		myMaster.punto(xp,yp, Color.black);
    			myMaster.repaint();
				xp+=dx;
				yp=Math.round(m*xp+b);
			}
		}	
		else if (dy!=0)
		{
			// Mostly vertical, including |dx| == |dy|: m is dx/dy and b gives x from y. The slope
			// shown is 1/m.
			m=(float)dx/dy;
			b=x0-m*y0;
			dy= dy<0 ? -1 : 1;
			myMaster.borra();
			myMaster.linea(new StringBuffer().append("m = ").append(num(1/m)).append (" (")
												.append (num(Math.atan(1/m)*180/Math.PI)).append("°)").toString());
			signo= dx<0 ? -1 : 1;
			myMaster.linea(new StringBuffer().append("inc. en x = ")
												.append(num(signo*Math.abs(m))).toString());
			myMaster.linea(new StringBuffer().append("inc. en y = ")
												.append(num(dy)).toString());
			myMaster.linea(new StringBuffer().append("b = ").append((num((y0-1/m*x0)))).toString());
			myMaster.linea("Coords. reales");
			while(yp!= y1)
			{
				suspend();
				myMaster.linea(new StringBuffer ().append("(").append((num(m*yp+b))).append(",").append(yp)
											  .append(")").toString());
			    myMaster.coord(xp,yp);
	    		myMaster.punto(xp,yp, Color.black);
    			myMaster.repaint();
				yp+=dy;
				xp=Math.round(m*yp+b);
			}
		}
		// Reached even when both points coincide; then only that single point is shown.
		suspend();
    	myMaster.punto(xp,yp, Color.black);
    	myMaster.repaint();
		myMaster.linea(new StringBuffer ().append("(").append(xp).append(",")
					.append(yp).append(")").toString());
		myMaster.coord(xp,yp);
		myMaster.repaint();
		myMaster.linea ("Fin.");

	}

}
