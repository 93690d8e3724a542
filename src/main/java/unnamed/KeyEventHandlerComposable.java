/*
 * Composable step that turns its captured values into a key-event Modifier. It remembers a
 * KeyState and a RepeatState across recompositions, bundles them with the captured values into a
 * KeyEventProcessor, and remembers a bound reference to that processor's process method as the
 * handler. The remembered slots are read in a fixed order inside one group, which composition
 * depends on.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class KeyEventHandlerComposable implements ComposeFunction3 {
   public final TextLayoutHolder pageState;
   public final SelectionState actions;
   public final Item navigation;
   public final boolean enabled;
   public final boolean visible;
   public final DataSource2 scope;
   public final LinkedTextBuilder theme;
   public final Function1 onKeyEvent;
   public final int changed;

   public KeyEventHandlerComposable(TextLayoutHolder pageState, SelectionState actions, Item navigation, boolean enabled, boolean visible, DataSource2 scope, LinkedTextBuilder theme, Function1 onKeyEvent, int changed) {
      this.pageState = pageState;
      this.actions = actions;
      this.navigation = navigation;
      this.enabled = enabled;
      this.visible = visible;
      this.scope = scope;
      this.theme = theme;
      this.onKeyEvent = onKeyEvent;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      Modifier modifier = (Modifier) o;
      Composer composer = (Composer) o1;
      ((Integer) o2).getClass();
      composer.startReplaceableGroup(851809892);
      // The empty marker means this slot has never been filled, so the state is created only on
      // the first composition.
      Object rememberedState = composer.rememberedValue();
      EmptyMarker empty = Composer.Companion.getEmpty();
      if (rememberedState == empty) {
         rememberedState = new KeyState();
         composer.updateRememberedValue(rememberedState);
      }

      KeyState state = (KeyState) rememberedState;
      Object rememberedRepeat = composer.rememberedValue();
      if (rememberedRepeat == empty) {
         rememberedRepeat = new RepeatState();
         composer.updateRememberedValue(rememberedRepeat);
      }

      RepeatState repeatState = (RepeatState) rememberedRepeat;
      KeyEventProcessor processor = new KeyEventProcessor(this.pageState, this.actions, this.navigation, this.enabled, this.visible, state, this.scope, this.theme, repeatState, this.onKeyEvent, this.changed);
      // A new processor is built on each call, so whether the handler is rebuilt depends on how it
      // compares with the previous one.
      boolean processorChanged = composer.changed(processor);
      Object rememberedHandler = composer.rememberedValue();
      if (processorChanged || rememberedHandler == empty) {
         // Arity 1 reference bound to this processor, calling process with the key event.
         BoundFunctionReference reference = new BoundFunctionReference(1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 24);
         composer.updateRememberedValue(reference);
         rememberedHandler = reference;
      }

      Function1 handler = (Function1) (CallableFlags) rememberedHandler;
      // Starts from Modifier.Companion, and the incoming modifier is not chained here.
      Modifier result = KeyEventBridge.onKeyEvent(Modifier.Companion, handler);
      composer.endReplaceGroup();
      return result;
   }
}
