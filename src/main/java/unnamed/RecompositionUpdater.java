/*
 * Holds every argument of one PlayerUIMolecule.playerScreen call so that Compose can replay that
 * call when its restart scope is invalidated. The object is immutable, and each invoke makes the
 * same call again with the current composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecompositionUpdater implements Function2 {
   public final AuthGateController viewModel;
   public final boolean isMiniScreen;
   public final BasePlayerController sbPlayerViewModel;
   public final PlayerConfig2 options;
   public final ColorSpec modifier;
   public final ColorSpec panelModifier;
   public final ScreenStateProvider panelState;
   public final Function0 onClickBackground;
   public final Modifier controllerButtonModifier;
   public final int changed;

   public RecompositionUpdater(AuthGateController viewModel, boolean isMiniScreen, BasePlayerController sbPlayerViewModel, PlayerConfig2 options, ColorSpec modifier, ColorSpec panelModifier, ScreenStateProvider panelState, Function0 onClickBackground, Modifier controllerButtonModifier, int changed) {
      this.viewModel = viewModel;
      this.isMiniScreen = isMiniScreen;
      this.sbPlayerViewModel = sbPlayerViewModel;
      this.options = options;
      this.modifier = modifier;
      this.panelModifier = panelModifier;
      this.panelState = panelState;
      this.onClickBackground = onClickBackground;
      this.controllerButtonModifier = controllerButtonModifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The changedArg supplied by Compose is ignored. The stored flags, with bit 0 set, go
      // through ChangedFlags.update instead. The composables here pass bit 0 to shouldExecute as
      // its second argument.
      int flags = ChangedFlags.update(this.changed | 1);
      PlayerUIMolecule.playerScreen(this.viewModel, this.isMiniScreen, this.sbPlayerViewModel, this.options, this.modifier, this.panelModifier, this.panelState, this.onClickBackground, this.controllerButtonModifier, composer, flags);
      // Returns Unit.INSTANCE because Function2 must give back a result.
      return Unit.INSTANCE;
   }
}
