/*
 * Handles both buttons: ID 0 starts a fresh plot only when no worker is running; any other ID
 * cancels a running plot without waiting and repaints the canvas.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Buttonの相互作用をするクラス
class HenonButtonListener
  implements ActionListener {
  HenonMain   happ;
  int        ButtonID;
  public HenonButtonListener(HenonMain happ, int ButtonID) {
    this.happ = happ;
    this.ButtonID = ButtonID;
  }
  public void actionPerformed(ActionEvent evt){
    if( ButtonID == 0) {
      if(! happ.gcd.threadActive) {
	happ.gcd.setup();
      }
    }
    //CancelButtonが押されたとき
    else {
      // currentの計算を中断
      if(happ.gcd.threadActive) {
	happ.gcd.cancelCalc(); // 中断
	happ.gcd.repaint(); // 再描画 
      }
    }
  }
}
