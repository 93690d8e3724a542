/*
 * Base for activities that react to cast events. An anonymous listener forwards each cast callback
 * except route selection to a protected hook, and subclasses override the hooks they need.
 * onCreate runs the setup step after the parent's onCreate. Subclasses must supply the cast button
 * resource id and its coach-mark right margin in dip. Only onCastModeChanged has behavior of its
 * own: mode 0 records a connect event, and mode -1 keeps the media and asks the user through
 * message box 57 while the cast manager reports the app in the foreground.
 */
package net.cj.cjhv.gs.tving.view;

import android.os.Bundle;

import com.dravomex.castlib.CastManager;
import com.dravomex.castlib.RemoteMediaController;
import com.google.android.gms.cast.MediaInfo;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;

public abstract class CNCastableActivity extends CNActivity {
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////
	// variables
	//
	protected CastManager m_castManager;
	/**
	 * Holds the media passed with the last mode -1 change that raised box 57, and is replaced on
	 * each such change.
	 */
	private MediaInfo m_lastLoadedMediaInfo;

	/**
	 * Adapts the cast library's listener interface to this class's hooks, so subclasses override
	 * plain methods instead of implementing the interface.
	 */
	private CastManager.ICastEventListener m_castEventListener = new CastManager.ICastEventListener() {
		@Override
		public void onCastModeChanged(int nModeCode, MediaInfo mediaInfo) {
			CNCastableActivity.this.onCastModeChanged(nModeCode, mediaInfo);
		}

		@Override
		public void onRouteCountChanged(int nCount) {
			CNCastableActivity.this.onRouteCountChanged(nCount);
		}

		@Override
		public void onRouteSelected() {
			// NO PROCESS
		}

		@Override
		public void onRemoteMediaControlPrepared(RemoteMediaController remoteController) {
			CNCastableActivity.this.onRemoteMediaControlPrepared(remoteController);
		}

		@Override
		public void onRemoteMediaControlDiscarded() {
			CNCastableActivity.this.onRemoteMediaControlDiscarded();
		}

		@Override
		public void onError(final int errorCode, final String description) {
			CNCastableActivity.this.onCastError(errorCode, description);
		}
	};



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CNTrace.Debug(">> onCreate() " + this.getClass().getSimpleName());

		setupGoogleCast();
	}



	@Override
	protected void onPause() {
		CNTrace.Debug(">> onPause() " + this.getClass().getSimpleName());
		super.onPause();
	}



	@Override
	protected void onResume() {
		super.onResume();
		CNTrace.Debug(">> onResume() " + this.getClass().getSimpleName());
	}



	private void setupGoogleCast() {
	}



	protected abstract int getCastButtonResId();



	protected abstract float getCastButtonCoachMarkRightMarginDip();



	@Override
	public void onMsgBoxResult(int nMsgBoxID, int nResultCode) {
		super.onMsgBoxResult(nMsgBoxID, nResultCode);		
	}

	
	protected void onCastModeChanged(int nModeCode, MediaInfo mediaInfo) {
		CNTrace.Debug(">> onCastModeChanged() " + this.getClass().getSimpleName());

		// Mode 0 only logs the analytics event. Mode -1 also needs a foreground app and non-null
		// media before the box appears, so a -1 with null media does nothing.
		if (nModeCode == 0) {
			CNGoogleAnalysis.setEventClick("/chromecast/connect/success");
		}
		
		if(m_castManager.isApplicationForeground()) {
			if (nModeCode == -1) {
				if (mediaInfo != null) {
					m_lastLoadedMediaInfo = mediaInfo;
					showMsgBox(this, 57, CNDialog.MSGBOX_TYPE_OK_CANCEL, getString(R.string.play_casted_video_in_local), "취소", "확인");
				}
			}
		}
	}



	protected void onRouteCountChanged(int nCount) {

	}



	protected void onRemoteMediaControlPrepared(RemoteMediaController remoteController) {

	}



	protected void onRemoteMediaControlDiscarded() {

	}



	protected void onCastError(int errorCode, String description) {

	}

}
