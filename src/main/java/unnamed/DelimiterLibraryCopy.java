package unnamed;

import java.util.Iterator;

/**
 * Library code that R8 merged into Delimiter (Guava's Splitter.Strategy: the splitting iterator
 * over a character sequence), moved here verbatim; kept out of the build. Delimiter no longer
 * implements SplitStrategy.
 */
final class DelimiterLibraryCopy {
    @Override
    public Iterator iterator(CandidateList candidateList, CharSequence paramCharSequence) {
        return new SplitIterator(this, candidateList, paramCharSequence, 1);
    }
}
