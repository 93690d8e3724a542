/*
 * Puts several two-flag composable renderers behind one Function2 that takes a Composer and an
 * Integer. The mode fixed at construction selects which renderer invoke calls, passing along the
 * enabled and selected flags. Mode 0 renders inline with its own skip check and replace groups.
 * Modes 1 to 5 each call a different composable, and mode 6 and any unknown mode call
 * ButtonContent.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitch implements Function2 {
	
	public final int mode;
	public final boolean enabled;
	public final boolean selected;
	
	/**
	 * The two-argument constructor always sets mode 0, the inline label variant.
	 */
	public ComposableSwitch(boolean enabled, boolean selected) {
		mode = 0;
		this.enabled = enabled;
		this.selected = selected;
	}

	public ComposableSwitch(int flags, int mode, boolean enabled, boolean selected) {
		this.mode = mode;
		this.enabled = enabled;
		this.selected = selected;
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		int i = mode;
		boolean bl = selected;
		boolean bl2 = enabled;
		Composer composer = (Composer)o;
		Integer integer = (Integer)o2;

		switch (i) {
            case 0: {
                int intValue = integer;
                // The first argument is false only when the low two bits of changed equal 2 (for
                // example changed = 2 or 6); otherwise it is true. The low bit is passed as the
                // second argument, and when shouldExecute is false the body is skipped with
                // skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                   // enabled wins over selected, so with both true only drawLabelOnly runs. Each
                   // branch opens and closes its own replace group under a distinct key.
                   if (bl2) {
                      composer.f0(292264539);
                      AppComposeUtils.drawLabelOnly(0, composer);
                      composer.endReplaceGroup();
                   } else if (bl) {
                      composer.f0(292316247);
                      AppComposeUtils.drawLabelOriginal(0, composer);
                      composer.endReplaceGroup();
                   } else {
                      composer.f0(292348921);
                      composer.endReplaceGroup();
                   }
                } else {
                   composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Modes 1 to 6 and the default only null-check the Integer and never read its
                // value.
                integer.getClass();
                AppComposeUtils.drawFlagPair(bl2, bl, composer, ComposeUtils2.S(1));
                return Unit.INSTANCE;
            }
            case 2: {
                integer.getClass();
                ToggleComposables.ToggleContent(bl2, bl, composer, ComposeUtils2.S(1));
                return Unit.INSTANCE;
            }
            case 3: {
                integer.getClass();
                MovieComposablesKt.MovieContent(bl2, bl, composer, ComposeUtils2.S(1));
                return Unit.INSTANCE;
            }
            case 4: {
                integer.getClass();
                // ScreenContent takes its arguments in a different order, with the composer second
                // and HorizontalAlignment.a third, and gets flags from ComposeUtils2.S(7) instead
                // of ComposeUtils2.S(1).
                ComposeScreen.ScreenContent(ComposeUtils2.S(7), composer, HorizontalAlignment.a, bl2, bl);
                return Unit.INSTANCE;
            }
            case 5: {
                integer.getClass();
                ComposeViewUtils.ViewContent(bl2, bl, composer, ComposeUtils2.S(7));
                return Unit.INSTANCE;
            }
            case 6: {
                integer.getClass();
                ButtonComposables.ButtonContent(bl2, bl, composer, ComposeUtils2.S(1));
                return Unit.INSTANCE;
            }
            // Any mode outside 0 to 6 renders exactly as mode 6 does.
            default: {
                integer.getClass();
                ButtonComposables.ButtonContent(bl2, bl, composer, ComposeUtils2.S(1));
                return Unit.INSTANCE;
            }
        }
	}
	
}
