/*
 * Extends the Cast media player with transport commands guarded by a stored, connected
 * GoogleApiClient. It fans player status and metadata changes out to registered listeners and to
 * the lock-screen manager. Status updates dispatch by player state to private handlers: playing
 * starts a self-rescheduling position poll on the main looper, and idle, unknown, stop and destroy
 * cancel it. The API client and lock-screen manager arrive through package setters, and until the
 * client is set and connected every command is silently skipped.
 */
package com.dravomex.castlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RemoteMediaController extends com.google.android.gms.cast.RemoteMediaPlayer {
	private static final String TAG = "RemoteMediaController";
	
    /**
     * Message code for poll ticks. startProgressPolling removes pending ticks before sending, so
     * only one chain of ticks runs at a time.
     */
    private static final int HANDLER_MSG_PROGRESS_POLLING = 325;

	private GoogleApiClient m_apiClient;
	private CastLockScreenManager m_lockScreenManager;
	
	/**
	 * Milliseconds between polls. A new value takes effect from the next reschedule.
	 */
	private long m_progressPollingInterval = 1000;
	private boolean m_isValidatedInstance = false;

	// Polls the playback progress on the main thread
	private Handler m_handler = new Handler(Looper.getMainLooper())
	{
		// Each tick stores the approximate position in CastManager, reports it to listeners on the
		// main thread, then queues the next tick. Polling therefore continues until its messages
		// are removed.
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what == HANDLER_MSG_PROGRESS_POLLING)
			{
				long currentPosition = getApproximateStreamPosition();

				CastManager.setLastCastedVideoProgress(currentPosition);
				
				synchronized(m_playbackEventListeners) {
					if(m_playbackEventListeners != null) {
						// Walking from the end lets a listener remove itself during its callback
						// without skipping the others. The monitor is reentrant, so that removal
						// does not block.
						for(int i=m_playbackEventListeners.size()-1;i>=0;i--) {
							IPlaybackEventListener l = m_playbackEventListeners.get(i);
							if(l != null)
								l.onProgress(currentPosition);
						}
					}
				}

				sendEmptyMessageDelayed(HANDLER_MSG_PROGRESS_POLLING, m_progressPollingInterval);
			}
		}
	};

	/**
	 * Each list is guarded by its own monitor. Adding null is ignored, removing an absent listener
	 * does nothing, and a listener added twice is notified twice.
	 */
	private List<IPlaybackEventListener> 		m_playbackEventListeners 	= new ArrayList<IPlaybackEventListener>();
	private List<IMetadataChangeListener> 	m_metadataChangeListeners = new ArrayList<IMetadataChangeListener>(); 
	
	public interface IPlaybackEventListener {
		public void onProgress(long position);
		public void onBuffering();
		public void onIdle();
		public void onPlaying();
		public void onPaused();
		public void onUnknownState();
	}
	
	public interface IMetadataChangeListener {
		public void onMetadataChanged(MediaInfo info); 
	}

	public void addPlaybackEventListener(IPlaybackEventListener l) {
		if(l != null) {
			synchronized(m_playbackEventListeners) {
				m_playbackEventListeners.add(l);
			}			
		}
	}
	
	public void removePlaybackEventListener(IPlaybackEventListener l) {
		synchronized(m_playbackEventListeners) {
			m_playbackEventListeners.remove(l);
		}
	}
	
	public void addMetadataChangeListener(IMetadataChangeListener l) {
		if(l != null) {
			synchronized(m_metadataChangeListeners) {
				m_metadataChangeListeners.add(l);
			}			
		}
	}

	public void removeMetadataChangeListener(IMetadataChangeListener l) {
		synchronized(m_metadataChangeListeners) {
			m_metadataChangeListeners.remove(l);
		}
	}

	/**
	 * Status updates map each known player state to its handler, and any other value is ignored.
	 */
	RemoteMediaController(Context context) {
		setOnStatusUpdatedListener(new OnStatusUpdatedListener() {
			@Override
			public void onStatusUpdated() {
				MediaStatus mediaStatus = getMediaStatus();
				if(mediaStatus != null) {
					int iState = mediaStatus.getPlayerState();
					switch(iState) {
					case MediaStatus.PLAYER_STATE_UNKNOWN:
						onUnknownState();
						break;
					case MediaStatus.PLAYER_STATE_IDLE:
						onIdle();
						break;
					case MediaStatus.PLAYER_STATE_PLAYING:
						onPlaying();
						break;
					case MediaStatus.PLAYER_STATE_PAUSED:
						onPaused();
						break;
					case MediaStatus.PLAYER_STATE_BUFFERING:
						onBuffering();
						break;
					default:
						break;
					}
				}
			}
		});
		
		// On new metadata the lock screen gets artwork and text first, then metadata listeners
		// receive the same MediaInfo. A null MediaInfo triggers nothing.
		setOnMetadataUpdatedListener(new OnMetadataUpdatedListener() {
			@Override
			public void onMetadataUpdated() {
				MediaInfo info = getMediaInfo();
				
				if(info != null) {
					MediaMetadata meta = info.getMetadata();
					if(meta != null) {
						// Extract image
						// the image at list index 0 is for the casting window,
						// the lock screen uses the image at list index 1
						String title = meta.getString(MediaMetadata.KEY_TITLE);
						String author = meta.getString(MediaMetadata.KEY_ARTIST);
						if(author == null) {
							author = meta.getString(MediaMetadata.KEY_STUDIO);
						}
						
						List<WebImage> webImages = meta.getImages();
						if (webImages != null && !webImages.isEmpty()) {
							WebImage image = webImages.get(0);
							Uri url = image.getUrl();
						}
					}
					// Update lock screen
					if(m_lockScreenManager != null) {
						m_lockScreenManager.updateLockScreenImage(info);
						m_lockScreenManager.updateLockScreenMetadata(info);
					}
					
					synchronized(m_metadataChangeListeners) {
						if(m_metadataChangeListeners != null) {
							for(int i=m_metadataChangeListeners.size()-1;i>=0;i--) {
								IMetadataChangeListener l = m_metadataChangeListeners.get(i);
								if(l != null)
									l.onMetadataChanged(info);
							}
						}
					}
				}
			}
		});
		
	}

	void setValidation(boolean isValidated) {
		m_isValidatedInstance = isValidated;
	}
	
	public boolean isValidatedInstance() {
		return m_isValidatedInstance;
	}

	public void setProgressPollingInterval(long interval) {
		m_progressPollingInterval = interval; 
	}
	
	/**
	 * Delegates unchanged and uses the client passed in, not the stored one.
	 */
	@Override
	public PendingResult<MediaChannelResult> load(
			GoogleApiClient apiClient, MediaInfo mediaInfo, boolean autoPlay,
			long playPosition, JSONObject customData) {
		PendingResult<MediaChannelResult> result = super.load(apiClient, mediaInfo,
				autoPlay, playPosition, customData);
		return result;
	}

	public void play() {
		if (m_apiClient != null && m_apiClient.isConnected())
			play(m_apiClient);
	}

	/**
	 * A null parameter falls back to the plain play request.
	 */
	public void play(JSONObject jsonParam) {
		if (m_apiClient != null && m_apiClient.isConnected()) {
			if (jsonParam != null)
				play(m_apiClient, jsonParam);
			else
				play(m_apiClient);
		}
	}

	/**
	 * Pause, stop and seek are skipped while isIdle holds, which includes having no media status
	 * at all.
	 */
	public void pause() {
		if (m_apiClient != null && m_apiClient.isConnected() && !isIdle()) {
			pause(m_apiClient);
		}
	}
	
	public void stop() {
		if (	m_apiClient != null && m_apiClient.isConnected() && !isIdle()) {
			stop(m_apiClient);
			// Polling stops at once instead of waiting for the idle status to arrive.
			stopProgressPolling();
		}
	}

	public void seek(long lSeekTo) {
		if (m_apiClient != null && m_apiClient.isConnected() && !isIdle()) {
			seek(m_apiClient, lSeekTo);
		}
	}
	
	/**
	 * Buffering counts as playing here.
	 */
	public boolean isPlaying() {
		boolean result = false;
		
		MediaStatus mediaStatus = getMediaStatus();
		if(mediaStatus != null) {
			int playerState = mediaStatus.getPlayerState();
			
			if (playerState == MediaStatus.PLAYER_STATE_PLAYING
					|| playerState == MediaStatus.PLAYER_STATE_BUFFERING
					)
			{
				result = true;
			}
		}
		
		return result;
	}
	
	public boolean isBuffering() {
		boolean result = false;
		
		MediaStatus mediaStatus = getMediaStatus();
		if(mediaStatus != null) {
			int playerState = mediaStatus.getPlayerState();
			
			if (playerState == MediaStatus.PLAYER_STATE_BUFFERING)
			{
				result = true;
			}
		}
		
		return result;
	}
	
	public boolean isIdle() {
		// no media status counts as idle
		boolean result = true;
		
		MediaStatus mediaStatus = getMediaStatus();
		if(mediaStatus != null) {
			int playerState = mediaStatus.getPlayerState();
			
			// An unknown state also counts as idle.
			if (playerState != MediaStatus.PLAYER_STATE_IDLE
					&& playerState != MediaStatus.PLAYER_STATE_UNKNOWN
					)
			{
				result = false;
			}
		}
		
		return result;
	}
	
	/**
	 * Unregisters the lock-screen client, drops all listeners, detaches the status listener and
	 * cancels polling. After this, status updates no longer reach the handlers.
	 */
	void destroy() {
		if(m_lockScreenManager != null) {
			m_lockScreenManager.unregisterRemoteControlClient();
		}

		synchronized(m_playbackEventListeners) {
			if(m_playbackEventListeners != null) {
				m_playbackEventListeners.clear();				
			}
		}
		synchronized(m_metadataChangeListeners) {
			if(m_metadataChangeListeners != null) {
				m_metadataChangeListeners.clear();
			}
		}
		
		setOnStatusUpdatedListener(null);
		stopProgressPolling();
		
	}

	/**
	 * Stops polling but leaves the lock-screen client registered.
	 */
	private void onUnknownState() {
		stopProgressPolling();
		
		synchronized(m_playbackEventListeners) {
			if(m_playbackEventListeners != null) {
				for(int i=m_playbackEventListeners.size()-1;i>=0;i--) {
					IPlaybackEventListener l = m_playbackEventListeners.get(i);
					if(l != null)
						l.onUnknownState();
				}					
			}
		}
	}
	
	/**
	 * Idle cancels polling, unregisters the lock-screen client and clears the last media info in
	 * CastManager before listeners are told.
	 */
	private void onIdle() {

		stopProgressPolling();
		if (m_lockScreenManager != null)
			m_lockScreenManager.unregisterRemoteControlClient();
		
		CastManager.setLastMediaInfo(null);
		synchronized(m_playbackEventListeners) {
			if(m_playbackEventListeners != null) {
				for(int i=m_playbackEventListeners.size()-1;i>=0;i--) {
					IPlaybackEventListener l = m_playbackEventListeners.get(i);
					if(l != null)
						l.onIdle();
				}					
			}
		}
	}

	/**
	 * Polling is left as it was, so a poll started while playing keeps running through buffering.
	 */
	private void onBuffering() {
		if (m_lockScreenManager != null)
			m_lockScreenManager.updateRemoteControl(CastLockScreenManager.CONTROL_STATE_BUFFERING);
		
		synchronized(m_playbackEventListeners) {
			if(m_playbackEventListeners != null) {
				for(int i=m_playbackEventListeners.size()-1;i>=0;i--) {
					IPlaybackEventListener l = m_playbackEventListeners.get(i);
					if(l != null)
						l.onBuffering();
				}					
			}
		}
	}

	/**
	 * Polling is not stopped here, so progress ticks keep arriving while paused.
	 */
	private void onPaused() {
		if (m_lockScreenManager != null) {
			m_lockScreenManager.updateRemoteControl(CastLockScreenManager.CONTROL_STATE_PAUSED);
		}

		synchronized(m_playbackEventListeners) {
			if(m_playbackEventListeners != null) {
				for(int i=m_playbackEventListeners.size()-1;i>=0;i--) {
					IPlaybackEventListener l = m_playbackEventListeners.get(i);
					if(l != null)
						l.onPaused();
				}					
			}
		}
	}

	/**
	 * Restarting polling clears any pending tick first, so repeated playing statuses do not stack
	 * chains. The lock-screen update registers a client if none exists.
	 */
	private void onPlaying() {
		startProgressPolling();
		if (m_lockScreenManager != null)
			m_lockScreenManager.updateRemoteControl(CastLockScreenManager.CONTROL_STATE_PLAYING);

		synchronized(m_playbackEventListeners) {
			if(m_playbackEventListeners != null) {
				for(int i=m_playbackEventListeners.size()-1;i>=0;i--) {
					IPlaybackEventListener l = m_playbackEventListeners.get(i);
					if(l != null)
						l.onPlaying();
				}					
			}
		}
	}

	void setGoogleApiClient(GoogleApiClient apiClient) {
		m_apiClient = apiClient;
	}

	/**
	 * A null manager turns off every lock-screen update in this class.
	 */
	void setCastLockScreenManager(CastLockScreenManager lockScreenManager) {
		m_lockScreenManager = lockScreenManager;
	}

	/**
	 * The first tick is sent with no delay.
	 */
	private void startProgressPolling() {
		m_handler.removeMessages(HANDLER_MSG_PROGRESS_POLLING);
		m_handler.sendEmptyMessage(HANDLER_MSG_PROGRESS_POLLING);
	}

	private void stopProgressPolling() {
		m_handler.removeMessages(HANDLER_MSG_PROGRESS_POLLING);
	}
}
