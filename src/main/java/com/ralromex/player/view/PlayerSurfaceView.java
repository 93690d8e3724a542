/*
 * Video surface view whose layoutVideo resizes both the drawing buffer and the layout size to fit
 * the video to the view, using the current PlayerData. Only the CENTER full-view UI type is
 * handled. In original-ratio mode the surface shrinks to keep the video's aspect ratio inside the
 * view. In the other mode the ratio is also kept, but the surface grows past the view on one side.
 * When the view is built from XML, layoutVideo does nothing until setPlayerData is called.
 */
package com.ralromex.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ralromex.logger.TvingLog;

import com.ralromex.player.data.PlayerData;

public class PlayerSurfaceView extends SurfaceView {

  private PlayerData playerData;

  public PlayerSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerSurfaceView(Context context, PlayerData playerData) {
    super(context);
    this.playerData = playerData;
  }

  public void addCallback(SurfaceHolder.Callback callback) {
    getHolder().addCallback(callback);
  }

  public void removeCallback(SurfaceHolder.Callback callback) {
    getHolder().removeCallback(callback);
  }

  /**
   * Sets the surface buffer size and writes the layout width and height into the existing
   * LayoutParams, so the view must already have LayoutParams, that is, a parent. requestLayout is
   * not called here.
   */
  private void updateSurfaceSize(int surfaceWidth, int surfaceHeight, int newSurfaceWidth, int newSurfaceHeight) {
    SurfaceHolder holder = getHolder();
    holder.setFixedSize(surfaceWidth, surfaceHeight);
    ViewGroup.LayoutParams lp = getLayoutParams();
    lp.width = newSurfaceWidth;
    lp.height = newSurfaceHeight;
  }

  public void layoutVideo(int viewWidth, int viewHeight, int videoWidth, int videoHeight) {

    if (playerData == null) {
      return;
    }

    int width;
    int height;

    // unknown video size falls back to 640x360
    width = videoWidth == 0 ? 640 : videoWidth;
    // Height falls back only when the width is 0. A 1280x0 video therefore keeps height 0, and the
    // width and height check below skips it.
    height = videoWidth == 0 ? 360 : videoHeight;

    if (playerData.getPlayerFullviewUiType() == PlayerData.FULLVIEW_UI_TYPE.CENTER) {
      if (width != 0 && height != 0) {
        if (playerData.isOriginalRatioMode()) { // 가로 세로 비율 변경
          float ar = (float) width / height;

          int sw;
          int sh;

          // Example: a 1920x1080 view and a 640x480 video give 3.0 > 2.25, so sw = 1080 * 1.333 =
          // 1440 and sh = 1080, leaving bars on the left and right.
          if ((float) viewWidth / width > (float) viewHeight / height) {
            // verticalBar
            sw = (int) (viewHeight * ar);
            sh = viewHeight;
          } else {
            // horizontal black edge
            sw = viewWidth;
            sh = (int) (viewWidth / ar);
          }

          // The resize is skipped when the view already has this size, which avoids changing the
          // buffer again.
          if (getWidth() == sw && getHeight() == sh) {
            return;
          }

          updateSurfaceSize(sw, sh, sw, sh);
        } else { // 가로 세로 비율 유지

          // Cross-multiplying compares aspect ratios in integers. Example: a 1080x1080 view and a
          // 1920x1080 video give w = 1920 * 1080 > h = 1080 * 1080, so sw = 1920, wider than the
          // view, while the height stays 1080.
          int w = width * viewHeight;
          int h = viewWidth * height;

          if (w > h) {
            int sw = w / height;
            viewWidth = sw;
            updateSurfaceSize(viewWidth, viewHeight, -sw, viewHeight);
          } else if (w < h) {
            // Here the video is taller relative to the view, so the height grows to viewWidth *
            // height / width while the width stays the same.
            viewHeight = h / width;
            updateSurfaceSize(viewWidth, viewHeight, viewWidth, -viewHeight);
          } else {
            updateSurfaceSize(viewWidth, viewHeight, viewWidth, viewHeight);
          }
        }
      }
    }
  }

  public void setPlayerData(PlayerData playerData) {
    TvingLog.d(">> setPlayerData()");
    this.playerData = playerData;
  }
}
