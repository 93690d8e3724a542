/*
 * Keeps one process-wide controller for casting video to a Cast receiver. It finds Cast routes
 * through MediaRouter, connects a Google Play services API client to the chosen device, launches
 * or rejoins the receiver application, and then attaches a RemoteMediaController and an optional
 * custom MessageChannel. Setup must come in order: setApplicationId builds the route selector that
 * setActivation, the chooser dialog and the launch call all depend on. From there, route callbacks
 * update the cast button and listeners, and selecting a route builds and connects the client.
 * onConnected then launches or joins, and a successful application result attaches the player and
 * channel and may load media. The route id and session id are kept in the default
 * SharedPreferences so that a rediscovered route can rejoin its session, and teardown unwinds all
 * of this back to the default route.
 */
package com.dravomex.castlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.RemoteControlClient;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Chromecast 관리자.
 * 어플리케이션에서 Chromecast 사용을 제어할 수 있다.
 */

public class CastManager {

	private static final String TAG = "CastManager";

	public static final String CAST_SENDER_TARGET_ACTIVITY_PARAM = "com.dravomex.castlib.castsendertargetactivityparam";

	/**
	 * Written as soon as a route is selected, and compared with each newly added route in
	 * reconnectSessionIfNeed to spot the device of an earlier session. It is removed when a join
	 * attempt fails.
	 */
	static final String PREF_ROUTE_ID = "com.dravomex.castlib.prefrouteid";
	/**
	 * Written after a launch or join succeeds. It is read when joining an existing session and
	 * when stopping the receiver application, and it is removed together with the route id if a
	 * join fails.
	 */
	static final String PREF_SESSION_ID = "com.dravomex.castlib.sessionid";

	/**
	 * A route counts as a Cast route only when its provider's component class name equals this
	 * string. Route counting, button selection and the choice between dialogs all rest on that
	 * test.
	 */
	private static final String CAST_ROUTE_PROVIDER_COMPONENT_NAME = "com.google.android.gms.cast.media.CastMediaRouteProviderService";

	/**
	 * Icon and app text used for the cast notification until setNotificationAppIconRes or
	 * setNotificationAppText replaces them.
	 */
	private static final int DEFAULT_NOTIFICATION_APP_ICON_RES = net.cj.cjhv.gs.tving.R.drawable.noti_default_icon;
	private static final String DEFAULT_NOTIFICATION_APP_TEXT = "tving";

	// last known video progress, kept after the caster is disconnected.
	private static long lastVideoProgress = -1;

	/**
	 * Updated by the metadata listener whenever the receiver reports new media. It is handed to
	 * listeners as the previous media info in onCastModeChanged and cleared right after, so each
	 * value is reported at most once.
	 */
	private static MediaInfo lastMediaInfo;

	// constant - error code --------------------------------------------------

	/**
	 * 미디어 정보 로딩 에러.
	 */
	public static final int ERROR_CODE_LOAD_MEDIA_FAILED = -100;
	/**
	 * 애플리케이션(ReceiverApp) 런칭 에러.
	 */
	public static final int ERROR_CODE_LAUNCH_RECEIVER_FAILED = -200;

	/**
	 * Fraction of the receiver's 0.0 to 1.0 volume range moved per step. For example, 0.50 becomes
	 * 0.55 on volume up, and 0.98 would become 1.03, which is clamped to 1.0.
	 */
	private static final double VOLUME_INCREMENT = 0.05;

	private Context m_context;
	/**
	 * Created without a Looper argument, so it runs posted work on the thread that built the
	 * manager. Connection callbacks post through it so that their state changes happen on that
	 * thread.
	 */
	private Handler m_handler;

	// MediaRouter interfaces
	private MediaRouter m_mediaRouter;
	/**
	 * Registered with the router only while activated, and only with the current selector.
	 */
	private MediaRouter.Callback m_mediaRouterCallback;

	/**
	 * Decides whether a notification is shown when media loads or changes. Set only through
	 * setApplicationForeground, so it stays false until the app reports it.
	 */
	private boolean m_isSenderAppForeground;
	/**
	 * Latest Cast route count computed by the router callback; it drives the button visibility and
	 * onRouteCountChanged.
	 */
	private int m_nRouteCount;
	private String m_strNotificationTarget;
	private int m_nNotificationAppIconRes = DEFAULT_NOTIFICATION_APP_ICON_RES;
	private String m_strNotificationAppText = DEFAULT_NOTIFICATION_APP_TEXT;
	private Activity m_foregroundActivity;

	private View m_castButton;

	private CastDevice m_selectedDevice;
	private GoogleApiClient m_apiClient;
	private ConnectionFailedListener m_connectionFailedListener;
	private ApiListener m_castListener;
	/**
	 * Set when the API connection is suspended; the next onConnected clears it and treats that
	 * connection as a silent recovery that must not launch the application again.
	 */
	private boolean m_waitingForReconnect;
	private String m_strAppId;
	/**
	 * Null until setApplicationId is called. Methods that need it return early while it is null.
	 */
	private MediaRouteSelector m_mediaRouteSelector; // receiverapp 마다 다르다.

	/**
	 * Exists only while a namespace is registered and an application session is attached; set to
	 * null whenever the channel is detached.
	 */
	private MessageChannel m_msgChannel;
	/**
	 * Kept separately from the channel so that a channel can be created again for the namespace
	 * after each new session.
	 */
	private String m_strRegisteredChannelNamespace;
	/**
	 * Non-null only between attachMediaPlayer and detachMediaPlayer. Several methods use it as the
	 * sign that a receiver session is active.
	 */
	private RemoteMediaController m_mediaController;

	/**
	 * Guarded by its own monitor in most places. Notifications walk it from the end by index, so
	 * entries added while the walk runs are not visited.
	 */
	private List<ICastEventListener> m_castEventListeners;

	/**
	 * Stays null below API 14, and every use checks for that.
	 */
	private CastLockScreenManager m_lockScreenManager;

	/**
	 * Mirrors whether the router callback is currently registered, so setActivation only acts when
	 * the state changes.
	 */
	private boolean m_isActivated;

	/**
	 * Chromecast 연결 상태에 대한 리스너.
	 * 
	 */
	public interface ICastEventListener {

		/**
		 * Codes passed to onCastModeChanged. -1 is sent when a route is unselected normally and -2
		 * when the route was still connecting at that moment. 0 is sent after a fresh launch and 2
		 * after rejoining a stored session.
		 */
		public static final int CONNECT_TYPE_DISCONNECT_BY_USER_ACTION = -1;
		public static final int CONNECT_TYPE_DISCONNECT_UNFORTUNATEY = -2;
		public static final int CONNECT_TYPE_ESTABLISHED = 0;
		public static final int CONNECT_TYPE_RECOVER_FROM_SUSPEND = 1;
		public static final int CONNECT_TYPE_RECOVER_FROM_DISCONNECT = 2;

		/**
		 * 라우트 변경.
		 * @param nCount 라우트 숫자
		 */
		public void onRouteCountChanged(int nCount);
		/**
		 * 라우트 선택됨.
		 */
		public void onRouteSelected();
		/**
		 * Cast 모드 변경.
		 * @param nConnect 연결 상태
		 * @param prevMediaInfo 이전 미디어 정보
		 */
		public void onCastModeChanged(int nConnect, MediaInfo prevMediaInfo);
		/**
		 * 에러 발생.
		 * @param nErrorCode 에러 코드
		 * @param strError 에러 메시지
		 */
		public void onError(int nErrorCode, String strError);

		/**
		 * RemoteMediaController 준비됨.
		 * @param mediaController 미디어 컨트롤러
		 */
		public void onRemoteMediaControlPrepared(RemoteMediaController mediaController);
		/**
		 * RemoteMediaController 해제됨.
		 */
		public void onRemoteMediaControlDiscarded();
	}

	/**
	 * Cast 버튼에 대한 가시성 변경 리스너.
	 */
	public interface ICastButtonVisibilityListener {
		void onCastButtonVisibilityChanged(int visibility);
	}

	/**
	 * The older screens' listener of the cast session: its mode, status, device, messages and end.
	 */
	public interface CastListener {
		void onCastModeChanged(int mode, MediaInfo mediaInfo);

		void onCastStatusChanged(int status);

		void onCastDeviceChanged(CastDevice device);

		void onCastMessage(int code, String message);

		void onCastDisconnected();

		void onCastUpdated();
	}

	/**
	 * Chromecast 연결 상태 변경 리스너 추가.
	 * @param l Cast 연결 상태 변경에 대한 리스너
	 */
	public void addCastEventListener(ICastEventListener l) {
		// Locks the list itself, the same lock the notification loops hold while they walk it.
		synchronized(m_castEventListeners) { m_castEventListeners.add(l); }
	}

	/**
	 * Chromecast 연결 상태 변경 리스너 제거.
	 * @param l Cast 연결 상태 변경에 대한 리스너
	 */
	public void removeCastEventListener(ICastEventListener l) {
		synchronized(m_castEventListeners) { m_castEventListeners.remove(l); }
	}

	private ICastButtonVisibilityListener m_castBtnVisibilityListener;

	/**
	 * Cast 버튼 가시성 변경 리스너 설정.
	 * @param l Cast 버튼 가시성 변경에 대한 리스너
	 */
	public void setCastButtonVisibilityListener(ICastButtonVisibilityListener l) {
		m_castBtnVisibilityListener = l;
	}

	/*
	 * Constructor
	 */
	private CastManager(Context context) {
		m_context = context;
		m_handler = new Handler();
		m_castEventListeners = new ArrayList<ICastEventListener>();

		m_mediaRouter = MediaRouter.getInstance(context);
		m_mediaRouterCallback = new MyMediaRouterCallback();
		m_connectionFailedListener = new ConnectionFailedListener();
		m_castListener = new ApiListener();

		// The lock screen manager is built only on API level 14 and up; on older devices it stays
		// null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			m_lockScreenManager = new CastLockScreenManager(context);
		}
	}

	private static CastManager singleInstance;

	/**
	 * CastManager 객체 생성.
	 * @param context 컨텍스트
	 * @return CastManager 객체
	 */
	public static CastManager getInstance(Context context) {
		// The instance is built lazily on the first call and keeps that call's context for good.
		// Later calls ignore their context argument.
		if (singleInstance == null) {
			singleInstance = new CastManager(context);
		}
		return singleInstance;
	}

	/**
	 * CastManager 객체 생성여부 확인.
	 * @return 생성여부
	 */
	public static boolean prepared() { return singleInstance != null; }

	/**
	 * Google Play 서비스 여부 확인.
	 * @param context 컨텍스트
	 * @return Google Play 서비스 여부
	*/
	@SuppressWarnings("javadoc")
	public static boolean checkGooglePlayServices(Context context) {
		// Any result other than SUCCESS returns false, including states where the user could still
		// update or enable the services.
		int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

		// none-error case.
		return errorCode == ConnectionResult.SUCCESS;
	}

	/**
	 * 포그라운드 액티비티 설정.
	 * @param activity TV 연결을 관리하는 액티비티
	*/
	@SuppressWarnings("javadoc")
	public void setForegroundActivity(Activity activity) {
		m_foregroundActivity = activity;
	}

	/**
	 * 알림 대상 액티비티 설정.
	 * @param activityClass 알림
	 */
	public void setNotificationTargetActivity(Class<?> activityClass) {
		if (activityClass != null) {
			// A null class is ignored, so the earlier target, or null if none was set, stays in
			// place.
			m_strNotificationTarget = activityClass.getName();
		}
	}

	/**
	 * 알림 대상 액티비티 가져오기.
	 * @return 알림 대상 액티비티
	 */
	public String getNotificationTargetActivit() {
		return m_strNotificationTarget;
	}

	/**
	 * Notification 영역에 표시될 아이콘 리소스 ID 설정.
	 * @param nResId 아이콘 리소스 ID
	 */
	public void setNotificationAppIconRes(int nResId) {
		m_nNotificationAppIconRes = nResId;
	}

	/**
	 * Notification 영역에 표시될 앱 이름 설정.
	 * @param strAppText 앱 이름
	 */
	public void setNotificationAppText(String strAppText) {
		m_strNotificationAppText = strAppText;
	}

	/**
	 * 어플리케이션 아이디 설정.
	 * @param strId 어플리케이션 아이디
	 */
	public void setApplicationId(String strId) {

		m_strAppId = strId;

		// The selector's only control category comes from the application id, so discovery and the
		// chooser only offer routes that can run this receiver app. Calling this again replaces
		// the selector, but an already registered router callback keeps the old one until it is
		// deactivated and activated again.
		m_mediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(m_strAppId)).build();
	}

	/**
	 * 커스텀 메시지 채널 등록.
	 * @param strNamespace 메시지 채널에 대한 네임스페이스
	 */
	public void registerCustomMessageChannel(String strNamespace) {

		m_strRegisteredChannelNamespace = strNamespace;

		// Any existing channel is removed first, so at most one custom channel is registered with
		// the client.
		if (m_msgChannel != null)
			detachMessageChannel();

		// The new channel is attached at once only when a session is already set up; otherwise the
		// next successful launch or join attaches it.
		if (m_mediaController != null)
			attachMessageChannel();
	}

	/**
	 * MediaRouter 콜백 등록/해제.
	 * @param activate 등록여부
	 */
	public void setActivation(boolean activate) {

		// Returns quietly before setApplicationId, so activation requested too early has no effect
		// and is not remembered.
		if (m_mediaRouteSelector == null)
			return;

		if (m_isActivated != activate) {
			if (activate) {
				// Active scan makes the router search for devices while the callback is
				// registered, rather than waiting on passive discovery.
				m_mediaRouter.addCallback(m_mediaRouteSelector, m_mediaRouterCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
			}
			else {
				m_mediaRouter.removeCallback(m_mediaRouterCallback);
			}
			m_isActivated = activate;
		}
	}

	/**
	 * 앱이 백그라운드가 되는 시점에 호출되어야 한다.
	 * @param bForeground 앱이 포그라운드 여부
	 */
	public void setApplicationForeground(boolean bForeground) {
		m_isSenderAppForeground = bForeground;

		// Coming to the foreground removes the notification; going to the background shows it only
		// if showCastNotification finds media with custom data.
		if (m_isSenderAppForeground) {
			hideCastNotification();
		}
		else {
			showCastNotification();
		}
	}

	/**
	 * Cast 상태에 대한 Notification 표시.
	*/
	public void showCastNotification() {

		// Shows a notification only when a controller exists, it has media info, and that media
		// carries custom data. The custom data's JSON text becomes the notification parameter.
		if (m_mediaController == null)
			return;
		MediaInfo mediaInfo = m_mediaController.getMediaInfo();
		if (mediaInfo == null)
			return;
		JSONObject jsonParam = mediaInfo.getCustomData();
		if (jsonParam == null)
			return;

		String strParam= jsonParam.toString();

		CastNotificationService.showNotification(m_context, m_strNotificationTarget, m_nNotificationAppIconRes, m_strNotificationAppText, strParam);
	}

	/**
	 * Cast 관련한 Notification을 내린다.
	 */
	public void hideCastNotification() {
		CastNotificationService.hideNotification(m_context);
	}

	/**
	 * 앱이 포 그라운드인지를 조사.
	 * @return 포그라운드 유,무
	 */
	public boolean isApplicationForeground() {
		return m_isSenderAppForeground;
	}

	/**
	 * 라우트 카운트를 가져온다.
	 * @return 라우트 카운트
	 */
	public int getRouteCount() {
		int nCount = 0;
		if (m_mediaRouter != null) {
			nCount = getChromecastRouteCount(m_mediaRouter);
		}

		return nCount;
	}

	private int getChromecastRouteCount(MediaRouter mediaRouter) {

		int nCount = 0;
		if (mediaRouter == null) {
			return nCount;
		}

		// Counting starts from all routes the router knows, including non-Cast ones such as the
		// default route.
		List<MediaRouter.RouteInfo> routeInfoList = mediaRouter.getRoutes();
		if (routeInfoList != null) {
			nCount = routeInfoList.size();
		}
		else {
			nCount = 0;
		}


		// Subtracts one for each route that is not a Cast route. For example, three routes where
		// one is the device's own default route leave a count of 2.
		for (MediaRouter.RouteInfo routeInfo : routeInfoList) {
			if (!isRouteForChromecast(routeInfo)) {
				nCount--;
			}
		}


		// Clamps the result at 0 so callers never see a negative count.
		if (nCount < 0)
			nCount = 0;

		return nCount;
	}

	private void disconnectFromGoogleApi() {
		if (m_apiClient != null) {
			// The field is set to null even when the client was never created, so later
			// isApiClientConnected checks see no client.
			m_apiClient.disconnect();
		}
		m_apiClient = null;
	}

	private boolean isApiClientConnected() {
		return (m_apiClient != null && m_apiClient.isConnected());
	}

	/** Whether a cast session's API client is connected. */
	public boolean isConnected() {
		return isApiClientConnected();
	}

	/**
	 * 사용자가 터치하는 Cast 표시를 나타내는 버튼 설정.
	 * @param view 뷰
	*/
	public void setCastButton(View view) {

		if (view != null) {
			// Clicks go through onCastButtonClick, which decides between the chooser dialog and
			// the control dialog.
			view.setOnClickListener(m_castButtonClickListener);
			// The button starts out visible only when at least one Chromecast route is already
			// known. Route callbacks adjust it afterwards.
			view.setSelected(isRemoteRouteSelected());
			// initial visibility follows the known route count; later route callbacks adjust it.
			int nVisibility = (getRouteCount() > 0) ? View.VISIBLE : View.GONE;
			view.setVisibility(nVisibility);
			if (m_castBtnVisibilityListener != null) {
				// Unlike the route callback, this notifies the listener on every call, even if the
				// visibility did not change.
				m_castBtnVisibilityListener.onCastButtonVisibilityChanged(nVisibility);
			}
		}

		// The view is stored even when it is null, so setCastButton(null) stops route callbacks
		// from touching the previous button.
		m_castButton = view;
	}

	private View.OnClickListener m_castButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onCastButtonClick();
		}
	};

	/*
	 * Chromecast 표시 버튼을 클릭시 처리.
	 */
	public void onCastButtonClick() {
		// If a Cast route is already selected, the user sees the control dialog for the current
		// session; otherwise the chooser lists available routes.
		MediaRouter.RouteInfo routeInfo = m_mediaRouter.getSelectedRoute();
		if (isRouteForChromecast(routeInfo)) {
			showRouteControlDialog();
		}
		else {
			showRouteChooserDialog();
		}
	}

	/**
	 * 라우트 설정 여부 검사.
	 * @return 라우트 설정 여부
	 */
	public boolean isRemoteRouteSelected() {

		boolean isRemoteRoute = false;

		if (m_mediaRouter != null) {
			MediaRouter.RouteInfo routeInfo = m_mediaRouter.getSelectedRoute();
			isRemoteRoute = isRouteForChromecast(routeInfo);
		}

		return isRemoteRoute;
	}

	private boolean isRouteForChromecast(MediaRouter.RouteInfo routeInfo) {

		boolean isForChromecast = false;

		if (routeInfo == null)
			return isForChromecast;
		MediaRouter.ProviderInfo provider = routeInfo.getProvider();
		if (provider == null)
			return isForChromecast;
		ComponentName compName = provider.getComponentName();
		if (compName == null)
			return isForChromecast;
		String compNameClass = compName.getClassName();

		// Only the provider's component class name is compared; the package name is not checked.
		isForChromecast = CAST_ROUTE_PROVIDER_COMPONENT_NAME.equals(compNameClass);

		return isForChromecast;
	}
	/**
	 * Cast 중인지의 여부를 검사한다.
	 * @return Cast 중 여부
	 */
	public boolean isCasting() {
		boolean isCasting = false;

		if (m_mediaController != null) {
			// A controller that exists but reports idle does not count as casting.
			if (m_mediaController.isIdle()) {
				isCasting = false;
			}
			else {
				isCasting = true;
			}
		}
		return isCasting;
	}

	/*
	 * Cast 라우트 선택 다이얼로그 표시.
	*/
	private void showRouteChooserDialog() {
		// Needs a live foreground activity to host the dialog and a selector to filter routes;
		// otherwise nothing happens.
		if (m_foregroundActivity == null || m_foregroundActivity.isFinishing() || m_mediaRouteSelector == null)
			return;

		RouteChooserDialog dlg = new RouteChooserDialog(m_foregroundActivity);
		dlg.setRouteSelector(m_mediaRouteSelector);
		dlg.show();
	}

	/*
	 * Cast 제어 다이얼로그 표시.
	*/
	private void showRouteControlDialog() {

		if (m_foregroundActivity == null || m_foregroundActivity.isFinishing())
			return;

		RouteControlDialog dlg = new RouteControlDialog(m_foregroundActivity);
		dlg.setCastManager(this);
		dlg.show();
	}

	/**
	 * Receiver 측의 애플리케이션을 시작한다.
	*/
	public void launchReceiverApplication() {
		// Because no media URI is given, the result callback attaches the session but loads
		// nothing.
		launchReceiverApplicationWithPlay(null, null, 0, null);
	}

	/**
	 * Receiver 측의 애플리케이션을 시작한다.
	 * @param strMediaUri 미디어 주소
	 * @param metadata 미디어 메타데이터
	 * @param lSeek 시작 위치
	 * @param jsonObj 정책에 기반딘 파라미터
	 */
	public void launchReceiverApplicationWithPlay(String strMediaUri, MediaMetadata metadata, long lSeek, JSONObject jsonObj) {

		if (isApiClientConnected()) {
			ApplicationConnectionResultCallback callback = new ApplicationConnectionResultCallback();
			callback.setMediaInfo4PlayingWhenAppLaunched(strMediaUri, metadata, lSeek, jsonObj);

			// Passing false asks the receiver not to relaunch an application that is already
			// running. The callback carries the media to load once the launch succeeds.
			Cast.CastApi.launchApplication(m_apiClient, m_strAppId, false).setResultCallback(callback);
		}
	}

	/*
	 * 기존의 재생 중인 Receiver 애플리케이션 인스턴스에 참여한다.
	*/
	private void joinToReceiverApplication(MediaRouter.RouteInfo joinTargetRoute, String strReconnectionTargetSessionId) {

		if (isApiClientConnected()) {
			ApplicationConnectionResultCallback callback = new ApplicationConnectionResultCallback();
			callback.setJoinTargetRoute(joinTargetRoute);

			// The session id comes from preferences. The callback remembers the route so that,
			// once the join succeeds, the route is selected and listeners are told the session was
			// recovered.
			Cast.CastApi.joinApplication(m_apiClient, m_strAppId, strReconnectionTargetSessionId).setResultCallback(callback);
		}
	}

	/**
	 * Receiver 측의 애플리케이션을 중단시킨다.
	*/
	public void stopReceiverApplication() {
		if (isApiClientConnected()) {
			// Stops the session whose id was saved at the last successful launch or join.
			String strSessionId = getStringFromPreference(PREF_SESSION_ID);
			Cast.CastApi.stopApplication(m_apiClient, strSessionId).setResultCallback(new ResultCallback<Status>() {
				@Override
				public void onResult(Status result) {
					// Tears down whatever status the stop request returns, so local state is
					// always cleared after a stop attempt.
					teardown();
				}
			});
		}
	}

	/**
	 * forceDiscovery에 의한 Route 발견 시에 조건을 추가해서
	 * 현재 Cast 중인 연결을 복원 시에 타겟 라우트인 경우에만 reconnect 처리를 한다.
	 * @param routeInfo 발견된 라우트
	 */
	public void reconnectSessionIfNeed(MediaRouter.RouteInfo routeInfo) {

		// Skips reconnection while any Cast route is already selected, so a live session is never
		// replaced.
		if (isRemoteRouteSelected())
			return;
		
		String strTargetRouteId = getStringFromPreference(CastManager.PREF_ROUTE_ID);
		// Only the route whose id matches the stored one triggers reconnection. A missing or empty
		// stored id never matches.
		if (strTargetRouteId == null || strTargetRouteId.isEmpty() || !routeInfo.getId().equals(strTargetRouteId))
			return;
		
		// Drops any earlier client before building one bound to the rediscovered device.
		disconnectFromGoogleApi();

		CastDevice reconnectionTargetDevice = CastDevice.getFromBundle(routeInfo.getExtras());
		Cast.CastOptions.Builder apiOptionsBuilder = Cast.CastOptions.builder(reconnectionTargetDevice, m_castListener);
		apiOptionsBuilder.setVerboseLoggingEnabled(false);

		// Giving the route to ApiConnectionCallbacks makes onConnected join the stored session
		// rather than launch a new application.
		m_apiClient = new GoogleApiClient.Builder(m_context)
				.addApi(Cast.API, apiOptionsBuilder.build())
				.addConnectionCallbacks(new ApiConnectionCallbacks(routeInfo))
				.addOnConnectionFailedListener(m_connectionFailedListener)
				.build();

		m_apiClient.connect();
	}

	private void notifyError(int nErrorCode, String strError) {
		synchronized (m_castEventListeners) {
			if (m_castEventListeners == null)
				return;
			// Walks from the end by index, so a listener that removes itself during onError does
			// not shift the entries still to be visited.
			for (int i = m_castEventListeners.size() - 1; i >= 0; i--) {
				ICastEventListener castEventListener = m_castEventListeners.get(i);
				if (castEventListener != null)
					castEventListener.onError(nErrorCode, strError);
			}
		}
	}

	/**
	 * 현재 사용 중인 RemoteMediaController에 대한 객체를 가져온다.
	 * @return mediaController 미디어 컨트롤러
	*/
	public RemoteMediaController getRemoteMediaController() {
		return m_mediaController;
	}

	/**
	 * 현재 사용 중인 미디어정보
	 * @return 미디어 정보
 	*/
	public MediaInfo getCurrentMediaInfo() {
		MediaInfo mediaInfo = null;

		if (m_mediaController != null) {
			mediaInfo = m_mediaController.getMediaInfo();
		}

		return mediaInfo;
	}

	/**
	 * 디바이스명 가져오기.
	 * @return 디바이스명
	 */
	public String getDeviceName() {
		// Returns an empty string, never null, when no device is selected.
		String strDeviceName = "";

		if (m_selectedDevice != null)
			strDeviceName = m_selectedDevice.getFriendlyName();

		return strDeviceName;
	}

	/**
	 * Set last casted viedo progress
	 */
	static void setLastCastedVideoProgress(long progress) {
		// Package-private and static, so the value survives teardown and is still readable through
		// getLastCastedVideoProgress after the session ends. It is -1 until set.
		lastVideoProgress = progress;
	}
	
	/**
	 * Get last casted viedo progress when caster disconnected.
	 * @return long video progress time
	 */
	public long getLastCastedVideoProgress() {
		return lastVideoProgress;
	}
	
	/**
	 * 볼륨업.
	 * @return 성공여부
	 */
	public boolean increaseVolume() {
		boolean succeeded = false;

		if (m_mediaController != null && isApiClientConnected()) {
			// Reads the receiver's current volume from the connected client; needs both a
			// controller and a connected client.
			double currentVolume = Cast.CastApi.getVolume(m_apiClient);
			try {
				Cast.CastApi.setVolume(m_apiClient, Math.min(currentVolume + VOLUME_INCREMENT, 1.0));
			} catch (Exception e) {
				Log.w(TAG, "unable to set volume", e);
			}
			// Set once the volume change has been tried, so true is returned even when setVolume
			// threw and only a warning was logged.
			succeeded = true;
		}
		else {
			Log.w(TAG, "failed to volume up with no media controller or no API connection.");
		}

		return succeeded;
	}
	
	/**
	 * 볼륨다운.
	 * @return 성공여부
	 */
	public boolean decreaseVolume() {
		boolean succeeded = false;

		if (m_mediaController != null && isApiClientConnected()) {
			double currentVolume = Cast.CastApi.getVolume(m_apiClient);
			try{
				// Clamped at 0.0. For example, 0.03 minus 0.05 gives -0.02, which becomes 0.0.
				Cast.CastApi.setVolume(m_apiClient, Math.max(currentVolume - VOLUME_INCREMENT, 0.0));
			} catch (Exception e) {
				Log.w(TAG, "unable to set volume", e);
			}
			succeeded = true;
		}
		else {
			Log.w(TAG, "failed to volume down with no media controller or no API connection");
		}

		return succeeded;
	}

	static void setLastMediaInfo(MediaInfo mediaInfo) {
		lastMediaInfo = mediaInfo;
	}

	public void load(final String strMediaUri, final MediaMetadata metadata, final long lStartPos, final JSONObject jsonParam) {
		if (m_mediaController != null) {
			// Builds buffered-stream media info whose content type comes from the URI's extension
			// and whose custom data is the same JSON sent with the load.
			MediaInfo mediaInfo = new MediaInfo.Builder(strMediaUri)
			.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
			.setCustomData(jsonParam)
			.setContentType(getMimeTypeFromUri(strMediaUri))
			.setMetadata(metadata)
			.build();

			// Loads with autoplay on at the given start position. Does nothing when no controller
			// is attached, so it must follow a successful launch or join.
			m_mediaController.load(m_apiClient, mediaInfo, true, lStartPos, jsonParam).setResultCallback(new ResultCallback<RemoteMediaPlayer.MediaChannelResult>() {
				@Override
				public void onResult(RemoteMediaPlayer.MediaChannelResult result) {
					if (result.getStatus().isSuccess()) {
						// A notification is shown when the app is in the background or the screen
						// is off, because the user cannot see in-app controls then.
						if (!m_isSenderAppForeground || isScreenOff()) {
							String strParam= null;
							if (jsonParam != null) {
								strParam= jsonParam.toString();
							}

							CastNotificationService.showNotification(m_context, m_strNotificationTarget, m_nNotificationAppIconRes, m_strNotificationAppText, strParam);
						}
					}
					else {
						Log.w(TAG, "Failed to load media");
						// Listeners get ERROR_CODE_LOAD_MEDIA_FAILED together with a user-facing
						// message.
						notifyError(ERROR_CODE_LOAD_MEDIA_FAILED, "영상 로딩에 실패했습니다.");
					}
				}
			});
		}
	}

	public void sendMessage(String message) {
		if (isApiClientConnected() && m_msgChannel != null) {
			// Sends only when the client is connected and a custom channel is attached; otherwise
			// the message is dropped without notice. The send result is ignored.
			Cast.CastApi.sendMessage(m_apiClient, m_msgChannel.getNamespace(), message)
			.setResultCallback(new ResultCallback<Status>() {
				@Override
				public void onResult(Status status) {
				}
			});
		}
	}

	private class MyMediaRouterCallback extends MediaRouter.Callback {

		private void decideRouteCountWithAdjustCastButtonVisibility(MediaRouter mediaRouter) {
			// Recounts Cast routes on every router event, because provider and route changes can
			// add or remove Cast devices.
			m_nRouteCount = getChromecastRouteCount(mediaRouter);

			// adjust the cast button on the UI
			if (m_castButton != null) {
				int nOldVisibility = m_castButton.getVisibility();
				int nNewVisibility = (m_nRouteCount > 0) ? View.VISIBLE : View.GONE;
				m_castButton.setVisibility(nNewVisibility);

				// The listener is told only when the visibility actually changed, which avoids
				// repeated callbacks for events that leave the count unchanged.
				if (m_castBtnVisibilityListener != null && (nOldVisibility != nNewVisibility)) {
					m_castBtnVisibilityListener.onCastButtonVisibilityChanged(nNewVisibility);
				}
			}
		}

		@Override
		public void onProviderAdded(MediaRouter router, MediaRouter.ProviderInfo provider) {
			decideRouteCountWithAdjustCastButtonVisibility(router);
		}

		@Override
		public void onProviderChanged(MediaRouter router, MediaRouter.ProviderInfo provider) {
			decideRouteCountWithAdjustCastButtonVisibility(router);
		}

		@Override
		public void onProviderRemoved(MediaRouter router, MediaRouter.ProviderInfo provider) {
			decideRouteCountWithAdjustCastButtonVisibility(router);
		}

		@Override
		public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
			decideRouteCountWithAdjustCastButtonVisibility(router);
		}

		@Override
		public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo route) {
			decideRouteCountWithAdjustCastButtonVisibility(router);
		}

		@Override
		public void onRouteAdded(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {

			decideRouteCountWithAdjustCastButtonVisibility(mediaRouter);

			// Each added route is checked against the stored route id, as long as at least one
			// Cast route is counted.
			if (m_nRouteCount > 0)
				reconnectSessionIfNeed(routeInfo);
			
			if (m_castEventListeners == null)
				return;
			// Listeners get the count computed just above, not the count before the route was
			// added.
			for (int i = m_castEventListeners.size() - 1; i >= 0; i--) {
				ICastEventListener castEventListener = m_castEventListeners.get(i);
				if (castEventListener != null)
					castEventListener.onRouteCountChanged(m_nRouteCount);
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
			decideRouteCountWithAdjustCastButtonVisibility(router);

			if (m_castEventListeners == null)
				return;
			for (int i = m_castEventListeners.size() - 1; i >= 0; i--) {
				ICastEventListener castEventListener = m_castEventListeners.get(i);
				if (castEventListener != null)
					castEventListener.onRouteCountChanged(m_nRouteCount);
			}
		}

		@Override
		public void onRouteSelected(MediaRouter mediaRouter, MediaRouter.RouteInfo info) {

			// when user select the route, not application connect, save into preference immediately.
			saveStringToPreference(PREF_ROUTE_ID, info.getId());

			// A route whose extras hold no Cast device is not usable for casting, so selecting it
			// tears the whole session down.
			m_selectedDevice = CastDevice.getFromBundle(info.getExtras());
			if (m_selectedDevice == null) {
				teardown();
			}
			else {
				if (m_castButton != null) {
					m_castButton.setSelected(true);
				}

				// google api connect....
				if (m_apiClient == null) {
					// Builds a client for the selected device only when none exists; this client's
					// callbacks have no join target, so onConnected launches the application.
					Cast.CastOptions.Builder apiOptionsBuilder = Cast.CastOptions.builder(m_selectedDevice, m_castListener);
					apiOptionsBuilder.setVerboseLoggingEnabled(false);

					m_apiClient = new GoogleApiClient.Builder(m_context)
							.addApi(Cast.API, apiOptionsBuilder.build())
							.addConnectionCallbacks(new ApiConnectionCallbacks())
							.addOnConnectionFailedListener(m_connectionFailedListener)
							.build();

					m_apiClient.connect();
				}
				else if (!m_apiClient.isConnected()) {
					m_apiClient.connect();
				}

				synchronized (m_castEventListeners) {
					if (m_castEventListeners == null)
						return;
					for (int i = m_castEventListeners.size() - 1; i >= 0; i--) {
						ICastEventListener castEventListener = m_castEventListeners.get(i);
						if (castEventListener != null)
							castEventListener.onRouteSelected();
					}
				}
			}
		}

		@Override
		public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
			m_selectedDevice = null;

			int nConnectType = ICastEventListener.CONNECT_TYPE_DISCONNECT_BY_USER_ACTION;
			// A route that was still connecting when it was unselected is reported as an
			// unexpected disconnect rather than a user action.
			if (info.isConnecting()) {
				nConnectType = ICastEventListener.CONNECT_TYPE_DISCONNECT_UNFORTUNATEY;
			}

			// The player and channel are detached before the client is disconnected, because
			// removing receiver callbacks only happens while the client is still connected.
			detachMediaPlayer();
			detachMessageChannel();
			disconnectFromGoogleApi();

			if (m_castButton != null) {
				m_castButton.setSelected(false);
			}

			synchronized (m_castEventListeners) {
				if (m_castEventListeners != null) {
					for (int i = m_castEventListeners.size() - 1; i >= 0; i--) {
						ICastEventListener castEventListener = m_castEventListeners.get(i);
						if (castEventListener != null)
							castEventListener.onCastModeChanged(nConnectType, lastMediaInfo);
					}
				}
			}

			// The previous media info goes out with this mode change only, and is then cleared.
			setLastMediaInfo(null);
		}
	}

	private class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
		@Override
		public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
			// Teardown is posted to the handler so it runs on the manager's thread instead of
			// inside the client's failure callback.
			m_handler.post(new Runnable() {
				@Override
				public void run() {
					teardown();
				}
			});
		}
	}

	private class ApiConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

		private MediaRouter.RouteInfo m_joinTargetRoute;

		/**
		 * Default constructor for the normal path: with no join target, onConnected launches the
		 * application.
		 */
		private ApiConnectionCallbacks() {
			this(null);
		}

		private ApiConnectionCallbacks(MediaRouter.RouteInfo joinTargetRoute) {
			m_joinTargetRoute = joinTargetRoute;
		}

		@Override
		public void onConnected(final Bundle bundle) {
			m_handler.post(new Runnable() {
				@Override
				public void run() {
					boolean isSilentRecover = false;
					// A connection that follows a suspension restores the existing session instead
					// of starting a new one.
					if (m_waitingForReconnect) {
						m_waitingForReconnect = false;
						isSilentRecover = true;

						// Receiver callbacks are registered again unless the connection bundle
						// says the receiver application stopped while the client was suspended.
						if (bundle == null || !bundle.getBoolean(Cast.EXTRA_APP_NO_LONGER_RUNNING)) {
							reattachMediaPlayer();
							reattachMessageChannel();
						}
					}

					// A join target is used only once; it is cleared so a later reconnection of
					// the same client does not join again.
					if (m_joinTargetRoute != null) {
						String strJoinTargetSessionId = getStringFromPreference(PREF_SESSION_ID);
						joinToReceiverApplication(m_joinTargetRoute, strJoinTargetSessionId);

						m_joinTargetRoute = null;
					}
					else if (!isSilentRecover){
 						// Launch happens only on a fresh connection, never after a silent recovery
 						// from suspension.
 						launchReceiverApplication();
					}
				}
			});
		}

		@Override
		public void onConnectionSuspended(int nCauseCode) {
			m_handler.post(new Runnable() {
				@Override
				public void run() {
					// Only marks the state; the next onConnected uses the flag to recover quietly.
					m_waitingForReconnect = true;
				}
			});
		}
	}

	private class ApiListener extends Cast.Listener {
		@Override
		public void onApplicationDisconnected(int nErrorCode) {
			// Any disconnect reported by the receiver application tears down local state at once,
			// on the calling thread.
			teardown();
		}

		@Override
		public void onApplicationStatusChanged() {
			if (isApiClientConnected()) {
				Cast.CastApi.getApplicationStatus(m_apiClient);
			}
		}

		@Override
		public void onVolumeChanged() {
		}
	}

	private final class ApplicationConnectionResultCallback implements ResultCallback<Cast.ApplicationConnectionResult> {

		private String m_strMediaUri;
		private MediaMetadata m_metadata;
		private long m_lSeek;
		private JSONObject m_jsonParam;

		private MediaRouter.RouteInfo m_joinTargetRoute;

		/**
		 * Stores the media to load once a launch succeeds; with a null URI nothing is loaded.
		 */
		private void setMediaInfo4PlayingWhenAppLaunched(String strMediaUri, MediaMetadata metadata, long lSeek, JSONObject jsonParam) {
			m_strMediaUri = strMediaUri;
			m_metadata = metadata;
			m_lSeek = lSeek;
			m_jsonParam = jsonParam;
		}

		private void setJoinTargetRoute(MediaRouter.RouteInfo joinTargetRoute) {
			m_joinTargetRoute = joinTargetRoute;
		}

		@Override
		public void onResult(Cast.ApplicationConnectionResult result) {

			Status status = result.getStatus();
			// On success the session is recorded and attached. On failure a join attempt also
			// clears the stored route and session, and every failure tears down.
			if (status.isSuccess()) {

				result.getApplicationMetadata();

				String sessionId = result.getSessionId();
				String applicationStatus = result.getApplicationStatus();
				boolean wasLaunched = result.getWasLaunched();

				// 상황에 따라 아래 API가 호출되기도 전에 unintended disconnection에 의해서 api client disconnect. 방어 로직.
				if (!isApiClientConnected())
					return;

				// The session id is saved only after the connection guard, so an id is never kept
				// for a client that has already dropped.
				saveStringToPreference(PREF_SESSION_ID, sessionId);

				// Attaching the player creates the controller that later signals an active
				// session. The custom channel is then attached if a namespace was registered.
				attachMediaPlayer();
				attachMessageChannel();

				int nConnectType = ICastEventListener.CONNECT_TYPE_ESTABLISHED;
				// For a join, the stored route is selected again so the router reflects the
				// recovered session, and listeners get the recovery code instead of ESTABLISHED.
				if (m_joinTargetRoute != null) {
					m_mediaRouter.selectRoute(m_joinTargetRoute);
					nConnectType = ICastEventListener.CONNECT_TYPE_RECOVER_FROM_DISCONNECT;
				}

				synchronized (m_castEventListeners) {
					if (m_castEventListeners != null) {
						for (int i = m_castEventListeners.size() - 1; i >= 0; i--) {
							ICastEventListener castEventListener = m_castEventListeners.get(i);
							if (castEventListener != null)
								castEventListener.onCastModeChanged(nConnectType, lastMediaInfo);
						}
					}
				}

				// Cleared after notifying, so the previous media info reaches listeners only once.
				setLastMediaInfo(null);

				// Only a fresh launch that carried media loads it; a join picks up whatever the
				// receiver is already playing.
				if (m_strMediaUri != null && m_joinTargetRoute == null) {
					load(m_strMediaUri, m_metadata, m_lSeek, m_jsonParam);
				}
			}
			else {
				Log.w(TAG, "result : fail.");

				// join fail -> clear stored route.
				if (m_joinTargetRoute != null) {
					Log.w(TAG, "joining failure. clear preferences.");
					saveStringToPreference(PREF_ROUTE_ID, null);
					saveStringToPreference(PREF_SESSION_ID, null);
				}

				// Teardown also selects the default route, so the failed route no longer appears
				// selected.
				teardown();
			}

			// Cleared after either outcome, so the callback object carries no join target
			// afterward.
			m_joinTargetRoute = null;
		}
	}

	/*
	 * attach 시에 media player에 대한 콜백을 등록하고
	 * media player에 대한 status를 요청한다.
	 * 반드시 연결이 성립된 상태에서 attach 하는 것이어야 한다.
	*/
	private void attachMediaPlayer() {
		boolean occurException = false;
		// A controller is created and its receiver callbacks registered only once per session; a
		// second call just asks for status again.
		if (m_mediaController == null) {
			m_mediaController = new RemoteMediaController(m_context);
			m_mediaController.setGoogleApiClient(m_apiClient);
			m_mediaController.addMetadataChangeListener(m_metadataChangeListener);

			if (m_lockScreenManager != null) {
				m_mediaController.setCastLockScreenManager(m_lockScreenManager);
			}

			try {
				// If registering the controller's callbacks throws, listeners receive
				// ERROR_CODE_LAUNCH_RECEIVER_FAILED below instead of onRemoteMediaControlPrepared.
				Cast.CastApi.setMessageReceivedCallbacks(m_apiClient, m_mediaController.getNamespace(), m_mediaController);
			}
			catch (IOException e) {
				Log.w(TAG, "Exception while launching application", e);
				occurException = true;
			}
		}

		// The controller is marked valid only after the receiver answers the status request
		// successfully.
		m_mediaController.requestStatus(m_apiClient).setResultCallback(new ResultCallback<RemoteMediaPlayer.MediaChannelResult>() {
			@Override
			public void onResult(RemoteMediaPlayer.MediaChannelResult mediaChannelResult) {
				if (mediaChannelResult.getStatus().isSuccess()) {
					m_mediaController.setValidation(true);
				}
			}
		});

		synchronized (m_castEventListeners) {
			if (m_castEventListeners == null)
				return;
			// Listeners learn of the controller only when callback registration did not throw.
			if (!occurException) {
				for (int i = m_castEventListeners.size() - 1; i >= 0; i--) {
					ICastEventListener castEventListener = m_castEventListeners.get(i);
					if (castEventListener != null)
						castEventListener.onRemoteMediaControlPrepared(m_mediaController);
				}
			}
			else {
				Log.w(TAG, "Exception while launching application");
				notifyError(ERROR_CODE_LAUNCH_RECEIVER_FAILED, "TV 어플리케이션이 실행되지 않았습니다. 다시 시도 해 주세요.");
			}
		}
	}

	private void reattachMediaPlayer() {
		// Used after a suspended connection comes back: the existing controller's callbacks are
		// registered again and its status requested, without telling listeners anything.
		if (m_mediaController != null && isApiClientConnected()) {
			try {
				Cast.CastApi.setMessageReceivedCallbacks(m_apiClient, m_mediaController.getNamespace(), m_mediaController);
			}
			catch (IOException e) {
				Log.w(TAG, "Exception while reattach media player", e);
			}

			m_mediaController.requestStatus(m_apiClient).setResultCallback(new ResultCallback<RemoteMediaPlayer.MediaChannelResult>() {
				@Override
				public void onResult(RemoteMediaPlayer.MediaChannelResult mediaChannelResult) {
				}
			});
		}
	}

	/*
	 * media player 콜백을 해제하고 기본 라우트로 전환한 뒤
	 * 미디어 컨트롤러를 폐기하고 Notification을 내린다.
	*/
	private void detachMediaPlayer() {
		// Receiver callbacks are removed and the default route selected only while the client is
		// still connected.
		if (m_mediaController != null && isApiClientConnected()) {
			try {
				Cast.CastApi.removeMessageReceivedCallbacks(m_apiClient, m_mediaController.getNamespace());
			}
			catch (IOException e) {
				Log.w(TAG, "Exception while launching application", e);
			}

			// Selecting the default route moves the router away from the Cast route.
			MediaRouter.RouteInfo info = m_mediaRouter.getDefaultRoute();
			if (info != null) {
				m_mediaRouter.selectRoute(info);
			}
		}

		// The controller is destroyed even when the client is already gone, so a later
		// attachMediaPlayer always starts with a new controller.
		if (m_mediaController != null) {
			m_mediaController.setCastLockScreenManager(null);
			m_mediaController.destroy();
			m_mediaController = null;
		}

		if (m_lockScreenManager != null) {
			m_lockScreenManager.unregisterRemoteControlClient();
		}

		// The notification is hidden and listeners are told the controller is gone, even when no
		// controller existed.
		CastNotificationService.hideNotification(m_context);

		synchronized (m_castEventListeners) {
			if (m_castEventListeners == null)
				return;
			for (int i = m_castEventListeners.size() - 1; i >= 0; i--) {
				ICastEventListener castEventListener = m_castEventListeners.get(i);
				if (castEventListener != null)
					castEventListener.onRemoteMediaControlDiscarded();
			}
		}
	}

	private void attachMessageChannel() {
		if (isApiClientConnected() && m_strRegisteredChannelNamespace != null) {
			// A new channel object is made for each session from the stored namespace; nothing is
			// attached without a connected client and a registered namespace.
			m_msgChannel = new MessageChannel(m_strRegisteredChannelNamespace);
			try {
				Cast.CastApi.setMessageReceivedCallbacks(m_apiClient, m_msgChannel.getNamespace(), m_msgChannel);
			}
			catch (IOException e) {
				Log.w(TAG, "Exception while launching application", e);
			}
		}
	}

	private void reattachMessageChannel() {
		if (m_msgChannel != null && isApiClientConnected()){
			try {
				Cast.CastApi.setMessageReceivedCallbacks(m_apiClient, m_msgChannel.getNamespace(), m_msgChannel);
			}
			catch (IOException e) {
				Log.w(TAG, "Exception while launching application", e);
			}
		}
	}

	private void detachMessageChannel() {
		if (m_msgChannel != null && isApiClientConnected()) {
			try {
				Cast.CastApi.removeMessageReceivedCallbacks(m_apiClient, m_msgChannel.getNamespace());
			}
			catch (IOException e) {
				Log.w(TAG, "Exception while launching application", e);
			}
		}
		// Set to null even when the client is no longer connected, so no stale channel survives
		// the session.
		m_msgChannel = null;
	}

	void teardown() {
		// Order matters: detaching the player and channel uses the still-connected client, then
		// the client is dropped, and finally the default route is selected.
		detachMediaPlayer();
		detachMessageChannel();
		disconnectFromGoogleApi();
		disconnectFromRemoteRoute();
	}

	/**
	 * Package-private bridges for other classes in this package to add or remove a
	 * RemoteControlClient on the router; null is ignored.
	 */
	void addRemoteControlClientToMediaRouter(RemoteControlClient rcc) {
		if (rcc != null) {
			m_mediaRouter.addRemoteControlClient(rcc);
		}
	}

	void removeRemoteControlClientFromMediaRouter(RemoteControlClient rcc) {
		if (rcc != null) {
			m_mediaRouter.removeRemoteControlClient(rcc);
		}
	}

	/** 미디어 정보가 변경될 때 호출된다. */
	private RemoteMediaController.IMetadataChangeListener m_metadataChangeListener = new RemoteMediaController.IMetadataChangeListener() {
		@Override
		public void onMetadataChanged(MediaInfo mediaInfo) {
			// Remembers the newest media so the next mode change can report it as previous media.
			setLastMediaInfo(mediaInfo);

			// Shows or refreshes the notification with the new media's custom data while the app
			// is hidden or the screen is off, and hides it otherwise.
			if (!m_isSenderAppForeground || isScreenOff()) {
				String strParam= null;
				JSONObject jsonParam= mediaInfo.getCustomData();
				if (jsonParam != null) {
					strParam= jsonParam.toString();
				}
				CastNotificationService.showNotification(m_context, m_strNotificationTarget, m_nNotificationAppIconRes, m_strNotificationAppText, strParam);
			}
			else {
				CastNotificationService.hideNotification(m_context);
			}
		}
	};

	public static String getExtension(String strUri) {

		String strExt = "";
		if (strUri == null || strUri.isEmpty())
			return strExt;

		// The query is cut at the last '?', then the extension is taken after the last '.'. For
		// example, "a/b.m3u8?t=1" becomes "a/b.m3u8" and gives "m3u8".
		int nQueryStartIdx = strUri.lastIndexOf("?");
		if (nQueryStartIdx > -1)
			strUri = strUri.substring(0, nQueryStartIdx);
		// With no '.' at all, lastIndexOf returns -1 and the whole remaining string is returned.
		// For example, "abc?x" gives "abc".
		strExt = strUri.substring(strUri.lastIndexOf(".") + 1);

		return strExt;
	}

	public static String getMimeTypeFromUri(String strUri) {

		String strType = "";
		if (strUri == null || strUri.isEmpty())
			return strType;

		String strExt = getExtension(strUri);
		strType = getMimeTypeFromExtension(strExt);

		return strType;
	}

	public static String getMimeTypeFromExtension(String strExt) {

		String strType = "";
		if (strExt == null || strExt.isEmpty())
			return strType;

		// HLS playlists are mapped by hand and the comparison ignores case, so "M3U8" maps as
		// well.
		if ("m3u8".equalsIgnoreCase(strExt))
			strType = "application/x-mpegURL";
		else {
			MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
			strType = mimeTypeMap.getMimeTypeFromExtension(strExt);
		}

		// Extensions the platform map does not know fall back to "video/mp4"; only an empty
		// extension yields an empty type.
		if (strType == null || strType.isEmpty())
			strType = "video/mp4";

		return strType;
	}

	/**
	 * screen on/off true/false return
	 */
	public boolean isScreenOff() {
		boolean isScreenOff = false;

		if (m_context != null) {
			PowerManager pm = (PowerManager)m_context.getSystemService(Context.POWER_SERVICE);
			if (pm != null) {
				// Uses PowerManager's screen-on check; with no context or no PowerManager the
				// screen is reported as on.
				if (pm.isScreenOn()) {
					isScreenOff = false;
				}
				else {
					isScreenOff = true;
				}
			}
		}

		return isScreenOff;
	}

	/**
	 * 기본 라우트를 선택해서 원격 라우트와의 연결을 끊는다.
	*/
	public void disconnectFromRemoteRoute() {
		if (m_mediaRouter != null) {
			MediaRouter.RouteInfo routeInfo = m_mediaRouter.getDefaultRoute();
			// Selecting the default route is what drops the remote route in the router.
			m_mediaRouter.selectRoute(routeInfo);
		}
	}

	void saveStringToPreference(String strKey, String strSavingString) {

		if (m_context == null)
			return;

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(m_context);
		// A null value removes the key rather than storing null. apply writes in the background,
		// so a read right after still sees the new value in memory.
		if (strSavingString == null)
			pref.edit().remove(strKey).apply();
		else
			pref.edit().putString(strKey, strSavingString).apply();
	}

	String getStringFromPreference(String strKey) {

		String strResult = null;
		if (m_context == null)
			return strResult;

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(m_context);
		// Returns null when the key is missing or the manager has no context.
		strResult = pref.getString(strKey, null);

		return strResult;
	}
}
