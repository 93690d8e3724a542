/*
 * Plays one content item at a time through a TvingPlayerLayout. Callers set the content info and
 * then call a doStreaming variant. CNStreamingInfoRequester fetches streaming info and returns it
 * to onReceiveStreamingInfo, which fills the layout's PlayerData and starts playback, sometimes
 * with a pre-roll ad first. The player callbacks registered in the constructor lead back into this
 * class: recoverable errors re-request info at the last position, the end of an ad starts the
 * stored real content, and live program events fetch and swap in the next program's info. The
 * watch-log and quality-log reporters follow the current content, and an
 * IStreamingProcedureListener hears of each stage and error.
 */
package net.cj.cjhv.gs.tving.view.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.PlayerData.CONTENT_TYPE;
import com.ralromex.player.data.PlayerData.WATCH_LOG;
import com.ralromex.player.data.Quality;
import com.ralromex.player.listener.OnCompletionListener;
import com.ralromex.player.listener.OnErrorListener;
import com.ralromex.player.listener.OnLiveProgramEndListener;
import com.ralromex.player.listener.OnLiveProgramUpdateListener;
import com.ralromex.player.listener.OnPreparedListener;
import com.ralromex.player.listener.OnRequestRefreshListener;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilNetwork;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.player.googlecast.CNCastBridge;

/**
 * Acts as the requester's result listener and as the cast bridge's host, so streaming-info
 * responses and cast callbacks both come back into the same state held by these fields.
 */
public class CNStreamingHelper implements CNStreamingInfoRequester.IStreamingInfoListener, CNCastBridge.ICastBridgeHost{

	private static final boolean VERSION_FREE = false;

	/**
	 * configurations
	 */
	private static final int PREVIEW_DURATION_LIVE = 90000;
	/**
	 * Fallback preview lengths used by setupPlayerData when the streaming info gives no positive
	 * preview duration: the live value for channel content, the VOD value for any other content.
	 */
	private static final int PREVIEW_DURATION_VOD = 180000;

	/**
	 * Passed to PlayerData.setDurationCheckContent: the first for VOD content with a next-episode
	 * suggestion, the second for short clips with an original-VOD suggestion.
	 */
	private static final int NEXT_EPISODE_CHECK_TIME = 93000;
	private static final int ORIGIN_VOD_CHECK_TIME = 13000;

	/**
	 * streaming request definitions
	 */
	public static final int REQ_STREAMING_PREPARE = 10;
	/**
	 * Request ids travel through CNStreamingInfoRequester and come back in onReceiveStreamingInfo,
	 * where they only choose a branch by equality, so their numeric order carries no meaning.
	 */
	public static final int REQ_CHANGE_QUALITY = 20;
	public static final int REQ_REFRESH = 40;
	public static final int REQ_NEXT_SCHEDULED_STREAMING_INFO = 50;
	public static final int REQ_RECOVER_FROM_ERROR = 30;
	public static final int REQ_STREAMING_INFO_ONLY = 60;
	public static final int REQ_UPDATE_LIVE_STREAMING_INFO = 55;
	public static final int REQ_4_CAST = 70;
	public static final int REQ_4_CAST_MODE_WITHOUT_LOAD = 80;

	/**
	 * error handling options
	 */
	private static final int ERROR_RECOVER_TRY_LIMIT = 3;

	/**
	 * error code
	 */
	public static final String ERROR_CODE_NETWORK_DISCONNECTED = "err_network_disconnected";
	/**
	 * Passed as errCode to IStreamingProcedureListener.onError, together with a localized message.
	 */
	public static final String ERROR_CODE_DRM_FAILURE = "err_drm_failure";
	public static final String ERROR_CODE_FAIL_2_RECEIVE_STREAMING_INFO = "err_fail_2_receice_streaming_info";
	public static final String ERROR_CODE_PLAY_DRM_ON_ROOTED_DEVICE = "err_play_drm_on_rooted_device";
	public static final String ERROR_CODE_PLAY_UNABLE = "err_play_unable";
	public static final String ERROR_CODE_CAST_UNABLE = "err_cast_unable";
	public static final String ERROR_CODE_CAST_ABLE_BUT_NO_PERMISSION = "err_cast_able_but_no_permission";
	public static final String ERROR_CODE_CAST_ABLE_BUT_NEED_LOGIN = "err_cast_able_but_need_login";

	private Context m_context;
	private CNBaseContentInfo m_contentInfo;
	/**
	 * The first field holds the info of what is playing; for ordinary requests it is a clone taken
	 * before any pre-roll rewrite. The second holds the prefetched next live program, which is
	 * used once when the current program ends.
	 */
	private CNStreamingInfo m_curStreamingInfo, m_nextLiveProgramStreamingInfo;
	private CNCMSPresenter m_presenter;
	private TvingPlayerLayout m_playerLayout;
	/**
	 * The first flag becomes true once play() has handed a stream to the layout. The second is
	 * true between starting new non-ad content and its first onPrepared, so the START watch log
	 * goes out once per content.
	 */
	private boolean m_isPlayerActivated, m_isNewContentFirstPrepared;
	/**
	 * Counts recoverable player errors in a row. The error listener resets it after it passes
	 * ERROR_RECOVER_TRY_LIMIT, and onPrepared resets it on any successful prepare.
	 */
	private int m_nErrorRecoverTryingCount;
	/**
	 * Set by destroy(). onReceiveStreamingInfo checks it because a request may answer after the
	 * helper has been torn down.
	 */
	private boolean m_isDestroied;

	/**
	 * Static, so it is shared by every helper instance. setupPlayerData adds the current code each
	 * time it sets up a short clip, with no duplicate check, and destroy() empties it for
	 * everyone.
	 */
	private static ArrayList<String> s_exceptingClipCodes = new ArrayList<String>();

	private IStreamingProcedureListener m_procedureListener;
	/**
	 * The presenter's callback only traces the completion of a request; no result is used.
	 */
	private IProcessable<String> m_presenterCallback = new IProcessable<String>() {
		@Override
		public void process(int nReqId, String param) {
			CNTrace.Debug(">> process() - advertisement statistics request complete.");
		}
	};

	/**
	 * The code of the content being streamed. Refresh, error recovery, quality changes and
	 * live-program requests reuse it.
	 */
	private String m_strCurContentCode;
	/**
	 * Empty except while cloud DVD streaming is in use. It is forwarded with every later refresh
	 * or quality change, so doStreaming and doStreaming4CastMode clear it.
	 */
	private String m_strAssetId;
	private CNQualityLogReporter m_qualityLogger;
	private CNWatchLogReporter m_watchLogger;
	/**
	 * Released and set to null whenever local playback starts, a streaming-info request fails or
	 * the helper is destroyed.
	 */
	private CNCastBridge m_castBridge;

	/**
	 * Sends START only after the first prepare of new non-ad content. Prepares caused by refresh,
	 * recovery or quality change leave the flag false and send nothing.
	 */
	private OnPreparedListener m_preparedListener = new OnPreparedListener() {
		@Override
		public void onPrepared() {
			CNTrace.Debug(">> onPrepared()");
			if(m_isNewContentFirstPrepared) {
				if(m_watchLogger != null) {
					int nSeek = 0;
					if(m_curStreamingInfo!=null) {
						// Seconds from the server become milliseconds for the logger, e.g. a
						// resume point of 120 s is logged as 120000.
						nSeek = m_curStreamingInfo.getSeekSeconds()*1000;
					}
					m_watchLogger.onSendLog(WATCH_LOG.START, nSeek );
				}
			}
			m_isNewContentFirstPrepared = false;

			// A successful prepare restores the full retry budget for later errors.
			m_nErrorRecoverTryingCount = 0;
		}
	};

	/**
	 * Decides whether a player error is retried (handled) or shown to the user. Only
	 * connected-network errors other than the listed codes use the retry budget.
	 */
	private OnErrorListener m_errListener = new OnErrorListener() {
		@Override
		public boolean onError(int what, Object param) {
			CNTrace.Error(">> StreamingHelper::onError() "+what);

			boolean isHandled = false;
			String strErrCode = ERROR_CODE_NETWORK_DISCONNECTED;
			int nErrMsgResId = R.string.dialog_network_disconnected;

			// Codes 10000 and -984731 are never retried; they map straight to their own error
			// codes and messages.
			if(what == 10000) {
				strErrCode = ERROR_CODE_DRM_FAILURE;
				nErrMsgResId = R.string.drm_error;
			}
			else if(what == -984731) {
				strErrCode = ERROR_CODE_PLAY_DRM_ON_ROOTED_DEVICE;
				nErrMsgResId = R.string.error_play_drm_on_rooted_device;
			}
			else {
				// With no network, the defaults above stay in place: network-disconnected error
				// and no retry.
				Boolean isNetworkConnected = CNUtilNetwork.isNetworkConnected(m_context);
				if(isNetworkConnected) {
					// The count starts at 0, so errors 1 to 3 in a row are retried and the 4th
					// gives up. It then resets to 0, so a later run of errors gets a fresh budget.
					if(++m_nErrorRecoverTryingCount > ERROR_RECOVER_TRY_LIMIT) {
						strErrCode = ERROR_CODE_NETWORK_DISCONNECTED;
						nErrMsgResId = R.string.dialog_network_disconnected;
						m_nErrorRecoverTryingCount = 0;
					}
					else {
						// Even within the budget, codes -38 and 100 are not retried and are
						// reported as play-unable.
						if(what == -38 || what == 100) {
							strErrCode = ERROR_CODE_PLAY_UNABLE;
							nErrMsgResId = R.string.dialog_play_unable;
						}
						else {
							isHandled = true;
						}
					}
				}
			}

			if(isHandled) {
				if(m_qualityLogger!=null) {
					m_qualityLogger.onOccurError();
				}

				int nSeekTo = 0;
				if(m_contentInfo!=null && m_playerLayout!=null) {
					// Live channels restart without a position; any other content resumes at the
					// layout's last position.
					if(!(m_contentInfo instanceof CNChannelInfo)) {
						nSeekTo = m_playerLayout.getLastPosition();
					}
				}
				refresh(true, nSeekTo);
			}
			else {
				// This branch uses m_playerLayout without a null check, so it relies on the helper
				// having been built with a layout and not yet destroyed.
				m_playerLayout.reset();
				m_playerLayout.setLoadingVisibility(View.GONE);
				if(m_procedureListener != null) {
					m_procedureListener.onError(strErrCode, m_context.getString(nErrMsgResId));
				}
			}
			// Returning true tells the layout that this helper has taken over recovery through
			// refresh().
			return isHandled;
		}
	};

	private OnRequestRefreshListener m_reqRefreshListener = new OnRequestRefreshListener() {
		@Override
		public void onRequestRefresh(int seekTo) {
			CNTrace.Debug(">> onRequestRefresh() "+seekTo);
			// A refresh the layout asks for is sent as REQ_REFRESH and does not count against the
			// error retry budget.
			refresh(false, seekTo);
		}
	};

	private OnCompletionListener m_completionListener = new OnCompletionListener() {
		@Override
		public void onCompletion() {
			CNTrace.Debug(">> onCompletion()");
			onStreamingPlayComplete();
		}
	};

	private OnLiveProgramUpdateListener m_liveProgramUpdateListener = new OnLiveProgramUpdateListener() {
		@Override
		public void onLiveProgramUpdate() {
			CNTrace.Debug(">> onLiveProgramUpdate()");
			// Prefetches the next program. The answer arrives as REQ_NEXT_SCHEDULED_STREAMING_INFO
			// and is stored for onLiveProgramEnd.
			requestNextScheduledStreamingInfo(m_strCurContentCode);
		}
	};

	private OnLiveProgramEndListener m_liveProgramEndListener = new OnLiveProgramEndListener() {
		@Override
		public void onLiveProgramEnd() {
			CNTrace.Debug(">> onLiveProgramEnd()");

			// With prefetched info, only the metadata and watch log switch over and the stream
			// keeps playing. Without it, a REQ_UPDATE_LIVE_STREAMING_INFO request is made, and
			// onReceiveStreamingInfo does the same switch when the answer arrives.
			if(m_nextLiveProgramStreamingInfo != null) {
				/**
				 * playing next program case
				 */
				CNTrace.Debug("-- next program streaming info is exist.");
				// A blocked next program stops playback and reports the error. The next info still
				// becomes current and onLiveProgramEnd is still sent.
				if(!handleWatchingBlockedCase(m_nextLiveProgramStreamingInfo)) {
					/**
					 * player setup
					 */
					PlayerData playerData = m_playerLayout.getPlayerData();

				    playerData.setContentName(m_nextLiveProgramStreamingInfo.getContentName());
				    playerData.setStartTime(m_nextLiveProgramStreamingInfo.getBroadcastStartDate());
				    playerData.setEndTime(m_nextLiveProgramStreamingInfo.getBroadcastEndDate());

				    m_playerLayout.updateContentInfo();

				    /**
				     * reset streaming helpers
				     */
			    	if(m_watchLogger!=null) {
						m_watchLogger.setStreamingInfo(m_nextLiveProgramStreamingInfo);
						// As in onPrepared, the seek value is converted from seconds to
						// milliseconds.
						m_watchLogger.onSendLog(WATCH_LOG.START, m_nextLiveProgramStreamingInfo.getSeekSeconds()*1000);
						// Restarts the watch-log timer so time is counted from the new program's
						// start.
						m_playerLayout.resetWatchLogTimeTick();
					}
				}

				//keep changed streaming info
				m_curStreamingInfo = m_nextLiveProgramStreamingInfo;

				if(m_procedureListener!=null) {
					m_procedureListener.onLiveProgramEnd();
				}
			}
			else {
				/**
				 * doing streaming again case
				 */
				CNTrace.Debug("-- next program streaming info is NOT exist. request now!");
	    		requestStreamingInfo(REQ_UPDATE_LIVE_STREAMING_INFO, m_strCurContentCode, null);
			}
			// Cleared in both branches so each prefetched info is used once.
			m_nextLiveProgramStreamingInfo = null;
		}
	};

	/**
	 * Receives onReceiveStreamingInfo for every non-null response, onStreamingStart after play(),
	 * onStreamingComplete with the ending type's value, the two live-program events after prefetch
	 * and switch, and onError with one of the ERROR_CODE_ values or a server result code.
	 */
	public static interface IStreamingProcedureListener {
		public void onReceiveStreamingInfo(int nReqId, String strContentCode, CNStreamingInfo streamingInfo);
		public void onStreamingStart(String extraMessage, boolean needNotificationUsingDialog);
		public void onStreamingComplete(String type);
		public void onLiveProgramUpdate();
		public void onLiveProgramEnd();
		public void onError(String errCode, String errMsg);
	}

	public void setStreamingProcedureListener(IStreamingProcedureListener listener) {
		m_procedureListener = listener;
	}

	/**
	 * The application context is used, so the helper does not hold an Activity. Without a layout,
	 * no player callbacks or loggers are set up. The presenter is always created because destroy()
	 * calls exit() on it unconditionally.
	 */
	public CNStreamingHelper(TvingPlayerLayout playerLayout) {
    	CNTrace.Debug("CNStreamingHelper()");

		m_context = CNApplication.getContext();

		if(playerLayout!=null) {
			m_playerLayout = playerLayout;
			m_playerLayout.setOnPreparedListener(m_preparedListener);
			m_playerLayout.setOnCompletionListener(m_completionListener);
			m_playerLayout.setOnLiveProgramUpdateListener(m_liveProgramUpdateListener);
			m_playerLayout.setOnLiveProgramEndListener(m_liveProgramEndListener);
			m_playerLayout.setOnErrorListener(m_errListener);
			m_playerLayout.setOnRequestRefreshListener(m_reqRefreshListener);

			m_watchLogger = new CNWatchLogReporter(m_context);
			m_watchLogger.setPlayerMultilayout(m_playerLayout);
			m_playerLayout.setOnLogListener(m_watchLogger);

			m_qualityLogger = new CNQualityLogReporter(m_context);
			m_qualityLogger.setPlayerLayout(playerLayout);
		}

		m_presenter = new CNCMSPresenter(m_context, m_presenterCallback);
    }

	/**
	 * Should be set before streaming: the saved quality key, cast-mode seeking, PlayerData setup
	 * and the menu flags all branch on the class of this object. doStreaming4CastMode does nothing
	 * while it is null.
	 */
	public void setContentInfo(CNBaseContentInfo contentInfo) {
		CNTrace.Debug(">> setContentInfo()");
    	m_contentInfo = contentInfo;

    	if(m_watchLogger!=null) {
			m_watchLogger.setContentInfo(contentInfo);
		}
    	if(m_qualityLogger!=null) {
    		m_qualityLogger.setContentInfo(contentInfo);
    	}
    }

    public void doStreaming(String strContentCode) {
    	// A seek of -1 is passed on to the requester unchanged.
    	doStreaming(REQ_STREAMING_PREPARE, strContentCode, -1);
    }

	public void doStreaming(String strContentCode, int nSeek) {
    	doStreaming(REQ_STREAMING_PREPARE, strContentCode, nSeek);
    }

    public void doStreaming(int nReqId, String strContentCode, int nSeek) {
    	// Clears any asset id left from cloud DVD streaming so later refreshes don't send it.
    	m_strAssetId = "";

    	CNTrace.Debug(">> StreamingHelper::doStreaming() "+nReqId+", "+strContentCode+", "+nSeek);

    	m_strCurContentCode = strContentCode;

    	requestStreamingInfo(nReqId, strContentCode, loadSelectedQualityCode(), nSeek, m_strAssetId);
	}

    /**
     * Only VOD info resumes at the layout's last position; other content is requested from 0.
     * withoutLoad selects REQ_4_CAST_MODE_WITHOUT_LOAD, which onReceiveStreamingInfo passes on to
     * play().
     */
    public void doStreaming4CastMode(String strContentCode, boolean withoutLoad) {
		if(m_contentInfo != null) {
	    	m_strAssetId = "";

	    	CNTrace.Debug(">> StreamingHelper::doStreamingWhenChangedToCastMode() "+strContentCode);

	    	m_strCurContentCode = strContentCode;

	    	int nSeek = 0;
	    	if(m_playerLayout != null && m_contentInfo!=null && m_contentInfo instanceof CNVodInfo) {
	    		nSeek = m_playerLayout.getLastPosition();
	    	}

	    	requestStreamingInfo(withoutLoad ? REQ_4_CAST_MODE_WITHOUT_LOAD : REQ_4_CAST, strContentCode, loadSelectedQualityCode(), nSeek, m_strAssetId);
		}
	}

    /**
     * Keeps the asset id so later refreshes and quality changes ask for the same asset. Playback
     * always starts from 0.
     */
    public void doStreamingCloudDVD(String strContentCode, String strAssetId) {
    	m_strAssetId = strAssetId;

    	 m_strCurContentCode = strContentCode;
    	 int nSeek = 0;
    	 requestStreamingInfo(REQ_STREAMING_PREPARE, strContentCode, loadSelectedQualityCode(), nSeek, m_strAssetId);
     }

    @Override
    public void recast() {
		CNTrace.Debug(">> recast()");

		// Shopping items have a direct URL and are replayed without a request; other content is
		// re-requested in cast mode with loading.
		if(m_contentInfo!=null) {
			if(m_contentInfo instanceof CNShoppingItem) {
				CNShoppingItem smartshoppingInfo = (CNShoppingItem) m_contentInfo;
				String strVodUrl = smartshoppingInfo.getStreamingUrl();
				playOtherVod(strVodUrl);
			}
			else {
				doStreaming4CastMode(m_strCurContentCode, false);
			}
		}
	}

    @Override
    public void updateLiveProgramMetadata() {
    	CNTrace.Debug(">> updateLiveProgramMetadata()");
    	// The null stream code asks for the live info without a quality choice. The answer updates
    	// the program metadata without restarting playback.
    	requestStreamingInfo(REQ_UPDATE_LIVE_STREAMING_INFO, m_strCurContentCode, null);
	}

	@Override
	public boolean isCurrentCastingContentAndHostsContentSame(String strCastingContentCode) {
		// False when either code is missing; otherwise a plain string match against the current
		// content's code.
		boolean isSame = false;

		if(strCastingContentCode!=null && m_contentInfo!=null) {
			isSame = strCastingContentCode.equals(m_contentInfo.getContentCode());
		}

		CNTrace.Debug(">> isCurrentCastingContentAndHostsContentSame() "+isSame);

		return isSame;
	}

    private void requestStreamingInfo(int nReqId, String strContentCode, String strStreamCode) {
    	// Seek 0 and an empty asset id; used for the live-program metadata requests.
    	requestStreamingInfo(nReqId, strContentCode, strStreamCode, 0, "");
	}

	private void requestStreamingInfo(int nReqId, String strContentCode, String strStreamCode, int nSeekTo, String strAssetId) {
    	requestStreamingInfo(nReqId, strContentCode, strStreamCode, nSeekTo, false, strAssetId);
	}

    /**
     * Each call makes a new requester, so answers to overlapping requests arrive on their own and
     * are told apart only by nReqId. The time-shift flag follows the current PlayerData type, the
     * stream type is always "hls", and the Chromecast-screen flag is always false.
     */
    private void requestStreamingInfo(int nReqId, String strContentCode, String strStreamCode, int nSeekTo, boolean requestMobileStreamForcibly, String strAssetId) {
    	CNStreamingInfoRequester requester = new CNStreamingInfoRequester(m_context, this);
    	requester.setSeekTo(nSeekTo);

    	boolean request4ChromecastScreen = false;
		boolean request4TimeShift = false;
		PlayerData playerData = m_playerLayout.getPlayerData();

		if(playerData!=null && playerData.getContentType() == CONTENT_TYPE.TIME_SHIFT) {
			request4TimeShift = true;
		}

		requester.setStreamType("hls");
    	requester.requestStreamingInfo(nReqId, strContentCode, strStreamCode, request4ChromecastScreen, request4TimeShift, PlayerData.getCloudDVD(), strAssetId);
	}

    private void requestNextScheduledStreamingInfo(String strContentCode) {
    	// Uses its own requester and id, so its answer is stored rather than played.
    	CNStreamingInfoRequester request = new CNStreamingInfoRequester(m_context, this);
    	request.requestNextScheduledStreamingInfo(REQ_NEXT_SCHEDULED_STREAMING_INFO, strContentCode);
	}

    public void changeQuality(String strQualityCode) {
    	changeQuality(strQualityCode, true);
	}

    /**
     * Does nothing until some streaming info is current. VOD resumes at the layout's last position
     * and live restarts at 0; e.g. a VOD at 65000 is re-requested with that seek and the new
     * quality.
     */
    public void changeQuality(String strQualityCode, boolean doSavingQualityCode) {
    	CNTrace.Debug(">> StreamingHelper::changeQuality() "+strQualityCode);
    	CNTrace.Debug("-- content type : "+(m_curStreamingInfo != null ? m_curStreamingInfo.getContentType() : null));

		if(m_curStreamingInfo != null) {
	    	if(doSavingQualityCode) {
	    		saveSelectedQualityCode(strQualityCode);
	    	}

	    	/**
	    	 * if vod, need seeking
	    	 */
	    	int nCurrentPosition = 0;
	    	if("VOD".equals(m_curStreamingInfo.getContentType())) {
	    		nCurrentPosition = m_playerLayout.getLastPosition();
	    	}

	    	requestStreamingInfo(REQ_CHANGE_QUALITY, m_strCurContentCode, strQualityCode, nCurrentPosition, m_strAssetId);
		}
    }

    private void saveSelectedQualityCode(String strQualityCode) {
    	CNTrace.Debug(">> saveSelectedQualityCode() "+strQualityCode);
    	if(m_contentInfo != null) {
    		if(m_contentInfo instanceof CNChannelInfo) {
    			// Live and VOD choices are kept under separate preference keys, so a change for
    			// one doesn't affect the other. Nothing is saved without content info.
    			CNUtilPreference.set("PREF_LIVE_QUALITY_CODE", strQualityCode);
    		}
    		else {
    			CNUtilPreference.set("PREF_VOD_QUALITY_CODE", strQualityCode);
    		}
    	}
    }

    private String loadSelectedQualityCode() {
    	// Without content info, the empty string is sent as the quality code.
    	String strQualityCode = "";
    	if(m_contentInfo != null) {
    		if(m_contentInfo instanceof CNChannelInfo) {
    			strQualityCode = CNUtilPreference.get("PREF_LIVE_QUALITY_CODE");
    		}
    		else {
    			strQualityCode = CNUtilPreference.get("PREF_VOD_QUALITY_CODE");
    		}
    	}

    	CNTrace.Debug(">> loadSelectedQualityCode() "+strQualityCode);
    	return strQualityCode;
    }

    public boolean isPlayerActivated() {
    	return m_isPlayerActivated;
    }

    public CNStreamingInfo getCurrentStreamingInfo() {
    	return m_curStreamingInfo;
    }

    public String getExceptingClipParameter() {
    	// Joins the shared clip codes with commas, e.g. ["A","B"] gives "A,B"; an empty list gives
    	// "".
    	StringBuilder sb = new StringBuilder();
    	for(String strClipCode : s_exceptingClipCodes) {
    		sb.append(strClipCode).append(',');
    	}

    	// drop the trailing separator
    	if(sb.length() > 0) {
    		// Removes the comma left after the last code.
    		sb.deleteCharAt(sb.length() - 1);
    	}

    	CNTrace.Debug(">> getExceptingClipParameter() "+sb.toString());
    	return sb.toString();
    }

    public void destroy() {
    	// Set first so responses still in flight are ignored. After this, context and layout are
    	// null, and methods that touch them must not be called.
    	m_isDestroied = true;
    	// This list is static, so clearing it also affects every other helper instance.
    	s_exceptingClipCodes.clear();
    	m_presenter.exit();
    	m_procedureListener = null;
    	m_context = null;
    	m_playerLayout = null;

    	if(m_watchLogger!=null) {
			m_watchLogger.destroy();
			m_watchLogger = null;
		}

    	if(m_qualityLogger!=null) {
			m_qualityLogger.destroy();
			m_qualityLogger = null;
		}

    	if(m_castBridge!=null) {
			m_castBridge.destroy();
			m_castBridge = null;
		}

    	m_curStreamingInfo = null;
    	m_nextLiveProgramStreamingInfo = null;
	}

    //=======================================[ STREAMING INFO LISTENER ]========================================//

    @Override
    public void onReceiveStreamingInfo(int nReqId, String strContentCode, CNStreamingInfo streamingInfo) {
    	// Every non-null response goes to the listener first; the id then chooses between ignoring
    	// it (info only), storing it (next program) or applying it to the player.
    	if(!m_isDestroied) {
    		CNTrace.Debug(">> StreamingHelper::onReceiveStreamingInfo() "+nReqId);

	    	if(streamingInfo != null) {
				if(m_procedureListener != null) {
					m_procedureListener.onReceiveStreamingInfo(nReqId, strContentCode, streamingInfo);
				}

				if(nReqId == REQ_STREAMING_INFO_ONLY) {}
				else if(nReqId == REQ_NEXT_SCHEDULED_STREAMING_INFO) {
					CNTrace.Debug("-- receive REQ_NEXT_LIVE_PROGRAM_STREAMING_INFO");
					m_nextLiveProgramStreamingInfo = streamingInfo;

					if(m_procedureListener!=null) {
		    			m_procedureListener.onLiveProgramUpdate();
		    		}
				}
				else {
					if(m_watchLogger != null) {
						// The watch logger takes the info even when it turns out blocked;
						// reportWatchLog later checks the block message itself.
						m_watchLogger.setStreamingInfo(streamingInfo);
					}

					// Stops here when the content is blocked (already reported by
					// handleWatchingBlockedCase) or when there is no layout.
					if(m_playerLayout != null && !handleWatchingBlockedCase(streamingInfo)) {
						/**
						 * update live streaming info case
						 */
						if(nReqId == REQ_UPDATE_LIVE_STREAMING_INFO) {
							CNTrace.Debug("-- receive REQ_UPDATE_LIVE_STREAMING_INFO");

							// Live metadata update: only the title and times change and the
							// running stream is kept. Any prefetched next info is dropped because
							// this answer replaces it.
							PlayerData playerData = m_playerLayout.getPlayerData();
							playerData.setContentName(streamingInfo.getContentName());
							playerData.setStartTime(streamingInfo.getBroadcastStartDate());
							playerData.setEndTime(streamingInfo.getBroadcastEndDate());
							m_playerLayout.updateContentInfo();

							//keep changed streaming info
							m_curStreamingInfo = streamingInfo;
							m_nextLiveProgramStreamingInfo = null;

							if(m_procedureListener!=null) {
				    			m_procedureListener.onLiveProgramEnd();
				    		}
						}
						else {

							/**
							 * check seek time
							 */
							CNTrace.Debug("-- streamingInfo.getSeek() : "+streamingInfo.getSeekSeconds());
							//keep changed streaming info
							m_curStreamingInfo = (CNStreamingInfo) streamingInfo.clone();

							/**
							 * check if new content
							 */
							boolean isNewContent = false;
							boolean needContinuousWatchNotification = false;
							// Only a fresh prepare counts as new content and can show the
							// continuous-watch notice, which it does when the resume point is
							// above 0 s.
							if(nReqId == REQ_STREAMING_PREPARE) {
								isNewContent = true;

								/**
								 * check continuous watching
								 */
								if(streamingInfo.getSeekSeconds() > 0) {
									needContinuousWatchNotification = true;
								}
							}
							else {
	    						// Any other request counts as new content when the player was
	    						// showing an ad, so the real content after the ad is treated as
	    						// freshly started.
	    						PlayerData playerData = m_playerLayout.getPlayerData();
								if(playerData != null) {
	    							PlayerData.CONTENT_TYPE beforeContentType = playerData.getContentType();
	    							if(beforeContentType != null && beforeContentType==PlayerData.CONTENT_TYPE.AD) {
		    							isNewContent = true;
		    						}
	    						}
							}

							/**
							 * play preroll
							 */
							String strPreRollUrl = streamingInfo.getPreRollUrl();
							CNTrace.Debug("++ strPreRollUrl : "+strPreRollUrl);

							// Rewrites the received info into an ad stream from 0 with no
							// qualities, radio mode or DLNA. The clone stored in
							// m_curStreamingInfo keeps the real URL and seek, which
							// onStreamingPlayComplete plays once the ad ends.
							if(strPreRollUrl != null && isNewContent && nReqId == REQ_STREAMING_PREPARE) {
								streamingInfo.setStreamingUrl(strPreRollUrl);
								streamingInfo.setContentType("AD");
								streamingInfo.setStreamingContentType("AD");
								streamingInfo.setQuality(null);
								streamingInfo.setRadioModeInfo(null);
								streamingInfo.setSeekSeconds(0);
								streamingInfo.setIsSupportDlna(false);
								needContinuousWatchNotification = false;
							}

							// Refresh, recovery and quality changes keep the existing PlayerData
							// and only move the seek point (seconds to ms). Other requests rebuild
							// PlayerData from scratch.
							if(nReqId == REQ_REFRESH || nReqId == REQ_RECOVER_FROM_ERROR || nReqId == REQ_CHANGE_QUALITY) {
	    						PlayerData playerData = m_playerLayout.getPlayerData();
								if(playerData != null) {
									playerData.setSeekTime(streamingInfo.getSeekSeconds()*1000);
								}
							}
							else {
								setupPlayerData(streamingInfo, m_contentInfo);
							}

							boolean isCastModeWithoutLoad = false;
							if(nReqId==REQ_4_CAST_MODE_WITHOUT_LOAD) {
								isCastModeWithoutLoad = true;
							}
							play(streamingInfo, isNewContent, needContinuousWatchNotification, isCastModeWithoutLoad);

							boolean doCastMode = false;
							if(!doCastMode) {
								// The log event depends on the request: prepare sends PLAYER_LOAD
								// and a quality change sends CHANGE_QUALITY, each with the seek in
								// ms. A recovery tells the quality logger instead. A refresh logs
								// nothing.
								if(nReqId == REQ_STREAMING_PREPARE && m_watchLogger != null) {
									m_watchLogger.onSendLog(WATCH_LOG.PLAYER_LOAD, streamingInfo.getSeekSeconds()*1000);
								}
								else if(nReqId == REQ_CHANGE_QUALITY && m_watchLogger != null) {
			    					m_watchLogger.onSendLog(WATCH_LOG.CHANGE_QUALITY, streamingInfo.getSeekSeconds()*1000);
			    				}
			    				else if(nReqId == REQ_RECOVER_FROM_ERROR && m_qualityLogger != null) {
			    					m_qualityLogger.onRecoveredFromError();
			    				}
							}
						}
					}
				}
			}
			else {
				// A failed next-program prefetch is dropped without notice. Other failures release
				// the cast bridge and report a network or fetch error depending on connectivity.
				if(nReqId != REQ_NEXT_SCHEDULED_STREAMING_INFO) {
					CNTrace.Error("Fail to receive streaming information.");

					if(m_castBridge != null) {
						m_castBridge.destroy();
						m_castBridge = null;
					}

					if(m_procedureListener != null) {
						Boolean isNetworkConnected = CNUtilNetwork.isNetworkConnected(m_context);
						if(isNetworkConnected) {
							m_procedureListener.onError(ERROR_CODE_FAIL_2_RECEIVE_STREAMING_INFO, m_context.getString(R.string.dialog_fail_to_receive_streaming_info));
						}
						else {
							m_procedureListener.onError(ERROR_CODE_NETWORK_DISCONNECTED, m_context.getString(R.string.dialog_network_disconnected));
						}
					}
				}
			}
    	}
    }

    /**
     * Resets PlayerData to a minimal state (login, type, title) so the layout shows an error
     * screen rather than the old stream's controls. Result code "050" gets the purchasing-guidance
     * toolbar; any other code gets the default toolbars.
     */
    private void handleStreamingErrCode(String strResultCode, String strResultMsg, CONTENT_TYPE streamingContentType) {
    	CNTrace.Error(">> handleStreamingErrCode() "+strResultCode+":: "+strResultMsg+"::"+streamingContentType);

    	PlayerData playerData = m_playerLayout.getPlayerData();
    	playerData.clearPlayProperties();
    	playerData.setLogin(CNLoginProcessor.isLogin());
    	playerData.setContentType(streamingContentType);
    	if(m_contentInfo != null) {
    		playerData.setContentName(m_contentInfo.getFormattedTitleString());
		}

    	if("050".equals(strResultCode)) {
    		m_playerLayout.createToolbar4PurchasingGuidance();
    	}
    	else {
    		m_playerLayout.resetToolbars();
    	}

		if(m_procedureListener != null) {
			m_procedureListener.onError(strResultCode, strResultMsg);
		}
    }

    /**
     * A non-empty block reason marks the info as blocked. Playback is stopped and the server's
     * code and message are reported. Returning true tells callers not to play.
     */
    private boolean handleWatchingBlockedCase(CNStreamingInfo streamingInfo) {
    	boolean isBlocked = false;

    	String strBlockMessage = streamingInfo.getBlockReasonMessage();
		if(strBlockMessage!=null && !strBlockMessage.isEmpty()) {
			isBlocked = true;

			/**
			 * stop player layout
			 */
			if(m_playerLayout.isPlaying()) {
				m_playerLayout.stop();
			}

			String strResultCode = streamingInfo.getResultCode();

			CONTENT_TYPE contentType = CONTENT_TYPE.valueof(streamingInfo.getContentType());
			handleStreamingErrCode(strResultCode, strBlockMessage, contentType);

			CNTrace.Error("-- result code : "+strResultCode);
			CNTrace.Error("-- result message : "+strBlockMessage);
		}

		return isBlocked;
    }

    //=======================================[ PLAY OTHER VODs ]========================================//

    public void playOtherVod(String strStreamingUrl) {
    	playOtherVod(strStreamingUrl, 0, true, false);
    }

    /**
     * Clears the loggers' content and streaming info, so reportWatchLog sends nothing for a
     * direct-URL video.
     */
    public void playOtherVod(String strStreamingUrl, int nSeek, boolean isNewContent, boolean isCastModeWitoutLoad) {
    	if(m_watchLogger != null) {
			m_watchLogger.setStreamingInfo(null);
			m_watchLogger.setContentInfo(null);
		}

    	if(m_qualityLogger!=null) {
    		m_qualityLogger.setContentInfo(null);
    	}

    	CNStreamingInfo streamingInfo = setupPlayData4ShoppingVod(strStreamingUrl, nSeek);
		play(streamingInfo, isNewContent, false, isCastModeWitoutLoad);
	}

    private CNStreamingInfo setupPlayData4ShoppingVod(String strTvingShowStreamingUrl, int nSeek) {
    	// setup for online streaming
		CNStreamingInfo streamingInfo = new CNStreamingInfo();
		streamingInfo.setStreamingUrl(strTvingShowStreamingUrl);
		streamingInfo.setContentType("VOD");
		streamingInfo.setStreamingContentType("VOD");
		// Milliseconds become whole seconds by integer division, e.g. 95500 gives 95.
		streamingInfo.setSeekSeconds(nSeek / 1000);
		streamingInfo.setResultCode("000");

		// PlayerData is only rebuilt while content info is set; otherwise it keeps its previous
		// contents.
		setupPlayerData(streamingInfo, m_contentInfo);

		return streamingInfo;
    }

    //=======================================[ PLAYER ]========================================//

    private void setupPlayerData(CNStreamingInfo streamingInfo, CNBaseContentInfo contentInfo) {
    	// Clears and rebuilds PlayerData from the streaming info and the content's class. Nothing
    	// changes if either argument is null.
    	CNTrace.Debug(">> setupPlayerData()");

    	if(streamingInfo!=null && contentInfo!=null) {
    		PlayerData playerData = m_playerLayout.getPlayerData();
    		playerData.clearPlayProperties();
    		playerData.setLogin(CNLoginProcessor.isLogin());

    		if(contentInfo != null) {
    			playerData.setContentName(streamingInfo.getContentName());
    			if(contentInfo instanceof CNVodInfo || contentInfo instanceof CNShoppingItem) {
					// Only VOD and shopping content get a known duration, converted from seconds
					// to ms, e.g. 3600 gives 3600000.
					playerData.setDuration(contentInfo.getDuration()*1000);
				}
    		}
    		playerData.setStartTime(streamingInfo.getBroadcastStartDate());
			playerData.setEndTime(streamingInfo.getBroadcastEndDate());

    		boolean isSupportDlna = streamingInfo.isSupportDlna();
    		// Shareable only when the server allows DLNA and the auth type is not "PRE".
    		if(isSupportDlna && !"PRE".equals(streamingInfo.getAuthType())) {
    			isSupportDlna = true;
    		}
    		else {
    			isSupportDlna = false;
    		}
    		playerData.setDlnaSharable(isSupportDlna);

    		String strStreamingContentType = streamingInfo.getStreamingContentType();
    		PlayerData.CONTENT_TYPE streamingContentType;
    		// "PREVIEW" becomes the live or VOD preview type by content class; every other string
    		// goes through CONTENT_TYPE.valueof.
    		if("PREVIEW".equals(strStreamingContentType)) {
    			streamingContentType = PlayerData.CONTENT_TYPE.PREVIEW_VOD;
    			if(m_contentInfo != null && m_contentInfo instanceof CNChannelInfo) {
    				streamingContentType = PlayerData.CONTENT_TYPE.PREVIEW_LIVE;
    			}
    		}
    		else {
    			streamingContentType = CONTENT_TYPE.valueof(strStreamingContentType);
    		}
			playerData.setContentType(streamingContentType);

    		playerData.setQualities(streamingInfo.getQualities());

    		Quality radioModeInfo = streamingInfo.getRadioModeInfo();
    		// Radio-mode settings are touched only when the server sends them, and the layout
    		// switches mode to match the selected flag.
    		if(radioModeInfo!=null) {
    			playerData.setSupportRadioMode(radioModeInfo.isActivated());
    			playerData.setRadioModeCode(radioModeInfo.getCode());

    			if(radioModeInfo.isSelected()) m_playerLayout.startRadioMode();
    			else m_playerLayout.endRadioMode();
    		}

    		playerData.setHasPreRollLink(streamingInfo.getPreRollLinkUrl()!=null);

    		boolean isFree = "FREE".equals(streamingInfo.getAuthType());
    		boolean isLoginFree = streamingInfo.isLoginFree();
    		playerData.setFreeContent(isFree);
    		playerData.setLoginFreeContent(isLoginFree);

    		playerData.setSupportTvingTalkToggleButton(m_contentInfo instanceof CNChannelInfo ? true : false);

    		boolean isTvingTalkNotificationEnabled = CNUtilPreference.get("PREF_TVING_TALK_NOTIFICATION_ENABLED", false);
    		playerData.setTvingTalkNotificationEnabled(isTvingTalkNotificationEnabled);

    		if(streamingContentType != null) {
    			switch(streamingContentType) {
				case AD:
					if(m_contentInfo != null && m_contentInfo instanceof CNClipInfo) {
						playerData.setContentName(m_contentInfo.getName());
					}
					break;
				case PREVIEW_LIVE:
				case PREVIEW_VOD:
					int nPreviewDuration = streamingInfo.getPreviewDuration();
					// A missing or non-positive preview duration falls back to the constants:
					// 90000 for channels, 180000 otherwise.
					if(nPreviewDuration <= 0) {
						nPreviewDuration = PREVIEW_DURATION_VOD;

						if(m_contentInfo != null && m_contentInfo instanceof CNChannelInfo) {
							nPreviewDuration = PREVIEW_DURATION_LIVE;
						}
					}

					playerData.setDurationPreView(nPreviewDuration);
					break;
				case SHORTCLIP:
					int nLogicalClipStartTime = streamingInfo.getLogicalClipStartTime();
					int nLogicalClipEndTime = streamingInfo.getLogicalClipEndTime();

					// The logical clip window is set only when both bounds are positive, converted
					// to ms, e.g. 30 and 90 give 30000 and 90000.
					if(nLogicalClipStartTime>0 && nLogicalClipEndTime>0) {
						CNTrace.Debug("++ nLogicalClipStartTime : "+nLogicalClipStartTime);
						CNTrace.Debug("++ nLogicalClipEndTime : "+nLogicalClipEndTime);

						playerData.setLogicalClipStartTime(nLogicalClipStartTime*1000);
						playerData.setLogicalClipEndTime(nLogicalClipEndTime*1000);
					}
					playerData.setSeekTime(streamingInfo.getSeekSeconds()*1000);

					playerData.setNeedSuggestedContentPopupShow(true);
					playerData.setDurationCheckContent(ORIGIN_VOD_CHECK_TIME);
					playerData.setSuggestedContentDescription(m_context.getString(R.string.watch_clips_origin));
					playerData.setContentName(m_contentInfo.getName());

					s_exceptingClipCodes.add(m_strCurContentCode);
					break;
				case VOD:
					playerData.setNeedSuggestedContentPopupShow(true);
					playerData.setDurationCheckContent(NEXT_EPISODE_CHECK_TIME);
					playerData.setSuggestedContentDescription(m_context.getString(R.string.watch_next_episode));
					playerData.setSeekTime(streamingInfo.getSeekSeconds()*1000);
					break;
				default:
					break;
				}
    		}
    		
    		boolean isSupportMoreMenu = true;
    		boolean isSupportFanRegistration = true;
    		boolean isSupportShareButton = true;
    		String strFanRegistrationText = null;
    		boolean isShoppingContent = false;
    		// Menu flags default to enabled and are narrowed by content class; unknown classes
    		// lose all of them. A channel is shopping content when its code occurs anywhere in the
    		// SHOPPING_CHANNEL preference string, by substring match.
    		if(m_contentInfo instanceof CNChannelInfo) {
    			strFanRegistrationText = m_context.getString(R.string.registrater_fan_of_this_program);

    			String strShoppingCode = CNUtilPreference.get("SHOPPING_CHANNEL", "");
    			if(strShoppingCode.contains(m_contentInfo.getContentCode())) {
    				isShoppingContent = true;
    			}
    		}
    		else if(m_contentInfo instanceof CNMovieInfo) {
    			strFanRegistrationText = m_context.getString(R.string.registrater_fan_of_this_movie);
    		}
    		else if(m_contentInfo instanceof CNClipInfo) {
    			isSupportFanRegistration = false;
    			strFanRegistrationText = null;
    		}
    		else if(m_contentInfo instanceof CNVodInfo) {
    			strFanRegistrationText = m_context.getString(R.string.registrater_fan_of_this_program);
    		}
    		else if(m_contentInfo instanceof CNShoppingItem) {
    			isSupportMoreMenu = false;
    			isSupportFanRegistration = false;
    			isSupportShareButton = false;

    			isShoppingContent = true;

    			playerData.setHasShoppingMallLinkUrl(!TextUtils.isEmpty(((CNShoppingItem) m_contentInfo).getProductBuyingLink()));
    		}
    		else {
    			isSupportMoreMenu = false;
    			isSupportFanRegistration = false;
    			isSupportShareButton = false;
    			strFanRegistrationText = null;
    		}

    		playerData.setSupportMoreMenu(isSupportMoreMenu);
    		playerData.setFanRegistrationText(strFanRegistrationText);
    		playerData.setSupportFanRegistration(isSupportFanRegistration);
    		playerData.setSupportShareButton(isSupportShareButton);
    		playerData.setIsShoppingContent(isShoppingContent);

    		String strNotSupportText = null;
    		ArrayList<Quality> qualities = streamingInfo.getQualities();
    		// The text is set only when no qualities are offered. It explains why: not logged in,
    		// preview only, or normal quality only. Otherwise it stays null.
    		if(qualities == null || qualities.size()==0) {
    			if(!CNLoginProcessor.isLogin()) {
    				strNotSupportText = m_context.getString(R.string.not_support_for_not_login);
    			}
    			else if("PREVIEW".equals(streamingInfo.getStreamingContentType())) {
    				strNotSupportText = m_context.getString(R.string.not_support_for_no_permission);
    			}
    			else {
    				strNotSupportText = m_context.getString(R.string.normal_quality_only);
    			}
    		}
    		playerData.setNotSupportQualityText(strNotSupportText);

    		// Time shift support is read only for channels; for other content it stays as
    		// clearPlayProperties left it.
    		if(m_contentInfo instanceof CNChannelInfo) {
    			CNChannelInfo channelInfo = (CNChannelInfo) m_contentInfo;
    			playerData.setSupportTimeShift(channelInfo.isTimeShiftAvailable());
    		}
    	}
    }

    private void play(CNStreamingInfo streamingInfo, boolean isContentChanged, boolean needContinuousWatchNotification, boolean isCastModeWitoutLoad) {
    	CNTrace.Debug(">> play()");
    	CNTrace.Debug("++ isContentChanged : "+isContentChanged);

		if(streamingInfo!=null) {
    		String strStreamingUrl = streamingInfo.getStreamingUrl();
        	CNTrace.Debug("++ Streaming URL : "+strStreamingUrl);

        	PlayerData playerData = m_playerLayout.getPlayerData();
        	// Reads the PlayerData type already set by setupPlayerData, so a pre-roll's prepare
        	// never sends START. The real content played after the ad does send it.
        	m_isNewContentFirstPrepared = isContentChanged && playerData.getContentType() != CONTENT_TYPE.AD;

        	String strExtraMessage = null;
        	// The continuous-watch notice is shown only when the user has permission for the
        	// stream.
        	if(streamingInfo.hasPermission() && needContinuousWatchNotification) {
        		strExtraMessage = m_context.getString(R.string.continuous_watch);
        	}

        	boolean doCastMode = false;
        	boolean needNotificationUsingDialog = false;

    		if(doCastMode) {
				if(m_contentInfo.isCastingSupported() && streamingInfo.hasPermission() && !streamingInfo.isLogicalClip()) {
					if(!startCastMode(streamingInfo, isCastModeWitoutLoad)) {
						strExtraMessage = m_context.getString(R.string.dialog_fail_to_receive_streaming_info);
						needNotificationUsingDialog = true;
					}
				}
				else {
					CNTrace.Warning("content is not supported to cast");

					strExtraMessage = null;
					String strErrCode = ERROR_CODE_CAST_UNABLE;
					String strErrMessage = m_context.getString(R.string.cannot_casting);

					if(m_contentInfo.isCastingSupported() && !streamingInfo.isLogicalClip()) {
						strErrCode = ERROR_CODE_CAST_ABLE_BUT_NO_PERMISSION;
						strErrMessage = m_context.getString(R.string.can_be_casted_by_purchase);

						String strResultCode = streamingInfo.getResultCode();
						String strBlockReason = streamingInfo.getBlockReasonMessage();
						if(strBlockReason!=null && !"050".equals(strResultCode)) {
							strErrCode = streamingInfo.getResultCode();
							strErrMessage = streamingInfo.getBlockReasonMessage();
						}
						if(streamingInfo.isLoginFree()) {
							strErrCode = ERROR_CODE_CAST_ABLE_BUT_NEED_LOGIN;
							strErrMessage = m_context.getString(R.string.dialog_description_need_login);
						}
					}

					CONTENT_TYPE contentType = CONTENT_TYPE.valueof(streamingInfo.getContentType());
					handleStreamingErrCode(strErrCode, strErrMessage, contentType);
				}
			}
			else {
				// Local playback releases any cast bridge, resets the toolbars for new content and
				// redraws the content info before loading the stream.
				if(m_castBridge != null) {
					m_castBridge.destroy();
					m_castBridge = null;
				}

				if(isContentChanged) {
					m_playerLayout.resetToolbars();
				}
				m_playerLayout.updateContentInfo();

				if(!TextUtils.isEmpty(strStreamingUrl)) {
					String strLicenseAssertion = streamingInfo.getDrmLicenseAssertion();
					// A non-empty license assertion selects DRM playback with the server URLs;
					// otherwise the URL plays as plain content.
					if(!TextUtils.isEmpty(strLicenseAssertion)) {
						String[] licenseServerUrls = streamingInfo.getDrmLicenseServerUrls();

						CNTrace.Debug("strLicenseAssertion : "+strLicenseAssertion);
						if(licenseServerUrls!=null) {
							for(String serverUrl : licenseServerUrls) {
								CNTrace.Debug("serverUrl : "+serverUrl);
							}
						}

						m_playerLayout.playDrmContent(licenseServerUrls, strLicenseAssertion, strStreamingUrl);
					}
					else {
						m_playerLayout.playContent(strStreamingUrl);
					}
				}
				else {
					CNTrace.Error("streaming URL is empty!!");
				}
				// Set even when the URL was empty, and onStreamingStart below is still sent.
				m_isPlayerActivated = true;
			}

        	if(m_procedureListener != null) {
        		m_procedureListener.onStreamingStart(strExtraMessage, needNotificationUsingDialog);
        	}
    	}
    }

	private CNCastBridge bindCastBridgeWithLocalPlayer() {
		return null;
	}

	private boolean startCastMode(CNStreamingInfo streamingInfo, boolean withoutLoad) {
		return false;
	}

    //=======================================[ EVENT HANDLERS ]========================================//

    private void onStreamingPlayComplete() {
    	// Reports the ending type to the listener. When an ad ends and real info is stored, it
    	// rebuilds PlayerData and plays the real content as new, with the continuous-watch notice
    	// if its resume point is above 0.
    	CNTrace.Debug(">> onStreamingPlayComplete()");

    	CONTENT_TYPE type = m_playerLayout.getPlayerData().getContentType();
    	if(m_procedureListener!=null) m_procedureListener.onStreamingComplete(type.getValue());

    	if(type == CONTENT_TYPE.AD && m_curStreamingInfo != null) {
    		CNTrace.Debug("-- type == PlayerData.CONTENT_TYPE.CONTENT_AD");
    		int nSeek = m_curStreamingInfo.getSeekSeconds();
    		boolean needContinuousWatchNotification = (nSeek>0) ? true : false;

    		setupPlayerData(m_curStreamingInfo, m_contentInfo);
    		play(m_curStreamingInfo, true, needContinuousWatchNotification, false);
    	}
    }

	private void refresh(boolean isRecoveringFromError, int nSeekTo) {
		CNTrace.Debug(">> refresh() is recovering from error? "+isRecoveringFromError);

		CNTrace.Debug("++ nSeekTo : "+nSeekTo);

		// Shopping items replay their direct URL at the given position if the network is up, and
		// report a disconnect otherwise.
		if(m_contentInfo!=null && m_contentInfo instanceof CNShoppingItem){
			Boolean isNetworkConnected = CNUtilNetwork.isNetworkConnected(m_context);
			if(isNetworkConnected) {
				CNShoppingItem smartshoppingInfo = (CNShoppingItem) m_contentInfo;
				String strPlayUrl = smartshoppingInfo.getStreamingUrl();
				playOtherVod(strPlayUrl, nSeekTo, false, false);
			}
			else {
				if(m_procedureListener != null) {
					m_procedureListener.onError(ERROR_CODE_NETWORK_DISCONNECTED, m_context.getString(R.string.dialog_network_disconnected));
				}
			}
		}
		else {
    		int nReqId = REQ_REFRESH;
		   	String strQualityCode;
    		// In radio mode the radio quality code is requested instead of the saved quality.
    		if(m_playerLayout.isRadioMode()) {
    			strQualityCode = m_playerLayout.getPlayerData().getRadioModeCode();
    		}
			else {
				strQualityCode = loadSelectedQualityCode();
			}

			// An ad is reloaded in place at the given position without a new request; other
			// content is re-requested with the recovery or refresh id.
			if(m_playerLayout.getPlayerData().getContentType() == CONTENT_TYPE.AD) {
				m_playerLayout.getPlayerData().setSeekTime(nSeekTo);
				m_playerLayout.reloadLastContent();
			}
			else{
				nReqId = isRecoveringFromError ? REQ_RECOVER_FROM_ERROR : REQ_REFRESH;
				requestStreamingInfo(nReqId, m_strCurContentCode, strQualityCode, nSeekTo, m_strAssetId);
			}
		}
	}

	public void reportWatchLog(WATCH_LOG watchLogType, long newPosition) {
    	// Reports with no player type.
    	reportWatchLog(watchLogType, newPosition, null);
    }

    public void reportWatchLog(WATCH_LOG watchLogType, long newPosition, String strPlayerType) {
    	if(m_watchLogger!=null) {
			CNStreamingInfo curStreamingInfo = m_watchLogger.getStreamingInfo();
			// Reports only while the logger holds streaming info that is not blocked, so
			// direct-URL videos and blocked content send nothing.
			boolean doReporting = false;

			if(curStreamingInfo != null) {
				doReporting = true;
				String strBlockMessage = curStreamingInfo.getBlockReasonMessage();
				if(strBlockMessage!=null && !strBlockMessage.isEmpty()) {
					doReporting = false;
				}
			}

			if(doReporting) {
				m_watchLogger.reportWatchLog(watchLogType, newPosition, strPlayerType);
			}
		}
    }
}
