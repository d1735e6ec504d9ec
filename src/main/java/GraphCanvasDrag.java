import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.MemoryImageSource;

/**
 * Plotting canvas: a pixel map over [xmin,xmax] x [ymin,ymax] with axes, and a range chosen by
 * dragging a rectangle. Subclasses fill pixel[] in ImageSet and act on the drag in myMouseUPEvent.
 */
public class GraphCanvasDrag
  extends Canvas
  implements MouseListener, MouseMotionListener {

  double   xmin, xmax, ymin, ymax;
  double   xminold, xmaxold, yminold, ymaxold; // previous range, put back by cancelCalc
  double   xminorg, xmaxorg, yminorg, ymaxorg; // the constructor's range, put back by setup
  String   XLabel, YLabel;
  int      XMarkNum, YMarkNum;

  int      mywidth, myheight; // the whole picture
  int      xpix, ypix; // the plot area
  int      yaxispos = 50; // left edge of the plot area
  static final int xaxismargin = 40; // room below the plot area

  int[]    pixel;
  int      pixelnum;
  Image    piximage, offimageALL;

  int      xstart_pxl, ystart_pxl, xstop_pxl, ystop_pxl;
  Color    dragrectColor = Color.red;

  public GraphCanvasDrag(int width, int height, double xmin, double xmax,
			 double ymin, double ymax, String XLabel, String YLabel,
			 int XMarkNum, int YMarkNum) {
    mywidth = width;
    myheight = height;
    this.xmin = xminold = xminorg = xmin;
    this.xmax = xmaxold = xmaxorg = xmax;
    this.ymin = yminold = yminorg = ymin;
    this.ymax = ymaxold = ymaxorg = ymax;
    this.XLabel = XLabel;
    this.YLabel = YLabel;
    this.XMarkNum = XMarkNum;
    this.YMarkNum = YMarkNum;
    // The right margin leaves room for the last x label.
    xpix = mywidth - yaxispos - 20;
    ypix = myheight - xaxismargin;
    pixelnum = xpix * ypix;
    pixel = new int[pixelnum];
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  public void setrectColor(Color c) {
    dragrectColor = c;
  }

  // Hook that fills pixel[]; subclasses override it.
  public void ImageSet() {
  }

  public void pixeldraw() {
    ImageSet();
    piximage = createImage(new MemoryImageSource(xpix, ypix, pixel, 0, xpix));
  }

  public void drawAxis(Graphics g) {
    g.setColor(Color.black);
    g.drawLine(yaxispos, ypix, yaxispos + xpix, ypix);
    g.drawLine(yaxispos, 0, yaxispos, ypix);
    for(int i = 0; i < XMarkNum; i++) {
      int px = yaxispos + xpix * i / (XMarkNum - 1);
      String s = "" + Math.round((xmin + (xmax - xmin) * i / (XMarkNum - 1)) * 1000) / 1000.;
      g.drawLine(px, ypix, px, ypix + 4);
      g.drawString(s, px - g.getFontMetrics().stringWidth(s) / 2, ypix + 16);
    }
    for(int i = 0; i < YMarkNum; i++) {
      int py = ypix * i / (YMarkNum - 1);
      String s = "" + Math.round((ymax - (ymax - ymin) * i / (YMarkNum - 1)) * 1000) / 1000.;
      g.drawLine(yaxispos - 4, py, yaxispos, py);
      g.drawString(s, yaxispos - 6 - g.getFontMetrics().stringWidth(s), Math.max(py + 5, 12));
    }
    g.drawString(XLabel, yaxispos + xpix / 2, ypix + 32);
    g.drawString(YLabel, 8, ypix / 2);
  }

  public int x2pix(double x) {
    return (int)Math.floor((x - xmin) / (xmax - xmin) * xpix);
  }
  public int y2pix(double y) {
    return (int)Math.floor((ymax - y) / (ymax - ymin) * ypix);
  }
  public boolean inAreaPix(int xp, int yp) {
    return (xp >= 0 && xp < xpix && yp >= 0 && yp < ypix);
  }

  // Range under the two ends of a drag, whichever way it went.
  public void pix2xminmax(int p1, int p2) {
    double x1 = xmin + (xmax - xmin) * Math.min(p1, p2) / xpix;
    double x2 = xmin + (xmax - xmin) * Math.max(p1, p2) / xpix;
    xmin = x1;
    xmax = x2;
  }
  public void pix2yminmax(int p1, int p2) {
    double y1 = ymax - (ymax - ymin) * Math.max(p1, p2) / ypix;
    double y2 = ymax - (ymax - ymin) * Math.min(p1, p2) / ypix;
    ymin = y1;
    ymax = y2;
  }

  // Hook called when a drag is released; subclasses override it.
  public void myMouseUPEvent() {
  }

  public void mousePressed(MouseEvent ev) {
    xstart_pxl = ev.getX() - yaxispos;
    ystart_pxl = ev.getY();
  }
  public void mouseDragged(MouseEvent ev) {
    xstop_pxl = ev.getX() - yaxispos;
    ystop_pxl = ev.getY();
    // Selection rectangle over the current picture.
    Graphics g = getGraphics();
    if(offimageALL != null) g.drawImage(offimageALL, 0, 0, this);
    g.setColor(dragrectColor);
    g.drawRect(yaxispos + Math.min(xstart_pxl, xstop_pxl), Math.min(ystart_pxl, ystop_pxl),
	       Math.abs(xstop_pxl - xstart_pxl), Math.abs(ystop_pxl - ystart_pxl));
  }
  public void mouseReleased(MouseEvent ev) {
    xstop_pxl = ev.getX() - yaxispos;
    ystop_pxl = ev.getY();
    // A release with no width or height selects nothing.
    if(xstop_pxl != xstart_pxl && ystop_pxl != ystart_pxl) myMouseUPEvent();
  }
  public void mouseClicked(MouseEvent ev) {}
  public void mouseEntered(MouseEvent ev) {}
  public void mouseExited(MouseEvent ev) {}
  public void mouseMoved(MouseEvent ev) {}

  public void paint(Graphics g) {
    if(offimageALL != null) g.drawImage(offimageALL, 0, 0, this);
  }
}
