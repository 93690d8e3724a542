/*
 * Shows cast playback on the device lock screen through the legacy RemoteControlClient API. A
 * client is registered against a media-button receiver when the first play state arrives. It stays
 * registered until unregisterRemoteControlClient clears it, and RemoteMediaController drives both
 * steps from player status changes. Metadata and artwork updates are dropped while no client is
 * registered, so a state update must come first. Artwork is fetched from the media's image URLs on
 * a background thread, with a bundled placeholder as the fallback.
 */
package com.dravomex.castlib;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Build;
import android.util.Log;

import net.cj.cjhv.gs.tving.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

class CastLockScreenManager {
	private static final String TAG = CastLockScreenManager.class.getSimpleName();
	
	private Context     m_context;
	private ComponentName  m_eventReceiver;
	/**
	 * Non-null only while registered: registerRemoteControlClient sets it and
	 * unregisterRemoteControlClient nulls it. The update methods either create it or check it
	 * before use.
	 */
	private RemoteControlClient m_remoteControlClient;
    
    @SuppressLint("InlinedApi")
	static final int CONTROL_STATE_STOPPED = RemoteControlClient.PLAYSTATE_STOPPED;
	static final int CONTROL_STATE_PAUSED = RemoteControlClient.PLAYSTATE_PAUSED;
	@SuppressLint("InlinedApi")
	static final int CONTROL_STATE_PLAYING = RemoteControlClient.PLAYSTATE_PLAYING;
	@SuppressLint("InlinedApi")
	static final int CONTROL_STATE_BUFFERING = RemoteControlClient.PLAYSTATE_BUFFERING;

	// Constructor
	CastLockScreenManager(Context context) {
		// Initialize variables
		m_context = context;
		// This one component is the target of the media-button intent and the argument to both
		// register and unregister, so all three refer to the same receiver.
		m_eventReceiver = new ComponentName(m_context, CastLockScreenControlReceiver.class.getName());
	}

    @SuppressLint("InlinedApi")
	void updateRemoteControl(int state) {
		// Registration is lazy, so the first state after an idle-triggered unregister builds a
		// fresh client.
		if (m_remoteControlClient == null)
			registerRemoteControlClient();
		m_remoteControlClient.setPlaybackState(state);
	}
    
    void registerRemoteControlClient() {
		AudioManager audioManager = (AudioManager) m_context.getSystemService(Context.AUDIO_SERVICE);
		// The null listener used here matches the null passed to abandonAudioFocus when
		// unregistering.
		audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

		// build the PendingIntent for the remote control client
		Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
		mediaButtonIntent.setComponent(m_eventReceiver);
		PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(m_context, 0, mediaButtonIntent, 0);

		m_remoteControlClient = new RemoteControlClient(mediaPendingIntent);

		// Play/pause is offered unless the artist field is exactly "livestreaming". With no media
		// or no metadata the default stays true. Example: artist "livestreaming" makes brcsPause
		// false, so no transport flags are set.
		boolean brcsPause = true;
		MediaInfo media = CastManager.getInstance(m_context).getCurrentMediaInfo();
		if (media != null) {
			MediaMetadata meta = media.getMetadata();
			if (meta != null) {
				String strCustomType = meta.getString(MediaMetadata.KEY_ARTIST);
				String strLiveStreaming = "livestreaming";
				brcsPause = strLiveStreaming.equals(strCustomType) ? false : true;
			}
		}

		if (brcsPause)
			m_remoteControlClient.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE);

		audioManager.registerMediaButtonEventReceiver(m_eventReceiver);
		audioManager.registerRemoteControlClient(m_remoteControlClient);
		
		// The client is also attached to the media router through CastManager, and
		// unregisterRemoteControlClient removes it the same way.
		CastManager.getInstance(m_context).addRemoteControlClientToMediaRouter(m_remoteControlClient);
	}

	/**
	 * Has no effect when no client is registered, so the calls from both onIdle and destroy can
	 * follow each other.
	 */
	void unregisterRemoteControlClient() {
		if (m_remoteControlClient != null) {

			AudioManager audioManager = (AudioManager) m_context.getSystemService(Context.AUDIO_SERVICE);
			audioManager.abandonAudioFocus(null);
			audioManager.unregisterMediaButtonEventReceiver(m_eventReceiver);
			audioManager.unregisterRemoteControlClient(m_remoteControlClient);
			
			CastManager.getInstance(m_context).removeRemoteControlClientFromMediaRouter(m_remoteControlClient);
			
			m_remoteControlClient = null;

		}
	}

	/**
	 * Each call starts a new thread because the download is network I/O, which Android rejects on
	 * the main thread. The registered-client check happens when the thread runs, not when this
	 * method is called.
	 */
	void updateLockScreenImage(final MediaInfo info) {
		if (info == null)
			return;

		new Thread(new Runnable() {
			@Override
			public void run() {
				if (m_remoteControlClient != null) {
					try {
						Bitmap bm = getBitmapForLockScreen(info);
						if(bm != null) {
							m_remoteControlClient
								.editMetadata(false)
								.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, bm)
								.apply();							
						}
					} catch (Exception e) {
						// Any failure, including decoding or editing metadata, is only logged and
						// leaves the previous artwork in place.
						Log.w(TAG, "Failed to update lock screen image", e);
					}
				}
			}
		}).start();
	}
	
	/**
	 * Picks an image URL by API level. Above JELLY_BEAN_MR2 it takes the second image when there
	 * are two or more, otherwise the first; at or below it, always the first. Example: three
	 * images on a newer device load index 1. A missing image, a malformed URL or a failed decode
	 * all yield the placeholder.
	 */
	private Bitmap getBitmapForLockScreen(MediaInfo video) {
		if(video == null)
			return null;
		
		Bitmap bm = null;
		URL imgUrl = null;
		List<WebImage> images = video.getMetadata().getImages();
		try
		{
			// Above API level 18 prefer the second image of the list
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
				if (images.size() > 1) {
					imgUrl = new URL(images.get(1).getUrl().toString());
				} else if (images.size() == 1) {
					imgUrl = new URL(images.get(0).getUrl().toString());
				}
			} else {
				if (!images.isEmpty()) {
					imgUrl = new URL(images.get(0).getUrl().toString());
				}
			}
		}
		catch (MalformedURLException e)
		{
			Log.w(TAG, "Failed to get the url for images", e);  
		}
		
		if(imgUrl != null) {
			InputStream is = null;
			try
			{
				is = imgUrl.openStream();
				bm = BitmapFactory.decodeStream(is);
			}
			catch(IOException e)
			{
				Log.w(TAG, "Failed to decoded a bitmap for url: " + imgUrl, e);
			}
			finally
			{
				// The stream is closed on every path, and a failed close is only logged.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						Log.w(TAG, "Failed to close stream for url: " + imgUrl, e);
					}
				}
			}
		}
		
		if(bm == null) {
			// fall back to the bundled placeholder art
			bm = BitmapFactory.decodeResource(m_context.getResources(), R.drawable.dummy_album_art);
		}
		
		return bm;
	}

	 
	/**
	 * Writes the title, a casting-to-device line and the stream duration, and does nothing without
	 * a registered client or media info.
	 */
	void updateLockScreenMetadata(MediaInfo info) {
		if (m_remoteControlClient == null || info == null)
			return;
	
		// The artist line formats the casting_to_device string resource with the device name
		// reported by CastManager.
		try {
			// Update title
			MediaMetadata meta = info.getMetadata();
			String title = meta != null ? meta.getString(MediaMetadata.KEY_TITLE) : null;
			if (title == null)
				title = "";
			// Titles longer than ten characters keep the first ten plus "...", so "Evening News
			// Live" becomes "Evening Ne...". A missing title becomes empty.
			if(title.length() > 10)
			{
				title = title.substring(0, 10);
				title += "...";
			}
			
			// Update RCC
			m_remoteControlClient
				.editMetadata(false)
				.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, title)
				.putString(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, m_context.getResources().getString(R.string.casting_to_device, getDeviceName()))
				.putLong(MediaMetadataRetriever.METADATA_KEY_DURATION, info.getStreamDuration())
				.apply();
		} catch (Resources.NotFoundException e) {
			Log.w(TAG, "Failed to update RCC due to resource not found", e);
		}
	}
	
	private String getDeviceName() {
		return CastManager.getInstance(m_context).getDeviceName();
	}
}
