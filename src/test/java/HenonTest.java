/*
 * Checks Henon's console main, which reads a count from standard input and prints that many lines
 * of four numbers. It also checks the windowed Lyapunov estimate getlyap_n, which after each step
 * must equal that of a fresh map started at the current point and tangent.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class HenonTest {

  @Test
  public void mainPrintsTheOrbitAfterTheWarmUp() throws Exception {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try {
      // The swapped streams are put back in finally, so later tests keep the real console.
      System.setIn(new ByteArrayInputStream("3\n".getBytes()));
      System.setOut(new PrintStream(buf, true));
      Henon.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    String[] lines = buf.toString().split("\n");
    assertEquals(3, lines.length);
    for (String line : lines) {
      String[] v = line.split(" ");
      assertEquals(4, v.length);
      for (String s : v) Double.parseDouble(s);
    }
    Henon h = new Henon(1.4, 0.3, 0., 0., 10);
    h.iteratenull_loop(1000);
    // The first printed point is the one reached from (0, 0) after 1000 warm-up steps at a = 1.4
    // and b = 0.3.
    assertTrue(lines[0].startsWith(h.getx() + " " + h.gety() + " "));
  }

  @Test
  public void lyapNSlidesItsWindowWithTheOrbit() {
    Henon h = new Henon(1.4, 0.3, 0., 0., 10);
    h.iterate(); // to (1, 0), tangent (0, 1)
    assertEquals(new Henon(1.4, 0.3, 1., 0., 0., 1., 10).getlyap_n(), h.getlyap_n(), 1e-12);
    h.iterate(); // tangent (0.3, 0)
    assertEquals(new Henon(1.4, 0.3, h.getx(), h.gety(), 0.3, 0., 10).getlyap_n(),
		 h.getlyap_n(), 1e-12);
  }
}
