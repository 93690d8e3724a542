package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** Compose's remembered pager state, as the compiled composables call it. */
public final class PagerStates {
    private PagerStates() {
    }

    /**
     * (initialPage, pageCount, composer, defaults): bit 1 of defaults starts at page 0, bit 2 keeps the
     * page offset at 0; the page count comes from the compiled provider.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static PagerState remember(int initialPage, Function0 pageCount, Composer composer, int defaults) {
        return PagerStateKt.rememberPagerState((defaults & 1) != 0 ? 0 : initialPage, 0f, pageCount, composer, 0, 0);
    }

    /** A band pager's state: it starts at page 0 and its pages repeat the band's items endlessly. */
    public static PagerState remember(Composer composer) {
        return PagerStateKt.rememberPagerState(0, 0f, () -> Integer.MAX_VALUE, composer, 0, 0);
    }
}
