/*
 * Iterates the Hénon map x' = 1 - a x² + b y, y' = x and keeps two Lyapunov exponent estimates
 * alongside the orbit. Each step a unit tangent vector is pushed through the map's Jacobian. lyap
 * is the running mean of the tangent's log stretch since the last reset. For n > 1, lyap_n is the
 * mean over a sliding window of n steps, kept by a second orbit that runs n steps ahead. iterate
 * applies pending seta, setb and setn changes and updates the tangent before the point moves,
 * while iterateonly moves the orbit alone.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Henon {
  
  private double a, b, x0, y0, xn, yn, dx0, dy0, dxn, dyn;
  private int    t, n;
  private volatile boolean reinit; // seta, setb, setn: iterate rebuilds the window
  private double lyap_n, lyap; // lyap_n: n step後のalyap指数
  // lyap: 1step後のlyap指数
  
  // constructor

  public Henon() {
    a = 1.4;
    b = 0.3;
    x0 = .0;
    y0 = .0;
    n = 0;
    t = 0;
  }
  public Henon(double a, double b){  
    this.a = a;
    this.b = b;
    x0 = .0;
    y0 = .0;
    n = 0;
    t = 0;
  }
  public Henon(double a, double b, double x0, double y0) {
    this.a = a;
    this.b = b;
    this.x0 = x0;
    this.y0 = y0;
    n = 0;
    t = 0;
  }

  public Henon(double a, double b, double x0, double y0, int n) {
    this.a = a;
    this.b = b;
    this.x0 = x0;
    this.y0 = y0;
    // The tangent starts as the unit vector along x.
    dx0 = 1.;
    dy0 = 0.;
    this.n = n;
    t = 0;

    // n1 iterate間にあたるlyap指数の初期化
    initLyap();
  }

  public Henon(double a, double b, double x0, double y0, double dx0,
double dy0, int n) {
    this.a = a;
    this.b = b;
    this.x0 = x0;
    this.y0 = y0;
    this.dx0 = dx0;
    this.dy0 = dy0;
    this.n = n;
    t = 0;

    // n1 iterate間にあたるlyap_指数の初期化 
    initLyap();
  
  }

  // method
  // get method
  public double getx() {
    return x0;
  }
  public double gety() {
    return y0;
  }
  public double geta() {
    return a;
  }
  public double getb() {
    return b;
  }
  public int getn() {
    return n;
  }
  public void seta(double a) {
    this.a = a;
    reinit = true;
  }
  public void setb(double b) {
    this.b = b;
    reinit = true;
  }
  public void setn(int n) {
    this.n = n;
    reinit = true;
  }
  
  public double getlyap() {
    return lyap;
  }
  public double getlyap_n() {
    if(n == 1) {
      // With n = 1 no window is kept, so the value is the log stretch of the latest step alone.
      return (Math.log(length(dx0, dy0)) / n);
    }
    else {
      return lyap_n;
    }
  }
  public void iterate() {
    if(reinit) {
      // a, b or n changed, maybe during a run: the window and the mean start again from here, in
      // the thread that iterates
      reinit = false;
      initLyap();
      t = 0;
    }
    // The order matters: the tangent must use the Jacobian at the point before iterateonly moves
    // it.
    iterateLyap();
    iterateonly();
  }

  public void iterateonly() {
    double tmpx0, tmpxn;
    
    // With a 1.4 and b 0.3, starting from (0, 0), the first step gives (1, 0).
    tmpx0 = 1.0 - a * x0 * x0 + b * y0;
    y0 = x0;
    x0 = tmpx0;

    // The leading orbit, n steps ahead, moves in step with the main one.
    if(n > 1) {
      tmpxn = 1.0 - a * xn * xn + b * yn;
      yn = xn;
      xn = tmpxn;
    }
    t++;

  }

  // loopでをiteration, 相応のLyap指数の初期化 
  public void iteratenull_loop(int countmax) {
    
    int i;

    for(i = 0; i < countmax; i++) {
      iterate();
    }
    // After the settling steps the window and the mean are rebuilt from the point reached, so the
    // transient does not count.
    initLyap();
    t = 0;

  }
  

  private void initLyap() {
    lyap = 0.0;
    if(n > 1) {
      lyap_n = 0.0;
      // Henonインスタンスを作って1step iterationさせ，lyap指数を計算
      Henon hpoint = new Henon(a, b, x0, y0, dx0, dy0, 1);
      for(int i = 0; i < n; i++) {
	hpoint.iterate();
	lyap_n += (Math.log(length(hpoint.dx0, hpoint.dy0)) / n); 
      }
      //位置座標と，Lyap計算用座標を移動
      xn = hpoint.x0;
      yn = hpoint.y0;
      dxn = hpoint.dx0;
      dyn = hpoint.dy0;
      
    }
  }

  private void iterateLyap() {
    // An n below 1 leaves every exponent untouched.
    if(n < 1) {
      return;
    }
    else {
      double tmpdx0, tmpdy0, tmpdxn, tmpdyn;
      // lyap_nが新しくでたときは正規化した前のdx0_n, dy0_nを用いてlyapをupdate
      // dx0, dy0 を更新．その後lyap指数を更新
      tmpdx0 = (-2. * a * x0 * dx0 + b * dy0) / length(dx0, dy0);
      tmpdy0 = dx0 / length(dx0, dy0);
      dx0 = tmpdx0;
      dy0 = tmpdy0;
      if(n > 1) {
	// lyap_n drops the oldest step's log stretch, now in dx0, dy0, here and adds the newest
	// step of the leading orbit below, forming a sliding n-step sum.
	lyap_n -= (Math.log(length(dx0, dy0)) / n);
      }
      // Running mean over t + 1 steps: with lyap 0.4 after one step and a new log stretch of 0.6,
      // t = 1 gives 0.4 / 2 + 0.6 / 2 = 0.5.
      lyap = ((t * lyap) / (t+1)) + 
	(Math.log(length(dx0, dy0)) / (t+1));


      if(n > 1) {
	tmpdxn = (-2. * a * xn * dxn + b * dyn) / length(dxn, dyn);
	tmpdyn = dxn / length(dxn, dyn);
	dxn = tmpdxn;
	dyn = tmpdyn;

	lyap_n += (Math.log(length(dxn, dyn)) / n);
      }
    }
  }
 
  private double length(double x, double y) {
    return Math.sqrt(x * x + y * y);
  }

  public static void main(String argv[]) {
    int Count;
    String argtmp = "";
    System.err.print("How many times iterate ? :");
    System.err.flush();
    try {
      BufferedReader reader = new BufferedReader(
new InputStreamReader(System.in));
      argtmp = reader.readLine();
    }
    catch(IOException e) {}
    // A line that is not an integer, or the end of input, makes Integer.valueOf throw
    // NumberFormatException.
    Count = Integer.valueOf(argtmp).intValue();

    Henon henon = new Henon(1.4, 0.3, 0., 0., 10);
    
    // Settles 1000 steps and restarts the averages, then prints x, y, lyap and lyap_n on each
    // line.
    henon.iteratenull_loop(1000);

    for(int i = 0; i< Count; i++) {
      System.out.print(henon.getx() + " " 
		       + henon.gety() + " " + henon.getlyap() + " "
		       + henon.getlyap_n() + "\n");
      henon.iterate();
    }
  }
  
}
