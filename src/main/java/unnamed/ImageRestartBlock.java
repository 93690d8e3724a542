package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes PainterImage (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageRestartBlock implements Function2<Composer, Integer, Unit> {
    private final Painter a0;
    private final String a1;
    private final Modifier a2;
    private final Alignment a3;
    private final ContentScale a4;
    private final float a5;
    private final ColorFilter a6;
    private final int a7;
    private final int a8;

    public ImageRestartBlock(Painter a0, String a1, Modifier a2, Alignment a3, ContentScale a4, float a5, ColorFilter a6, int a7, int a8) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6; this.a7 = a7; this.a8 = a8;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        ActivityUtils.PainterImage(a0, a1, a2, a3, a4, a5, a6, composer, RecomposeScopeImplKt.updateChangedFlags(a7 | 1), a8);
        return Unit.INSTANCE;
    }
}
