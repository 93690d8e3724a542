package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes ListUtils' still-cut image (kind 17) with the arguments it last had. */
@SuppressWarnings("rawtypes")
public final class ImageRestart implements Function2<Composer, Integer, Unit> {
    private final String url;
    private final boolean cacheEnabled;
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public ImageRestart(String url, boolean cacheEnabled, Modifier modifier, int changed, int kind) {
        this.url = url; this.cacheEnabled = cacheEnabled; this.modifier = modifier; this.changed = changed; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        ListUtils.StillCutImage(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, url, cacheEnabled);
        return Unit.INSTANCE;
    }
}
