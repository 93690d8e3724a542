/*
 * One Function2 class serves two composable calls, chosen by kind: the first constructor stores
 * player-section arguments and the second stores four strings for TeamMessageBubble. invoke gets
 * the composer as its first argument and ignores the second. It casts the shared slots back to the
 * types that kind stored, then calls the chosen composable again with the saved modifier, flag and
 * defaults.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper2 implements Function2 {
    /**
     * The player-section constructor sets 0 and the string constructor sets 1; invoke sends any
     * value other than 0 to the string branch.
     */
    public final int kind;
    /**
     * first to fourth are untyped slots. For kind 0 they hold the Function0, UiState,
     * MediaSourceFactory and SectionContent; for kind 1 they hold four strings. The casts in
     * invoke must therefore match the constructor used.
     */
    public final Object first;
    public final Modifier modifier;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int defaults;

    public ComposeLambdaWrapper2(Function0 function0, Modifier modifier, boolean flag, UiState uiState, MediaSourceFactory mediaSourceFactory, SectionContent content, int changed, int defaults) {
        this.kind = 0;
        this.first = function0;
        this.modifier = modifier;
        this.flag = flag;
        this.second = uiState;
        this.third = mediaSourceFactory;
        this.fourth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 mediaController = (Function0) this.first;
                UiState playerState = (UiState) this.second;
                MediaSourceFactory items = (MediaSourceFactory) this.third;
                SectionContent scaleMode = (SectionContent) this.fourth;
                ComposeScope composer = (ComposeScope) obj;
                // Bit 0 is set in the saved changed mask before updateChangedFlags, so a saved 6
                // becomes 7 before conversion.
                int flags = ComposeUtils2.updateChangedFlags(this.changed | 1);
                CoroutineLauncher.PlayerSection(mediaController, this.modifier, this.flag, playerState, items, scaleMode, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                ComposeScope composer = (ComposeScope) obj;
                int flags = ComposeUtils2.updateChangedFlags(this.changed | 1);
                TalkUiHelper.TeamMessageBubble(this.flag, str, str2, str3, str4, this.modifier, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambdaWrapper2(boolean flag, String str, String str2, String str3, String str4, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.flag = flag;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
