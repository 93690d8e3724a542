/*
 * Bundles many zero-argument actions behind one Function0. kind chooses the behaviour, and the
 * single captured target is cast to the type that branch expects. Some branches mutate UI or
 * player state and return Unit, and others build or look up a value from the target. Two branches
 * drive WorkManager: one enqueues a work continuation after a cycle check, and the other cancels
 * scheduled jobs before rescheduling all work. A target of the wrong type fails with
 * ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import android.webkit.JsResult;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.braze.ui.actions.UriAction;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.cj.cjhv.gs.tving.common.recommend.VodPlayerRecommendSimilarView;

public final class DispatchFunction02 implements Function0 {
    /**
     * Selects the branch in invoke. Values above 28 fall to the default branch.
     */
    public final int kind;
    /**
     * Single captured object. Its type is implied by kind and checked only by the cast in its
     * branch.
     */
    public final Object target;

    public DispatchFunction02(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Wraps the current reading of the TimeSource in a new PackedIntPair2 on every
                // call.
                return new PackedIntPair2(((TimeSource) this.target).currentMillis());
            case 1:
                TextNode textNode = (TextNode) this.target;
                // Drops the cached value, then invalidates, checks and refreshes the node. This
                // branch returns TRUE rather than Unit.
                textNode.cache = null;
                ComposeUtils2.invalidateNode(textNode);
                AssertUtil.checkNode(textNode);
                ChannelUtils.refreshNode(textNode);
                return Boolean.TRUE;
            case 2:
                ToggleSemanticsNode toggleSemanticsNode = (ToggleSemanticsNode) this.target;
                // Passes the negation of the current checked state to the callback. checked itself
                // is not written here.
                toggleSemanticsNode.onCheckedChange.invoke(Boolean.valueOf(!toggleSemanticsNode.checked));
                return Unit.INSTANCE;
            case 3:
                ((ExpandState) this.target).setExpanded(false);
                return Unit.INSTANCE;
            case 4:
                ((EpisodeListFragment) this.target).getNavigator().navigate(Destination.DEFAULT);
                return Unit.INSTANCE;
            case 5:
                return androidx.compose.runtime.d.j((StateSource) this.target);
            case 6:
                return UriAction.d((ResolveInfo) this.target);
            case 7:
                OutStreamAdPlayer outStreamAdPlayer = (OutStreamAdPlayer) this.target;
                // Reads the current audio flag from the flow and sets its negation. A null flow
                // value would throw while unboxing.
                outStreamAdPlayer.setAudioEnabled2(!(Boolean) outStreamAdPlayer.audioEnabledFlow.getValue());
                return Unit.INSTANCE;
            case 8:
                // Returns the target itself, cast to TextureView.
                return (TextureView) this.target;
            case 9:
                StateHolder stateHolder = (StateHolder) this.target;
                Unit unit = Unit.INSTANCE;
                ((MutableValue) stateHolder.state).setValue(unit);
                return unit;
            case 10:
                TripleLong tripleLong = (TripleLong) this.target;
                // Shifts high left 32 bits, ORs in middle, shifts the result another 32 bits and
                // ORs in low. Example: high 1, middle 0 and low 2 give 2^64 + 2.
                BigInteger or = BigInteger.valueOf(tripleLong.high).shiftLeft(32).or(BigInteger.valueOf(tripleLong.middle));
                return or.shiftLeft(32).or(BigInteger.valueOf(tripleLong.low));
            case 11:
                StoreEntry storeEntry = (StoreEntry) this.target;
                // With an owner, the StoreViewModel is cached in the owner's map under the entry's
                // key, so repeated calls return the same instance. Without an owner, every call
                // creates a new instance that is not cached.
                StoreOwner storeOwner = storeEntry.owner;
                StoreViewModel storeViewModel;
                if (storeOwner != null) {
                    Long key = storeEntry.key;
                    LinkedHashMap viewModels = storeOwner.viewModels;
                    Object existing = viewModels.get(key);
                    if (existing == null) {
                        existing = new StoreViewModel();
                        viewModels.put(key, existing);
                    }
                    storeViewModel = (StoreViewModel) (ViewModel) existing;
                } else {
                    storeViewModel = new StoreViewModel();
                }
                return storeViewModel;
            case 12:
                ((View) this.target).invalidate();
                return Unit.INSTANCE;
            case 13:
                return VodPlayerRecommendSimilarView.resolve((VodPlayerRecommendSimilarView) this.target);
            case 14:
                JsResult jsResult = (JsResult) this.target;
                // A null JsResult is skipped, and the branch still returns Unit.
                if (jsResult != null) {
                    jsResult.cancel();
                }
                return Unit.INSTANCE;
            case 15:
                ((KboPlayerFragment) this.target).getPlayerViewModel().release();
                return Unit.INSTANCE;
            case 16:
                WorkContinuation workContinuation = (WorkContinuation) this.target;
                String str = WorkerUtils.TAG;
                WorkManagerImpl workManagerImpl = workContinuation.manager;
                // Copies the prerequisite ids into a set and checks whether any of them also
                // appears among the ids collected from the continuation. A match counts as a
                // cycle: it is logged, and the branch returns null without touching the database.
                HashSet hashSet = new HashSet();
                hashSet.addAll(workContinuation.prerequisites);
                HashSet collectIds = WorkContinuation.collectIds(workContinuation);
                // Refuse to enqueue when a prerequisite is reachable again from the continuation.
                boolean z = false;
                Iterator it = hashSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        hashSet.removeAll(workContinuation.prerequisites);
                        break;
                    }
                    if (collectIds.contains((String) it.next())) {
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    WorkDatabase workDatabase = workManagerImpl.workDatabase;
                    WorkTaskExecutor workTaskExecutor = workManagerImpl.taskExecutor;
                    workDatabase.b();
                    boolean enqueueWorkers;
                    // l() sits in finally, so it runs even when addChildren or enqueueWorkers
                    // throws. p() is reached only when both return normally.
                    try {
                        ListenableFutureKt.addChildren(workDatabase, workTaskExecutor, workContinuation);
                        enqueueWorkers = WorkerUtils.enqueueWorkers(workContinuation);
                        workDatabase.p();
                    } finally {
                        workDatabase.l();
                    }
                    // Scheduling runs only when enqueueWorkers reports true, and only after the
                    // try block has completed.
                    if (enqueueWorkers) {
                        Schedulers.scheduleAll(workTaskExecutor, workManagerImpl.workDatabase, workManagerImpl.schedulers);
                    }
                    return Unit.INSTANCE;
                }
                Logger.error("WorkContinuation has cycles (", workContinuation, ")");
                return null;
            case 17:
                WorkManagerImpl workManagerImpl2 = (WorkManagerImpl) this.target;
                WorkDatabase workDatabase2 = workManagerImpl2.workDatabase;
                Context context = workManagerImpl2.context;
                String str2 = JobSchedulerHelper.TAG;
                // On SDK 34 and later, every job through JobSchedulerProvider is cancelled first.
                // On all versions, the pending jobs from the system JobScheduler are then
                // cancelled one by one, and a null or empty list is skipped.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerProvider.get(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator it2 = pendingJobs.iterator();
                    while (it2.hasNext()) {
                        JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) it2.next()).getId());
                    }
                }
                ((Number) ChannelHelper.countMatching(workDatabase2.w().a, false, true, new CountQuery(6))).intValue();
                // Reschedules through the manager's schedulers once the cancellations are done.
                Schedulers.scheduleAll(workManagerImpl2.taskExecutor, workDatabase2, workManagerImpl2.schedulers);
                return Unit.INSTANCE;
            case 18:
                return ((Worker) this.target).c();
            case 19:
                // Kinds 19 and above pass the target to a static helper in the Braze SDK and
                // return whatever it returns.
                return com.braze.models.outgoing.event.a.b((com.braze.models.q) this.target);
            case 20:
                return com.braze.events.a.a((com.braze.events.e) this.target);
            case 21:
                return com.braze.triggers.managers.a.a((File[]) this.target);
            case 22:
                return com.braze.requests.framework.b.a((com.braze.requests.framework.h) this.target);
            case 23:
                return com.braze.requests.util.b.a((com.braze.requests.util.b) this.target);
            case 24:
                return com.braze.managers.c.a((com.braze.managers.c) this.target);
            case 25:
                return com.braze.requests.framework.queue.d.a((com.braze.requests.n) this.target);
            case 26:
                return com.braze.support.d.c((Date) this.target);
            case 27:
                return com.braze.requests.framework.e.a((com.braze.requests.framework.g) this.target);
            case 28:
                return com.braze.triggers.managers.f.a((com.braze.triggers.actions.g) this.target);
            default:
                return com.braze.requests.framework.f.b((com.braze.models.response.a) this.target);
        }
    }
}
