/*
 * Snaps a RecyclerView so that the child nearest the container's center ends up centered.
 * attachToRecyclerView registers the scroll listener and this fling handler, then snaps the
 * current layout at once. onFling picks a target position from the children on either side of the
 * center and hands it to a smooth scroller. findSnapView and calculateDistanceToFinalSnap give the
 * resting offset, and the per-axis helpers are cached and rebuilt when the layout manager changes.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PageSnapHelper extends FlingListener {
	public RecyclerView recyclerView;
	public final SnapScrollListener scrollListener = new SnapScrollListener(this);
	/**
	 * Caches what getVerticalHelper builds; horizontalHelper does the same for
	 * getHorizontalHelper.
	 */
	public androidx.recyclerview.widget.g verticalHelper;
	public androidx.recyclerview.widget.f horizontalHelper;

	/**
	 * Child center minus container center, so a positive value means the child lies past the
	 * center. Example: padding 0, space 1000, child start 600 and size 200 gives 700 - 500 = 200.
	 */
	public static int distanceToCenter(View targetView, AxisHelper helper) {
		int childStart = helper.getChildStart(targetView);
		int viewCenter = helper.getChildSize(targetView) / 2 + childStart;
		int containerStart = helper.getStartPadding();
		return viewCenter - (helper.getSpace() / 2 + containerStart);
	}

	public static View findCenterView(RecyclerView.LayoutManager layoutManager,
											 AxisHelper helper) {
		int childCount = layoutManager.getChildCount();
		View closestChild = null;
		if (childCount == 0) {
			return null;
		}
		int listStart = helper.getStartPadding();
		int center = helper.getSpace() / 2 + listStart;
		int absDistance = Integer.MAX_VALUE;

		// The strict < keeps the earliest child when two are equally close.
		for (int i = 0; i < childCount; i++) {
			View child = layoutManager.getChildAt(i);
			int childStart = helper.getChildStart(child);
			int distanceToCenter = Math.abs(helper.getChildSize(child) / 2 + childStart - center);
			if (distanceToCenter < absDistance) {
				closestChild = child;
				absDistance = distanceToCenter;
			}
		}

		return closestChild;
	}

	@Override
	public final boolean onFling(int velocityX, int velocityY) {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager != null && recyclerView.getAdapter() != null) {
			int minFlingVelocity = recyclerView.getMinFlingVelocity();
			// Slower flings return false, which leaves RecyclerView to run its default fling.
			if (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity) {
				boolean isVectorProvider = layoutManager instanceof ScrollVectorSource;
				if (isVectorProvider) {
					View mostRight = null;
					SnapSmoothScroller scroller;
					if (!isVectorProvider) {
						scroller = null;
					} else {
						scroller = new SnapSmoothScroller(this, recyclerView.getContext(), 1);
					}

					if (scroller != null) {
						int itemCount = layoutManager.getItemCount();
						int targetPosition;
						if (itemCount != 0) {
							AxisHelper helper;
							if (layoutManager.canScrollVertically()) {
								helper = getVerticalHelper(layoutManager);
							} else if (layoutManager.canScrollHorizontally()) {
								helper = getHorizontalHelper(layoutManager);
							} else {
								helper = null;
							}

							if (helper != null) {
								int childCount = layoutManager.getChildCount();
								int minRightDist = Integer.MAX_VALUE;
								// mostLeft becomes the child with the largest distance that is not
								// positive, and mostRight the one with the smallest that is not
								// negative. A child exactly at the center qualifies as both.
								int minLeftDist = Integer.MIN_VALUE;
								View mostLeft = null;

								for (int i = 0; i < childCount; i++) {
									View child = layoutManager.getChildAt(i);
									if (child != null) {
										int distanceToCenter = distanceToCenter(child, helper);
										if (distanceToCenter <= 0 && distanceToCenter > minLeftDist) {
											mostLeft = child;
											minLeftDist = distanceToCenter;
										}

										if (distanceToCenter >= 0 && distanceToCenter < minRightDist) {
											mostRight = child;
											minRightDist = distanceToCenter;
										}
									}
								}

								boolean forwardDirection;
								// When both axes can scroll, the horizontal velocity sets the
								// direction.
								if (layoutManager.canScrollHorizontally()) {
									forwardDirection = velocityX > 0;
								} else {
									forwardDirection = velocityY > 0;
								}

								// Prefer the closest child on the fling side, else step one item from the other side.
								if (forwardDirection && mostRight != null) {
									targetPosition = RecyclerView.LayoutManager.R(mostRight);
								} else if (!forwardDirection && mostLeft != null) {
									targetPosition = RecyclerView.LayoutManager.R(mostLeft);
								} else {
									View targetView = forwardDirection ? mostLeft : mostRight;
									if (targetView != null) {
										int currentPosition = RecyclerView.LayoutManager.R(targetView);
										int lastItemCount = layoutManager.getItemCount();
										PointF vector;
										boolean reverseLayout;
										// The layout counts as reversed when the vector toward the
										// last item points in a negative direction.
										if (isVectorProvider
												&& (vector = ((ScrollVectorSource) layoutManager).computeScrollVector(lastItemCount - 1)) != null
												&& (vector.x < 0.0F || vector.y < 0.0F)) {
											reverseLayout = true;
										} else {
											reverseLayout = false;
										}

										// Steps one item from the child on the other side.
										// Example: current 5, forward, not reversed gives 6;
										// reversed gives 4. Results outside 0..itemCount-1 become
										// -1.
										targetPosition = (reverseLayout == forwardDirection ? -1 : 1) + currentPosition;
										if (targetPosition < 0 || targetPosition >= itemCount) {
											targetPosition = -1;
										}
									} else {
										targetPosition = -1;
									}
								}
							} else {
								targetPosition = -1;
							}
						} else {
							targetPosition = -1;
						}

						// -1 means no target, so the method falls through and returns false.
						if (targetPosition != -1) {
							scroller.targetPosition = targetPosition;
							layoutManager.O0(scroller);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	public final void attachToRecyclerView(RecyclerView recyclerView) {
		RecyclerView current = this.recyclerView;
		// Re-attaching the same view does nothing. A previous view loses the scroll listener and
		// its fling listener.
		if (current != recyclerView) {
			SnapScrollListener listener = this.scrollListener;
			if (current != null) {
				ArrayList listeners = current.D0;
				if (listeners != null) {
					listeners.remove(listener);
				}
				this.recyclerView.setOnFlingListener(null);
			}

			this.recyclerView = recyclerView;
			if (recyclerView != null) {
				// Another fling listener already present leads to the failure call instead of
				// attaching.
				if (recyclerView.getOnFlingListener() == null) {
					this.recyclerView.j(listener);
					this.recyclerView.setOnFlingListener(this);
					new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
					// Aligns the current layout at once, without waiting for a scroll.
					this.snapToTargetExistingView();
					return;
				}
				CoroutineErrors.fail("An instance of OnFlingListener already set.");
			}
		}
	}

	public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
		// Returns {dx, dy}, with 0 on any axis the layout manager cannot scroll.
		int[] out = new int[2];
		if (layoutManager.canScrollHorizontally()) {
			out[0] = distanceToCenter(targetView, this.getHorizontalHelper(layoutManager));
		} else {
			out[0] = 0;
		}

		if (layoutManager.canScrollVertically()) {
			out[1] = distanceToCenter(targetView, this.getVerticalHelper(layoutManager));
			return out;
		}
		out[1] = 0;
		return out;
	}

	public View findSnapView(RecyclerView.LayoutManager layoutManager) {
		// Vertical scrolling is checked first; null when neither axis scrolls or there are no
		// children.
		if (layoutManager.canScrollVertically()) {
			return findCenterView(layoutManager, this.getVerticalHelper(layoutManager));
		}
		if (layoutManager.canScrollHorizontally()) {
			return findCenterView(layoutManager, this.getHorizontalHelper(layoutManager));
		}
		return null;
	}

	public final AxisHelper getHorizontalHelper(
			RecyclerView.LayoutManager layoutManager) {
		AxisHelper helper = this.horizontalHelper;
		// Rebuilt when the layout manager changes, so measurements never come from an old manager.
		if (helper == null || helper.layoutManager != layoutManager) {
			this.horizontalHelper = new androidx.recyclerview.widget.f(layoutManager);
		}
		return this.horizontalHelper;
	}

	public final AxisHelper getVerticalHelper(
			RecyclerView.LayoutManager layoutManager) {
		AxisHelper helper = this.verticalHelper;
		if (helper == null || helper.layoutManager != layoutManager) {
			this.verticalHelper = new androidx.recyclerview.widget.g(layoutManager);
		}
		return this.verticalHelper;
	}

	public final void snapToTargetExistingView() {
		RecyclerView view = this.recyclerView;
		if (view != null) {
			RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
			if (layoutManager != null) {
				View snapView = this.findSnapView(layoutManager);
				if (snapView != null) {
					int[] snapDistance = this.calculateDistanceToFinalSnap(layoutManager, snapView);
					int dx = snapDistance[0];
					// Scrolls only when some offset is nonzero, passing both offsets to the view.
					if (dx != 0 || snapDistance[1] != 0) {
						this.recyclerView.l0(dx, snapDistance[1], false);
						return;
					}
				}
			}
		}
	}
}
