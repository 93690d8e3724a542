/*
 * Base activity with the same cast hooks as the castable activities: the listener forwards each
 * cast event except onCastUpdated to a protected method, and only onCastModeChanged does work. It
 * sends a connect-success screen view on mode 0 and, when connected with mode -1 and media info,
 * stores that media and shows message box 57. The device callbacks use the Google Cast CastDevice
 * type.
 */
package net.cj.cjhv.gs.tving.view.base;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;
import com.dravomex.castlib.CastManager;
import com.google.android.gms.cast.MediaInfo;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;

/**
 * 앱 전반에 대한 공통적인 연계 로직
 */
public abstract class CNDrawActivity extends CNActivity {
	
	protected CastManager castManager;
	/**
	 * Set from the latest mode -1 event that passed the checks and overwritten by the next one.
	 */
	private MediaInfo pendingMediaInfo;
  private CastManager.CastListener castListener = new CastManager.CastListener() {
    @Override
    public void onCastModeChanged(int mode, MediaInfo mediaInfo) {
      CNDrawActivity.this.onCastModeChanged(mode, mediaInfo);
    }

    @Override
    public void onCastStatusChanged(int status) {
      CNDrawActivity.this.onCastStatusChanged(status);
    }

    @Override
    public void onCastDeviceChanged(CastDevice device) {
      CNDrawActivity.this.onCastDeviceChanged(device);
    }

    @Override
    public void onCastMessage(int code, String message) {
      CNDrawActivity.this.onCastMessage(code, message);
    }

    @Override
    public void onCastDisconnected() {
      CNDrawActivity.this.onCastDisconnected();
    }

    @Override
    public void onCastUpdated() {

    }
  };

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

	    // Mode 0 alone triggers the screen view, independent of the prompt check below.
	    if (mode == 0) {
        AnalyticsTracker.sendScreen("/chromecast/connect/success");
      }
	    
	    // Requires castManager to be assigned before any mode change arrives, because isConnected
	    // is called before the mode and media checks.
	    if (castManager.isConnected() && mode == -1 && mediaInfo != null) {
	      pendingMediaInfo = mediaInfo;
	      showMsgBoxWithText(this, 57, 1, getString(R.string.play_casted_video_in_local), "취소", "확인");
	    }
	}
	
	private void setupCast() {
	}
	
}
