/*
 * Restartable composable callback that calls one of four composables again with captured
 * arguments, chosen by kind: 0 a list, 1 a channel list item, 2 a sort and filter row, 3 a set of
 * content tabs. The first and third constructors fix kind at 3 and 2; the second takes kind from
 * its caller and suits kinds 0 and 1, where first is a List or String and second a Modifier.
 * invoke casts first and second back to the types its kind needs and forwards flag1, flag2 and the
 * updated changed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAction implements Function2 {
    /**
     * changedBits is the changed-flag word captured from the first call; every branch ORs in 1
     * before passing it through ComposeUtils2.updateChangedFlags.
     */
    public final int kind, changedBits;
    public final Object first, second;
    public final boolean flag1, flag2;

    public ComposeLambdaAction(final PageRenderer pageRenderer, final Function1 function1, final boolean b, final boolean b2, final int n) {
        this.kind = 3;
        this.first = pageRenderer;
        this.second = function1;
        this.flag1 = b;
        this.flag2 = b2;
        this.changedBits = n;
    }

    /**
     * Callers must pass kind 0 or 1 here; any other kind reaches branches that cast first and
     * second to types this constructor does not store.
     */
    public ComposeLambdaAction(final Object first, final boolean b, final boolean b2, final Modifier combinableContext, final int n, final int kind) {
        this.kind = kind;
        this.first = first;
        this.flag1 = b;
        this.flag2 = b2;
        this.second = combinableContext;
        this.changedBits = n;
    }

    public ComposeLambdaAction(final boolean flag1, final Function0 first, final Function0 function0, final boolean flag2, final int changedBits) {
        this.kind = 2;
        this.flag1 = flag1;
        this.first = first;
        this.second = function0;
        this.flag2 = flag2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object p0, final Object value) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)p0;
                ((Integer) value).getClass();
                ListSection.showList((List)this.first, this.flag1, this.flag2, (Modifier)this.second, composer, ComposeUtils2.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final String text = (String)this.first;
                final Composer composer2 = (Composer)p0;
                ((Integer) value).getClass();
                final int s = ComposeUtils2.updateChangedFlags(this.changedBits | 0x1);
                final Modifier combinableContext = (Modifier)this.second;
                final boolean flag1 = this.flag1;
                final boolean flag2 = this.flag2;
                ViewUtils2.ChannelListItem(text, flag1, flag2, combinableContext, composer2, s);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer3 = (Composer)p0;
                ((Integer) value).getClass();
                // Arguments go out as flag1, first, second, flag2, in a different order from the
                // constructor's.
                SortAndFilterRowKt.SortAndFilterRow(this.flag1, (Function0)this.first, (Function0)this.second, this.flag2, composer3, ComposeUtils2.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                // Kind 3 and any value not matched above land here.
                final PageRenderer pageRenderer = (PageRenderer)this.first;
                final Function1 function1 = (Function1)this.second;
                final Composer composer4 = (Composer)p0;
                ((Integer) value).getClass();
                TvingUiHelper.ContentTabs(pageRenderer, function1, this.flag1, this.flag2, composer4, ComposeUtils2.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
