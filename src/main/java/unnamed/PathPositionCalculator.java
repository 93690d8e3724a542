/*
 * Walks a graph of anchor nodes to find the smallest or largest position reachable from a starting
 * anchor. Each method follows dependents that belong to other widgets, adding their margins, and
 * crosses its own widget from end to start, or from start to end, using the widget's solved size.
 * The recursion stops at anchors owned by a HelperRun.
 */
package unnamed;

import java.util.ArrayList;

public final class PathPositionCalculator {
   public HelperMappedAdapter widget;
   public ArrayList dependents;

   public static long computeMinPosition(AnchorNode anchor, long position) {
      HelperMappedAdapter currentWidget = anchor.owner;
      ArrayList dependents = anchor.dependents;
      // A HelperRun owner ends the walk, and the position is returned unchanged.
      if (currentWidget instanceof HelperRun) {
         return position;
      } else {
         int len = dependents.size();
         long min = position;

         for (int i = 0; i < len; i++) {
            Attachable dependent = (Attachable) dependents.get(i);
            // Dependents that are not AnchorNode, or that belong to the same widget, are skipped.
            if (dependent instanceof AnchorNode node) {
               if (node.owner != currentWidget) {
                  min = Math.min(min, computeMinPosition(node, node.margin + position));
               }
            }
         }

         // Example: an end at 100 with solved size 30 puts the start at 70, and a start margin of
         // 8 also offers 62 as a candidate.
         if (anchor == currentWidget.end) {
            long value = position - currentWidget.getSolvedValue();
            min = Math.min(Math.min(min, computeMinPosition(currentWidget.start, value)), value - currentWidget.start.margin);
         }

         return min;
      }
   }

   public static long computeMaxPosition(AnchorNode anchor, long position) {
      HelperMappedAdapter currentWidget = anchor.owner;
      ArrayList dependents = anchor.dependents;
      if (currentWidget instanceof HelperRun) {
         return position;
      } else {
         int len = dependents.size();
         long max = position;

         for (int i = 0; i < len; i++) {
            Attachable dependent = (Attachable) dependents.get(i);
            if (dependent instanceof AnchorNode node) {
               if (node.owner != currentWidget) {
                  max = Math.max(max, computeMaxPosition(node, node.margin + position));
               }
            }
         }

         // This mirrors the min case: a start at 10 with solved size 30 gives an end of 40, and 40
         // minus the end margin is also compared.
         if (anchor == currentWidget.start) {
            long value = position + currentWidget.getSolvedValue();
            max = Math.max(Math.max(max, computeMaxPosition(currentWidget.end, value)), value - currentWidget.end.margin);
         }

         return max;
      }
   }
}
