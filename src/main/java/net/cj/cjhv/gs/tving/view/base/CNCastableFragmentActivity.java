/*
 * Fragment-based base activity with the same cast hooks: its cast listener hands each event except
 * onCastUpdated to an overridable protected method. onCastModeChanged sends a connect-success
 * screen view on mode 0 and, when connected with mode -1 and media info, stores the media and
 * shows message box 57. It also keeps a player callback set by subclasses and offers applyViewSize
 * for sizing a player view by screen mode.
 */
package net.cj.cjhv.gs.tving.view.base;

import android.os.Bundle;
import android.view.View;

import com.dravomex.castlib.CastDevice;
import com.dravomex.castlib.CastManager;
import com.google.android.gms.cast.MediaInfo;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.ContainerCallback;
import net.cj.cjhv.gs.tving.common.util.DisplayUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;

/**
 * TVING Cast SDK 또는 Other Cast 쪽 연결고리
 */
public abstract class CNCastableFragmentActivity extends CNFragmentActivity {

  protected CastManager castManager;
  /**
   * Player callback supplied through setPlayer; null until a subclass sets it.
   */
  protected ContainerCallback player = null;
  protected CastManager.CastListener castListener = new CastManager.CastListener() {

    @Override
    public void onCastModeChanged(int mode, MediaInfo mediaInfo) {
      CNCastableFragmentActivity.this.onCastModeChanged(mode, mediaInfo);
    }

    @Override
    public void onCastStatusChanged(int status) {
      CNCastableFragmentActivity.this.onCastStatusChanged(status);
    }

    @Override
    public void onCastDeviceChanged(CastDevice device) {
      CNCastableFragmentActivity.this.onCastDeviceChanged(device);
    }

    @Override
    public void onCastMessage(int code, String message) {
      CNCastableFragmentActivity.this.onCastMessage(code, message);
    }

    @Override
    public void onCastDisconnected() {
      CNCastableFragmentActivity.this.onCastDisconnected();
    }

    @Override
    public void onCastUpdated() {

    }
  };

  /**
   * Overwritten by each mode -1 event that passes the connection and media checks.
   */
  private MediaInfo pendingMediaInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.debug(">> onCreate() " + getClass().getSimpleName());

    setupCast();
  }

  @Override
  protected void onPause() {
    Logger.debug(">> onPause() " + getClass().getSimpleName());
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    Logger.debug(">> onResume() " + getClass().getSimpleName());
  }

  private void setupCast() {
  }

  protected void onCastDisconnected() {

  }

  protected void onCastStatusChanged(int status) {

  }

  protected void onCastMessage(int code, String message) {

  }

  protected void onCastDeviceChanged(CastDevice device) {

  }

  protected void onCastModeChanged(int mode, MediaInfo mediaInfo) {
    Logger.debug(">> onCastModeChanged() " + getClass().getSimpleName());

    if (mode == 0) {
      AnalyticsTracker.sendScreen("/chromecast/connect/success");
    }

    // castManager must already be assigned, since it is dereferenced first; a mode other than -1
    // or missing media info skips the prompt.
    if (castManager.isConnected() && mode == -1 && mediaInfo != null) {
      pendingMediaInfo = mediaInfo;
      showMsgBoxWithText(this, 57, 1,
          getString(R.string.play_casted_video_in_local), "취소", "확인");
    }
  }

  protected void setPlayer(ContainerCallback player) {
    this.player = player;
  }

  @Override
  public void onMessageBoxResult(int requestCode, int resultCode) {
    super.onMessageBoxResult(requestCode, resultCode);

  }

  // Sizes the view to 16:9 on the shorter screen side in normal mode, otherwise fills the parent.
  protected void applyViewSize(int currentScreenMode, View player) {
    int w;
    int h;
    // In screen mode 1 the shorter display side becomes the width: on a 1080 by 1920 display that
    // gives w 1080 and h 1080*9/16 = 607, since integer division drops the 0.5.
    int min = Math.min(DisplayUtil.getDisplayWidth(this), DisplayUtil.getDisplayHeight(this));
    int safeLength = min;
    w = safeLength;
    h = safeLength * 9 / 16;
    if (currentScreenMode != 1) {
      // -1 is the MATCH_PARENT layout value, so any other screen mode makes the view fill its
      // parent.
      w = -1;
      h = -1;
    }
    // The View parameter shadows the player field, so only the passed view is resized; a null view
    // leaves everything unchanged.
    if (player != null) {
      player.getLayoutParams().width = w;
      player.getLayoutParams().height = h;
    }
  }
}
