/*
 * Hands eligible work specs from a WorkDatabase to a list of schedulers. Three queries run between
 * workDatabase.b() and workDatabase.l(), and the first two result sets are stamped with the
 * current time. The specs are then split between enabled and disabled schedulers.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

public abstract class WorkSchedulers {
    public static final String TAG = Logger2.createTag("Schedulers");

    public static void rescheduleEligibleWork(ThreadPoolSettings threadPoolSettings, WorkDatabase workDatabase, List<MessageSink> list) {
        List<RequestKey> initialSpecs;
        List<RequestKey> remainingSpecs;
        List<RequestKey> limitedSpecs;
        // A null or empty scheduler list returns before the database is touched.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecStore workSpecStore = workDatabase.w();
        workDatabase.b();
        try {
            initialSpecs = (List) ChannelHelper.runInTransaction(workSpecStore.db, true, false, new WorkSpecQuery(2));
            recordSchedulingTime(workSpecStore, threadPoolSettings.keyFactory, initialSpecs);
            limitedSpecs = (List) ChannelHelper.runInTransaction(workSpecStore.db, true, false, new BoundedQuery(threadPoolSettings.queueSize, 9));
            recordSchedulingTime(workSpecStore, threadPoolSettings.keyFactory, limitedSpecs);
            // addAll changes the list returned by the bounded query, so enabled schedulers get its
            // specs followed by the initial ones; e.g. 3 plus 2 gives a 5-element array.
            limitedSpecs.addAll(initialSpecs);
            remainingSpecs = (List) ChannelHelper.runInTransaction(workSpecStore.db, true, false, new WorkSpecQuery(5));
            // p() is reached only when all three queries succeed. l() in finally runs either way,
            // and any exception still propagates.
            workDatabase.p();
        } finally {
            workDatabase.l();
        }
        if (limitedSpecs.size() > 0) {
            RequestKey[] limitedArray = limitedSpecs.toArray(new RequestKey[limitedSpecs.size()]);
            for (MessageSink messageSink : list) {
                if (messageSink.isEnabled()) {
                    messageSink.addEvents(limitedArray);
                }
            }
        }
        if (remainingSpecs.size() > 0) {
            RequestKey[] requestKeyArr = remainingSpecs.toArray(new RequestKey[remainingSpecs.size()]);
            for (MessageSink messageSink2 : list) {
                // Remaining specs go only to schedulers whose isEnabled() is false; the enabled
                // ones received the combined array above.
                if (!messageSink2.isEnabled()) {
                    messageSink2.addEvents(requestKeyArr);
                }
            }
        }
    }

    public static void recordSchedulingTime(WorkSpecStore workSpecStore, AppLogging appLogging, List<RequestKey> list) {
        // One timestamp is shared by the whole list; an empty list also skips the null check on
        // appLogging.
        if (list.size() > 0) {
            appLogging.getClass();
            long now = System.currentTimeMillis();
            Iterator<RequestKey> iterator = list.iterator();
            while (iterator.hasNext()) {
                workSpecStore.markScheduled(now, iterator.next().id);
            }
        }
    }
}
