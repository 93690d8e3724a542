/*
 * Background worker built on JobIntentService that receives push intents forwarded by the
 * broadcast receiver through enqueueNotification. Each enqueued intent reaches onHandleWork on a
 * worker thread and is passed to handleIntent, which reads its extras and logs. The constructor
 * takes the preferences from the application singleton. A main-thread handler is set up to call
 * ScreenStateHandler.handleScreenOff for screenOffWhat messages.
 */
package net.cj.cjhv.gs.tving.gcm.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.JobIntentService;

import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.CNApplication;

import unnamed.AppPreference;

import utils.ScreenStateHandler;

public class CNGCMNotifyMessageService extends JobIntentService
{
    /**
     * JobIntentService requires all work for one class to use the same job ID; this matches the
     * literal 100 passed in enqueueNotification.
     */
    private final int jobId = 100;
    
    private final int startWhat = 101;
    
    private final int stopWhat = 102;
    
    private final int notificationWhat = 103;
    
    private final int screenOffWhat = 2;
    
    /**
     * 1000 * 20 = 20,000 ms, a 20-second delay.
     */
    private final long screenOffDelayMillis = (1000 * 20);
    
    private AppPreference pref;
    
    public CNGCMNotifyMessageService()
    {
        // Preferences are read from CNApplication, so CNApplication must already be set up when the
        // system creates this service.
        pref = CNApplication.getInstance().getPreferences();
    }
    
    /**
     * Created in an instance initializer on the thread that constructs the service, so it handles
     * messages on that thread's Looper. Queued duplicates are removed before the screen-off call.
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
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueNotification(Context context, Intent work)
    {
        // This static call routes the intent to the job scheduler or service start that
        // JobIntentService picks for the running Android version. The caller must already have set
        // the intent's component to this class.
        enqueueWork(context, CNGCMNotifyMessageService.class, 100, work);
    }

    /**
     * Runs on JobIntentService's background thread, one intent at a time, so this work may block
     * without stalling the main thread.
     */
    @Override
    protected void onHandleWork(Intent intent)
    {
        handleIntent(intent);
    }
    
    protected void handleIntent(Intent intent)
    {
        TvingLog.d(">> onHandleIntent()");

        intent.getExtras();
    }
    
    @Override
    public void onDestroy()
    {
        TvingLog.e(">> onDestroy()");
        
        super.onDestroy();
    }
}
