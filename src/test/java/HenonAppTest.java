/*
 * Checks that calling the applet's stop while a redraw is still computing ends the run and puts
 * back the range that was set before the press.
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;

import javax.swing.JFrame;

import org.junit.Test;

public class HenonAppTest {

  @Test
  public void stopCancelsARunningComputation() throws Exception {
    HenonApp app = new HenonApp();
    JFrame f = new JFrame();
    EventQueue.invokeAndWait(() -> {
      f.getContentPane().add(app);
      app.init();
      f.setSize(650, 500);
      f.setVisible(true);
    });
    GCD_Henon gcd = app.h.gcd;
    gcd.COUNTMAX = Integer.MAX_VALUE; // runs on to TIMEOUT
    gcd.xmin = 0.5;
    HenonMainTest.press(app.h.resize);
    app.stop();
    HenonMainTest.waitIdle(gcd);
    // 0.5 is the xmin set before the press, so stop has restored the earlier range.
    assertEquals(0.5, gcd.xmin, 0);
    f.dispose();
  }
}
