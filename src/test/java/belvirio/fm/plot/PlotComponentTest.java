/*
 * Paints a PlotComponent into an off-screen image at its preferred size, then asserts on pixel
 * colours in chosen regions. The tests cover scatter and chart views, drawn functions, cumulative
 * rows, sections, showing and hiding plots, clearing, and preferred size following plot changes.
 * Clicks are sent straight to mouseClicked and then the component is painted again, so selection
 * state must carry over between paints.
 */
package belvirio.fm.plot;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class PlotComponentTest{
	/**
	 * Exact RGB values, since count compares whole pixel values: CYAN is what a selected scatter
	 * dot turns to, and GREY is a selected cumulative segment.
	 */
	static final Color CYAN=new Color(0,255,255), GREY=new Color(192,192,192);

	// At its preferred size the component draws plot x,y at pixel 20+x, 132-y for this plot.
	static Plot square(){
		Plot p=new Plot("square");
		p.addDot(new Dot2D(0,0));
		p.addDot(new Dot2D(1,1));
		p.addDot(new Dot2D(60,30));
		p.addDot(new Dot2D(100,100));
		return p;
	}

	static BufferedImage paint(PlotComponent comp){
		// Without an explicit size the component is zero-sized off screen, and the pixel mappings
		// in these tests depend on the preferred size.
		comp.setSize(comp.getPreferredSize());
		BufferedImage img=new BufferedImage(comp.getWidth(),comp.getHeight(),BufferedImage.TYPE_INT_RGB);
		Graphics2D g=img.createGraphics();
		// White background, so any non-white pixel was drawn by the component.
		g.setColor(Color.white);
		g.fillRect(0,0,img.getWidth(),img.getHeight());
		comp.paintComponent(g);
		g.dispose();
		return img;
	}

	static int count(BufferedImage img, Color c, int x0, int y0, int x1, int y1){
		int n=0;
		// Both corners are inclusive, and the match is on the full RGB value.
		for(int x=x0;x<=x1;x++) for(int y=y0;y<=y1;y++) if(img.getRGB(x,y)==c.getRGB()) n++;
		return n;
	}

	static void click(PlotComponent comp, int x, int y){
		// A single click at x,y that is not a popup trigger, delivered without an event queue.
		comp.mouseClicked(new MouseEvent(comp,MouseEvent.MOUSE_CLICKED,0,0,x,y,1,false));
	}

	@Test public void scatterViewSelectsNearestDotOnClick(){
		PlotComponent comp=new PlotComponent();
		comp.addPlot(new PlotView(square()),Color.red,false);
		BufferedImage img=paint(comp);
		// The dot 60,30 lands at pixel 80,102, in the corner of this box.
		assertTrue(count(img,Color.red,80,98,84,102)>0);
		assertEquals(0,count(img,CYAN,20,30,120,130));

		// Pixel 82 is plot x 62, nearest to 60, while y 40 is far from that dot; picking 60,30
		// means the click is matched by x.
		click(comp,82,40);
		img=paint(comp);
		assertTrue(count(img,CYAN,80,98,84,102)>0);
		assertEquals(0,count(img,Color.red,80,98,84,102));
		// the label "60.0x30.0" right of the dot
		assertTrue(count(img,Color.black,85,100,119,116)>0);
	}

	@Test public void chartViewDrawsBarsWithGapsInX(){
		Plot p=new Plot("chart");
		p.addDot(new Dot2D(0,10));
		p.addDot(new Dot2D(1,20));
		p.addDot(new Dot2D(3,40));
		ChartView view=new ChartView(p,10,5);
		view.drawDim(1);
		view.setDiscrete(true);
		PlotComponent comp=new PlotComponent();
		comp.addPlot(view,Color.blue,true);
		BufferedImage img=paint(comp);
		// Four slots (x 0 to 3, with the empty x 2 kept) at 15 px each plus 40 give width 100.
		assertEquals(new Dimension(100,100),new Dimension(img.getWidth(),img.getHeight()));
		// slot n spans pixels 25+15n..35+15n; a bar of value v has its top at row 73-v
		assertEquals(Color.blue.getRGB(),img.getRGB(30,63));
		// The left edge of slot 0, below the top.
		assertEquals(Color.blue.getRGB(),img.getRGB(25,67));
		// Slot 1 spans 40..50, and value 20 has its top at row 53.
		assertEquals(Color.blue.getRGB(),img.getRGB(45,53));
		// Slot 2 has no dot, so no bar is drawn inside it.
		assertEquals(0,count(img,Color.blue,57,30,63,69));
		// Slot 3 spans 70..80, and value 40 has its top at row 33.
		assertEquals(Color.blue.getRGB(),img.getRGB(75,33));
	}

	@Test public void applicationsAreDrawnAcrossTheRange(){
		PlotComponent comp=new PlotComponent();
		comp.addPlot(new PlotView(square()),Color.red,false);
		comp.addApplication(new Application(){
			public double f(double x){ return 80;}
			public double getPeriod(){ return 0;}
		},Color.green,true);
		comp.addApplication(new Application(){
			public double f(double x){ return 25+10*Math.sin(x*2*Math.PI/25);}
			public double getPeriod(){ return 25;}
		},Color.gray,true);
		BufferedImage img=paint(comp);
		// The constant 80 maps to row 132-80=52. The sine runs over 15..35, which is rows 97..117,
		// so on every column sampled it is inside 95..119 and never above.
		for(int x=21;x<=115;x+=2){
			assertEquals("x="+x,Color.green.getRGB(),img.getRGB(x,52));
			assertTrue("x="+x,count(img,Color.gray,x,95,x,119)>0);
			assertEquals("x="+x,0,count(img,Color.gray,x,30,x,94));
		}
	}

	@Test public void cumulViewRowsAndClick(){
		Plot a=new Plot("a"), b=new Plot("b");
		a.addDot(new Dot(10)); a.addDot(new Dot(20)); a.addDot(new Dot(30));
		b.addDot(new Dot(20)); b.addDot(new Dot(40));
		CumulView view=new CumulView(a);
		view.addPlot(b);
		PlotComponent comp=new PlotComponent();
		comp.addPlot(view);
		BufferedImage img=paint(comp);
		// 0..60 over 100 px, rows at pixels 72..82 (a) and 42..52 (b)
		assertEquals(new Dimension(140,120),new Dimension(img.getWidth(),img.getHeight()));
		assertTrue(img.getRGB(50,72)!=Color.white.getRGB());
		assertTrue(img.getRGB(50,42)!=Color.white.getRGB());
		// Nothing is selected before the click.
		assertEquals(0,count(img,GREY,20,30,120,90));

		// row b, x=24: running totals 20, 60 so the second dot
		click(comp,60,47);
		img=paint(comp);
		// Pixel 80 is value 36, inside the second segment of b (20..60).
		assertEquals(GREY.getRGB(),img.getRGB(80,47));
		// Pixel 40 is value 12, in the first segment, which stays unselected.
		assertTrue(img.getRGB(40,47)!=GREY.getRGB());
		// Selection is in row b only, so row a has no grey.
		assertEquals(0,count(img,GREY,20,72,120,82));
	}

	@Test public void plotListenerUpdatesPreferredSize(){
		Plot p=square();
		PlotComponent comp=new PlotComponent();
		comp.addPlot(new PlotView(p));
		// Makes comp hear of added dots, so its preferred size follows the plot.
		p.setPlotListener(comp);
		// The x range of 0..100 at one pixel per unit, plus 40.
		assertEquals(140,comp.getPreferredSize().width);
		p.addDot(new Dot2D(200,0));
		// The new dot at x 200 widens the range to 0..200, so the width becomes 240.
		assertEquals(240,comp.getPreferredSize().width);
	}

	@Test public void showHideClearAndAxisName(){
		PlotComponent comp=new PlotComponent();
		comp.addPlot(new PlotView(square()),Color.red,false);
		comp.setAxisName(1,"");
		BufferedImage img=paint(comp);
		assertTrue(count(img,Color.red,20,30,120,130)>0);
		// An empty axis name leaves the top-left corner blank.
		assertEquals(0,count(img,Color.black,0,0,40,27));

		// Hides plot 0 without removing it, so it can be shown again.
		comp.showPlot(0,false,true);
		assertEquals(0,count(paint(comp),Color.red,20,30,120,130));
		comp.showPlot(0,true,true);
		assertTrue(count(paint(comp),Color.red,20,30,120,130)>0);

		comp.setAxisName(1,"Weight");
		comp.clear();
		img=paint(comp);
		assertEquals(0,count(img,Color.red,0,0,img.getWidth()-1,img.getHeight()-1));
		// The axis name set before clear is still drawn after it.
		assertTrue(count(img,Color.black,0,0,40,27)>0);
	}

	@Test public void sectionsAreDrawnOnTheirAxes(){
		Color mark=new Color(255,0,255);
		Plot p=new Plot("ten");
		p.addDot(new Dot2D(0,0));
		p.addDot(new Dot2D(0.1,0.1));
		p.addDot(new Dot2D(10,10));
		PlotComponent comp=new PlotComponent();
		// A colour no other part uses, so any pixel of it comes from a section.
		comp.sectionColor=mark;
		comp.addPlot(new PlotView(p));
		BufferedImage img=paint(comp);
		assertEquals(0,count(img,mark,65,124,75,127));
		assertEquals(0,count(img,mark,14,75,18,85));

		comp.addSection(0,new Section(5,"mid"));
		comp.addSection(1,new Section(5,"half"));
		img=paint(comp);
		// 0..10 over the 100 px from 20,30: 5 is at x 70 and y 80
		assertEquals(mark.getRGB(),img.getRGB(70,126));
		assertEquals(mark.getRGB(),img.getRGB(16,80));
	}
}
