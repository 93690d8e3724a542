/*
 * Shows a Cast route controller dialog whose custom panel is either a connecting message or a
 * play/pause panel with the title, a subtitle and a thumbnail of the media on the receiver.
 * onCreateMediaControlView gets the remote controller and media info from the manager given to
 * setCastManager, registers playback and metadata listeners, and chooses the panel, so
 * setCastManager must run before the view is created or only the connecting view appears. Playback
 * events flip the button's selected state and the buffering spinner, while metadata changes and
 * idle rebuild the panel inside media_route_control_frame. Dismissing unregisters the listeners
 * and, when no remote route is selected any more, stops the receiver application and clears the
 * stored route and session ids.
 */
package com.dravomex.castlib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.media.MediaRouter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class RouteControlDialog extends MediaRouteControllerDialog {
	private static final String TAG = "RouteControlDialog";
	/**
	 * Chosen once when the class loads: the plain dialog theme below Honeycomb and the Holo light
	 * dialog theme otherwise; only the one-argument constructor uses it.
	 */
	private static int DIALOG_THEME = 0;
	static {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			DIALOG_THEME = android.R.style.Theme_Dialog;
		} else {
			DIALOG_THEME = android.R.style.Theme_Holo_Light_Dialog;
		}
	}
	
	private CastManager m_castManager;
	private PlaybackEventListener m_playbackEventListener;
	private MetadataChangeListener m_metadataChangeListener;
	private Button m_btnPlayPause;
	private ProgressBar m_pbBuffering;
	
	/**
	 * Package-private; the manager is the only source of the controller and media info, so without
	 * it the dialog shows the connecting view and every click is ignored.
	 */
	void setCastManager(CastManager castManager) {
		m_castManager = castManager;
	}
	
	public RouteControlDialog(Context context) {
		this(context, DIALOG_THEME);
	}
	
	public RouteControlDialog(Context context, int theme) {
		super(context, theme);
		
		setVolumeControlEnabled(false);
	}
	
	@Override
	public View onCreateMediaControlView(Bundle savedInstanceState) {
		View vAdditionalView = null;
		RemoteMediaController mediaController = null;
		MediaInfo mediaInfo = null;

		if (m_castManager != null) {
			mediaController = m_castManager.getRemoteMediaController();
			mediaInfo = m_castManager.getCurrentMediaInfo();
		}
		
		// Listeners are created only when a controller exists, and dismiss uses a non-null
		// m_playbackEventListener as the sign that they must be removed.
		if (mediaController != null) {
			m_playbackEventListener = new PlaybackEventListener();
			m_metadataChangeListener = new MetadataChangeListener();
			mediaController.addPlaybackEventListener(m_playbackEventListener);
			mediaController.addMetadataChangeListener(m_metadataChangeListener);
		}
		
		if (mediaInfo==null || mediaController==null) {
			vAdditionalView = buildSimpleInformationView();
		} else {
			vAdditionalView = buildControlPannel(mediaController, mediaInfo);
		}
		
		return vAdditionalView;
	}
	
	private View buildControlPannel(RemoteMediaController mediaController, MediaInfo mediaInfo) {
		Log.d(TAG, "buildControlPannel()");
		
		View vControlPannel = null;
		
		// An idle controller falls back to the connecting view even when media info exists. Each
		// inflation replaces m_btnPlayPause and m_pbBuffering, so the listener callbacks always
		// drive the newest panel.
		if (mediaController.isIdle()) {
			vControlPannel = buildSimpleInformationView();
		} else {
			Context context = getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			vControlPannel = inflater.inflate(R.layout.route_control_dialog_advanced_view, null);
			
			m_btnPlayPause = (Button)vControlPannel.findViewById(R.id.btn_play_pause);
			// Selected means playing; the click handler reads this state to choose between
			// pause/stop and play.
			m_btnPlayPause.setSelected(mediaController.isPlaying());
			m_pbBuffering = (ProgressBar)vControlPannel.findViewById(R.id.pb_play_loading);

			MediaMetadata metadata = mediaInfo.getMetadata();
			if (metadata != null) {
				TextView tvContentName = (TextView) vControlPannel.findViewById(R.id.tv_content_name);
				tvContentName.setText(metadata.getString(MediaMetadata.KEY_TITLE));
				// Text is forced to light gray only on pre-Honeycomb themes.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					tvContentName.setTextColor(Color.LTGRAY);
				}
				
				TextView tvSubInfo = (TextView) vControlPannel.findViewById(R.id.tv_sub_info);
				String strSubInfo = metadata.getString(MediaMetadata.KEY_SUBTITLE);
				// Fallback chain is subtitle, then series title, then artist. For example, an
				// empty subtitle, a null series title and the artist "X" show "X". If all three
				// are null the view is hidden, but an empty artist still leaves a visible, empty
				// line.
				if (strSubInfo == null || strSubInfo.isEmpty()) {
					strSubInfo = metadata.getString(MediaMetadata.KEY_SERIES_TITLE);
				}
				if (strSubInfo == null || strSubInfo.isEmpty()) {
					strSubInfo = metadata.getString(MediaMetadata.KEY_ARTIST);
				}
				
				if (strSubInfo != null) {
					tvSubInfo.setVisibility(View.VISIBLE);
					tvSubInfo.setText(strSubInfo);
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
						tvSubInfo.setTextColor(Color.LTGRAY);
					}
				} else {
					tvSubInfo.setVisibility(View.GONE);
				}
				
				List<WebImage> images = metadata.getImages();
				// Only the first image is used, and it is downloaded on a background task so the
				// panel appears before the thumbnail arrives.
				if (images != null && images.size() > 0) {
					Uri thumbUri = images.get(0).getUrl();
					if (thumbUri != null) {
						ImageView ivThumb = (ImageView) vControlPannel.findViewById(R.id.iv_thumb);
						ProgressBar pbLoading = (ProgressBar) vControlPannel.findViewById(R.id.pb_thumb_loading);
						
						ThumbnailSetter thumbnailSetter = new ThumbnailSetter();
						thumbnailSetter.target = ivThumb;
						thumbnailSetter.progress = pbLoading;
						thumbnailSetter.execute(thumbUri);
					}
				}
				
				// The Boolean tag marks the button so the click handler stops the stream instead
				// of pausing it; untagged buttons pause.
				if ("livestreaming".equals(metadata.getString(MediaMetadata.KEY_ARTIST))) {
					m_btnPlayPause.setBackgroundResource(R.drawable.cast_play_stop_btn_gray);
					m_btnPlayPause.setTag(Boolean.valueOf(true)); // mark: live streaming
				}
			}
			
			// One listener instance serves all three views and dispatches on the view id.
			m_btnPlayPause.setOnClickListener(m_clickListener);
			vControlPannel.findViewById(R.id.fl_thumb_area).setOnClickListener(m_clickListener);
			vControlPannel.findViewById(R.id.ll_text_area).setOnClickListener(m_clickListener);
		}

		return vControlPannel;
	}
	
	private View buildSimpleInformationView() {
		Log.d(TAG, "buildSimpleInformationView()");
		
		Context context = getContext();
		MediaRouter mediaRouter = MediaRouter.getInstance(context);
		MediaRouter.RouteInfo routeInfo = mediaRouter.getSelectedRoute();
		// With no selected route the message is built around an empty name.
		String strRouteName = (routeInfo != null) ? routeInfo.getName() : "";
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View vSimpleInfo = inflater.inflate(R.layout.route_control_dialog_simple_view, null);
		
		TextView tv = (TextView) vSimpleInfo.findViewById(R.id.tv_selected_route);
		String strMsg = "Chromecast (" + strRouteName + ") 에 연결중입니다.";
		tv.setText(strMsg);
		
		return vSimpleInfo;
	}

	private View.OnClickListener m_clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int nViewId = v.getId();
			
			if (nViewId == R.id.btn_play_pause) {
				Log.d(TAG, "play or pause button in cast control dialog is clicked.");
				if (m_castManager != null) {
					RemoteMediaController mediaController = m_castManager.getRemoteMediaController();
					if (mediaController != null) {
						// Selected is set by buildControlPannel and onPlaying, so a selected
						// button means the media is playing.
						if (v.isSelected()) {
							// live streams are stopped instead of paused
							Object doStop = v.getTag();
							// A null tag, as on non-live media, leads to pause.
							if (doStop!=null && (Boolean)doStop) {
								mediaController.stop();
							} else {
								mediaController.pause();
							}
						} else {
							mediaController.play();
						}
					}
				}
			} else if (nViewId==R.id.fl_thumb_area || nViewId==R.id.ll_text_area) {
				Log.d(TAG, "thumbnail or text area in cast control dialog is clicked.");
				if (m_castManager != null) {
					MediaInfo mediaInfo = m_castManager.getCurrentMediaInfo();
					if (mediaInfo != null) {
						// Opening the target activity requires custom data on the current media;
						// without it the click does nothing.
						JSONObject jsonObj = mediaInfo.getCustomData();
						if (jsonObj != null) {
							String strTargetClassName = m_castManager.getNotificationTargetActivit();
							Class<?> targetActivityCls = null;
							// The activity class is resolved by name from the manager; a failed
							// lookup only prints the stack trace and skips navigation.
							if (strTargetClassName != null && !strTargetClassName.isEmpty()) {
								try {
									targetActivityCls = Class.forName(strTargetClassName);
								} catch (ClassNotFoundException e) {
									e.printStackTrace();
								}
							}
							
							if (targetActivityCls != null) {
								Log.d(TAG, "move to target activity.");
								String strParam = jsonObj.toString();
								
								Context context = RouteControlDialog.this.getContext();
								
								// 타겟 액티비티 이동
								Intent intent = new Intent(context, targetActivityCls);
								// The whole custom data object travels as a JSON string under this
								// extra key, which the target activity must read with the same
								// key.
								intent.putExtra("com.dravomex.castlib.castsendertargetactivityparam", strParam);
								context.startActivity(intent);
								
								// This goes through the overridden dismiss, so the listeners are
								// removed and the receiver may be stopped if no remote route is
								// selected.
								RouteControlDialog.this.dismiss();
							}
						}
					}
				}
			}
		}
	};
	
	/**
	 * Swaps the container's content. If the container is not found, nothing changes; with media
	 * info but no controller, the old panel stays in place.
	 */
	private void resetup(MediaInfo mediaInfo) {
		Log.d(TAG, "resetup()");
		
		RemoteMediaController mediaController = null;
		if (m_castManager != null) {
			mediaController = m_castManager.getRemoteMediaController();
		}
		ViewGroup controlContainer = (ViewGroup) findViewById(R.id.media_route_control_frame);
		
		if (mediaInfo != null) {
			if (mediaController != null && controlContainer != null) {
				controlContainer.removeAllViews();
				controlContainer.addView(buildControlPannel(mediaController, mediaInfo));
			}
		} else {
			if (controlContainer != null) {
				controlContainer.removeAllViews();
				controlContainer.addView(buildSimpleInformationView());
			}
		}
	}

	@Override
	public void dismiss() {
		// Fields are cleared only when the controller can still be reached; otherwise they keep
		// their listener references.
		if (m_playbackEventListener != null) {
			RemoteMediaController mediaController = m_castManager.getRemoteMediaController();
			if (mediaController != null) {
				mediaController.removePlaybackEventListener(m_playbackEventListener);
				mediaController.removeMetadataChangeListener(m_metadataChangeListener);

				m_playbackEventListener = null;
				m_metadataChangeListener = null;
			}
		}

		// The route check runs after the base dismissal. If no remote route is selected, the
		// receiver is stopped and both stored ids are overwritten with null.
		super.dismiss();

		if (m_castManager != null) {
			if (!m_castManager.isRemoteRouteSelected()) {
				// disconnect
				
				m_castManager.stopReceiverApplication();
				m_castManager.saveStringToPreference("com.dravomex.castlib.prefrouteid", null);
				m_castManager.saveStringToPreference("com.dravomex.castlib.sessionid", null);
			}
		}
	}

	/**
	 * Each state callback acts only once the advanced panel exists, because the button and spinner
	 * fields stay null until buildControlPannel inflates it.
	 */
	private class PlaybackEventListener implements RemoteMediaController.IPlaybackEventListener {

		@Override
		public void onIdle() {
			if (m_btnPlayPause!= null && m_pbBuffering!= null) {
				Log.d(TAG, "onIdle()");
				m_btnPlayPause.setVisibility(View.VISIBLE);
				m_btnPlayPause.setSelected(false);
				m_pbBuffering.setVisibility(View.GONE);

				// After the button state is reset, the container is rebuilt with the connecting
				// view, since resetup treats null media info that way.
				resetup(null);
			}
		}

		@Override
		public void onBuffering() {
			if (m_btnPlayPause!= null && m_pbBuffering!= null) {
				Log.d(TAG, "onBuffering()");
				// While buffering, the spinner takes the button's place, so no play/pause click is
				// possible until playing or paused restores it.
				m_btnPlayPause.setVisibility(View.GONE);
				m_pbBuffering.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPaused() {
			if (m_btnPlayPause!= null && m_pbBuffering!= null) {
				Log.d(TAG, "onPaused()");
				m_btnPlayPause.setVisibility(View.VISIBLE);
				m_btnPlayPause.setSelected(false);
				m_pbBuffering.setVisibility(View.GONE);
			}
		}

		@Override
		public void onPlaying() {
			if (m_btnPlayPause!= null && m_pbBuffering!= null) {
				Log.d(TAG, "onPlaying()");
				m_btnPlayPause.setVisibility(View.VISIBLE);
				m_btnPlayPause.setSelected(true);
				m_pbBuffering.setVisibility(View.GONE);
			}
		}

		@Override
		public void onUnknownState() {
			Log.d(TAG, "onUnknownState()");
		}

		@Override
		public void onProgress(long progress) {
			Log.d(TAG, "onProgress()");
		}
	}

	private class MetadataChangeListener implements RemoteMediaController.IMetadataChangeListener {
		@Override
		public void onMetadataChanged(MediaInfo mediaInfo) {
			resetup(mediaInfo);
		}
	}
	
	/**
	 * The caller sets target and progress before execute. onPreExecute shows the spinner in place
	 * of the image, doInBackground downloads the first Uri, and onPostExecute restores visibility
	 * and sets the bitmap only if decoding produced one.
	 */
	private class ThumbnailSetter extends AsyncTask<Uri, Integer, Bitmap> {
		private ImageView target;
		private ProgressBar progress;
		
		@Override
		protected void onPreExecute() {
			if (progress!=null && target!=null) {
				Log.d(TAG, "onPreExecute()");
				progress.setVisibility(View.VISIBLE);
				target.setVisibility(View.GONE);
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (progress!=null && target!=null) {
				Log.d(TAG, "onPostExecute()");
				progress.setVisibility(View.GONE);
				target.setVisibility(View.VISIBLE);
				if (result != null) {
					target.setImageBitmap(result);
				}
			}
		}
		
		@Override
		protected Bitmap doInBackground(Uri... params) {
			Bitmap thumb = null;
			
			if (target != null && params != null) {
				try {
					// Only params[0] is read, converted through its string form to a URL. A
					// malformed URL or an I/O error yields null, which leaves the image view
					// visible with no new bitmap.
					URL imgUrl = new URL(params[0].toString());

					Log.d(TAG, "doInBackground() " + imgUrl);
					InputStream in = imgUrl.openStream();
					try {
						thumb = BitmapFactory.decodeStream(in);
					} finally {
						// The stream is closed even when decoding throws.
						in.close();
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			return thumb;
		}
	}
}
