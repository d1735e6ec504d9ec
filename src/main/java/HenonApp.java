import javax.swing.JApplet;

public class HenonApp
  extends JApplet {
  HenonMain h;
  
  
  /**
   * Applet entry point; HenonMain.main runs the same panel standalone.
   */
  public void init() {
    
    h = new HenonMain();
    
    getContentPane().add(h);
    
  }

  /**
   * Hands the host's stop on, so that a running computation is cancelled.
   */
  public void stop() {
    h.stop();
  }
  
}
