package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Library code that R8 merged into GuardedAdapter (Guava's Lists.transform + ImmutableList.copyOf
 * over a media3 configuration's entries), moved here verbatim; kept out of the build.
 */
final class GuardedAdapterLibraryCopy {
    public final Object apply(Object obj) {
        // GuardedAdapter.apply, case 23
        return ImmutableList.l(PointerChecks.transform(((MediaItemHolder) obj).getConfig().entries, new SignatureErrorLogger(21)));
    }
}
