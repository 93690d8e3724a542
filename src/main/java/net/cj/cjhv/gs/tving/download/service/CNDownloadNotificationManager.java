/*
 * Builds and posts status-bar notifications for downloads, in two kinds: a progress notification
 * that is kept and patched in place, and a message notification (start, pause, complete, error)
 * showing the time and a text. Both kinds are built by createNotification and posted by
 * doNewNotification under the caller's id. That id is also the PendingIntent request code, so each
 * download gets its own tap target opening CNMyTvingActivity with a page index.
 * m_ongoingNotification carries the progress notification between calls, and any message update
 * clears it.
 */
package net.cj.cjhv.gs.tving.download.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;

class CNDownloadNotificationManager
{

	/**
	 * System notification service, fetched once in the constructor and used for every post.
	 */
	private NotificationManager m_notiMgr;
	private Context m_context;
	/**
	 * Progress notification last posted; null before the first progress update and again after
	 * each message update, which forces the next progress call to build a fresh one.
	 */
	private Notification m_ongoingNotification;
	
	
	CNDownloadNotificationManager(Context context)
	{
		CNTrace.Debug(">> CNDownloadNotificationManager() pkg name : " + context.getPackageName());
		
		m_notiMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		m_context = context;
	}

	void updateNotification(int nId, String strTitle, int nPercentage)
	{
		CNTrace.Debug(">> updateNotification() progress");

		// The first progress call builds and posts a full notification; later calls only patch the
		// bar and the percentage text on the kept RemoteViews and re-post it under nId.
		if(m_ongoingNotification == null)
		{
			m_ongoingNotification = doNewNotification(nId, R.layout.layout_download_progress_notification, R.drawable.download_icon, strTitle, null, nPercentage, 1);
		}
		else
		{
			// Max is 100, so nPercentage is used directly as the position; for example 42 gives a
			// bar at 42/100 and the text "42%".
			m_ongoingNotification.contentView.setProgressBar(R.id.pb_download_progress, 100, nPercentage, false);
			m_ongoingNotification.contentView.setTextViewText(R.id.tv_progress_percentage, (new StringBuilder(String.valueOf(nPercentage)).append("%").toString()));
	
			m_notiMgr.notify(nId, m_ongoingNotification);
		}
	}
	void updateNotification(int nId, String strTitle, String strMessage, int nMyVodSubPageIndex)
	{
		CNTrace.Debug(">> updateNotification() message");

		// Percentage -1 is passed, but the message layout branch in createNotification never reads
		// it.
		doNewNotification(nId, R.layout.layout_download_message_notification, R.drawable.noti_icon, strTitle, strMessage, -1, nMyVodSubPageIndex);
		
		// Clearing it means a progress update after, say, the "start" message rebuilds the
		// progress layout, replacing the message under the same id.
		m_ongoingNotification = null;
	}

	private Notification createNotification(int nId, String strTitle, int nRemoteLayoutId, int nIconResId, String strMessage, int nPercentage, int nMyVodSubPageIndex)
	{
		//-- Notification
		Notification noti = new Notification();
		noti.icon = nIconResId;
		noti.when = System.currentTimeMillis(); //- icon이 바꼈을때의 시간
		noti.tickerText = strMessage; //- Notification bar 에 보여지는 단순 Message

		//-- RemoteView
		RemoteViews remoteViews = new RemoteViews(m_context.getPackageName(), nRemoteLayoutId);
		remoteViews.setTextViewText(R.id.tv_title, strTitle);
		
		// The branch is chosen by layout id: the message layout gets time and message text, and
		// any other layout is handled as a progress layout.
		if(remoteViews.getLayoutId() == R.layout.layout_download_message_notification)
		{
			//-- 현재 시간 (오전/오후 hh:mm)
			SimpleDateFormat dayTime = new SimpleDateFormat("a hh:mm");
			String strTime = dayTime.format(new Date());
			
			remoteViews.setTextViewText(R.id.tv_time, strTime);
			
			if(strMessage != null)
			{
				remoteViews.setTextViewText(R.id.tv_msg, strMessage);
				
				// Auto-cancel is set only when a message is present; otherwise flags keep their
				// default.
				noti.flags = Notification.FLAG_AUTO_CANCEL; //- 상태바의 하단 영역을 터치시, 자동 삭제
			}
		}
		else
		{
			// A negative percentage skips the bar setup and leaves the notification without the
			// ongoing flag.
			if(nPercentage >= 0)
			{
				remoteViews.setProgressBar(R.id.pb_download_progress, 100, nPercentage, false);
				remoteViews.setTextViewText(R.id.tv_progress_percentage, (new StringBuilder(String.valueOf(nPercentage)).append("%").toString()));
				
				noti.flags = Notification.FLAG_ONGOING_EVENT; //- 상태바의 항목을 터치시, 자동 삭제되지 않고, 별도의 Activity(다운로드한-v.o.d 리스트창)를 열려고 설정
			}
		}
		
		// Pending Intent
	    Intent intent = new Intent(m_context, CNMyTvingActivity.class);
	    intent.putExtra("setDawnload", "Y");
	    intent.putExtra("pageIndex", nMyVodSubPageIndex);
	    // Using nId as request code keeps intents for different downloads apart;
	    // FLAG_UPDATE_CURRENT rewrites the extras of an existing one, so pageIndex follows the
	    // latest call.
	    PendingIntent pendingIntent = PendingIntent.getActivity(m_context, nId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	    noti.contentIntent = pendingIntent;
		noti.contentView = remoteViews;
	    noti.when = System.currentTimeMillis();
		
		return noti;
	}
	@SuppressLint("SimpleDateFormat")
	private Notification doNewNotification(int nId, int nRemoteViewsLayoutId, int nIconResId, String strTitle, String strMessage, int nPercentage, int nMyVodSubPageIndex)
	{
		CNTrace.Debug(">> doNotification()");
		CNTrace.Debug("id : " + nId);
		CNTrace.Debug("title : " + strTitle);
		CNTrace.Debug("message : " + strMessage);
		CNTrace.Debug("percentage : " + nPercentage);

		// Posting under nId replaces any earlier notification with that id, which is how a message
		// replaces the progress bar for the same download.
		Notification noti = createNotification(nId, strTitle, nRemoteViewsLayoutId, nIconResId, strMessage, nPercentage, nMyVodSubPageIndex);
		
		 // 상태바에 Notification 전달
		m_notiMgr.notify(nId, noti);
		return noti;
	}
}
