/*
 * Black panel that shows the current a and n as white text.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

public class aPanel
extends Panel {
  private double a;
  private int    n;
  static final int forDigit = 1000;
  public aPanel(double a, int n) {
    this.a = a;
    this.n = n;
    this.setBackground(Color.black);
  }

  public void paint(Graphics g) {
    g.setColor(Color.white);
    g.drawString("a=" + a, 10, 20);
    g.drawString("n=" + n, 10, 40);
  }
  
  // 小数点以下3桁に切り捨てて保持する
  public void seta(double a) {
    // Cuts to three decimals: 1.4199 gives 1419, shown as 1.419.
    this.a = (double)(int)(a * forDigit) / forDigit;
  } 
  public void setn(int n) {
    this.n = n ;
  }
}
