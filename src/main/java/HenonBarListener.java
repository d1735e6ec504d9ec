/*
 * Applies scrollbar changes to the shared HenonMain: listener 0 sets parameter a and any other
 * sets the window length n, each on both the label panel and the map.
 */
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

// Barの相互作用をするクラス
class HenonBarListener
  implements AdjustmentListener {
  HenonMain   happ;
  int        BarID;
  
  public HenonBarListener(HenonMain happ, int BarID) {
    this.happ = happ;
    this.BarID = BarID;
  }
  
  public void adjustmentValueChanged(AdjustmentEvent evt){
    if (BarID == 0) {
      // Linear map from bar value to a: 0 gives 1.0, 210 gives 1.21 and 420 gives 1.42.
      happ.a = happ.amin + (happ.amax - happ.amin) *
	(happ.bar.getValue() - happ.barmin) /
	(happ.barmax - happ.barmin);
      happ.apanel.seta(happ.a);
      happ.apanel.repaint();
      happ.henon.seta(happ.a);
    }
    else { 
      // The map rebuilds its window with the new n at its next step.
      happ.apanel.setn(happ.bar2.getValue());
      happ.apanel.repaint();
      happ.henon.setn(happ.bar2.getValue());
    }
  }
}
