/*
 * Serves as a holder for one video-ad session rather than as a drawn view. setAdViewCode stores
 * the ad codes and, when the network is up, requests ad info. The connection listener keeps the
 * first ad's video URI, impression URL and tracking events by type, then hands the URI to the
 * AdPlayListener. Every failure path hands over an empty string instead. The tracking methods each
 * send their URL at most once and then clear the field. initalize, setAdPlayListener and
 * setCateContent should run before setAdViewCode, because the request and its callbacks read what
 * they store.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dorretec.android.listner.AdPlayListener;
import com.dorretec.android.network.ParamManager;
import com.dorretec.android.network.UrlManager;
import com.dorretec.android.share.InterBannerKey;
import com.dorretec.android.share.ShareUtil;
import com.brilavik.common.AdCountdownTask;
import com.brilavik.common.NetworkUtil;
import com.brilavik.common.network.NetworkTask;
import com.brilavik.common.network.request.ConnectionListener;
import com.brilavik.common.network.request.MovieRequest;
import com.brilavik.common.network.request.NetworkRequest;
import com.brilavik.common.network.request.TrackingRequest;
import com.brilavik.common.network.data.TrackingEvent;
import com.brilavik.common.network.data.VideoInfo;
import com.brilavik.common.network.data.VideoResponse;

public class AdPlayerInterface extends View implements InterBannerKey {
	public Context mContext = null;
	
	/**
	 * Bound to the thread that constructs the view, so a successful URI is delivered on that
	 * thread's looper.
	 */
	private Handler handler = new Handler();
	
	private String mWindowID		= "";
	private String mAppID			= "";
	
	private String mVideoURI		= "";
	
	private String mImps_api		= "";
	
	/**
	 * Each field holds the event of one type from the latest response and is nulled once that
	 * event is sent.
	 */
	private TrackingEvent m_start_api = null;
	private TrackingEvent m_firstq_api = null;
	private TrackingEvent m_midq_api = null;
	private TrackingEvent m_thirdq_api = null;
	private TrackingEvent m_complete_api = null;
	
	private String a_publisher = "";
	private String a_media = "";
	private String a_section = "";
	private String m_Cate = "";
	private String m_Cate_content = "";
	
	private AdPlayListener mAdListener		= null;
	
	/**
	 * Replaced by every request or tracking call, so it refers only to the most recent task.
	 */
	private NetworkTask networkTask = null;
	
	/** 진행바 콜백 Listener */
	private NetworkTask.ProgressListener progressbarListener = new NetworkTask.ProgressListener() {
		@Override
		public void show() {
		}
		@Override
		public void hide() {
		}
	};
	
	private ConnectionListener movieConnectionListener = new ConnectionListener() {
		@Override
		public void onInternetNotSupport(Context arg0,
				NetworkRequest arg1, Message arg2) {
			// No connectivity is reported the same way as having no ad: an empty URI.
			onResponseVideoURI("");
		}
		@Override
		public void onConnection(Context arg0, NetworkRequest.ResultCode arg1,
				NetworkRequest arg2, Message arg3) {
			if (arg1 == NetworkRequest.ResultCode.NETWORK_SUCCESS) {
				VideoResponse baseObject = (VideoResponse) arg2.getData();

				// Only the first ad is used, and any others in the response are ignored.
				if (baseObject.getAdCount() > 0) {
					VideoInfo ad = baseObject.getAd(0);

					mVideoURI = ad.getVideoUri();
					mImps_api = ad.getImpsUrl();

					// Cleared first, so an ad lacking some type cannot leave behind that type's
					// event from an earlier response; if a type appears twice, the later one wins.
					m_start_api = m_firstq_api = m_midq_api = m_thirdq_api = m_complete_api = null;
					for(int i = 0; i < ad.getEventCount(); i++) {
						TrackingEvent tracking = ad.getEvent(i);
						
						if("start".equalsIgnoreCase(tracking.getType())) {
							m_start_api		= tracking;
						} else if("firstQuartile".equalsIgnoreCase(tracking.getType())) {
							m_firstq_api	= tracking;
						} else if("midpoint".equalsIgnoreCase(tracking.getType())) {
							m_midq_api = tracking;
						} else if("thirdQuartile".equalsIgnoreCase(tracking.getType())) {
							m_thirdq_api = tracking;
						} else if("complete".equalsIgnoreCase(tracking.getType())) {
							m_complete_api = tracking;
						} else if("skip".equalsIgnoreCase(tracking.getType())) {
						} else if("progress".equalsIgnoreCase(tracking.getType())) {
						}
					}

					requestVideoURI();

				} else {
					onResponseVideoURI("");
				}

			} else if (arg1 == NetworkRequest.ResultCode.NETWORK_DATA_NULL) {
				onResponseVideoURI("");
			} else {
				onResponseVideoURI("");
			}
		}
	};
	

	public AdPlayerInterface(Context context) {
		super(context);
		this.mContext = context;
	}
	
	public void initalize(String appID, String windowID) {
		// Both IDs must be non-empty; otherwise the old values are kept, and they start as "".
		if (appID != null && appID.length() > 0 && windowID != null && windowID.length() > 0) {
			this.mWindowID	= windowID;
			this.mAppID		= appID;
		}
	}
	
	private void onResponseVideoURI(String url) {
		// Without a listener the result is only logged and is otherwise lost.
		if (mAdListener != null)
			mAdListener.onResponseVideoURI(this, url);
		else {
			Log.e("ADSDK", "mAdListener is null");
		}
	}
	
	public void start_chromecast() {
		if(mImps_api != null && mImps_api.length() > 0) {
			// 재생 시작 impression api 비동기 호출
			SendRequestAd_Server(mImps_api, false);
			// start api 호출 후 start api가 재생중에 재차 호출되지 않도록 하기 위해서 강제로 this.mImps_api를 ""로 세팅 셋팅함.
			mImps_api = "";
		}
		// The start event is sent with the advertising ID appended, marked sent and nulled, so
		// repeat calls skip it.
		if(m_start_api != null && m_start_api.getUrl().length() > 0) {
			SendRequestAd_Server(m_start_api.getUrl(), true);
			m_start_api.markSent(true);
			m_start_api = null;
		}
	}
	
	public void first_chromecast() {
		// The quartile methods follow the same once-only pattern, each for its own event.
		if(m_firstq_api != null && m_firstq_api.getUrl().length() > 0) {
			SendRequestAd_Server(m_firstq_api.getUrl(), true);
			m_firstq_api.markSent(true);
			m_firstq_api = null;
		}
	}
	
	public void mid_chromecast() {
		if(m_midq_api != null && m_midq_api.getUrl().length() > 0) {
			SendRequestAd_Server(m_midq_api.getUrl(), true);
			m_midq_api.markSent(true);
			m_midq_api = null;
		}
	}
	
	public void third_chromecast() {
		if(m_thirdq_api != null && m_thirdq_api.getUrl().length() > 0) {
			SendRequestAd_Server(m_thirdq_api.getUrl(), true);
			m_thirdq_api.markSent(true);
			m_thirdq_api = null;
		}
	}
	
	public void end_chromecast() {
		if(m_complete_api != null && m_complete_api.getUrl().length() > 0) {
			// The complete event is sent without the advertising ID, unlike the start and quartile
			// events.
			SendRequestAd_Server(m_complete_api.getUrl(), false);
			m_complete_api.markSent(true);
			m_complete_api = null;
		}
	}
	
	/**
	 * 광고 코드를 세팅하고 비디오 광고 정보를 요청함.
	 * @param publisher
	 * @param media
	 * @param section
	 */
	public void setAdViewCode(String publisher, String media, String section) {
		this.a_publisher = publisher;
		this.a_media = media;
		this.a_section = section;
		
		// Advertising ID 조회
		ShareUtil.getInstance().getAdvertisingId(mContext);
		
		// Network 상태
		if(NetworkUtil.isNetworkAvailable(mContext)) {
			// The request uses mAppID and mWindowID, which stay "" unless initalize was given
			// non-empty values first.
			SendRequestVideoInfo(this.mAppID, this.mWindowID);
		} else {
			onResponseVideoURI("");
		}
	}
	
	public void setAdPlayListener(AdPlayListener listener) {
		// A null argument is ignored, so an existing listener cannot be cleared this way.
		if(listener != null) {
			this.mAdListener = listener;
		}
	}
	
	
	/**
	 * The content value becomes part of the ad request parameters, so it must be set before
	 * setAdViewCode.
	 */
	public void setCateContent(String cate, String content) {
		this.m_Cate = cate;
		this.m_Cate_content = content;
	}
	
	
	/**
	 * 광고 정보를 가지고 옴.
	 */
	private void SendRequestVideoInfo(String appID, String windowID) {
		try {
			AdCountdownTask.debug("\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605movie");
			
			// Exceptions thrown while building or starting the request are reported as an empty
			// URI, and results from the task itself arrive through movieConnectionListener.
			networkTask	= new NetworkTask(getContext(), new Handler(), false, false);
			networkTask.setProgressListener(this.progressbarListener);
			
			StringBuilder url = new StringBuilder();
			// The parameter string is appended as is after the video endpoint, with no separator
			// added here.
			url.append(UrlManager.getInstance().urlVideo(mContext));
			url.append(new ParamManager(mContext).getParamPlayer(appID, windowID, this.m_Cate_content, this.a_publisher, this.a_media, this.a_section));
			
			MovieRequest videoRequest = new MovieRequest(getContext(), url.toString(), null);
			videoRequest.setConnectionListener(movieConnectionListener);
			networkTask.execute(videoRequest);
		} catch(Exception e) {
			onResponseVideoURI("");
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 비디오 URI 전달
	 */
	private void requestVideoURI() {
		// An empty URI is reported directly on the calling thread, while a non-empty one goes
		// through the handler.
		if(mVideoURI != null && mVideoURI.length() > 0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					onResponseVideoURI(mVideoURI);
				}
			});
		} else {
			onResponseVideoURI("");
		}
	}
	

	/**
	 * 광고 관련 url 리턴 요청.
	 */
	public void SendRequestAd_Server(String url, boolean isAdid) {
		StringBuilder api_url = new StringBuilder();
		api_url.append(url);
		// The ID is joined with no separator, so url "X" with ID "Y" becomes "XY".
		api_url.append(isAdid ? ShareUtil.getInstance().getAdid(mContext) : "");

		AdCountdownTask.info("sendapi " + url);

		TrackingRequest trackingRequest = new TrackingRequest(getContext(), api_url.toString(), null);
		trackingRequest.setConnectionListener(new ConnectionListener() {
			@Override
			public void onInternetNotSupport(Context arg0,
					NetworkRequest arg1, Message arg2) {
			}
			@Override
			public void onConnection(Context arg0, NetworkRequest.ResultCode arg1,
					NetworkRequest arg2, Message arg3) {
				// The outcome is only logged, and a failed send is not retried.
				if (arg1 == NetworkRequest.ResultCode.NETWORK_SUCCESS) {
					AdCountdownTask.debug("sendapi " + url + " 뷰 리포트 전송 성공" );
				} else {
					AdCountdownTask.debug("sendapi " + url + " 뷰 리포트 전송 실패" );
				}
			}
		});
		
		
		// A new task is created for every call and replaces the networkTask reference.
		networkTask	= new NetworkTask(getContext(), new Handler(), false, false);
		networkTask.setProgressListener(this.progressbarListener);

		networkTask.execute( trackingRequest );
	}
}
