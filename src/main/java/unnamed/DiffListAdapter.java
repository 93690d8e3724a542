/*
 * A list adapter base that keeps its items in a ListDiffer and reports changes to itself through
 * an update callback. The constructor makes sure a shared pool of two threads exists, builds the
 * differ with it and registers a listener. submitList swaps lists directly when either side is
 * null and otherwise hands the diff to a background executor.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DiffListAdapter extends androidx.recyclerview.widget.i {
   public final ListDiffer differ;

   public DiffListAdapter(BackgroundKt config) {
      DifferListener differListener = new DifferListener(this);
      Object mainThreadExecutor = ListDiffer.mainThreadExecutor;
      AdapterUpdateCallback updateCallback = new AdapterUpdateCallback(this, 4);
      // The lock makes concurrent constructors share a single pool instead of each creating one.
      synchronized (ChannelHelper.LOCK) {
         if (ChannelHelper.executor == null) {
            ChannelHelper.executor = Executors.newFixedThreadPool(2);
         }
      }
      ExecutorService executor = ChannelHelper.executor;
      this.differ = new ListDiffer(updateCallback, new Timer2(17, executor, config));
      this.differ.listeners.add(differListener);
   }

   public final void submitList(List list) {
      ListDiffer listDiffer = this.differ;
      AdapterUpdateCallback updateCallback = listDiffer.updateCallback;
      // The generation is bumped on every call, even for an unchanged list; the value taken here
      // is what DiffTask receives.
      int runGeneration = ++listDiffer.maxScheduledGeneration;
      List previousList = listDiffer.currentList;
      // The same instance, including null with null, changes nothing.
      if (list == previousList) {
      } else if (list == null) {
         // Null clears the list: a previous list of 5 items reports onRemoved(0, 5), and the count
         // becomes 0.
         int removedSize = previousList.size();
         listDiffer.currentList = null;
         listDiffer.readOnlyList = Collections.emptyList();
         updateCallback.onRemoved(0, removedSize);
         listDiffer.onCurrentListChanged();
      } else if (previousList == null) {
         listDiffer.currentList = list;
         listDiffer.readOnlyList = Collections.unmodifiableList(list);
         updateCallback.onInserted(0, list.size());
         listDiffer.onCurrentListChanged();
      } else {
         ((Executor) listDiffer.config.executor)
               .execute(new DiffTask(listDiffer, previousList, list, runGeneration));
      }
   }

   @Override
   public int getItemCount() {
      return this.differ.readOnlyList.size();
   }
}
