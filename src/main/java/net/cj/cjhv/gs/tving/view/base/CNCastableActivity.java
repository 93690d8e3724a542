/*
 * Base activity whose cast listener passes each cast event except onCastUpdated to a protected
 * method of the same name, so subclasses override those methods instead of the listener. In this
 * class only onCastModeChanged acts: mode 0 sends a connect-success screen view, and mode -1 with
 * media info while connected stores that media and shows message box 57 with cancel and confirm
 * buttons.
 */
package net.cj.cjhv.gs.tving.view.base;

import android.os.Bundle;

import com.dravomex.castlib.CastDevice;
import com.dravomex.castlib.CastManager;
import com.google.android.gms.cast.MediaInfo;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;

/**
 * TVING Cast SDK 또는 Other Cast 쪽 연결고리
 */
public abstract class CNCastableActivity extends CNActivity {

  protected CastManager castManager;
  private CastManager.CastListener castListener = new CastManager.CastListener() {
    @Override
    public void onCastDisconnected() {
      CNCastableActivity.this.onCastDisconnected();
    }

    @Override
    public void onCastStatusChanged(int status) {
      CNCastableActivity.this.onCastStatusChanged(status);
    }

    @Override
    public void onCastMessage(int code, String message) {
      CNCastableActivity.this.onCastMessage(code, message);
    }

    @Override
    public void onCastDeviceChanged(CastDevice device) {
      CNCastableActivity.this.onCastDeviceChanged(device);
    }

    @Override
    public void onCastModeChanged(int mode, MediaInfo mediaInfo) {
      CNCastableActivity.this.onCastModeChanged(mode, mediaInfo);
    }

    @Override
    public void onCastUpdated() {

    }
  };

  /**
   * Media info from the latest mode -1 event that passed the checks; each such event overwrites
   * it.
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

    // castManager is read before the other conditions are checked, so it must be set by the time a
    // mode change arrives; a null mediaInfo or a mode other than -1 skips the prompt.
    if (castManager.isConnected() && mode == -1 && mediaInfo != null) {
      pendingMediaInfo = mediaInfo;
      showMsgBoxWithText(this, 57, 1,
          getString(R.string.play_casted_video_in_local), "취소", "확인");
    }
  }
}
