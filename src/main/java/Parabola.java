/*
 * Thread that rasterizes, one point per step, the parabola with vertex (xc, yc) and focus (xc+p,
 * yc), using an integer decision variable d and mirroring each point about the axis. After each
 * point it reports the coordinates and d to the master and suspends. Once resumed, it continues
 * only while the master is still simulating. setPoints starts the thread, so it can be called once
 * per instance.
 */
import java.awt.Color;

class Parabola extends Thread
{
	ParabolaMedio myMaster;
	int xc, yc, p;

	public Parabola(ParabolaMedio master)
	{
		myMaster = master;
	}

	public void setPoints(int xx1, int yy1, int p1)
	{
		xc = xx1;
		yc = yy1;
		p = p1;
		start();
	}

	void PlotPoint(int x, int y, boolean b)
	{
		myMaster.punto (xc+x, yc-y, Color.gray);

		myMaster.punto (xc+x, yc+y, Color.black);

		if (b)
			myMaster.punto (xc+x, yc+y, Color.blue);
		else
			myMaster.punto (xc+x, yc+y, Color.black);
	}

	public void run()
	{
		int d, x, y, p2, p4;
		p2 = 2*p;
		p4 = 2*p2;
		x = y = 0;
		d = 1 - p;
		myMaster.borra();
		myMaster.linea("vértice en ("+xc+","+yc+")");
		myMaster.linea("foco en ("+(xc+p)+","+yc+")");
		myMaster.linea("Region #1");
		// For p = 2, d starts at -1: y = 1, d = 2; then x = 1, d = -2, y = 2, d = 3; the loop ends
		// because y has reached p.
		while ( y < p && x <= 25 )
		{
			PlotPoint(x, y, false);
			myMaster.repaint();
			myMaster.coord(x+xc,y+yc);
			myMaster.linea("d = "+d);
			suspend();
			if (!myMaster.simulando) return;
			if ( d >= 0 )
			{
				x++;
				d -= p2;
			}
			y++;
			d += 2*y + 1;
		}
		myMaster.linea("d(fin región 1) = "+d);
		// The region-2 start value depends on the final d; in the p = 2 trace, d = 3 gives 1 - 4 =
		// -3.
		if (d == 1)
			d = 1 - p4;
		else
			d = 1 - p2;
		myMaster.linea("Region #2");
		myMaster.linea("d(inicio región 2) = "+d);
		while (x+xc <= 24)
		{
			PlotPoint(x, y, true);
			myMaster.repaint();
			myMaster.coord(x+xc,y+yc);
			myMaster.linea("d = "+d);
			suspend();
			if (!myMaster.simulando) return;
			if ( d <= 0)
			{
			   	y++;
			   	d += 4*y;
			}
			x++;
			d -= p4;
		}
		myMaster.linea("Fin.");
	}
}
