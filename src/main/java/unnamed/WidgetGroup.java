/*
 * Keeps an ordered list of child LayoutOwner objects in a growable array. The list is used to add
 * children, gather them and their dependents into a DependencyGroup, and rebuild it from another
 * group through an old-to-new widget map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends LayoutOwner {
   public LayoutOwner[] widgets = new LayoutOwner[4];
   public int widgetCount = 0;

   public final void addWidget(LayoutOwner widget) {
      if (widget != this) {
         if (widget != null) {
            // Capacity starts at 4 and doubles when full, so the fifth add grows the array to 8.
            // Adding the group itself or null does nothing.
            if (this.widgetCount + 1 > this.widgets.length) {
               this.widgets = Arrays.copyOf(this.widgets, this.widgets.length * 2);
            }

            this.widgets[this.widgetCount] = widget;
            ++this.widgetCount;
         }
      }
   }

   public final void collectWidgets(int mode, DependencyGroup group, ArrayList results) {
      // All children join group.widgets, skipping duplicates, before the second loop collects any
      // dependents.
      for (int i = 0; i < this.widgetCount; ++i) {
         LayoutOwner widget = this.widgets[i];
         ArrayList members = group.widgets;
         if (!members.contains(widget)) {
            members.add(widget);
         }
      }

      for (int i = 0; i < this.widgetCount; ++i) {
         CandidateValidator.collectDependents(this.widgets[i], mode, results, group);
      }
   }

   @Override
   public void copyFrom(LayoutOwner source, HashMap map) {
      super.copyFrom(source, map);
      WidgetGroup group = (WidgetGroup)source;
      this.widgetCount = 0;
      int count = group.widgetCount;

      for (int i = 0; i < count; ++i) {
         // Each source child is replaced by its mapped copy. A child missing from the map comes
         // back as null, which addWidget drops.
         this.addWidget((LayoutOwner)map.get(group.widgets[i]));
      }
   }

   public void reset() {
   }
}
