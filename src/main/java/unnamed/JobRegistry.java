/*
 * Runs at most one active coroutine per string key and publishes per-key states through a state
 * flow. launchJob starts a job unless one is active or the key's state is an ItemOverride, and
 * updateState atomically sets a key's state. reset cancels every job, empties the state and
 * relaunches each key that had state. It also exposes a flag flow, the signed-in flow and two
 * shared flows for events and requests.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class JobRegistry {

    public final AnalyticsLogger parentScope;
    public final CoroutineScopeCloser scope;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public final ReadOnlyValue state;
    public final ReadOnlyValue source;
    public final kotlinx.coroutines.flow.MutableStateFlow flagFlow;
    public final ReadOnlyValue flag;
    public final MutableSharedFlow eventChannel;
    public final AuthStateFlow events;
    public final MutableSharedFlow requestChannel;
    public final AuthStateFlow requests;
    /**
     * Maps each key to the job last launched for it; a finished job stays here until it is
     * replaced or removed.
     */
    public final LinkedHashMap jobs;

    /**
     * Only coroutineScope and authStateManager are null-checked; authStateManager must be a
     * SignInStateRefresher or the cast below throws ClassCastException.
     */
    public JobRegistry(AnalyticsLogger coroutineScope, AuthStateManager authStateManager, CoroutineScopeCloser coroutineScopeCloser) {
        coroutineScope.getClass();
        authStateManager.getClass();
        this.parentScope = coroutineScope;
        this.scope = coroutineScopeCloser;
        this.stateFlow = AppComposeUtils.wrapNullable(MapBuilders.emptyMap());
        this.state = new ReadOnlyValue(this.stateFlow);
        this.source = new ReadOnlyValue(((SignInStateRefresher) authStateManager).getSignedInFlow());
        this.flagFlow = AppComposeUtils.wrapNullable(Boolean.FALSE);
        this.flag = new ReadOnlyValue(this.flagFlow);
        // No replay and a buffer of 16; once the buffer is full, emitters suspend until collectors
        // catch up.
        this.eventChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.events = new AuthStateFlow(this.eventChannel);
        this.requestChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.requests = new AuthStateFlow(this.requestChannel);
        this.jobs = new LinkedHashMap();
    }

    public static final void updateState(JobRegistry jobRegistry, String key, ScheduleItemState scheduleItemState) {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = jobRegistry.stateFlow;
        Object value;
        // If another writer changed the map between the read and the compare, the swap fails and
        // the loop retries on the newer map, so concurrent updates are not lost.
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), MapBuilders.plus((Map) value, new Pair(key, scheduleItemState)))) {
        }
    }

    public final void reset() {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.stateFlow;
        // Keys are copied before the state is emptied, because the relaunch loop needs them
        // afterwards.
        Iterable keys = kotlin.collections.CollectionsKt.toList((Iterable) ((Map) mutableStateFlow.getValue()).keySet());
        Collection<kotlinx.coroutines.Job> jobValues = this.jobs.values();
        Iterator it = jobValues.iterator();
        while (it.hasNext()) {
            ((kotlinx.coroutines.Job) it.next()).cancel(null);
        }
        this.jobs.clear();
        // Cleared before relaunching, so no ItemOverride can block launchJob and every copied key
        // gets a new job.
        mutableStateFlow.setValue(MapBuilders.emptyMap());
        Iterator it2 = keys.iterator();
        while (it2.hasNext()) {
            launchJob((String) it2.next());
        }
    }

    /** Cancels the job running for the key, if any; a later launchJob can start it again. */
    public final void cancel(String key) {
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.jobs.remove(key);
        if (job != null) {
            job.cancel(null);
        }
    }

    public final void launchJob(String key) {
        key.getClass();
        LinkedHashMap linkedHashMap = this.jobs;
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) linkedHashMap.get(key);
        // Example: a key whose job has completed is relaunched, while a key whose state is an
        // ItemOverride is skipped even when it has no job.
        if ((job == null || !job.isActive()) && !(((Map) this.stateFlow.getValue()).get(key) instanceof ItemOverride)) {
            linkedHashMap.put(key, CoroutineLauncher.launch(this.scope, null, null, new MultiCaseSuspendLambda(this, key, null, 28), 3));
        }
    }
}
