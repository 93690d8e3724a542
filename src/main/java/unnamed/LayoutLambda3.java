/*
 * Compose content lambda that calls one of two composables again with stored arguments. The
 * constructor overload fixes mode. The ContainerContent overload sets 0 and invoke calls
 * ThemedContainer, while the ExpandState overload sets 1 and invoke calls OverlayBox. Both receive
 * the same modifier, offsets, block, composer and updated flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda3 implements Function2 {
    public final Modifier state;
    /**
     * Typed Object because it holds either content type. invoke casts it by mode, so mode and
     * content must come from the same constructor.
     */
    public final Object content;
    public final long offsetX;
    public final long offsetY;
    public final ContentBlock alignment;
    public final int flags;
    public final int mode;
    
    public LayoutLambda3(Modifier state, ExpandState content, long offsetX, long offsetY, ContentBlock alignment, int flags) {
        this.mode = 1;
        Anchor topCenter = Anchor.TopCenter;
        this.state = state;
        this.content = content;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.alignment = alignment;
        this.flags = flags;
    }
    
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the stored flags pass through updateChangedFlags; e.g. 6
        // becomes 7. The Integer argument is only null-checked.
        int i = ComposeUtils2.updateChangedFlags(this.flags | 1);
        switch (mode) {
            case 0:
                ContainerContent content = (ContainerContent) this.content;
                ThemedContainerKt.ThemedContainer(this.state, content, this.offsetX, this.offsetY, this.alignment, composer, i);
                return Unit.INSTANCE;
            default:
                ExpandState content2 = (ExpandState) this.content;
                Anchor topCenter = Anchor.TopCenter;
                GeneralUtilsKt.OverlayBox(this.state, content2, this.offsetX, this.offsetY, this.alignment, composer, i);
                return Unit.INSTANCE;
        }
    }

    public LayoutLambda3(Modifier state, ContainerContent content, long offsetX, long offsetY, ContentBlock alignment, int flags) {
        this.mode = 0;
        this.state = state;
        this.content = content;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.alignment = alignment;
        this.flags = flags;
    }
}
