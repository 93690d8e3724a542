/*
 * Holds a content view's observable state in Compose snapshot state, so composables reading items,
 * owner, history, query or state recompose when those values change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class ContentViewState {
   public final MutableState items;
   /**
    * Plain field, not snapshot state, so assigning a new controller triggers no recomposition.
    */
   public ContentController controller;
   public final MutableState owner;
   public final MutableState history;
   /**
    * Starts at ContentQuery.INITIAL; under structural equality, setting an equal query does not
    * count as a change.
    */
   public final MutableState query = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ContentQuery.INITIAL, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

   /** The current content config (a SealedBase), null until one is set. */
   public final MutableState state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

   /**
    * Each argument gets its own MutableState, so replacing a list with an equal list later does
    * not count as a change.
    */
   public ContentViewState(ContentOwner owner, List items, List history) {
      this.items = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(items, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      this.owner = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(owner, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      this.history = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(history, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
   }
}
