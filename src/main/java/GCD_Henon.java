/*
 * Draws a Hénon attractor on a draggable graph canvas and colors each plotted point by the map's
 * windowed Lyapunov exponent, doing the work on a background thread. setup, or a finished drag
 * through myMouseUPEvent, saves the current range, sets the new one and starts a thread whose run
 * calls drawAll. ImageSet fills the pixel array one point at a time. The UI thread and the worker
 * share threadActive and shouldStop: cancelCalc raises shouldStop, ImageSet sees it on its next
 * step, clears both flags and leaves its loop, and mouse input is ignored while threadActive is
 * set.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

public class GCD_Henon
  extends GraphCanvasDrag
  implements Runnable {
  
  Henon   henon;
  
  /**
   * Number of map steps thrown away before plotting, so the transient from the starting point is
   * never drawn.
   */
  static final int TMIN = 100;
  int      TIMEOUT; // time out cycle
  int      COUNTMAX; //MAXIMUM of plot points
  Thread   thread;
  /**
   * Set by the UI thread before the worker starts and cleared by the worker, either at the end of
   * run or when a cancel is seen; volatile so each thread sees the other's writes.
   */
  volatile boolean  threadActive = false;
  volatile boolean  shouldStop = false;

  
  int      fgcolor, bgcolor, rectcolor;
  Color    fgColor, bgColor, rectColor;
  int      color0, color1, color0r, color0g, color0b, color1r, color1g, color1b;

  
  public GCD_Henon(int width, int height, double xmin, double xmax,
		   double ymin, double ymax, String XLabel, String YLabel,
		   int XMarkNum, int YMarkNum, Henon henon,
		   int fgcolor, int bgcolor, int rectcolor, 
		   int color0, int color1, int TIMEOUT, int COUNTMAX) {
    
    super(width, height, xmin, xmax, ymin, ymax, XLabel, YLabel, XMarkNum,
	  YMarkNum);
    
    this.henon = henon;
    this.fgcolor = fgcolor;
    this.bgcolor = bgcolor;
    this.rectcolor = rectcolor;
    // Setting the alpha byte to 0xff keeps cleared pixels opaque; for example 0x777777 becomes
    // 0xff777777.
    this.bgcolor = 0xff000000 | this.bgcolor;
    fgColor = new Color(this.fgcolor);
    rectColor = new Color(this.rectcolor);
    this.color0 = color0;
    this.color1 = color1;
    // Channels are split once here so lyap2Color can blend each one; 0xff0000 gives r 255, g 0, b
    // 0.
    color0r = (color0 & 0xff0000) >> 16;
    color0g = (color0 & 0xff00) >> 8;
    color0b = (color0 & 0xff);
    color1r = (color1 & 0xff0000) >> 16;
    color1g = (color1 & 0xff00) >> 8;
    color1b = (color1 & 0xff);
    this.TIMEOUT = TIMEOUT;
    this.COUNTMAX = COUNTMAX;
    setrectColor(rectColor);
  } 

  /**
   * Resets the range to the original one and keeps the current range in the old fields for
   * cancelCalc, then starts a worker; the button listener calls this only while threadActive is
   * clear.
   */
  public void setup() {
    
    
    // クラスフィールドの変更
    xminold = xmin;
    xmaxold = xmax;
    yminold = ymin;
    ymaxold = ymax;
    xmin = xminorg;
    xmax = xmaxorg;
    ymin = yminorg;
    ymax = ymaxorg;
    
   
    // 下地memoryイメージの生成
    if (offimageALL == null) {
      // The axis base image is built only once here; drawAll rebuilds it after each run that was
      // not cancelled.
      offimageALL = createImage(mywidth, myheight);
      drawAxis(offimageALL.getGraphics());
    }
// スレッドの開始
    thread = new Thread(this);
    threadActive = true;
    thread.start();
    
    }


 public void run() {
    // Clearing both flags after drawing lets mouse input and the start button work again.
    drawAll();
    shouldStop = false;
    threadActive = false;
  }


public void ImageSet() {

    //memory imageの生成
    int  i, xpixcurrent, ypixcurrent;
       int count = 0;
 
       // Old points are wiped to the background color, then the map runs TMIN steps and its
       // exponent averages restart.
       clearPixel();
       // time out cycle 前の空iteration
       henon.iteratenull_loop(TMIN);
       for(i = 0; i < TIMEOUT; i++) {
	 // 進行度の表示
	 // True only when i crosses a 10 percent step. For example, with TIMEOUT 500000, i 50000
	 // moves from 9 to 10, so the text is redrawn about ten times per run.
	 if(mypercent(i-1) % 10 == 9 && mypercent(i) % 10 == 0) {
	   //背景像の再表示
	   Graphics g = getGraphics();
	   g.drawImage(offimageALL, 0, 0, this);
	   // 休止
           try {
	               thread.sleep(10);
	   }
	   catch(InterruptedException e) {}	   
	   //進行度の表示
	   String s = "" + mypercent(i) + "%";
	   g = getGraphics();
	   g.setColor(Color.red);
	   g.drawString(s, 16, (int)(myheight/2.));	   
	   // 休止
           try {
	               thread.sleep(10);
	   }
	   catch(InterruptedException e) {}

	 }
       //ステージ移動 
       henon.iterate();
       xpixcurrent = x2pix(henon.getx());
       ypixcurrent = y2pix(henon.gety());
       // 表示範囲内か ?
       if(inAreaPix(xpixcurrent, ypixcurrent)) {
         // iteration値をpixelmapに写
         pixel[ypixcurrent*xpix + xpixcurrent] = lyap2Color(henon.getlyap_n());

         // Only points inside the area count, so the run ends after COUNTMAX + 1 plotted points or
         // TIMEOUT steps, whichever comes first.
         count++;
         if(count > COUNTMAX) break;
       }
       // Checked once per step; clearing threadActive here is what makes drawAll skip composing a
       // cancelled image.
       if(shouldStop) {
	 shouldStop = false;
	 threadActive = false;
	 break;
       }
             
    }

 }


  public void drawAll() {
    
    pixeldraw(); // イメージの生成
    if(threadActive) { 
            //memory imageの作成, xmin,xmax,ymin,ymaxを使ってpanelの大きさにあった 
      //          グラフを作成し， whitebg, 軸をかく．
      offimageALL = createImage(mywidth, myheight);
      Graphics g = offimageALL.getGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, mywidth, myheight);
      drawAxis(g);
      // pixe imageの書き込み
      g.drawImage(piximage, yaxispos, 0, this);
      // messageも書き込む
      double tmp_lyap = (int)(henon.getlyap() * 1000) / 1000.;
      
      // The mean exponent is cut toward zero to three decimals before it is drawn: 0.41897 gives
      // 418 / 1000. = 0.418.
      g.setColor(fgColor);
      g.drawString("Lyapunov exp.=" + tmp_lyap,
		   yaxispos + 8, ypix - 12);
      getGraphics().drawImage(offimageALL, 0, 0, this);
    }
  }


  public int lyap2Color(double lyap) {
    double lyapmax = 0.70; double lyapmin = 0.;
    int index = 0; // Colorindex

    // The exponent maps linearly to an index running from 255 at 0 down to 0 at 0.70, clamped
    // outside that range. The index then blends each channel from color0 at 0 to color1 at 255.
    // For example, lyap 0.35 gives index 255 - 127 = 128; going from red 0xff0000 to yellow
    // 0xffff00, green becomes 255 * 128 / 255 = 128.
    index = (255 - (int)(255 * (lyap - lyapmin) / (lyapmax - lyapmin)));
    if(index > 255) index = 255;
    if(index < 0) index = 0;

    // defaultalpha値を0xff(不透明)に設定して返す．
    return (0xff000000 | 
(color0r + ((color1r - color0r) * index / 255)) << 16 |
 (color0g + ((color1g - color0g) * index / 255)) << 8 |
 (color0b + ((color1b - color0b) * index / 255)));
  }


  public void mousePressed(MouseEvent ev) {
    // Drag events are dropped while a worker runs, so the range cannot change under it.
    if (threadActive) return;
    super.mousePressed(ev);
  }
  public void mouseReleased(MouseEvent ev) {
    if (threadActive) return;
    super.mouseReleased(ev);
  }
  public void mouseDragged(MouseEvent ev) {
    if (threadActive) return;
    super.mouseDragged(ev);
  }

  public void myMouseUPEvent() {  // 前の状態の保存
    // Keeps the current range for cancelCalc, turns the dragged pixel rectangle into the new range
    // and starts a worker on it.
    xminold = xmin;
    xmaxold = xmax;
    yminold = ymin;
    ymaxold = ymax;
    
    // 領域の移動
    pix2xminmax(xstart_pxl, xstop_pxl);
    pix2yminmax(ystart_pxl, ystop_pxl);
    if (thread != null) {
      thread = null;
    }
    thread = new Thread(this); 
 // スレッドの開始
    threadActive = true;
    thread.start();
  }
  /**
   * Integer percent of TIMEOUT, truncated: with TIMEOUT 500000, i 249999 gives 49.
   */
  public int mypercent(int input) {
    // 100%を100に変換して返す
    return(100 * input / TIMEOUT);
  }

  /**
   * Returns at once; the worker stops at its next step, and the range goes back to the one saved
   * before this run.
   */
  public void cancelCalc() {
    // スレッド停止させるが，待たない．
    shouldStop = true;
    xmin = xminold;
    xmax = xmaxold;
    ymin = yminold;
    ymax = ymaxold;
  }

 public void clearPixel() {
   if(pixel != null) {
     // Skipped while pixel is still null.
     for(int i = 0; i < pixelnum; i++) {
       pixel[i] = bgcolor;
             }
   }
 }
 
}
