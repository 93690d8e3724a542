/*
 * Static factories that build sequences from an iterator, a generator function, or a seed plus a
 * step function, or by flattening another sequence.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class ExceptionSearch extends SequenceUtilsBase {
    public ExceptionSearch() {
        super(0);
    }

    public static OnceSequence iteratorToSequence(Iterator iterator) {
        iterator.getClass();
        return new OnceSequence(new MultiIterable(iterator, 4));
    }

    public static Sequence emptySequence() {
        return EmptySequences.instance;
    }

    public static final FlatSequence flattenSequence(Sequence sequence) {
        sequence.getClass();
        DragHandler dragHandler = new DragHandler(10);
        // A mapped sequence is unwrapped so its source and transform feed the flattening directly,
        // instead of adding a second layer.
        if (sequence instanceof MappedSequence) {
            MappedSequence mapped = (MappedSequence) sequence;
            return new FlatSequence(mapped.source, mapped.transform, dragHandler);
        }
        return new FlatSequence(sequence, new DragHandler(11), dragHandler);
    }

    public static OnceSequence generateSequence(Function0 nextFunction) {
        // The same function supplies the first element and, wrapped, each later one.
        return new OnceSequence(new SeededSequence(nextFunction, new ActionLambda7(26, nextFunction)));
    }

    public static Sequence iterateSequence(Object seed, Function1 nextFunction) {
        nextFunction.getClass();
        // A null seed gives the empty sequence without calling nextFunction.
        return seed == null ? EmptySequences.instance : new SeededSequence(new StorageProviderInvoker(seed, 3), nextFunction);
    }

    /**
     * The int argument is ignored; both constructors pass 0 to the base.
     */
    public ExceptionSearch(int i) {
        super(0);
    }
}
