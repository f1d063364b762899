/*
 * Demo entry point: fills a plot with random values, then shows it as dots with two function
 * curves, or as a chart when any argument is given. Below it sits a second component with the
 * distribution of that data.
 */
package belvirio.fm.plot;

import belvirio.fm.gui.dialog.DisplayComponent;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JScrollPane;

/**
 * little test for plot view
 **/

public class PlotTest{

	public static void main(String[] s){
		boolean chart=s.length>0;
		Plot p=new Plot("essai");

		for(int i=0;i<400;i++){
			// Skipping i from 100 to 150 leaves no dots for x from 25 to 37.5; y is an integer
			// from 0 to 149 because the division is integer division.
			if(i<100 || i>150) p.addDot(new Dot2D(i*0.25, (int)(Math.random()*1500)/10));
		}      

		PlotComponent comp=new PlotComponent();

		if(chart)
			comp.addPlot(new ChartView(p,10,5),Color.blue,true);
		else{
			comp.addPlot(new PlotView(p),Color.red,false);

			comp.addApplication(new Application(){
				        public double f(double x){
						return Math.exp(x/20);
					}
					public double getPeriod(){ return 0;}

					public String toString(){ return "exp(x/20);";}
				    }, Color.green, true);
		}

		comp.addApplication(new Application(){

			public double f(double x){
				return 20*(Math.sin(x)+3);
			}
			public double getPeriod(){ return 2*Math.PI;}

			public String toString(){ return "20*(sin(x)+3)";}
		}, Color.gray, true);

		DisplayComponent disp=new DisplayComponent(new JScrollPane(comp, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));

                PlotComponent comp2 = new PlotComponent();
		// Index 2 reaches Dot2D's y branch (any index other than 0), so this counts how often each
		// y value occurs.
		comp2.addPlot(new PlotView(Plot.getDistribution(p,2)));
		
		disp.add(comp2);

		disp.showOk();
		disp.showInFrame("plot view", new Rectangle(100,100,500,500));
	}        	
}
