/*
 * Drives the viewer through the window that HenonMain.main opens. Each action is dispatched as a
 * synthetic AWT event on the event thread. Each test waits on the canvas's threadActive flag until
 * the background run ends. The helpers fire, press, mouse and move build those events, and
 * waitIdle polls for the end of a run. The tests cover the drawn picture, cancelling, the a and n
 * bars, and zooming by dragging.
 */
import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The viewer's jobs, through the window that HenonMain.main opens and its own buttons, bars and
 * canvas.
 */
public class HenonMainTest {
  JFrame    frame;
  HenonMain h;

  @Before
  public void start() throws Exception {
    // invokeAndWait returns only after main has returned on the event thread, so the frame search
    // below sees the window it made.
    EventQueue.invokeAndWait(() -> HenonMain.main(new String[0]));
    for (Frame f : Frame.getFrames())
      if (f.isVisible() && f.getTitle().equals("Henon")) frame = (JFrame) f;
    h = (HenonMain) frame.getContentPane().getComponent(0);
  }

  @After
  public void close() throws Exception {
    // Waits out any run a test left going before the frame is disposed.
    waitIdle(h.gcd);
    frame.dispose();
  }

  /**
   * dispatchEvent runs the component's own event handling, as real input would, and invokeAndWait
   * blocks until that has returned.
   */
  static void fire(Component c, AWTEvent e) throws Exception {
    EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
  }
  static void press(Button b) throws Exception {
    fire(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }
  static void waitIdle(GCD_Henon gcd) throws Exception {
    // Polls every 10 ms for at most 3000 rounds, about 30 seconds, then fails if the run is still
    // active.
    for (int i = 0; i < 3000 && gcd.threadActive; i++) Thread.sleep(10);
    assertFalse(gcd.threadActive);
  }
  void mouse(int id, int x, int y) throws Exception {
    // Coordinates are canvas pixels, so callers add yaxispos to x to land inside the plot area.
    fire(h.gcd, new MouseEvent(h.gcd, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			       MouseEvent.BUTTON1));
  }
  static void move(Scrollbar bar, int value) throws Exception {
    // setValue alone sends no adjustment event, so one is fired after it to reach the listeners.
    bar.setValue(value);
    fire(bar, new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				  AdjustmentEvent.TRACK, value));
  }

  static double[] range(GCD_Henon g) {
    return new double[] {g.xmin, g.xmax, g.ymin, g.ymax};
  }

  @Test
  public void startShowsCanvasPanelBarsAndButtons() {
    for (Component c : new Component[] {h.gcd, h.apanel, h.bar, h.bar2, h.resize, h.cancel})
      assertTrue(c.isShowing());
  }

  @Test
  public void redrawDrawsTheColouredAttractor() throws Exception {
    press(h.resize);
    waitIdle(h.gcd);
    assertEquals(0.42, h.henon.getlyap(), 0.03);
    BufferedImage img = (BufferedImage) h.gcd.offimageALL;
    int points = 0;
    for (int x = 0; x < img.getWidth(); x++)
      for (int y = 0; y < img.getHeight(); y++)
	if ((img.getRGB(x, y) & 0xff00ff) == 0xff0000) points++; // red to yellow
    assertTrue(points > 1000);
  }

  @Test
  public void cancelStopsARunAndPutsThePreviousRangeBack() throws Exception {
    h.gcd.COUNTMAX = Integer.MAX_VALUE; // runs on to TIMEOUT
    h.gcd.xmin = 0.5;
    press(h.resize);
    // The assertSame below shows that cancel leaves this image in place rather than drawing a new
    // one.
    Image axesOnly = h.gcd.offimageALL;
    press(h.resize); // ignored while running
    press(h.cancel);
    waitIdle(h.gcd);
    assertEquals(0.5, h.gcd.xmin, 0);
    assertSame(axesOnly, h.gcd.offimageALL);
    h.gcd.xmin = 0.25;
    press(h.cancel); // ignored when idle
    assertEquals(0.25, h.gcd.xmin, 0);
  }

  @Test
  public void aBarSetsA() throws Exception {
    move(h.bar2, 10);
    h.gcd.COUNTMAX = Integer.MAX_VALUE; // runs on to TIMEOUT
    press(h.resize);
    move(h.bar, 210); // during the run
    // Bar value 210 reaches the map being iterated mid-run as a = 1.21.
    assertEquals(1.21, h.gcd.henon.geta(), 1e-12);
    waitIdle(h.gcd);
    assertEquals(0, h.henon.getlyap_n(), 2); // a window left from the old a drifts far off
  }

  @Test
  public void nBarSetsN() throws Exception {
    h.gcd.COUNTMAX = Integer.MAX_VALUE;
    press(h.resize); // n 1 has no window
    move(h.bar2, 25); // during the run
    assertEquals(25, h.gcd.henon.getn());
    waitIdle(h.gcd);
    assertFalse(Double.isNaN(h.henon.getlyap_n()));
  }

  @Test
  public void dragZoomsAndRedrawGoesBack() throws Exception {
    int left = h.gcd.yaxispos;
    mouse(MouseEvent.MOUSE_PRESSED, left + h.gcd.xpix / 2, h.gcd.ypix / 2);
    mouse(MouseEvent.MOUSE_DRAGGED, left + h.gcd.xpix / 4, h.gcd.ypix / 4);
    mouse(MouseEvent.MOUSE_RELEASED, left, 0); // up and to the left
    waitIdle(h.gcd);
    // From the starting range of -2 to 2 on both axes, a press at the plot's centre and a release
    // at its top-left corner give x from -2 to -2 + 4·(xpix/2)/xpix = 0. The same corners give y
    // from 2 − 4·(ypix/2)/ypix = 0 up to 2.
    assertArrayEquals(new double[] {-2, 0, 0, 2}, range(h.gcd), 1e-12);
    mouse(MouseEvent.MOUSE_PRESSED, left + 10, 10);
    // Equal press and release points make mouseReleased skip myMouseUPEvent, so no run starts and
    // the range stays.
    mouse(MouseEvent.MOUSE_RELEASED, left + 10, 10); // a plain click
    assertFalse(h.gcd.threadActive);
    assertArrayEquals(new double[] {-2, 0, 0, 2}, range(h.gcd), 1e-12);
    press(h.resize);
    waitIdle(h.gcd);
    // After the redraw, the range is the starting -2 to 2 square again, and it is compared
    // exactly.
    assertArrayEquals(new double[] {-2, 2, -2, 2}, range(h.gcd), 0);
  }
}
