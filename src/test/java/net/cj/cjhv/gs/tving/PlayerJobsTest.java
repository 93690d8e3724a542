package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import java.lang.reflect.Field;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.ralromex.player.core.data.log.DeferredWatchLogWorker;

/** Playing content from the start: the player's engine, the licence path, the media notification, PiP, the floating player and the watch log. */
public class PlayerJobsTest extends StartedApp {
    /** A watch log that could not go out is deferred to WorkManager: the app's worker factory builds the worker, which sends it (with its overrides) to the log API. */
    @Test
    public void deferredWatchLogReachesTheLogApi() throws Exception {
        Activity main = startFromLauncher();
        assertEquals(MAIN, main.getClass().getName());
        JsonObject log = new JsonObject();
        log.addProperty("logType", "END");
        log.addProperty("mediaCode", "E000001");
        log.addProperty("authType", "TVING");
        log.addProperty("playerType", "EXO");
        log.addProperty("pocType", "APP");
        log.addProperty("lastPlayTime", 7000);
        log.addProperty("totalPlayTime", 12000);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DeferredWatchLogWorker.class)
                .setInputData(new Data.Builder().putString("key_watch_log_info", log.toString()).putString("key_overrides", "{\"viewType\":\"PIP\"}").build())
                .build();
        WorkManager workManager = inThisProcess(WorkManager.getInstance(RuntimeEnvironment.getApplication()));
        workManager.enqueue(request);
        JsonObject sent = await(() -> server.play.watchLogs.isEmpty() ? null : server.play.watchLogs.get(0));
        assertNotNull("the log API received the watch log: " + server.paths, sent);
        assertEquals("E000001", sent.get("mediaCode").getAsString());
        assertEquals("END", sent.get("logType").getAsString());
        assertEquals("PIP", sent.get("viewType").getAsString());
        WorkInfo info = await(() -> {
            try {
                WorkInfo w = workManager.getWorkInfoById(request.getId()).get();
                return w != null && w.getState().isFinished() ? w : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    }

    /**
     * WorkManager runs work at once only in the app's default process: its context's process is named after the package, as a device's
     * package manager names it when the manifest names no process (Robolectric leaves the name unset), and its scheduler looks again.
     */
    private static WorkManager inThisProcess(WorkManager workManager) throws ReflectiveOperationException {
        WorkManagerImpl impl = (WorkManagerImpl) workManager;
        impl.getApplicationContext().getApplicationInfo().processName = impl.getApplicationContext().getPackageName();
        for (Object scheduler : impl.getSchedulers()) {
            if (scheduler instanceof GreedyScheduler) {
                Field inDefaultProcess = GreedyScheduler.class.getDeclaredField("mInDefaultProcess");
                inDefaultProcess.setAccessible(true);
                inDefaultProcess.set(scheduler, null);
            }
        }
        return workManager;
    }
}
