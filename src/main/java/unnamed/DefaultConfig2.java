/*
 * Holds a shared default PlayerConfig made of empty or zero values, and a composable helper that
 * returns a saveable ScrollController.
 */
package unnamed;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public abstract class DefaultConfig2 {

  public static final PlayerConfig DEFAULT = new PlayerConfig(
          null,
          0,
          false,
          0.0f,
          new EmptyMapSource(0),
          0.0f,
          false,
          ClipModifiers.createLoadControl(kotlin.coroutines.h.a),
          ChannelFactory.create(),
          0,
          new ActionKeyMapper(5),
          new ActionKeyMapper(6),
          0,
          EmptyList.INSTANCE,
          0,
          0,
          0,
          Orientation.Vertical,
          0,
          0
  );

  public static final ScrollController rememberConfig(Composer composer) {
      Object[] objArr = new Object[0];
      ShortDramaStateField saver = ScrollController.stateSaver;
      // Both checks compare the constant 0, so after the first composition they report no change
      // and the remembered factory is reused unless the slot is still empty.
      boolean changed = composer.changed(0) | composer.changed(0);
      Object rememberedValue = composer.rememberedValue();
      if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
        rememberedValue = new ComposeUiNodeFactory(19);
        composer.updateValue(rememberedValue);
      }
      // The empty key array, the state saver and the remembered factory are handed to
      // AssertUtil.rememberSaveable, and the result is cast to ScrollController.
      return (ScrollController) AssertUtil.rememberSaveable(objArr, saver, (Function0) rememberedValue, composer, 0);
  }
}
