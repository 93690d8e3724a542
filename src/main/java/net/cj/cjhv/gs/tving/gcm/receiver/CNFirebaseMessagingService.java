/*
 * Handles Firebase Cloud Messaging callbacks: new tokens are pushed to the token manager and to
 * AppsFlyer, and incoming data messages become system notifications. onMessageReceived first lets
 * AppsFlyer uninstall-tracking and Braze messages pass, then sends the "body" field to
 * operateFromGcmMessage. That method parses the field, drops an immediate repeat by its push
 * sequence and applies the quiet-hours, notice-type and login checks. A message with an app URL
 * scheme goes through showPushMessage2 and notifyMessage2, which build a channel notification
 * whose tap opens ScaleupSchemeActivity. A message without one is logged through PushStatLogger
 * and opens the main screen instead.
 */
package net.cj.cjhv.gs.tving.gcm.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.appsflyer.AppsFlyerLib;
import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralromex.logger.TvingLog;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Map;

import logging.PushStatLogger;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import push.PushTokenManager;

import resources.ColorRes;
import resources.NotificationIcons;
import resources.StringRes;

import utils.BitmapHelper;
import utils.ImageDownloader;
import utils.ScreenStateHandler;
import util.StringHelper;

public class CNFirebaseMessagingService extends FirebaseMessagingService
{
    /**
     * Message-type code that showPushMessage2 compares against; operateFromGcmMessage always
     * passes this value, so every shown push takes the notification branch.
     */
    private final int gcmNotificationType = 103;
    
	private final int screenOffWhat = 2;     	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the service. On a
	 * screenOffWhat message it first clears any other queued screenOffWhat messages, so a burst of
	 * posts produces a single screen-off call.
	 */
	private final Handler screenOffHandler = new Handler()
	{
	    @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == screenOffWhat)
            {
                if(screenOffHandler.hasMessages(screenOffWhat))
                {
                    screenOffHandler.removeMessages(screenOffWhat);
                }
                
                TvingLog.e(">> HANDLER_SCREEN : OFF");
                ScreenStateHandler.handleScreenOff();
            }
        }
	};
	
	/**
	 * Push sequence of the last accepted message. Only an exact repeat of the previous sequence is
	 * dropped, and only while this service instance lives.
	 */
	private String m_strPushSeq = null;
	
    @Override
    public void onNewToken(String token)
    {
        String refreshedToken = token;
        TvingLog.d("Refreshed token: " + refreshedToken);

        // A null token returns before anything is reported, so AppsFlyer also skips it.
        if (refreshedToken == null)
            return;

        PushTokenManager pushManager = PushTokenManager.getInstance();
        String strToken = getRegisteredGcmId();
        // The token manager is asked to update only when the token differs from the stored
        // "GCM_REGISTERED" value. AppsFlyer still receives the token when it is unchanged.
        if(!TextUtils.isEmpty(refreshedToken) && !refreshedToken.equals(strToken))
        {
            pushManager.updateToken();
        }
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), refreshedToken);    
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Messages carrying the AppsFlyer uninstall-tracking key are silent probes and are never
        // shown.
        if(remoteMessage.getData().containsKey("af-uinstall-tracking"))
        {
                return;
        }
        // Braze consumes its own pushes and returns true; only non-Braze messages go on to the
        // app's own handling.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage))
        {
            return;
        }
        TvingLog.d("From: " + remoteMessage.getFrom());
        // handle a data payload.
        if (remoteMessage.getData().size() > 0)
        {
            TvingLog.d("Message data payload: " + remoteMessage.getData());
            Map<String, String> mapGCM = remoteMessage.getData();
            if (mapGCM != null)
                operateFromGcmMessage(mapGCM);
        }

        // The notification payload is only logged here; all user-visible handling comes from the
        // data payload.
        if (remoteMessage.getNotification() != null)
        {
            TvingLog.d("Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private String getRegisteredGcmId()
    {
        TvingLog.d(">> getRegisteredGCMId()");
        String resultVal = CNApplication.getInstance().getPreferences().getString("GCM_REGISTERED");
        TvingLog.d("++ getRegistrationId() : registrationId : " + resultVal);
        return resultVal;
    }
    
    private void goMainPage2()
    {
        TvingLog.d(">> goMainPage()");
        Intent focusIntent = CNApplication.getInstance().getMainIntent();
        // NEW_TASK is required because the activity is started from a Service context rather than
        // from an Activity.
        focusIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        focusIntent.putExtra("URL_SCHEME", 2);
        startActivity(focusIntent);
    }
    
    private PendingIntent makeGcmPendingIntent(CNGCMMessageInfo gcmInfo)
    {
        // get the pending intent to an Intent
        final String classPathName = "net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity";

        TvingLog.d(">> makeGCMPanddingIntent()");

        Intent resultIntent = new Intent();
        resultIntent.setClassName(getApplicationContext(), classPathName);

        resultIntent.setData(Uri.parse(gcmInfo.getAppUrlScheme()));
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        resultIntent.putExtra("GCM_INFO", gcmInfo);

        // A random request code keeps each push's PendingIntent apart from earlier ones. Without
        // it, FLAG_UPDATE_CURRENT would overwrite the GCM_INFO extra of notifications that are
        // still shown. FLAG_IMMUTABLE declares the mutability that newer Android versions require.
        return PendingIntent.getActivity(getApplicationContext(), new SecureRandom().nextInt(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    
    private void notifyMessage2(CNGCMMessageInfo gcmInfo)
    {

        TvingLog.d(">> notifyMessage()");

        Bitmap scaledBitmap = null;

        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every push under one fixed ID, so all pushes share a single
        // channel.
        NotificationChannel mChannel = new NotificationChannel("CHANNEL_ID_MAIN_PUSH_NOTIFICATION", getApplicationContext().getString(StringRes.pushChannelName),
                NotificationManager.IMPORTANCE_HIGH);
        nManager.createNotificationChannel(mChannel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, mChannel.getId());
        
            builder.setSmallIcon(NotificationIcons.smallIcon);
            builder.setTicker(gcmInfo.getTitle());
            builder.setWhen(System.currentTimeMillis());
            builder.setContentTitle(gcmInfo.getTitle());
            builder.setContentText(gcmInfo.getContents());
            builder.setDefaults(3);
            builder.setContentIntent(makeGcmPendingIntent(gcmInfo));
            builder.setAutoCancel(true);
            builder.setColor(getColor(ColorRes.notificationColor));

            if (!TextUtils.isEmpty(gcmInfo.getBarImage()))
            {
                // The image is downloaded synchronously on the thread that delivered the message
                // before the notification is posted.
                Bitmap bigImg = ImageDownloader.download(gcmInfo.getBarImage());
                Bitmap bSummaryIcon = BitmapHelper.getBitmapOrDefault(this, bigImg, -1);
                scaledBitmap = BitmapHelper.scaleBitmap(this, bSummaryIcon, 2);

                builder.setLargeIcon(scaledBitmap);
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(builder);
                bigPictureStyle.setSummaryText(gcmInfo.getContents());
                bigPictureStyle.setBigContentTitle(gcmInfo.getTitle());
                bigPictureStyle.bigPicture(scaledBitmap);
                builder.setStyle(bigPictureStyle);
            }
            else
            {
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
                bigTextStyle.setSummaryText(StringHelper.getString(null, StringRes.pushSummary));
                bigTextStyle.setBigContentTitle(gcmInfo.getTitle());
                bigTextStyle.bigText(gcmInfo.getContents());
                builder.setStyle(bigTextStyle);
            }

            Notification notification = builder.build();
            // The ID is the current epoch milliseconds modulo Integer.MAX_VALUE, so it fits in an
            // int and pushes do not replace each other. For example, 1700000000000 % 2147483647 =
            // 1376374017.
            nManager.notify((int) (System.currentTimeMillis() % (long) Integer.MAX_VALUE), notification);
            // The bitmap is recycled only after notify has been called with the built
            // notification; recycling it before build would hand a recycled bitmap to the style.
            if (scaledBitmap != null)
            {
                scaledBitmap.recycle();
            }
            
        return;
    }
    
    private void operateFromGcmMessage(Map<String, String> hashGcmMessage)
    {
        TvingLog.d(">> operateFromGCMMessage()");
        
        if (hashGcmMessage == null)
        {
            return;
        }

        // Only the "body" entry is used; it holds the JSON that CNJsonParser turns into the
        // message info.
        String dataGcmMessage = hashGcmMessage.get("body");
        TvingLog.d("++ Receive Data = " + dataGcmMessage);

        if (TextUtils.isEmpty(dataGcmMessage))
        {
            return;
        }

        CNJsonParser parser = new CNJsonParser();

        CNGCMMessageInfo gcmInfo = parser.parseGcmMessage(dataGcmMessage);

        if (gcmInfo == null)
        {
            return;
        }

        String m_pushSeq = StringHelper.substringBetween(gcmInfo.getArriveLogUrl(),"push_seq=", "&");

        TvingLog.e(" >> m_pushSeq : " + m_pushSeq);
        TvingLog.e(" >> m_strPushSeq : " + m_strPushSeq);

        // Duplicate check: the push_seq value taken from the arrive-log URL is compared with the
        // previous one. If the same value arrives twice in a row, the second message is dropped. A
        // new value replaces the stored one before any of the later filters run, so it counts as
        // seen even if a later check rejects it.
        if(!TextUtils.isEmpty(m_strPushSeq) && m_strPushSeq.equals(m_pushSeq)){
            TvingLog.e(StringHelper.resolveString(null, Integer.valueOf(StringRes.duplicatePushMessage)));
            return;
        }else{
            m_strPushSeq = m_pushSeq;
        }
        
        int nTimeHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        
        // HOUR_OF_DAY 8 through 20 always passes. At 20:59 the hour is 20 and the message passes;
        // at 21:00 or 07:59 it passes only if PREF_MOBILE_NETWORK_NOTICE is true.
        if((nTimeHour < 21 && nTimeHour >= 8))
        {
            // 8시~21시 사이는 설정과 관계없이 수신
        }
        else
        {
            if(!CNApplication.getInstance().getPreferences().getBoolean("PREF_MOBILE_NETWORK_NOTICE", false))
            {
                return;
            }
        }
        
        String type = gcmInfo.getNoticeType();
        
        boolean isLogged = CNApplication.getInstance().isLoggedIn();
        
        // "event" needs PREF_EVENT. "fan_live" and "fan_vod" need a login plus their own
        // preference, and each accepted one increments the shared "gcm_count" preference.
        // "reserve" needs only a login. Any other type passes straight through.
        if("event".equals(type))
        {
            // 이벤트/알림 설정 수신동의
            boolean isNotiEvent = CNApplication.getInstance().getPreferences().getBoolean("PREF_EVENT", false);
            if(!isNotiEvent)
            {
                return;
            }
        }
        else if("fan_live".equals(type))
        {
            // 로그인 체크
            // 팬님 알림 수신동의
            
            if(!isLogged)
                return;

            boolean isFanLive = CNApplication.getInstance().getPreferences().getBoolean("PREF_FAN_LIVE", false);
            if(!isFanLive)
            {
                return;
            }
            else
            {
                int nFanPushCount = CNApplication.getInstance().getPreferences().getInt("gcm_count", 0);
                nFanPushCount = nFanPushCount + 1;
                CNApplication.getInstance().getPreferences().putInt("gcm_count", nFanPushCount);
            }
        }
        else if("fan_vod".equals(type))
        {
            // 로그인 체크
            // 팬님 알림 수신동의
            
            if(!isLogged)
                return;

            boolean isFanVod = CNApplication.getInstance().getPreferences().getBoolean("PREF_FAN_VOD", false);
            if(!isFanVod)
            {
                return;
            }
            else
            {
                int nFanPushCount = CNApplication.getInstance().getPreferences().getInt("gcm_count", 0);
                nFanPushCount = nFanPushCount + 1;
                CNApplication.getInstance().getPreferences().putInt("gcm_count", nFanPushCount);
            }
        }
        else if("reserve".equals(type))
        {
            // 로그인 체크
            
            if(!isLogged)
                return;
        }

        // An empty app URL scheme means nothing can be opened from a notification. The message's
        // error-log URL is reported with code 1 and the main page is launched directly.
        if (!TextUtils.isEmpty(gcmInfo.getAppUrlScheme()))
        {
            showPushMessage2(gcmInfo, gcmNotificationType);
        }
        else
        {
            new PushStatLogger(getApplicationContext()).sendLog(1, gcmInfo.getErrorLogUrl(), type);
            goMainPage2();
        }
    }

    private void showPushMessage2(CNGCMMessageInfo gcmInfo, int gcmMessageType)
    {
        TvingLog.d(">> showPushMessage()");
        
        // Any type other than gcmNotificationType is ignored without showing anything.
        if (gcmMessageType == gcmNotificationType)
        {
            TvingLog.d(">> GCM TYPE : TYPE_GCM_NOTIFICATION");
            showNotification2(gcmInfo);
        }
    }
    
    public void showNotification2(CNGCMMessageInfo gcmInfo)
    {
        TvingLog.d(">> showNotification()");

        notifyMessage2(gcmInfo);
    }
}
