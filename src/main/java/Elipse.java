/*
 * setPoints stores the center and radii and starts the thread, so each instance draws one ellipse.
 * After logging p the thread suspends until the master resumes it, and it returns early once the
 * master's simulando is false.
 */
import java.awt.Color;

//	This thread draws an ellipse step by step with the midpoint algorithm.
//	As part of doing this, it emits the parameters and the (x,y) pairs
//	being used onto the text areas of its master.
	class Elipse extends Thread
	{
		ElipseMedio myMaster;
		int xc;
		int yc;
		int rx;
		int ry;

		public Elipse(ElipseMedio master)
		{
			myMaster=master;
		}
		public void setPoints(int xx1, int yy1, int rxx, int rry)
		{
			xc=xx1;
			yc=yy1;
			rx=rxx;
			ry=rry;
			start();
		}
		/**
		 * Each computed point is mirrored into four quadrants. The (+x,+y) copy is black in region
		 * 1 and blue in region 2; the other three are gray.
		 */
		void PlotPoint(int x, int y, boolean b)
		{
			myMaster.punto(xc-x, yc+y, Color.gray);
			myMaster.punto(xc+x, yc-y, Color.gray);
			myMaster.punto(xc-x, yc-y, Color.gray);
			if(b)
				myMaster.punto(xc+x, yc+y, Color.blue);
			else
				myMaster.punto(xc+x, yc+y, Color.black);
		}
		public void run()
		{
			int ry2 = ry*ry;
			int rx2 = rx*rx;
			int twory2 = 2*ry2;
			int tworx2 = 2*rx2;
			int x = 0;
			int y = ry;
			int p;
			int px, py;
			PlotPoint(x, y, false);
			myMaster.repaint();
			// Region 1 starts from p = ry2 - rx2*ry + rx2/4. For rx = 4, ry = 2 this is -24, with
			// px = 0 and py = 64, and the first step gives x = 1, px = 8, p = -12, with y
			// unchanged.
			p = (int)Math.round(ry2-(rx2*ry)+(0.25*rx2));
			px = 0;
			py = tworx2*y;
			
				myMaster.borra();
				myMaster.linea("centro en ("+xc+","+yc+")");
				myMaster.linea("radio en x = "+rx);
				myMaster.linea("radio en y = "+ry);
				myMaster.linea("Region #1");
				myMaster.coord(x+xc,y+yc);
			// Region 1 lasts while px < py. With ry = 0 both start at 0, and since y is already 0,
			// both regions are skipped.
			while(px<py)
			{	
				myMaster.linea("p = "+p);
				suspend();
				if (!myMaster.simulando) return;
				
				x++;
				
				px+=twory2;
				
				if(p<0)
					p=p+ry2+px;
				else
				{
					y--;
					py-=tworx2;
					p=p+ry2+px-py;
				}
				PlotPoint(x, y, false);
				
				
				myMaster.repaint();
				
					myMaster.coord(x+xc,y+yc);
			}
			// Region 2 restarts p at the point (x+1/2, y-1) and steps y down to 0, moving x only
			// when p is not positive.
			p = (int)Math.round(ry2*(x+0.5)*(x+0.5)+rx2*(y-1)*(y-1)-rx2*ry2);
			py = tworx2*y;
				myMaster.linea("Region #2");
			while(y>0)
			{
				myMaster.linea("p = "+p);
				suspend();
				if (!myMaster.simulando) return;
				
				y--;
				
				py-=tworx2;
				
				if(p>0)
					p=p+rx2-py;
				else
				{
					x++;
					px+=twory2;
					p=p+rx2-py+px;
				}
				PlotPoint(x, y, true);
				
				myMaster.repaint();
				
					myMaster.coord(x+xc,y+yc);
			}
				myMaster.linea("Fin.");
		}
	}
