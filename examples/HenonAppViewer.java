// Stands in for the applet viewer, which no machine here has: it hosts HenonApp in a frame and
// calls its init, start, stop and destroy as a viewer does.
// Run: java -cp target/classes examples/HenonAppViewer.java
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class HenonAppViewer {
  public static void main(String[] argv) {
    HenonApp app = new HenonApp();
    JFrame f = new JFrame("HenonApp");
    f.getContentPane().add(app);
    f.setSize(650, 500);
    app.init();
    app.start();
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
	app.stop();
	app.destroy();
	System.exit(0);
      }
    });
    f.setVisible(true);
  }
}
