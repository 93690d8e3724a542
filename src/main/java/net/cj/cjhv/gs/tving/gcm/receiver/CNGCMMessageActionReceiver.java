/*
 * Turns a broadcast with action "com.intent.action.message.CNGCMManager" into a launch of
 * ScaleupSchemeActivity. The launch carries the chosen URL as data, plus the message contents, the
 * from-GCM flag and the message info. An action-specific scheme URL extra overrides the message's
 * own scheme, and nothing is launched when the message info is missing or the chosen URL fails
 * StringHelper.isValidUrl.
 */
package net.cj.cjhv.gs.tving.gcm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;

import util.StringHelper;

public class CNGCMMessageActionReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{

		TvingLog.d(">> onReceive()");

		String action = intent.getAction();

		// The extra must be a CNGCMMessageInfo; any other Serializable type under this key would
		// throw ClassCastException here.
		CNGCMMessageInfo gcmInfo = (CNGCMMessageInfo) intent.getSerializableExtra("GCM_INFO");

		intent.getStringExtra("GCM_ACTION_LOG_URL");

		String gcmActionSchemeUrl = intent.getStringExtra("GCM_ACTION_SCHEME_URL");

		if ("com.intent.action.message.CNGCMManager".equals(action))
		{

			if (gcmInfo == null)
				return;

			// If GCM_ACTION_SCHEME_URL is empty or absent, the URL comes from the message's app
			// URL scheme; otherwise the action URL wins.
			String strURL = TextUtils.isEmpty(gcmActionSchemeUrl) ? gcmInfo.getAppUrlScheme() : gcmActionSchemeUrl;
			TvingLog.d("++ Key URL = " + strURL);
			
			if ( StringHelper.isValidUrl(strURL) )
			{
			    // The flag defaults to false when the sender did not set KEY_FROM_GCM.
			    boolean fromGCM = intent.getBooleanExtra("KEY_FROM_GCM", false);
			    goAppointedPage2(context, strURL, gcmInfo.getContents(), fromGCM, gcmInfo);
			}
		}
	}
	
	private void goAppointedPage2(
            Context context, 
            String strURL, 
            String favoriteComment,
            boolean isFromGcm,
            CNGCMMessageInfo gcmInfo
    ) {
        TvingLog.d(">> goAppointedPage()");
        TvingLog.d(">> Intent URL = " + strURL);

        // get the Intent to launch a new Activity
        Intent resultIntent = new Intent();
        resultIntent.setClassName(context, "net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity");
        resultIntent.setData(Uri.parse(strURL));
        // NEW_TASK is required to start an activity from a receiver's Context. Adding
        // MULTIPLE_TASK makes each launch open in a new task instead of reusing an existing one.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        resultIntent.putExtra("ACTION_MESSAGE", favoriteComment);
        resultIntent.putExtra("KEY_FROM_GCM", isFromGcm);
        resultIntent.putExtra("GCM_INFO", gcmInfo);

        context.startActivity(resultIntent);
    }

}
