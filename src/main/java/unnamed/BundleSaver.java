/*
 * Builds a saved-state Bundle from one of four kinds of source, chosen by the kind number given at
 * construction. The source is cast to the type that kind expects, so a mismatched pair fails with
 * ClassCastException. Kind 1 turns a map of string keys to lists into parcelable-array-list
 * entries. Every kind above 2 first pushes each tracked flow value and each nested provider's
 * state into the holder through set, then packs the holder's values map into a bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class BundleSaver implements SavedStateSource {
   public final int kind;
   public final Object source;

   public BundleSaver(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Bundle saveState() {
      Bundle result;
      switch (this.kind) {
         case 0:
            result = ComponentActivity.q((ComponentActivity)this.source);
            break;
         case 1:
            Map entries = ((SavedStateMap)this.source).toMap();
            Bundle bundle = new Bundle();

            for (Map.Entry entry : (Set<Map.Entry>)entries.entrySet()) {
               String key = (String)entry.getKey();
               List items = (List)entry.getValue();
               ArrayList parcelables;
               // putParcelableArrayList needs an ArrayList, so any other List is copied into one;
               // an ArrayList is passed as it is.
               if (items instanceof ArrayList) {
                  parcelables = (ArrayList)items;
               } else {
                  parcelables = new ArrayList(items);
               }

               bundle.putParcelableArrayList(key, parcelables);
            }

            result = bundle;
            break;
         case 2:
            result = ((androidx.fragment.app.a0)this.source).h0();
            break;
         default:
            ApiServiceHolder holder = (ApiServiceHolder)this.source;

            // Flow values are written first and nested provider states second, and both loops
            // finish before the values map is read below.
            for (Map.Entry entry : (Set<Map.Entry>)MapBuilders.copyOf((LinkedHashMap)holder.flows).entrySet()) {
               holder.set((String)entry.getKey(), ((ValueFlow)(CombinedListener)entry.getValue()).getValue());
            }

            for (Map.Entry entry : (Set<Map.Entry>)MapBuilders.copyOf((LinkedHashMap)holder.providers).entrySet()) {
               holder.set((String)entry.getKey(), ((SavedStateSource)entry.getValue()).saveState());
            }

            LinkedHashMap values = (LinkedHashMap)holder.values;
            Pair[] pairs;
            // An empty values map gives a zero-length Pair array, so toBundle receives no entries.
            if (values.isEmpty()) {
               pairs = new Pair[0];
            } else {
               ArrayList list = new ArrayList(values.size());

               for (Map.Entry entry : (Set<Map.Entry>)values.entrySet()) {
                  String key = (String)entry.getKey();
                  Object value = entry.getValue();
                  list.add(new Pair(key, value));
               }

               pairs = (Pair[])list.toArray(new Pair[0]);
            }

            // Arrays.copyOf hands toBundle a fresh array of the same length as its varargs.
            result = FlowLifecycleUtils.toBundle(Arrays.copyOf(pairs, pairs.length));
      }

      return result;
   }
}
