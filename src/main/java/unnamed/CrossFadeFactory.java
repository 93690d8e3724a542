/*
 * Chooses an image transition for each request. A request that is not an ImageResult, or that was
 * served from the memory cache, gets a pass-through decoder. Any other request gets a fade that
 * lasts durationMillis.
 */
package unnamed;

public final class CrossFadeFactory implements TransitionFactory {
    public final int durationMillis;

    public CrossFadeFactory(int i) {
        this.durationMillis = i;
        // A zero or negative duration goes to EnumValidator.fail, so only positive values pass.
        if (i > 0) {
            return;
        }
        EnumValidator.fail("durationMillis must be > 0.");
        throw null;
    }

    @Override
    public final DecodeResult create(EmptyCallbackImpl emptyCallbackImpl, ImageRequest request) {
        if (!(request instanceof ImageResult)) {
            return new PassThroughDecoder(emptyCallbackImpl, request);
        }
        if (((ImageResult) request).dataSource == CacheKind2.MEMORY_CACHE) {
            return new PassThroughDecoder(emptyCallbackImpl, request);
        }
        return new FadeDecoder(emptyCallbackImpl, request, this.durationMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CrossFadeFactory) && this.durationMillis == ((CrossFadeFactory) obj).durationMillis;
    }

    @Override
    public final int hashCode() {
        // Equality depends only on duration, so hashing does too. Example: 300 gives 9300 +
        // Boolean.hashCode(false), which is 1237, for a total of 10537.
        return Boolean.hashCode(false) + this.durationMillis * 31;
    }
}
