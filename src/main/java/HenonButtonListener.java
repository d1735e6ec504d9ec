import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Buttonの相互作用をするクラス
class HenonButtonListener
  implements ActionListener {
  HenonMain   henon;
  int        ButtonID;
  public HenonButtonListener(HenonMain henon, int ButtonID) {
    this.henon = henon;
    this.ButtonID = ButtonID;
  }
  /**
   * Button 0 starts a redraw only when idle, and the other button cancels only a running one.
   * Clicks in the wrong state do nothing.
   */
  public void actionPerformed(ActionEvent evt){
    if( ButtonID == 0) {
      if(! henon.gcd.threadActive) {
	henon.gcd.setup();
      }
    }
    //CancelButtonが押されたとき
    else {
      // currentの計算を中断
      if(henon.gcd.threadActive) {
	henon.gcd.cancelCalc(); // 中断
	henon.gcd.repaint(); // 再描画 
      }
    }
  }
}
