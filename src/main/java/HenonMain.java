/*
 * Builds the Henon window, with the graph canvas in the center and, on the right, the a and n
 * scrollbars, the label panel and the redraw and cancel buttons. A single Henon instance is shared
 * by the canvas, which steps it on its worker thread, and by the listeners, which change a and n
 * from the UI thread. main shows the panel in a frame that exits on close, and stop cancels any
 * running plot.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class HenonMain 
        extends Panel {
  
  double a = 1.4;
  double b = 0.3;
  
  /**
   * n starts at bar2's minimum.
   */
  Henon  henon = new Henon(a, b, 0, 0, bar2min);
  /**
   * A 450 by 450 canvas over [-2, 2] on both axes with a gray background. Each run takes up to
   * 500000 steps and 10000 plotted points, coloring exponent 0 yellow and 0.70 or above red.
   */
  GCD_Henon   gcd = new GCD_Henon(450, 450, -2, 2, -2, 2,"x", "y", 6, 6, henon,
				  0xffffff, 0x777777, 0xff0000, 0xff0000, 
				  0xffff00, 500000, 10000);
  Button      resize = new Button("Resize or Redraw");
  Button      cancel = new Button("     Cancel     ");
  
  Scrollbar   bar;
  Scrollbar   bar2;
  Panel panel0, panel1; 
  aPanel apanel;
  // バーの初期パラメータ
  final static double amin = 1.;
  final static double amax = 1.42;
  final static int barsize = 50; // 移動幅
  final static int barmin = 0;
  final static int barmax = 420 ;
  final static int bar2size = 5;
  final static int bar2min = 1;
  final static int bar2max = 50;
  
  public static void main(String[] argv) {
    Panel myPane = new HenonMain();
    myPane.setPreferredSize(new Dimension(650, 500));
    JFrame f = new JFrame("Henon");
    f.getContentPane().add(myPane);
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
	System.exit(0);
      }
    });
    f.pack();
    f.setVisible(true);
  }
  
  public HenonMain() {
   
    resize.addActionListener(new HenonButtonListener(this, 0));
    cancel.addActionListener(new HenonButtonListener(this, 1));
    // Start position for a = 1.4 on the bar's 0 to 420 scale, close to 400 once the int cast
    // truncates.
    int barstart = barmin + (int) (barmax * (a - amin) / 
						(amax - amin));
    // The maximum adds the visible amount because an AWT Scrollbar's value only reaches maximum
    // minus visible, so values run 0 to 420 here and 1 to 50 below.
    bar = new Scrollbar(Scrollbar.VERTICAL, barstart, barsize, barmin, 
			barmax + barsize);
    bar2 = new Scrollbar(Scrollbar.VERTICAL, henon.getn(), bar2size, bar2min,
			 bar2max + bar2size);
    bar.addAdjustmentListener(new HenonBarListener(this, 0));
    bar2.addAdjustmentListener(new HenonBarListener(this, 1));
    
    panel1 = new Panel();
    panel1.setLayout(new BorderLayout());
    apanel = new aPanel(henon.geta(), henon.getn());
    panel1.add("East", bar);
    panel1.add("West", bar2);
    panel1.add("South", resize);
    panel1.add("Center", apanel);


    panel0 = new Panel();
    panel0.setLayout(new BorderLayout());
    panel0.add("Center", panel1);
    panel0.add("South", cancel);
    
    setLayout(new BorderLayout());
    add("Center", gcd);
    add("East", panel0);
  }
  
  public void paint(Graphics g) {
  }
  public void stop() {
    // Cancels only while a worker is running.
    if (gcd.threadActive) gcd.cancelCalc();
  }

  
}
