package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.logger.TvingLog;

/**
 * A {@link LinearLayoutManager} whose smooth scrolling aligns the target item to an anchor and allows controlling the scroll speed.
 */
public class CenterLayoutManager extends LinearLayoutManager {
  private final Context context;
  private CenterSmoothScroller smoothScroller;
  /**
   * 0 means centered; see setAnchor.
   */
  private int anchor = 0;

  public CenterLayoutManager(Context context) {
    super(context);
    this.context = context;
    this.smoothScroller = new CenterSmoothScroller(context);
  }

  /**
   * Sets where the target item is aligned when smooth scrolling.
   * @param anchor 1 aligns the item to the start, 2 to the end, any other value centers it.
   */
  public void setAnchor(int anchor) {
    this.anchor = anchor;
  }

  /**
   * Sets the scroll speed; values not above zero use the default speed.
   * @param speed the speed value divided by the screen density
   */
  public void setSpeedPerPixel(float speed) {
    smoothScroller = new CenterSmoothScroller(context);
    smoothScroller.setSpeed(speed);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    // NO_POSITION is only logged and starts no scroll.
    if (position == RecyclerView.NO_POSITION) {
      TvingLog.d("scrollPosition in CenterLayoutManager: " + position);
    } else {
      // One scroller instance is reused for every request until the speed changes, so speed and
      // anchor settings persist across scrolls.
      smoothScroller.setTargetPosition(position);
      startSmoothScroll(smoothScroller);
    }
  }

  private class CenterSmoothScroller extends LinearSmoothScroller {
    private float speed = -1;

    public CenterSmoothScroller(Context context) {
      super(context);
    }

    public void setSpeed(float speed) {
      this.speed = speed;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
      return CenterLayoutManager.this.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      switch (anchor) {
      case 1:
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, LinearSmoothScroller.SNAP_TO_START);
      case 2:
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, LinearSmoothScroller.SNAP_TO_END);
      default:
        // Centers the item: box 0..1000 and view 100..300 gives 500 - 200 = 300 pixels of shift.
        // Integer halves can be off by one pixel.
        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
      }
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // Speed not above zero falls back to 100; e.g. 100 at 400 dpi gives 0.25 ms per pixel, so
      // larger values scroll slower.
      float speed = (this.speed > 0) ? this.speed: 100;
      return speed / displayMetrics.densityDpi;
    }
  }
}
