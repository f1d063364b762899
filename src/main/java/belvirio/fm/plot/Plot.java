package belvirio.fm.plot;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * a plot
 * a collection of point
 **/

public class Plot
  extends AbstractPlot
{
   /**
    * Dots are kept in insertion order.
    */
   private LinkedList dots=new LinkedList();

   public Plot(String name){
     this(name,2);
   }
   public Plot(String name, int dim){
     super(name, dim);
   }

   public int getNbDots(){ return dots.size();}
   public Iterator getDotIterator(){ return dots.iterator();}
   public ADot getLast(){ return dots.isEmpty()?null:(ADot)dots.getLast();}
   public void addDot(ADot dot){
     dots.addLast(dot);
     plotModified();
   }

   /**
    * return the closer node to a given dot
    **/
   public static ADot getCloser(APlot plot, ADot dot, Distance dist){

     Iterator it=plot.getDotIterator();
     ADot closer=null,current;
     int cnt=0;
     double dst=0,tmp;

     while(it.hasNext()){
       tmp=dist.process(current=(ADot)it.next(), dot);
       // cnt==0 seeds the minimum with the first dot, and strict < keeps the earliest of equal
       // distances; an empty plot returns null.
       if(cnt==0 || tmp<dst){ dst=tmp;closer=current;}
       cnt++;
     }
     return closer;
   }

   /**
    * return the distribution of a plot according to one dim
    **/
   public static Plot getDistribution(APlot plot, int dim){
     Hashtable table=new Hashtable();
     Iterator it=plot.getDotIterator();
     ADot dot;
     Integer val;
     Double key;


     while(it.hasNext()){
       // Counts start at 1, so each stored value is the number of occurrences: a value seen three
       // times maps to 3.
       table.put(key=new Double((dot=(ADot)it.next()).getVal(dim)),((val=(Integer)table.get(key))==null)?new Integer(1):new Integer(val.intValue()+1));
     }

     AbstractList keys=new ArrayList(table.keySet());
     // Sorted keys make the distribution's dots come out in ascending x order.
     Collections.sort(keys);

     Plot p=new Plot(plot.getName()+" distrib");

     Double key2;

     for(Iterator it2=keys.iterator();it2.hasNext();){
       p.addDot(new Dot2D((key2=(Double)it2.next()).doubleValue(), ((Integer)table.get(key2)).intValue()));
     }

     return p;
   }
     

}
