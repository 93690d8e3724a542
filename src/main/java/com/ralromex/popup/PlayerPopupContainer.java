/*
 * Hosts the player in a floating overlay window that the user can drag, resize with two fingers,
 * and double-tap to switch between minimum and maximum size. attachToWindow must be called first.
 * It stores the player data and toolbar controller, measures the usable display, builds the
 * WindowManager.LayoutParams that every other method changes, and adds the view to the window
 * manager. onInterceptTouchEvent records where each gesture starts and sets touchMode (0 idle, 1
 * drag, 2 pinch), and later ACTION_MOVE events are dispatched on that mode. The clamp math treats
 * x and y as offsets of the window centre from the display centre, and height is always derived as
 * width * 9 / 16.
 */
package com.ralromex.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;

import com.ralromex.logger.TvingLog;
import com.ralromex.player.toolbar.PlayerToolbarController;

import com.ralromex.player.data.PlayerData;

public class PlayerPopupContainer extends RelativeLayout {

    /**
     * This object is created in attachToWindow. Every resize and move changes it and then pushes
     * it with updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams;
    private final WindowManager windowManager;

    /**
     * 0 means no gesture, 1 means a one-finger drag, and 2 means a two-finger pinch. Only
     * onInterceptTouchEvent sets this field.
     */
    private int touchMode;

    /**
     * These hold the raw screen coordinates of the drag origin and the window position at that
     * moment. Each move is measured from them rather than from the previous event, so rounding
     * errors do not build up.
     */
    private float touchStartRawX;
    private float touchStartRawY;
    private int startParamX;
    private int startParamY;

    /**
     * The event time of the previous ACTION_DOWN, which handleDoubleTap compares against the
     * current one.
     */
    private long lastTouchDownTime;
    /**
     * The usable display size set by updateDisplayProperties. The minimum size, the maximum size,
     * the seekbar threshold and the drag bounds are all derived from it.
     */
    private int displayWidth;
    private int displayHeight;
    /**
     * Two downs at most this many milliseconds apart count as a double tap.
     */
    private final static long DOUBLE_TAP_ACCEPT_TIME = 300;

    /**
     * These hold the finger distance at the last pinch step and the running target width. Both are
     * updated on every move, so each step applies only the change since the previous one.
     */
    private float pinchStartDistance;
    private int pinchStartWidth;

    private PlayerData playerListener;

    private PlayerToolbarController toolbarController;
    
    public PlayerPopupContainer(Context context) {
        this(context, null);
    }

    public PlayerPopupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The window manager comes from the given context and is used both to add the view and to
        // apply every later layout change.
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Shrinks the window to its minimum width, first keeping x and y no lower than the drag
     * bounds of the minimum size. For a 1080x2340 display this gives 540x303.
     */
    private void decreaseSizeToMinimum() {
        TvingLog.d("PlayerPopUpService::decreaseSize2Minimum()");
        final int minimumWidth = getPopupMinimumWidth();
        if (layoutParams.x < minimumWidth / 2 - displayWidth / 2) {
            layoutParams.x = minimumWidth / 2 - displayWidth / 2;
        }
        if (layoutParams.y < minimumWidth * 9 / 16 / 2 - displayHeight / 2) {
            layoutParams.y = minimumWidth * 9 / 16 / 2 - displayHeight / 2;
        }

        layoutParams.width = getPopupMinimumWidth();
        layoutParams.height = layoutParams.width * 9 / 16;

        TvingLog.d("PlayerPopUpService::decreaseSize2Minimum() y : " + layoutParams.y);

        // The seek layout is hidden here because the minimum width is half the width at which
        // getSeekbarShowingConditionWidth shows it.
        toolbarController.setSeekLayoutVisible(false);

        windowManager.updateViewLayout(PlayerPopupContainer.this, layoutParams);
    }

    private void handleDrag(MotionEvent event) {
        TvingLog.d("ACTION_MOVE");
        // The offsets are taken in raw screen coordinates, because local coordinates would shift
        // as the window moves under the finger.
        int dx = (int)(event.getRawX() - touchStartRawX);
        int dy = (int)(event.getRawY() - touchStartRawY);

        event.getRawY();
        event.getRawY();

        if (toolbarController.isToolbarVisible()) {
            toolbarController.hideToolBarDelayed();
        }

        int newX = startParamX + dx;
        int newY = startParamY + dy;

        /*** startX, startY 에 이동한 거리(dx, dy)를 더해주는 경우 View 가 screen 을 벗어날때 처리 */
        if (newX < layoutParams.width / 2 - displayWidth / 2) {
            // For example, with displayWidth 1080 and a window 720 wide, x is held within
            // -180..180, which keeps the whole window on screen.
            newX = layoutParams.width / 2 - displayWidth / 2;
        }
        if (newX > displayWidth / 2 - layoutParams.width / 2) {
            newX = displayWidth / 2 - layoutParams.width / 2;
        }
        if (newY < layoutParams.height / 2 - displayHeight / 2) {
            newY = layoutParams.height / 2 - displayHeight / 2;
        }
        if (newY > displayHeight / 2 - layoutParams.height / 2) {
            newY = displayHeight / 2 - layoutParams.height / 2;
        }

        layoutParams.x = newX;
        layoutParams.y = newY;

        windowManager.updateViewLayout(PlayerPopupContainer.this, layoutParams);
    }

    private void handlePinchZoom(MotionEvent event) {
        TvingLog.d("onTouch ZOOM");

        // getPinchDistance throws when the second pointer cannot be read. In that case the error
        // is logged and dist stays 0.
        float dist = 0;
        try {
            dist = getPinchDistance(event);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        // scale is the change in finger distance, in pixels, since the last move, and it is added
        // one-to-one to the width. For example, fingers spreading from 200 to 230 px turn a 720 px
        // window into 750x421.
        float scale = dist - pinchStartDistance;

        TvingLog.d("scale:" + scale + "width:" + layoutParams.width + " height:" + layoutParams.height);

        pinchStartWidth = (int)(pinchStartWidth + scale);
        // A width at or below the minimum leaves the layout unchanged, but pinchStartWidth keeps
        // the running value so later spreading is measured from it.
        if (pinchStartWidth > (getPopupMinimumWidth())) {
            layoutParams.width = pinchStartWidth;
            layoutParams.height = layoutParams.width * 9 / 16;
        }
        // The width is capped at the display width, for example 1080x607 on a display 1080 wide.
        if (pinchStartWidth >= displayWidth) {
            layoutParams.width = displayWidth;
            layoutParams.height = layoutParams.width * 9 / 16;
        }

        // The seek layout is shown only once the width reaches the shorter side of the display.
        final boolean isLayoutShow = layoutParams.width >= getSeekbarShowingConditionWidth();
        toolbarController.setSeekLayoutVisible(isLayoutShow);

        windowManager.updateViewLayout(PlayerPopupContainer.this, layoutParams);

        // Storing the distance makes the next move measure only its own change.
        pinchStartDistance = dist;
    }

    private boolean handleDoubleTap(MotionEvent event) {
        boolean handleTouchEvent = false;
        if (event != null) {
                TvingLog.d("PlayerPopUpService::curEvent.getEventTime() : " + event.getEventTime());
                TvingLog.d("PlayerPopUpService::prevTouchdownTime : " + lastTouchDownTime);
                // This is the gap between this down and the previous one.
                final long DOUBLE_TAP_TIME_INTERVAL = event.getEventTime() - lastTouchDownTime;
            if (DOUBLE_TAP_TIME_INTERVAL <= DOUBLE_TAP_ACCEPT_TIME) {
                TvingLog.d("PlayerPopUpService::handleDoubleTapEvent() timeDiff : " + DOUBLE_TAP_TIME_INTERVAL);
                TvingLog.d("PlayerPopUpService::handleDoubleTapEvent() mParams.width : " + layoutParams.width);
                // The 50 px margin makes a window near the minimum count as minimum. For example,
                // with a minimum of 540, widths under 590 grow to maximum and wider ones shrink.
                if (layoutParams.width < (getPopupMinimumWidth() + 50)) {
                    // current Size is minimum Size.
                    // change size to maximum
                    increaseSizeToMaximum();
                } else {
                    decreaseSizeToMinimum();
                }
                handleTouchEvent = true;
            }
            // Every down is recorded, including one that completed a double tap, so a third quick
            // tap toggles the size again.
            lastTouchDownTime = event.getEventTime();
        }
        return handleTouchEvent;
    }

    /**
     * Sets the window to full display width, or the widest 16:9 size that fits the display height,
     * and centres it horizontally (x = 0 is the centre); y is kept as it is.
     */
    private void increaseSizeToMaximum() {
        TvingLog.d("PlayerPopUpService::increaseSize2Maximum() " + displayWidth);

        layoutParams.x = 0;
        // On a 1080x2340 portrait display this gives min(1080, 4160) = 1080 and a height of 607.
        // On 2340x1080 it gives min(2340, 1920) = 1920 and a height of 1080.
        layoutParams.width = Math.min(displayWidth, displayHeight * 16 / 9);
        layoutParams.height = layoutParams.width * 9 / 16;

        TvingLog.d("PlayerPopUpService::increaseSize2Maximum() y : " + layoutParams.y);

        toolbarController.setSeekLayoutVisible(true);

        windowManager.updateViewLayout(PlayerPopupContainer.this, layoutParams);
    }

    private float getPinchDistance(MotionEvent event) {
        // Pointer index 1 must exist, and MotionEvent throws when only one pointer is down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float)Math.sqrt((x * x) + (y * y));
    }

    private int getPopupMinimumWidth() {
        // For example, a 1080x2340 display gives a minimum width of 540.
        final int MINIMUM_WIDTH = Math.min(displayWidth, displayHeight) / 2;
        TvingLog.d("getPopupMinimumWidth : " + MINIMUM_WIDTH);
        return MINIMUM_WIDTH;
    }

    private int getSeekbarShowingConditionWidth() {
        // For example, a 1080x2340 display gives 1080, so the seekbar appears only at full width
        // in portrait.
        final int SHOWING_CONDITION_WIDTH = Math.min(displayWidth, displayHeight);
        TvingLog.d("getSeekbarShowingConditionWidth : " + SHOWING_CONDITION_WIDTH);
        return SHOWING_CONDITION_WIDTH;
    }


    private void updateDisplayProperties() {
        // On API 30 and later, the size is the current window bounds minus the navigation bar and
        // display cutout insets. Older versions use the default display's metrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            final Insets insets = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() | android.view.WindowInsets.Type.displayCutout());
            final int insetsWidth = insets.right + insets.left;
            final int insetsHeight = insets.top + insets.bottom;
            final Rect bounds = currentWindowMetrics.getBounds();
            displayWidth = bounds.width() - insetsWidth;
            displayHeight = bounds.height() - insetsHeight;
        } else {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            displayWidth = displayMetrics.widthPixels;
            displayHeight = displayMetrics.heightPixels;
        }

        TvingLog.d(">> updateDisplayProperties");
        TvingLog.d("displayViewWidth : " + displayWidth);
        TvingLog.d("displayViewHeight : " + displayHeight);

        // The width is passed on to the player data only once attachToWindow has stored it.
        if (playerListener != null) {
            playerListener.setDisplayWidth(displayWidth);
        }
    }

    public void attachToWindow(PlayerData playerData, PlayerToolbarController toolbarController) {
        playerListener = playerData;
        this.toolbarController = toolbarController;

        updateDisplayProperties();

        // The MATCH_PARENT sizes are replaced just below. TYPE_APPLICATION_OVERLAY windows need
        // the overlay permission to be granted.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, // 전체 뷰의 너비
                WindowManager.LayoutParams.MATCH_PARENT, // 전체 뷰의 높이
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, // 전체 뷰 타입 지정
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, // 키 포커스를 갖지 않음
                PixelFormat.TRANSLUCENT); // 투명 비트맵

        // The window starts at two thirds of the display width, for example 720x405 on a display
        // 1080 wide.
        layoutParams.width = displayWidth * 2 / 3;
        layoutParams.height = layoutParams.width * 9 / 16;

        TvingLog.d("++ mParams.width : " + layoutParams.width);
        TvingLog.d("++ mParams.height : " + layoutParams.height);

        // With a usable area of 1080 wide in portrait the seekbar starts hidden, because 720 <
        // 1080.
        final boolean isLayoutShow = layoutParams.width >= getSeekbarShowingConditionWidth();

        this.toolbarController.setSeekLayoutVisible(isLayoutShow);

        try {
            // A failed add is only logged, and the method returns normally.
            windowManager.addView(PlayerPopupContainer.this, layoutParams);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    public void refreshLayout() {
        // This reapplies the current layout params unchanged. The service posts the call so that
        // it runs after the view is attached.
        windowManager.updateViewLayout(PlayerPopupContainer.this, layoutParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
      final int ORIENTATION = newConfiguration.orientation;
      TvingLog.d(">> onConfigurationChanged() orientation : " + ORIENTATION);
      TvingLog.d("++ mDisplayWidth : " + displayWidth);
      TvingLog.d("++ mParams.width : " + layoutParams.width);
      TvingLog.d("++ isShown() : " + isShown());

      // The display is measured again first, so the comparison below uses the rotated size.
      updateDisplayProperties();

      // The window shrinks only when it is in portrait and shown. For example, a 1920 wide window
      // becomes 1080x607 after turning to a 1080 wide portrait screen, while landscape leaves the
      // size unchanged.
      if (ORIENTATION == Configuration.ORIENTATION_PORTRAIT && isShown()) {
          if (layoutParams.width > displayWidth) {
              layoutParams.width = displayWidth;
              layoutParams.height = layoutParams.width * 9 / 16;

              windowManager.updateViewLayout(PlayerPopupContainer.this, layoutParams);
          }
      }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
      TvingLog.d(">> onInterceptTouchEvent() event.getAction():" + event.getAction());
      try {
          // ACTION_MASK strips the pointer index bits, so POINTER_DOWN and POINTER_UP match for
          // any finger.
          switch ((event.getAction() & MotionEvent.ACTION_MASK)) {
              case MotionEvent.ACTION_DOWN:
                  // A second tap is consumed here, so the child views do not receive this down and
                  // no drag starts.
                  if (handleDoubleTap(event)) {
                    return true;
                  }
                  touchStartRawX = event.getRawX();
                  touchStartRawY = event.getRawY();
                  startParamX = layoutParams.x;
                  startParamY = layoutParams.y;
                  touchMode = 1;
                  break;
              case MotionEvent.ACTION_UP:
                  TvingLog.d("ACTION_UP mode :" + touchMode);
                  touchMode = 0;
                  break;
              case MotionEvent.ACTION_MOVE:
                  /*** 1이면 view를 drag 한 경우, 2이면 두개의 터치를 이용한 확대,축소를 한경우 */
                  if (touchMode == 1) {
                      handleDrag(event);
                  } else if (touchMode == 2) {
                      handlePinchZoom(event);
                  }
                  break;
              case MotionEvent.ACTION_POINTER_DOWN:
                  // A second finger hides the toolbar and starts the pinch from the current width
                  // and finger distance.
                  toolbarController.setToolbarVisible(false);
                  TvingLog.d("ACTION_POINTER_DOWN");
                  pinchStartDistance = getPinchDistance(event);
                  pinchStartWidth = layoutParams.width;
                  touchMode = 2;
                  break;
              // When a finger lifts, the remaining finger becomes the new drag origin.
              case MotionEvent.ACTION_POINTER_UP:
                  final int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                  // getRawX() minus getX() gives the view's screen offset. Adding the remaining
                  // pointer's local x turns it into a raw screen position, so dragging continues
                  // smoothly without a jump.
                  touchStartRawX = event.getRawX() - event.getX() + event.getX(remainingIndex);
                  touchStartRawY = event.getRawY() - event.getY() + event.getY(remainingIndex);
                  startParamX = layoutParams.x;
                  startParamY = layoutParams.y;
                  touchMode = 1;
                  break;
          }
      } catch (Exception e) {
          TvingLog.e(e.getMessage());
      }
      // Only a double tap is intercepted. For every other event the superclass decides, so
      // children keep getting touches while the window moves.
      return super.onInterceptTouchEvent(event);
    }
}
