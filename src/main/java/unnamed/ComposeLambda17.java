package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ComposeLambda17 implements ComposeFunction4 {
    public final int variant;

    public ComposeLambda17(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.variant) {
            case 0: {
                Modifier modifier = (Modifier) first;
                String text = (String) second;
                Composer composer = (Composer) third;
                int flags = (Integer) fourth;
                // If the caller gave no change state for text (bits 16 and 32), it is computed
                // here: 32 means changed and 16 means unchanged.
                if ((flags & 48) == 0) {
                    flags |= composer.changed(text) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 145) != 144, flags & 1)) {
                    // Shifting right by 3 moves the text's change bits into the first-parameter
                    // position of Text.
                    TextKt.Text(text, null, ((ThemeColors) composer.consume(SharedConfig.config)).color, 0L, androidx.compose.ui.text.font.FontWeight.DEFAULT, PretendardFonts.pretendardFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (flags >> 3 & 14) | 0x180000, 0, 261946);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            default: {
                // Any variant other than 0 builds a helper from the four arguments in order.
                CoroutineContext coroutineContext = (CoroutineContext) first;
                Context context = (Context) second;
                ChatProvider chatProvider = (ChatProvider) third;
                LocaleListHolder localeListHolder = (LocaleListHolder) fourth;
                return new TextClassificationHelper(coroutineContext, context, chatProvider, localeListHolder);
            }
        }
    }
}
