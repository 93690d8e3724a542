/*
 * Static helpers over Kotlin sequences. filter, filterNot, map, mapNotNull, take and constrainOnce
 * only wrap the sequence in a lazy object, while firstOrNull, joinToString, toList and
 * toMutableList iterate it to build a result. Each getClass() call on a parameter acts as a null
 * check that throws NullPointerException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class Optionals extends SequenceOperations {
    public Optionals() {
        super(0);
    }

    /**
     * The true flag makes the FilteringSequence keep the elements the predicate accepts; filterNot
     * passes false to keep the rejected ones instead.
     */
    public static FilteringSequence filter(Sequence sequence, Function1 predicate) {
        sequence.getClass();
        predicate.getClass();
        return new FilteringSequence(sequence, true, predicate);
    }

    public static FilteringSequence filterNot(Sequence sequence, Function1 predicate) {
        sequence.getClass();
        predicate.getClass();
        return new FilteringSequence(sequence, false, predicate);
    }

    /**
     * Pulls at most one element; null comes back both for an empty sequence and for one whose
     * first element is null.
     */
    public static Object firstOrNull(FilteringSequence sequence) {
        SequenceIterator2 it = new SequenceIterator2(sequence);
        if (!it.hasNext()) {
            return null;
        }
        return it.next();
    }

    /**
     * Nothing is appended before or after the elements, and the separator is written only from the
     * second element on. So a, b, c joined with ", " gives "a, b, c", and an empty sequence gives
     * an empty string.
     */
    public static String joinToString(Sequence sequence, String separator) {
        try {
            String str6 = "";
            sequence.getClass();
            StringBuilder stringBuilder = new StringBuilder();
            ((Appendable) stringBuilder).append((CharSequence) str6);
            int i2 = 0;
            Iterator iterator = sequence.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                i2++;
                if (i2 > 1) {
                    ((Appendable) stringBuilder).append((CharSequence) separator);
                }
                StringAppends.appendElement(stringBuilder, element, null);
            }
            ((Appendable) stringBuilder).append((CharSequence) str6);
            return stringBuilder.toString();
        } catch (Throwable undeclared) {
            // Appendable.append declares IOException, so any Throwable passes through rethrow and
            // leaves this method unchecked and unwrapped.
            throw rethrow(undeclared);
        }
    }

    public static TransformingSequence map(Sequence sequence, Function1 transform) {
        sequence.getClass();
        transform.getClass();
        return new TransformingSequence(sequence, transform);
    }

    /**
     * Maps each element with transform, then uses filterNot to drop the results that the
     * DragHandler(12) predicate accepts.
     */
    public static FilteringSequence mapNotNull(Sequence sequence, Function1 transform) {
        transform.getClass();
        return filterNot(new TransformingSequence(sequence, transform), new DragHandler(12));
    }

    /**
     * A negative count throws. A count of 0 returns an empty sequence. Any other count wraps the
     * sequence, a SkippableSequence included, in a LimitedSequence.
     */
    public static Sequence take(Sequence sequence, int i) {
        String round = "Requested element count ";
        sequence.getClass();
        if (i >= 0) {
            if (i == 0) {
                return SequencesKt.emptySequence();
            }
            return new LimitedSequence(sequence, i);
        }
        // A count of -3 yields the message "Requested element count -3 is less than zero."
        round = round + i;
        round = round + " is less than zero.";
        CoroutineErrors.throwIllegalArgument(round);
        return null;
    }

    public static Sequence constrainOnce(Sequence sequence) {
        sequence.getClass();
        // A SkippableSequence supplies its own constrained form through take(); any other sequence
        // gets a LimitedSequence2 wrapper.
        if ((sequence instanceof SkippableSequence)) {
            return ((SkippableSequence) sequence).take();
        }
        return new LimitedSequence2(sequence);
    }

    /**
     * The list's class depends on its size: EmptyList.INSTANCE for none, ListFactory.singletonList
     * for one, and a fresh ArrayList only for two or more. Callers that modify the result should
     * use toMutableList instead.
     */
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (iterator.hasNext()) {
            Object invoke = iterator.next();
            if (iterator.hasNext() == false) {
                return ListFactory.singletonList(invoke);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(invoke);
            Iterator iterator2 = iterator;
            while (iterator2.hasNext()) {
                arrayList.add(iterator2.next());
            }
            return arrayList;
        } else {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Always returns a new ArrayList in iteration order, empty when the sequence is empty.
     */
    public static ArrayList toMutableList(Sequence sequence) {
        ArrayList collection = new ArrayList();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            Object invoke = iterator.next();
            collection.add(invoke);
        }
        return collection;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
