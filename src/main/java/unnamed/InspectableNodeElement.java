/*
 * Base for modifier elements that create and update a Modifier.Node and describe themselves for
 * inspection. getName and getItems share one cached StateHolder7, built by whichever is called
 * first.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.sequences.Sequence;

public abstract class InspectableNodeElement implements ModifierFactory, InspectableElement {
   public abstract androidx.compose.ui.Modifier.Node createNode();

   public abstract void update(androidx.compose.ui.Modifier.Node node);

   public abstract void inspectProperties(StateHolder7 metadata);

   // Built lazily on first access, named after the runtime class
   public StateHolder7 metadata;

   @Override
   public final String getName() {
      StateHolder7 metadata = this.metadata;
      // Title is set from the runtime class before inspectProperties runs, so a subclass may
      // overwrite it; the result is cached and both getters then read it.
      if (metadata == null) {
         metadata = new StateHolder7();
         metadata.title = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
         this.inspectProperties(metadata);
         this.metadata = metadata;
      }

      return metadata.title;
   }

   @Override
   public final Sequence getItems() {
      StateHolder7 metadata = this.metadata;
      if (metadata == null) {
         metadata = new StateHolder7();
         metadata.title = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
         this.inspectProperties(metadata);
         this.metadata = metadata;
      }

      return metadata.queue;
   }

   public InspectableNodeElement() {
   }
}
