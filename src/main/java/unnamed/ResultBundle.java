/*
 * Holds a label, a time in milliseconds and two lists. The lists are wrapped in unmodifiable
 * views, so this class cannot change them, but changes made through the caller's own lists still
 * show through. Passing null for either list throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultBundle {
   public final String label;
   public final long timeMillis;
   public final List items;
   public final List tags;

   public ResultBundle(String label, long timeMillis, ArrayList items, List tags) {
      this.label = label;
      this.timeMillis = timeMillis;
      this.items = Collections.unmodifiableList(items);
      this.tags = Collections.unmodifiableList(tags);
   }
}
