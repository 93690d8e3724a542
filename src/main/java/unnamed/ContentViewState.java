package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class ContentViewState {
   public final MutableState items;
   public ContentController controller;
   public final MutableState owner;
   public final MutableState history;
   /**
    * Every field is observable Compose state; query starts at INITIAL.
    */
   public final MutableState query = androidx.compose.runtime.d.j(ContentQuery.INITIAL);

   public ContentViewState(ContentOwner owner, List items, List history) {
      this.items = androidx.compose.runtime.d.j(items);
      this.owner = androidx.compose.runtime.d.j(owner);
      this.history = androidx.compose.runtime.d.j(history);
   }
}
