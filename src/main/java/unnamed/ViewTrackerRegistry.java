/*
 * Keeps a map from keys to EventTracker objects, builds trackers on demand and feeds them batches
 * of events. dispatchTrackingEvents walks a batch's events grouped by key and appends each list to
 * the matching tracker, and getTotalSize sums pending events across all trackers. Objects already
 * in CrashReporter.reportedObjects are skipped, and a Throwable from reading them goes to
 * CrashReporter.reportError instead of escaping. Most methods lock on the registry, so dispatch
 * and tracker creation do not interleave.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ViewTrackerRegistry {
   /**
    * getOrCreateTracker stores EventTracker values under TrackerKey keys. getFloatValue expects a
    * View key that maps to a HashMap of float arrays.
    */
   public final HashMap trackers;

   /**
    * The variant changes nothing; every branch creates an empty HashMap.
    */
   public ViewTrackerRegistry(int variant) {
      switch (variant) {
         case 1:
            this.trackers = new HashMap();
            break;
         case 2:
            this.trackers = new HashMap();
            break;
         default:
            this.trackers = new HashMap();
      }

   }

   public synchronized void dispatchTrackingEvents(EventBatch batch) {
      boolean reported = CrashReporter.reportedObjects.contains(batch);
      Set entries = null;
      // A batch already reported to the crash reporter is skipped, and so is one whose entry read
      // failed; entries stays null then and the method returns.
      if (!reported) {
         try {
            entries = batch.events.entrySet();
         } catch (Throwable e) {
            CrashReporter.reportError(batch, e);
         }
      }

      if (entries == null) {
         return;
      }

      // Each entry's value must be a List of TrackedEvent. A key that cannot get a tracker is
      // skipped along with its events.
      for (Map.Entry entry : (Set<Map.Entry>) entries) {
         EventTracker tracker = this.getOrCreateTracker((TrackerKey)entry.getKey());
         if (tracker != null) {
            for (TrackedEvent event : (List<TrackedEvent>) entry.getValue()) {
               tracker.add(event);
            }
         }
      }

   }

   /**
    * Returns element 0 of the array stored under name for this view. It returns NaN when the view,
    * the name or a non-empty array is missing.
    */
   public float getFloatValue(String name, View view) {
      HashMap trackers = this.trackers;
      if (trackers.containsKey(view)) {
         HashMap values = (HashMap)trackers.get(view);
         if (values != null && values.containsKey(name)) {
            float[] array = (float[])values.get(name);
            if (array != null && array.length > 0) {
               return array[0];
            }
         }
      }

      return Float.NaN;
   }

   /**
    * Returns the cached tracker or builds one from the current context. When
    * ScrollModifiers.getInfo yields null, it returns null and caches nothing.
    */
   public EventTracker getOrCreateTracker(TrackerKey key) {
      synchronized (this) {
         EventTracker tracker = (EventTracker)this.trackers.get(key);
         if (tracker == null) {
            Context context = ContextProvider.getContext();
            ContextInfo info = ScrollModifiers.getInfo(context);
            if (info != null) {
               tracker = new EventTracker(info, BorderKt.fromContext(context));
            }
         }

         // An existing tracker is put back under the same key, which leaves the map as it was.
         if (tracker != null) {
            this.trackers.put(key, tracker);
            return tracker;
         }
      }

      return null;
   }

   /**
    * Returns HashMap's live key view, not a copy, so the lock covers only fetching it.
    */
   public synchronized Set getKeys() {
      return this.trackers.keySet();
   }

   public synchronized int getTotalSize() {
      int total = 0;

      for (EventTracker tracker : (Collection<EventTracker>) this.trackers.values()) {
         int size = 0;
         // Each tracker is locked on its own while its pending count is read. A tracker already
         // reported, or one whose read throws, adds 0.
         synchronized (tracker) {
            if (!CrashReporter.reportedObjects.contains(tracker)) {
               try {
                  size = tracker.pendingEvents.size();
               } catch (Throwable e) {
                  CrashReporter.reportError(tracker, e);
               }
            }
         }

         total += size;
      }

      return total;
   }
}
