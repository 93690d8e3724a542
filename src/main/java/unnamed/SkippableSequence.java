/*
 * A Sequence that adds take() and skip(n), each of which returns another Sequence.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface SkippableSequence extends Sequence {

    Sequence take();

    Sequence skip(int n);
}
