/*
 * Holds a key, a list of items and a Bundle of extras; the getClass calls make any null argument
 * throw at construction. observers is the only mutable field and starts null.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ResultPayload extends ComposeLayoutHelper {
   public final String key;
   public final List items;
   public final Bundle extras;
   public Set observers;

   public ResultPayload(String key, ArrayList items, Bundle extras) {
      super(0);
      key.getClass();
      this.key = key;
      items.getClass();
      this.items = items;
      extras.getClass();
      this.extras = extras;
   }
}
