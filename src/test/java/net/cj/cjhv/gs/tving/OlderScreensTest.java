/*
 * Checks two components of the app's oldest generation after StartedApp has started the program
 * from the launcher. The first test resolves the messaging broadcast against the package's
 * declared receivers. It hands the broadcast straight to the receiver, then waits for a scheduled
 * job and checks which service that job runs. The second test resolves the download service by its
 * interface action and creates it through Robolectric's service controller. It checks the
 * service's foreground notification, then drives its binder interface with a do-nothing callback
 * before destroying the service.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import net.cj.cjhv.gs.tving.download.service.CNDownloaderService;
import net.cj.cjhv.gs.tving.download.service.IDownloaderCallback;
import net.cj.cjhv.gs.tving.download.service.IDownloaderService;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.gcm.receiver.CNGCMMessageBroadcastReceiver;
import net.cj.cjhv.gs.tving.gcm.receiver.CNGCMNotifyMessageService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The oldest generation's components, run on the started program. */
public class OlderScreensTest extends StartedApp {
    /** A message that the messaging service delivers reaches the declared receiver, which queues it for the notify service's job. */
    @Test
    public void deliveredMessageIsQueuedForTheNotifyService() throws Exception {
        Activity main = startFromLauncher();
        Context app = RuntimeEnvironment.getApplication();
        // Setting the package makes the query below match only this app's receivers for the
        // action.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("message", "new episode");

        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(message, 0);
        // Exactly one match is required, so a second receiver declared for the same action would
        // fail here.
        assertEquals(1, receivers.size());
        assertEquals(CNGCMMessageBroadcastReceiver.class.getName(), receivers.get(0).activityInfo.name);

        // The receiver is called directly rather than through a broadcast send, with the started
        // main screen as its context.
        new CNGCMMessageBroadcastReceiver().onReceive(main, message);

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job can land on the scheduler after onReceive returns, so the lookup of id 100 goes
        // through await and is not read once.
        JobInfo job = await(() -> scheduler.getPendingJob(100));
        assertNotNull(job);
        assertEquals(CNGCMNotifyMessageService.class.getName(), job.getService().getClassName());
    }

    /** The download service that the older download helper binds (by its interface's action) runs in the foreground and answers its interface: a client's callback registers, nothing is downloading. */
    @Test
    public void downloadServiceAnswersTheHelpersBinding() throws Exception {
        startFromLauncher();
        Context app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("net.cj.cjhv.gs.tving.download.service.IDownloaderService").setPackage(app.getPackageName());
        ResolveInfo declared = app.getPackageManager().resolveService(bind, 0);
        assertEquals(CNDownloaderService.class.getName(), declared.serviceInfo.name);

        // Only onCreate has run at this point, so the foreground notification checked next must be
        // posted from onCreate, not from onStartCommand.
        ServiceController<CNDownloaderService> controller = Robolectric.buildService(CNDownloaderService.class, bind).create();
        CNDownloaderService service = controller.get();
        assertEquals(121700, shadowOf(service).getLastForegroundNotificationId());

        // The binder comes from the same process, so the AIDL stub's asInterface hands back the
        // local implementation and each call below is a direct method call.
        IDownloaderService downloader = IDownloaderService.Stub.asInterface(service.onBind(bind));
        IDownloaderCallback callback = new IDownloaderCallback.Stub() {
            @Override public void onDownloadStart(CNDownloadItem item) {}
            @Override public void onDownloadProgress(CNDownloadItem item, int percentage) {}
            @Override public void onDownloadError(CNDownloadItem item, int errorCode, String errorMessage) {}
            @Override public void onDownloadComplete(CNDownloadItem item) {}
            @Override public void onDownloadCancel(CNDownloadItem item) {}
        };
        assertTrue(downloader.registerCallback(callback));
        // With nothing queued, the state is 0 and there is no current item.
        assertEquals(0, downloader.getState());
        assertNull(downloader.getCurrentDownloadItem());
        assertTrue(downloader.unregisterCallback(callback));
        // Destroying only after the callback is unregistered leaves onDestroy nothing registered
        // to notify.
        controller.destroy();
    }
}
