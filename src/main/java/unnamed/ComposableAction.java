/*
 * Captures the arguments of one of three composable calls and replays them when Compose invokes it
 * with a Composer and a flags int. The constructor used fixes kind, and invoke casts the untyped
 * fields back to that constructor's parameter types, so kind and field layout must stay in step.
 * Kinds 0 and 1 forward directly to a composable with fixed flag values. Every other kind checks
 * whether to skip, opens a movable group keyed by the flow source, and remembers a content lambda
 * that is rebuilt only when its inputs change.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    /**
     * Values other than 0 and 1 take the default branch in invoke, which expects the fields laid
     * out by the FlowSource constructor.
     */
    public final int kind;
    public final Object contextValue;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 block;
    public final boolean flag;
    public final Object fourth;

    public ComposableAction(Function0 function0, Modifier combinableContext, boolean flag, MediaSourceFactory mediaSourceFactory, PanelStyle panelStyle, PanelProperties panelProperties, ComposableLambda composableLambda, int i) {
        this.kind = (byte) 0;
        this.block = function0;
        this.contextValue = combinableContext;
        this.flag = flag;
        this.first = mediaSourceFactory;
        this.second = panelStyle;
        this.third = panelProperties;
        this.fourth = composableLambda;
    }

    public ComposableAction(MediaBase mediaBase, DownloadItemState downloadItemState, boolean flag, Modifier combinableContext, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 1;
        this.first = mediaBase;
        this.second = downloadItemState;
        this.flag = flag;
        this.contextValue = combinableContext;
        this.block = function0;
        this.third = function02;
        this.fourth = function03;
    }

    public ComposableAction(FlowSource flowSource, boolean flag, WindowInsetsStateProvider insetsProvider, MutableState mutableState, Function0 function0, MutableState mutableState2, Function2 function2) {
        this.kind = (byte) 2;
        this.contextValue = flowSource;
        this.flag = flag;
        this.first = insetsProvider;
        this.second = mutableState;
        this.block = function0;
        this.third = mutableState2;
        this.fourth = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ClipResult.modalPanelWrapper(this.block, (Modifier) this.contextValue, this.flag, (MediaSourceFactory) this.first, (PanelStyle) this.second, (PanelProperties) this.third, (ComposableLambda) this.fourth, composer, ComposeUtils2.interleaveBits(805306369));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ChipRowComposables.RenderDownloadListItem((MediaBase) this.first, (DownloadItemState) this.second, this.flag, (Modifier) this.contextValue, this.block, (Function0) this.third, (Function0) this.fourth, composer2, ComposeUtils2.interleaveBits(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the composer says not to execute, the else branch calls skipToGroupEnd, so
                // the previous output is kept without rerunning the body.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Keying the movable group by the flow source lets the group's remembered
                    // state follow that source.
                    composer3.startMovableGroup(-706499985, ContentHelperExt.groupKeyOf((FlowSource) this.contextValue));
                    boolean secondChanged = composer3.changed(this.second);
                    Function0 function0 = this.block;
                    // The non-short-circuit | runs every changed call, so each input is compared
                    // against its stored slot on every pass; with || a later input would not be
                    // checked once an earlier one changed.
                    boolean anyChanged = secondChanged | composer3.changed(function0) | composer3.changed(this.third) | composer3.changed((Function2) this.fourth);
                    Object remembered = composer3.rememberedValue();
                    // The lambda is rebuilt when any input changed or when the remembered slot
                    // still holds ComposerEmpty.DEFAULT_SPEC, as it does before anything has been
                    // stored.
                    if (anyChanged || remembered == ComposerEmpty.DEFAULT_SPEC) {
                        remembered = new ContentLambda16(6, (Function2) this.fourth, function0, (MutableState) this.second, (MutableState) this.third);
                        composer3.updateRememberedValue(remembered);
                    }
                    ContentHelperExt.render((FlowSource) this.contextValue, this.flag, (WindowInsetsStateProvider) this.first, (Function2) remembered, null, composer3, 0);
                    // Closes the group opened above before returning.
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
