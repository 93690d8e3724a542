/*
 * Slot-table operation that moves the writer forward to an anchored group and stores in an IntRef
 * how many nodes precede it under the nearest enclosing node. It first counts nodes between that
 * node parent and the current position. It then walks forward, entering groups that contain the
 * target and skipping the others while adding their node counts.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
public final class CountCharsNode extends AbstractModifier {


   public static final CountCharsNode DEFAULT = new CountCharsNode(0, 2, 1);

   public CountCharsNode(int first, int second, int third) {
      super(first, second, third);
   }

   // Counts the nodes placed before the anchored group inside the nearest node parent
   @Override
   public final void draw(MeasureScope scope, Canvas3 canvas, Constraints writer, AudioFocusManager focusManager, Modifiers modifiers) {
      IntRef result = (IntRef)scope.getArg(0);
      int target = writer.anchorIndex((MeasureResult)scope.getArg(1));
      // The anchor must lie strictly ahead of the writer, because the cursor only moves forward.
      if (writer.currentIndex >= target) {
         Checks.fail("Check failed");
      }

      ListUtils.advanceUntil(writer, canvas, target);
      int current = writer.currentIndex;
      int parent;
      // Walks up the parents until reaching a group that is a node, or -1 at the root, so counting
      // starts at parent + 1.
      for (parent = writer.parentIndex; parent >= 0 && !writer.isNode(parent); parent = writer.parentOf(writer.groups, parent)) {
      }

      int index = parent + 1;
      int count = 0;
      while (index < current) {
         // A group that contains the current position is an ancestor, so it is stepped into one
         // slot at a time; if it is itself a node, the count restarts because the earlier nodes
         // are outside it.
         if (writer.inGroup(current, index)) {
            if (writer.isNode(index)) {
               count = 0;
            }

            index++;
            continue;
         }

         // A sibling group before the position adds 1 if it is a node, or otherwise its own node
         // count, and is then jumped over whole.
         count += writer.isNode(index) ? 1 : writer.nodeCount(index);
         index += writer.groupSize(index);
      }

      int position;
      while (true) {
         position = writer.currentIndex;
         if (position >= target) {
            break;
         }

         if (writer.inGroup(target, position)) {
            int start = writer.currentIndex;
            // If the group at the cursor has the tested flag set, its node is pushed onto the
            // canvas and the count restarts from zero before the group is entered.
            if (start < writer.groupEnd && (writer.groups[writer.address(start) * 5 + 1] & 0x40000000) != 0) {
               canvas.pushNode(writer.nodeAt(writer.currentIndex));
               count = 0;
            }

            writer.enterGroup();
            continue;
         }

         // Groups that do not contain the target are skipped whole, and the value returned by
         // skipGroup is added to the count.
         count += writer.skipGroup();
      }

      // The walk must stop exactly on the target; landing past it fails the check.
      if (position != target) {
         Checks.fail("Check failed");
      }

      result.element = count;
   }
}
