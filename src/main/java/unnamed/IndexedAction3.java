package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Selects one of seven composable bodies by kind; kinds 0 to 5 share the same skip logic and
 * differ only in scope type and the flag value passed on.
 */
public final class IndexedAction3 implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final ComposableLambda callback;

    public IndexedAction3(ComposableLambda callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object composer0, Object changed0) {
        switch (kind) {
            case 0: {
                ContentScope contentScope = (ContentScope) scope;
                Composer composer = (Composer) composer0;
                int changed = (int) changed0;
                contentScope.getClass();
                // Bits 0x1 and 0x10 of changed decide skipping: masked equal to 16 means
                // parameters are unchanged, so the group may be skipped if the composer allows it.
                int masked = changed & 0x11;
                // Passing changed & 0x1 lets the composer force execution even when masked is 16.
                if(composer.shouldExecute(masked != 16, changed & 0x1)) {
                    // Zero tells the callback nothing about its own parameters is known as stable.
                    callback.invoke(composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 1: {
                ContentScope contentScope = (ContentScope) scope;
                Composer composer = (Composer) composer0;
                int changed = (int) changed0;
                contentScope.getClass();
                int masked = changed & 0x11;
                if(composer.shouldExecute(masked != 16, changed & 0x1)) {
                    callback.invoke(composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 2: {
                ContentScope contentScope = (ContentScope) scope;
                Composer composer = (Composer) composer0;
                int changed = (int) changed0;
                contentScope.getClass();
                int masked = changed & 0x11;
                if(composer.shouldExecute(masked != 16, changed & 0x1)) {
                    callback.invoke(composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 3: {
                ContentScope contentScope = (ContentScope) scope;
                Composer composer = (Composer) composer0;
                int changed = (int) changed0;
                contentScope.getClass();
                int masked = changed & 0x11;
                if(composer.shouldExecute(masked != 16, changed & 0x1)) {
                    callback.invoke(composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 4: {
                ContentScope contentScope = (ContentScope) scope;
                Composer composer = (Composer) composer0;
                int changed = (int) changed0;
                contentScope.getClass();
                int masked = changed & 0x11;
                if(composer.shouldExecute(masked != 16, changed & 0x1)) {
                    callback.invoke(composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 5: {
                // Kind 5 differs from 0 to 4 only in its scope type and in passing 6 to the
                // callback.
                WeightModifier weightScope = (WeightModifier) scope;
                Composer composer = (Composer) composer0;
                int changed = (int) changed0;
                weightScope.getClass();
                int masked = changed & 0x11;
                if(composer.shouldExecute(masked != 16, changed & 0x1)) {
                    callback.invoke(composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            default: {
                // Any kind other than 0 to 5 lands here and hands the scope itself to the
                // callback.
                WeightModifier weightScope = (WeightModifier) scope;
                Composer composer = (Composer) composer0;
                int dirty = (int) changed0;
                weightScope.getClass();
                // When bits 0x6 are clear the caller gave no stability info for the scope, so it
                // is checked here: 4 means changed, 2 means same.
                if((dirty & 0x6) == 0) {
                    dirty |= (composer.changed(weightScope) ? 4 : 2);
                }
                // With 0x13, a value of 18 means the scope is unchanged (2) and bit 0x10 is set,
                // so skipping is allowed.
                int masked = dirty & 0x13;
                if(composer.shouldExecute(masked != 18, dirty & 0x1)) {
                    // Only the scope bits (0xE) are forwarded, for example dirty 0x13 passes 2.
                    callback.invoke(weightScope, composer, dirty & 0xE);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
        }
    }
}
