/*
 * Describes an item by its key, entries, items and composable source, and takes its metadata from
 * its first entry by default.
 */
package unnamed;

import androidx.navigation3.runtime.NavEntry;

import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;
import java.util.Map;

public interface ItemDescriptor {
   /**
    * Falls back to MapBuilders.empty() both when firstOrNull gives no entry and when the first
    * entry's metadata is null.
    */
   default Map getMetadata() {
      NavEntry entry = (NavEntry)ListUtils2.firstOrNull(this.getEntries());
      Map metadata;
      if (entry != null) {
         metadata = entry.getMetadata();
         if (metadata == null) {
            metadata = MapBuilders.empty();
         }
      } else {
         metadata = MapBuilders.empty();
      }

      return metadata;
   }

   List getEntries();

   Object getKey();

   List getItems();

   ComposableLambda getSource();
}
