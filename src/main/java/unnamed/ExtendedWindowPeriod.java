/*
 * A BaseWindowPeriod whose adjustPosition returns every presentation time unchanged, passing its
 * three constructor values to the base.
 */
package unnamed;

public final class ExtendedWindowPeriod extends BaseWindowPeriod {
    public ExtendedWindowPeriod(SourceState windowType, SourceState startPositionUs, int timeDiffUs) {
        super(windowType, startPositionUs, timeDiffUs);
    }

    @Override
    public final long adjustPosition(long presentationTimeUs) {
        return presentationTimeUs;
    }
}
