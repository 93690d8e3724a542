/*
 * Computes one of twenty-nine values derived from a FetchState, chosen by an integer fixed at
 * construction, and returns it boxed from invoke. Each call reads the state afresh, so the result
 * reflects the state at that moment and nothing is cached between calls. The values are the total
 * count, the flag, the active state, position tests on the first item, the visible item indices
 * with or without the flag, the first fully contained item, and the item nearest the viewport
 * centre.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class IndexedStateGetter implements Function0 {
   /**
    * Selects the case in invoke; any value outside 0 to 28 falls to the default branch and yields
    * the total count.
    */
   public final int $this_asState;
   public final FetchState state;

   public IndexedStateGetter(FetchState state, int which) {
      this.$this_asState = which;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      FetchState state = this.state;
      switch(this.$this_asState) {
      case 0:
         result = state.snapshot().totalCount;
         break;
      case 1:
         // Unlike most cases, this reads the Snapshot held by snapshotState through an
         // AnimatedValue cast rather than through snapshot().
         result = ((Snapshot)((AnimatedValue)state.snapshotState).getValue()).content;
         break;
      case 2:
         result = state.flag.get();
         break;
      case 3:
         result = state.flag.get();
         break;
      case 4: {
         Boolean flag = state.flag.get();
         Boolean active = state.isActive();
         // The flag is read before isActive, and both go into one Pair so a caller sees them as
         // one value.
         result = new Pair(flag, active);
         break;
      }
      case 5: {
         boolean nearTop;
         // With firstIndex 0, offset 49 gives true and offset 50 gives false; any firstIndex other
         // than 0 gives false.
         if (state.firstIndex() == 0 && state.firstOffset() < 50) {
            nearTop = true;
         } else {
            nearTop = false;
         }

         result = nearTop;
         break;
      }
      case 6: {
         // true when the last visible item is within three of the total count
         Snapshot snapshot = state.snapshot();
         int total = snapshot.totalCount;
         VisibleItem last = (VisibleItem)ListExtensions.lastOrNull(snapshot.items);
         int lastIndex;
         if (last != null) {
            lastIndex = ((MeasuredItem)last).index;
         } else {
            // With no visible items lastIndex is 0, so a total of 1 to 3 still counts as near the
            // end, since for total 2 the test 0 >= -1 holds.
            lastIndex = 0;
         }

         boolean nearEnd = false;
         // A total of 0 always gives false; with total 100, last index 97 gives true (97 >= 97)
         // and 96 gives false.
         if (total > 0) {
            if (lastIndex >= total - 3) {
               nearEnd = true;
            }
         }

         result = nearEnd;
         break;
      }
      case 7: {
         boolean atTop;
         // Stricter than case 5: the first item must sit exactly at offset 0, not merely within
         // 50.
         if (state.firstIndex() == 0 && state.firstOffset() == 0) {
            atTop = true;
         } else {
            atTop = false;
         }

         result = atTop;
         break;
      }
      case 8:
         result = state.isActive();
         break;
      case 9:
         // True when at least one item is in the snapshot's item list.
         result = !state.snapshot().items.isEmpty();
         break;
      case 10:
         result = state.flag.get();
         break;
      case 11:
         result = state.flag.get();
         break;
      case 12:
         result = !state.snapshot().items.isEmpty();
         break;
      case 13:
         result = state.flag.get();
         break;
      case 14:
         result = state.flag.get();
         break;
      case 15:
         result = state.flag.get();
         break;
      case 16:
         result = state.snapshot();
         break;
      // The narrowing cast keeps bit 31 as the sign, so a low word of 0x80000000 comes out as
      // -2147483648.
      case 17:
         // low 32 bits of the packed value
         result = (int)(state.snapshot().packedValue() & 4294967295L);
         break;
      case 18: {
         // index of the first item lying fully inside the viewport
         Object found = null;
         Iterator iterator = state.snapshot().items.iterator();
         while (iterator.hasNext()) {
            Object candidate = iterator.next();
            MeasuredItem item = (MeasuredItem)(VisibleItem)candidate;
            // Both edges are inclusive: offset 10 with size 40 and viewportEnd 50 passes since 50
            // <= 50. The first match in list order wins, and the result is null when none fits.
            // viewportStart is not consulted here.
            if (item.offset >= 0 && item.offset + item.size <= state.snapshot().viewportEnd) {
               found = candidate;
               break;
            }
         }

         VisibleItem foundItem = (VisibleItem)found;
         if (foundItem != null) {
            result = Integer.valueOf(((MeasuredItem)foundItem).index);
         } else {
            result = null;
         }
         break;
      }
      case 19: {
         Boolean flag = state.flag.get();
         List items = state.snapshot().items;
         // The capacity hint only presizes the list; the loop adds one index per item in list
         // order.
         ArrayList indices = new ArrayList(IterableExtensions.collectionSizeOrDefault(items, 10));
         for (Object item : items) {
            indices.add(Integer.valueOf(((MeasuredItem)(VisibleItem)item).index));
         }

         // Cases 19, 22, 23 and 25 build this same Pair of flag and indices; case 20 returns the
         // indices alone.
         result = new Pair(flag, indices);
         break;
      }
      case 20: {
         List items = state.snapshot().items;
         ArrayList indices = new ArrayList(IterableExtensions.collectionSizeOrDefault(items, 10));
         for (Object item : items) {
            indices.add(Integer.valueOf(((MeasuredItem)(VisibleItem)item).index));
         }

         result = indices;
         break;
      }
      case 21: {
         // index of the visible item whose centre is nearest the viewport centre
         Snapshot snapshot = state.snapshot();
         List items = snapshot.items;
         Integer closest = null;
         if (!items.isEmpty()) {
            int start = snapshot.viewportStart;
            // The midpoint is rounded down by integer division: start 100 and end 301 give 100 +
            // 100 = 200.
            int center = start + (snapshot.viewportEnd - start) / 2;
            Iterator iterator = items.iterator();
            Object best;
            if (!iterator.hasNext()) {
               best = null;
            } else {
               best = iterator.next();
               // A single item is returned without computing any distance.
               if (iterator.hasNext()) {
                  MeasuredItem first = (MeasuredItem)(VisibleItem)best;
                  // An item's centre is offset plus half its size, rounded down: offset 150 and
                  // size 100 give 200, which is 0 away from a centre of 200.
                  int bestDistance = Math.abs(first.size / 2 + first.offset - center);
                  do {
                     Object candidate = iterator.next();
                     MeasuredItem item = (MeasuredItem)(VisibleItem)candidate;
                     int distance = Math.abs(item.size / 2 + item.offset - center);
                     // The strict comparison keeps the earlier item on a tie.
                     if (bestDistance > distance) {
                        best = candidate;
                        bestDistance = distance;
                     }
                  } while(iterator.hasNext());
               }
            }

            VisibleItem bestItem = (VisibleItem)best;
            if (bestItem != null) {
               closest = ((MeasuredItem)bestItem).index;
            }
         }

         result = closest;
         break;
      }
      case 22: {
         Boolean flag = state.flag.get();
         List items = state.snapshot().items;
         ArrayList indices = new ArrayList(IterableExtensions.collectionSizeOrDefault(items, 10));
         for (Object item : items) {
            indices.add(Integer.valueOf(((MeasuredItem)(VisibleItem)item).index));
         }

         result = new Pair(flag, indices);
         break;
      }
      case 23: {
         Boolean flag = state.flag.get();
         List items = state.snapshot().items;
         ArrayList indices = new ArrayList(IterableExtensions.collectionSizeOrDefault(items, 10));
         for (Object item : items) {
            indices.add(Integer.valueOf(((MeasuredItem)(VisibleItem)item).index));
         }

         result = new Pair(flag, indices);
         break;
      }
      case 24: {
         Snapshot snapshot = state.snapshot();
         VisibleItem last = (VisibleItem)ListExtensions.lastOrNull(snapshot.items);
         Integer lastIndex;
         if (last != null) {
            lastIndex = ((MeasuredItem)last).index;
         } else {
            // An empty list gives -1 here, while case 6 treats the same situation as index 0.
            lastIndex = -1;
         }

         Integer total = snapshot.totalCount;
         // The Pair holds the last visible index first and the total count second.
         result = new Pair(lastIndex, total);
         break;
      }
      case 25: {
         Boolean flag = state.flag.get();
         List items = state.snapshot().items;
         ArrayList indices = new ArrayList(IterableExtensions.collectionSizeOrDefault(items, 10));
         for (Object item : items) {
            indices.add(Integer.valueOf(((MeasuredItem)(VisibleItem)item).index));
         }

         result = new Pair(flag, indices);
         break;
      }
      case 26:
         result = state.snapshot();
         break;
      case 27:
         // Returns whatever startReason reports, unchanged.
         result = state.startReason();
         break;
      case 28:
         result = state.isActive();
         break;
      default:
         // The same value as case 0, so an unknown selector still returns the total count.
         result = state.snapshot().totalCount;
      }

      return result;
   }
}
