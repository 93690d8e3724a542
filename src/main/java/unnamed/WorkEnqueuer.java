/*
 * Writes one chain of work requests into the WorkDatabase and reports whether any of them ends up
 * ready to schedule. Prerequisite states are gathered first. Then, for a named chain with no
 * explicit prerequisites, the existing-work policy decides whether to stop, replace or append to
 * work already under that name. Each request's state comes from the combined prerequisite states,
 * and the request, its dependency links, tags and name are stored in separate transactions.
 * chain.enqueued is set true on every return path.
 */
package unnamed;

import android.text.TextUtils;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import androidx.work.WorkInfo;

public abstract class WorkEnqueuer {
    public static final String TAG = Logger2.tagWithPrefix("EnqueueRunnable");

    public static boolean enqueue(WorkChain chain) {
        HashSet prerequisiteSet = WorkChain.collectPrerequisites(chain);
        WorkRuntime runtime = chain.runtime;
        List requests = chain.requests;
        // The array form is used below and may be replaced by the ids of appended-to work.
        String[] prerequisiteIds = (String[]) prerequisiteSet.toArray(new String[0]);
        String name = chain.name;
        ExistingPolicy policy = chain.policy;
        // Null check on the configured clock; the time itself comes from System.currentTimeMillis.
        runtime.configuration.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        WorkDatabase workDatabase = runtime.database;
        boolean hasPrerequisite = prerequisiteIds != null && prerequisiteIds.length > 0;
        boolean hasCancelled;
        boolean hasFailed;
        boolean allSucceeded;
        if (hasPrerequisite) {
            hasCancelled = false;
            hasFailed = false;
            allSucceeded = true;
            // Folds every prerequisite into three flags: states SUCCEEDED and FAILED give
            // allSucceeded false and hasFailed true.
            for (String prerequisiteId : prerequisiteIds) {
                RequestKey prerequisiteSpec = workDatabase.w().getWorkSpec(prerequisiteId);
                // One missing prerequisite stops the whole chain with nothing written.
                if (prerequisiteSpec == null) {
                    Logger2.get().log(TAG, "Prerequisite " + prerequisiteId + " doesn't exist; not enqueuing");
                    chain.enqueued = true;
                    return false;
                }
                WorkInfo.State state = prerequisiteSpec.state;
                allSucceeded &= state == WorkInfo.State.SUCCEEDED;
                if (state == WorkInfo.State.FAILED) {
                    hasFailed = true;
                } else if (state == WorkInfo.State.CANCELLED) {
                    hasCancelled = true;
                }
            }
        } else {
            allSucceeded = true;
            hasCancelled = false;
            hasFailed = false;
        }
        boolean isNameEmpty = TextUtils.isEmpty(name);
        boolean needsScheduling;
        // Name policies apply only to named chains without prerequisites of their own; a named
        // chain with prerequisites skips this and is only linked to the name later.
        if (!isNameEmpty && !hasPrerequisite) {
            List existing = workDatabase.w().getIdsAndStatesForName(name);
            if (!existing.isEmpty()) {
                // Any policy other than APPEND and APPEND_OR_REPLACE takes the replace path, after
                // the KEEP check.
                if (policy != ExistingPolicy.APPEND && policy != ExistingPolicy.APPEND_OR_REPLACE) {
                    // KEEP stops if any existing work under the name is ENQUEUED or RUNNING;
                    // otherwise it falls through and replaces the existing work like the other
                    // policies.
                    if (policy == ExistingPolicy.KEEP) {
                        for (WorkIdState idState : (List<WorkIdState>) existing) {
                            WorkInfo.State state = idState.state;
                            if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                                chain.enqueued = true;
                                return false;
                            }
                        }
                    }
                    // Runs NamedWorkTask inside a database transaction, then deletes each existing
                    // spec; needsScheduling is set true whatever states the new requests get.
                    NamedWorkTask task = new NamedWorkTask(workDatabase, name, runtime, 3);
                    workDatabase.o(new WrappedRunnable(task, 2));
                    WorkSpecStore specStore = workDatabase.w();
                    for (WorkIdState idState : (List<WorkIdState>) existing) {
                        specStore.delete(idState.id);
                    }
                    needsScheduling = true;
                } else {
                    // Append path: existing ids for which the OperationDispatcher query returns
                    // false become the new prerequisites, and their states feed the same three
                    // flags.
                    DependencyStore dependencyStore = workDatabase.r();
                    ArrayList newPrerequisites = new ArrayList<>();
                    List prerequisiteList = newPrerequisites;
                    for (WorkIdState idState : (List<WorkIdState>) existing) {
                        String id = idState.id;
                        dependencyStore.getClass();
                        id.getClass();
                        if (!(Boolean) ChannelHelper.runInTransaction(dependencyStore.database, true, false, new OperationDispatcher(id, 4))) {
                            WorkInfo.State state = idState.state;
                            allSucceeded &= state == WorkInfo.State.SUCCEEDED;
                            if (state == WorkInfo.State.FAILED) {
                                hasFailed = true;
                            } else if (state == WorkInfo.State.CANCELLED) {
                                hasCancelled = true;
                            }
                            newPrerequisites.add(idState.id);
                        }
                    }
                    // APPEND_OR_REPLACE with any failed or cancelled predecessor deletes all work
                    // under the name and starts the chain with no prerequisites and cleared
                    // failure flags.
                    if (policy == ExistingPolicy.APPEND_OR_REPLACE && (hasCancelled || hasFailed)) {
                        WorkSpecStore specStore = workDatabase.w();
                        for (WorkIdState idState : (List<WorkIdState>) specStore.getIdsAndStatesForName(name)) {
                            specStore.delete(idState.id);
                        }
                        prerequisiteList = Collections.EMPTY_LIST;
                        hasCancelled = false;
                        hasFailed = false;
                    }
                    // prerequisiteIds is empty on this path, so toArray allocates a new array
                    // sized to the list.
                    prerequisiteIds = (String[]) prerequisiteList.toArray(prerequisiteIds);
                    hasPrerequisite = prerequisiteIds.length > 0;
                    needsScheduling = false;
                }
            } else {
                needsScheduling = false;
            }
        } else {
            needsScheduling = false;
        }
        for (QueuedRequest request : (List<QueuedRequest>) requests) {
            RequestKey requestKey = request.spec;
            UUID uuid = request.id;
            // When the prerequisites are not all SUCCEEDED, the first match of FAILED, CANCELLED,
            // BLOCKED wins, so one failed and one cancelled prerequisite give FAILED; otherwise
            // the request keeps its state and gets the enqueue time.
            if (hasPrerequisite && !allSucceeded) {
                if (hasFailed) {
                    requestKey.state = WorkInfo.State.FAILED;
                } else if (hasCancelled) {
                    requestKey.state = WorkInfo.State.CANCELLED;
                } else {
                    requestKey.state = WorkInfo.State.BLOCKED;
                }
            } else {
                requestKey.lastEnqueueTime = currentTimeMillis;
            }
            // Any request still ENQUEUED makes the result true.
            if (requestKey.state == WorkInfo.State.ENQUEUED) {
                needsScheduling = true;
            }
            WorkSpecStore specStore = workDatabase.w();
            // The spec may be swapped for a wrapped form, depending on the runtime's schedulers,
            // before it is inserted.
            RequestKey wrappedKey = CandidateValidator.wrapIfNeeded(runtime.schedulers, requestKey);
            specStore.getClass();
            ChannelHelper.runInTransaction(specStore.database, false, true, new TransactionBlock(10, specStore, wrappedKey));
            // One dependency link per prerequisite, from this request's id to that prerequisite.
            if (hasPrerequisite) {
                for (String prerequisiteId : prerequisiteIds) {
                    DependencyLink dependency = new DependencyLink(Objects.requireNonNull(uuid.toString()), prerequisiteId);
                    DependencyStore dependencyStore = workDatabase.r();
                    dependencyStore.getClass();
                    ChannelHelper.runInTransaction(dependencyStore.database, false, true, new SwitchLambda8(23, dependencyStore, dependency));
                }
            }
            TagStore tagStore = workDatabase.x();
            String workId = uuid.toString();
            workId.getClass();
            Set tags = request.tags;
            tagStore.getClass();
            workId.getClass();
            tags.getClass();
            // Each tag is stored against the request id in its own transaction.
            for (String tag : (Set<String>) tags) {
                StringPair stringPair = new StringPair(tag, workId);
                ChannelHelper.runInTransaction(tagStore.database, false, true, new TransactionBlock(12, tagStore, stringPair));
            }
            // Named chains also record the name against every request id.
            if (!isNameEmpty) {
                NameStore nameStore = workDatabase.u();
                StringPair3 stringPair3 = new StringPair3(name, Objects.requireNonNull(uuid.toString()));
                nameStore.getClass();
                ChannelHelper.runInTransaction(nameStore.database, false, true, new TransactionBlock(7, nameStore, stringPair3));
            }
        }
        chain.enqueued = true;
        return needsScheduling;
    }
}
