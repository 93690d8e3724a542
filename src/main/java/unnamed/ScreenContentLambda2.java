/*
 * Composable lambdas for the shorts screen, with four variants. The default variant reads
 * view-model and window state, draws the shorts screen, and then sets content on the binding's
 * filter, compact and bottom compose views. The filter view's content chains the variants: 0 wraps
 * a loading box around variant 1, 1 applies the app theme around variant 2, and 2 draws the filter
 * bar. Each nested lambda is passed through rememberCachedComposableLambda under a fixed key and
 * gets the same screen and editable flag.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.ComposeView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int variant;
    public final ShortsFragment screen;
    public final boolean editable;

    /**
     * 0, 1 and 2 pick the nested filter variants; any other value runs the root screen content.
     */
    public ScreenContentLambda2(ShortsFragment screen, boolean editable, int variant) {
        this.variant = variant;
        this.screen = screen;
        this.editable = editable;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        EmptyMarker3 empty = ComposerEmpty.Empty;
        boolean editable = this.editable;
        ShortsFragment screen = this.screen;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int stability = ShortsFragment.STABILITY;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Loading is true only while the current ui state is a LoadingState. Because
                    // it is read during composition, a state change recomposes the box.
                    boolean loading = androidx.compose.runtime.d.b(screen.getViewModel().uiState, composer).getValue() instanceof LoadingState;
                    BackgroundKt.LoadingBox(384, 2,
                            ComposeUiUtils.rememberCachedComposableLambda(-1109275588, new ScreenContentLambda2(screen, editable, 1), composer),
                            composer, null, loading);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int stability = ShortsFragment.STABILITY;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The theme wraps variant 2, so the filter bar is drawn inside the app theme.
                    ThemeComposables.AppTheme(null, null, null,
                            ComposeUiUtils.rememberCachedComposableLambda(604731558, new ScreenContentLambda2(screen, editable, 2), composer),
                            composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int stability = ShortsFragment.STABILITY;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each flow value is read during composition, so a change in any of them
                    // recomposes the filter bar.
                    boolean editing = (Boolean) androidx.compose.runtime.d.b(screen.getViewModel().editing, composer).getValue();
                    List filters = (List) androidx.compose.runtime.d.b(screen.getViewModel().filters, composer).getValue();
                    FilterOption selectedFilter = (FilterOption) androidx.compose.runtime.d.b(screen.getViewModel().selectedFilter, composer).getValue();
                    UiState uiState = (UiState) androidx.compose.runtime.d.b(screen.getViewModel().uiState, composer).getValue();
                    boolean largeScreen = ((WindowInfo) androidx.compose.runtime.d.b(((ViewModelExt) screen.getWindowViewModel()).windowState, composer)
                            .getValue()).isLargeScreen;
                    // Remembered slots are read in call order, so these two blocks must stay in
                    // this order. Each callback is rebuilt only when the screen instance changes.
                    boolean invalid = composer.changedInstance(screen);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new ScreenLambda(screen, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 primaryAction = (Function1) remembered;
                    boolean invalid2 = composer.changedInstance(screen);
                    Object remembered2 = composer.rememberedValue();
                    if (invalid2 || remembered2 == empty) {
                        remembered2 = new ScreenLambda(screen, 2);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function1 secondaryAction = (Function1) remembered2;
                    // this.editable and the local editable hold the same value.
                    FilterComposables.FilterBar(this.editable, editing, largeScreen, filters, selectedFilter, uiState, primaryAction, secondaryAction, null,
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int stability = ShortsFragment.STABILITY;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The screen modifier gets the window insets applied.
                    Modifier modifier = InsetModifiers.withInsets(composer, Modifier.Companion);
                    // isEmpty is true for an empty item list, and hasSelection is true whenever a
                    // selected item is set.
                    boolean isEmpty = ((List) androidx.compose.runtime.d.b(screen.getViewModel().items, composer).getValue()).isEmpty();
                    boolean hasSelection = androidx.compose.runtime.d.b(screen.getViewModel().selectedItem, composer).getValue() != null;
                    boolean editing = (Boolean) androidx.compose.runtime.d.b(screen.getViewModel().editing, composer).getValue();
                    List filters = (List) androidx.compose.runtime.d.b(screen.getViewModel().filters, composer).getValue();
                    FilterOption selectedFilter = (FilterOption) androidx.compose.runtime.d.b(screen.getViewModel().selectedFilter, composer).getValue();
                    UiState uiState = (UiState) androidx.compose.runtime.d.b(screen.getViewModel().uiState, composer).getValue();
                    boolean largeScreen = ((WindowInfo) androidx.compose.runtime.d.b(((ViewModelExt) screen.getWindowViewModel()).windowState, composer)
                            .getValue()).isLargeScreen;
                    // The same remember pattern as variant 2, but using ScreenLambda modes 4 and
                    // 0.
                    boolean invalid = composer.changedInstance(screen);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new ScreenLambda(screen, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 primaryAction = (Function1) remembered;
                    boolean invalid2 = composer.changedInstance(screen);
                    Object remembered2 = composer.rememberedValue();
                    if (invalid2 || remembered2 == empty) {
                        remembered2 = new ScreenLambda(screen, 0);
                        composer.updateRememberedValue(remembered2);
                    }
                    BackgroundKt.ShortsScreen(isEmpty, largeScreen, hasSelection, editing, filters, selectedFilter, uiState, primaryAction,
                            (Function1) remembered2, modifier, composer, 0);
                    // On every pass that is not skipped, content is set on the view-bound compose
                    // views; the filter view gets the variant 0 chain.
                    ScreenBinding binding = screen.binding;
                    binding.getClass();
                    ((ComposeView) binding.filterComposeView)
                            .setContent(ComposeUiUtils.rememberCachedComposableLambda(-1901044612, new ScreenContentLambda2(screen, editable, 0), composer));
                    // The window state is read again here. On large screens an empty group with
                    // another key keeps the structure balanced and leaves the compact view's
                    // content unchanged.
                    if (!((WindowInfo) androidx.compose.runtime.d.b(((ViewModelExt) screen.getWindowViewModel()).windowState, composer)
                            .getValue()).isLargeScreen) {
                        composer.startReplaceGroup(-24373596);
                        ScreenBinding compactBinding = screen.binding;
                        compactBinding.getClass();
                        ((ComposeView) compactBinding.compactComposeView)
                                .setContent(ComposeUiUtils.rememberCachedComposableLambda(236024449, new ScreenSectionLambda(screen, 0), composer));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-24006494);
                        composer.endReplaceGroup();
                    }
                    // The bottom view gets its content on every non-skipped pass, whatever the
                    // screen size.
                    ScreenBinding bottomBinding = screen.binding;
                    bottomBinding.getClass();
                    ((ComposeView) bottomBinding.bottomComposeView)
                            .setContent(ComposeUiUtils.rememberCachedComposableLambda(-1368040923, new ScreenSectionLambda(screen, 1), composer));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
