/*
 * Measures four groups of children and hands the results to a ColumnPlacementBlock. The third,
 * first and fourth groups are measured with loose constraints derived from the incoming ones. The
 * second group is measured only after the first, because its constraints are built from height
 * minus the largest b value among the first group's placeables. That reserved amount travels to
 * the placement block with the groups' results, the state and the callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ColumnMeasurePolicy implements g29 {
public final edd state;
public final Function0 callback;

public ColumnMeasurePolicy(edd state, Function0 callback) {
   this.state = state;
   this.callback = callback;
}

@Override
public final x98 b(y98 scope, List measurables, long constraints) {
   // measurables must hold at least four elements, each a List, or get throws.
   List firstGroup = (List)measurables.get(0);
   List secondGroup = (List)measurables.get(1);
   List thirdGroup = (List)measurables.get(2);
   List fourthGroup = (List)measurables.get(3);
   int width = pf2.h(constraints);
   int height = pf2.g(constraints);
   long looseConstraints = pf2.a(constraints, 0, 0, 0, 0, 10);
   ArrayList thirdPlaced = new ArrayList(thirdGroup.size());
   int count = thirdGroup.size();

   for(int index = 0; index < count; ++index) {
      thirdPlaced.add(((r98)thirdGroup.get(index)).z(looseConstraints));
   }

   ArrayList firstPlaced = new ArrayList(firstGroup.size());
   count = firstGroup.size();

   for(int index = 0; index < count; ++index) {
      firstPlaced.add(((r98)firstGroup.get(index)).z(looseConstraints));
   }

   // largest value of the first group's placeables
   Integer largest;
   if (firstPlaced.isEmpty()) {
      largest = null;
   } else {
      largest = ((tka)firstPlaced.get(0)).b;
      int lastIndex = firstPlaced.size() - 1;
      // With a single placeable this test fails and the first value stands; the loop replaces the
      // current value only with a strictly greater one.
      if (1 <= lastIndex) {
         int index = 1;

         while(true) {
            Integer candidate = ((tka)firstPlaced.get(index)).b;
            if (candidate.compareTo(largest) > 0) {
               largest = candidate;
            }

            if (index == lastIndex) {
               break;
            }

            ++index;
         }
      }
   }

   int reserved;
   if (largest != null) {
      reserved = largest;
   } else {
      reserved = 0;
   }

   // Example: height 800 and first-group b values 40 and 56 give reserved 56, so 744 is passed to
   // pf2.a here; an empty first group gives reserved 0 and passes the full height.
   long remainingConstraints = pf2.a(looseConstraints, 0, 0, 0, height - reserved, 7);
   ArrayList secondPlaced = new ArrayList(secondGroup.size());
   count = secondGroup.size();

   for(int index = 0; index < count; ++index) {
      secondPlaced.add(((r98)secondGroup.get(index)).z(remainingConstraints));
   }

   ArrayList fourthPlaced = new ArrayList(fourthGroup.size());
   count = fourthGroup.size();

   for(int index = 0; index < count; ++index) {
      fourthPlaced.add(((r98)fourthGroup.get(index)).z(looseConstraints));
   }

   return y98.i0(scope, width, height, new ColumnPlacementBlock(thirdPlaced, width, fourthPlaced, this.state, this.callback, height, secondPlaced, firstPlaced, reserved));
}
}
