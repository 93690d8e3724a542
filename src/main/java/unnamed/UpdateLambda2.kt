/*
 * One Function2 class whose opcode picks among field setters, accumulator steps over Element2
 * values, equality checks and list concatenation, each exposed as a fixed companion instance.
 * Setters cast the receiver, write the cast value and return Unit. Accumulator steps return a new
 * value built from the receiver and the element. A receiver or value of the wrong type throws at
 * the cast.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Shared two-argument lambda; opcode selects which setter, mapper or check runs.
public class UpdateLambda2(arity: Int, public val opcode: Int) :
    Lambda<Any?>(arity),
    Function2<Any?, Any?, Any?> {
    /**
     * The receiver is the target object or the accumulator; value is the new field value or the
     * element.
     */
    override fun invoke(receiver: Any?, value: Any?): Any? {
        // Opcodes 0 to 28 match exactly; every other value, including 29 for levelSetter, falls to
        // the last branch, which sets Config2.level.
        when (opcode) {
            0 -> (receiver as GridListItem).sequenceNumber = (value as Number).toLong()
            1 -> (receiver as GridListItem).alignment = value as Alignment
            // The accumulator is a Pair. A Whitespace element replaces first, and any other
            // element is passed to second's d, with the result becoming the new second.
            2 -> {
                val pair = receiver as Pair<*, *>
                val element = value as Element2
                return if (element is Whitespace) {
                    Pair(element, pair.second)
                } else {
                    Pair(pair.first, (pair.second as Listener4).d(element))
                }
            }

            3 -> {
                val extracted = receiver as SplitModifiers
                val element = value as Element2
                // Kind, DelegatingWrapper2 and SizeElement go to sizeModifiers and everything else
                // to nonSizeModifiers; folding [SizeElement, X] adds the first to size and X to
                // non-size.
                return if (element !is Kind && element !is DelegatingWrapper2 && element !is SizeElement) {
                    SplitModifiers(extracted.sizeModifiers, extracted.nonSizeModifiers.d(element))
                } else {
                    SplitModifiers(extracted.sizeModifiers.d(element), extracted.nonSizeModifiers)
                }
            }

            // As a fold step this yields the last DelegatingWrapper2 seen, or the start value if
            // there is none.
            4 -> {
                val element = value as Element2
                return if (element is DelegatingWrapper2) element else receiver
            }

            // Same pattern for Kind: the last Kind wins, otherwise the start value.
            5 -> {
                val element = value as Element2
                return if (element is Kind) element else receiver
            }

            6 -> {
                val element = value as Element2
                return if (element is DelegatingWrapper2) element else receiver
            }

            7 -> {
                val element = value as Element2
                return if (element is Kind) element else receiver
            }

            // Like opcode 2, but Break elements replace first.
            8 -> {
                val pair = receiver as Pair<*, *>
                val element = value as Element2
                return if (element is Break) {
                    Pair(element, pair.second)
                } else {
                    Pair(pair.first, (pair.second as Listener4).d(element))
                }
            }

            9 -> {
                val pair = receiver as Pair<*, *>
                val element = value as Element2
                return if (element is Whitespace) {
                    Pair(element, pair.second)
                } else {
                    Pair(pair.first, (pair.second as Listener4).d(element))
                }
            }

            // Counts Whitespace elements: folding from 0 over [Whitespace, other, Whitespace]
            // gives 2.
            10 -> {
                var counter = (receiver as Number).toInt()
                if (value as Element2 is Whitespace) {
                    counter++
                }
                return counter
            }

            // Structural equality through equals, returned as a Boolean.
            11 -> return receiver == value
            12 -> return receiver == value
            13 -> return receiver == value
            14 -> return receiver == value
            // Only the casts can fail; when both values are PreviewUtils the result is true.
            15 -> {
                receiver as PreviewUtils
                value as PreviewUtils
                return true
            }

            16 -> {
                receiver as PreviewUtils
                value as PreviewUtils
                return true
            }

            17 -> {
                receiver as PreviewUtils
                value as PreviewUtils
                return true
            }

            18 -> {
                receiver as PreviewUtils
                value as PreviewUtils
                return true
            }

            19 -> (receiver as Record).listener = value as Listener4
            // The payload and header setters unwrap .value before storing it.
            20 -> (receiver as Record).payload = (value as Payload).value
            21 -> (receiver as Record).header = (value as Header).value
            // A null receiver returns value as is; otherwise value is appended, so [a] and [b, c]
            // give [a, b, c].
            22 -> {
                val list = receiver as List<Any?>?
                val other = value as List<Any?>?
                return if (list == null) other else list.plus(other as Iterable<Any?>)
            }

            // Stores the spec's packedSize, not the spec itself.
            23 -> (receiver as Settings3).size = (value as SizeSpec).packedSize
            24 -> (receiver as Settings3).source = value as Source
            25 -> (receiver as Binding).listener = value as Listener4
            26 -> (receiver as Config2).label = value as String
            27 -> (receiver as Config2).listener = value as Listener4
            28 -> (receiver as Config2).mode = value as Mode
            else -> (receiver as Config2).level = (value as Number).toInt()
        }
        // Setter branches fall through to here and return Unit.
        return Unit
    }

    /**
     * Each instance has arity 2 and a fixed opcode; the A and B selector pairs run identical
     * branches.
     */
    companion object {
        public val longSetter: UpdateLambda2 = UpdateLambda2(2, 0)
        public val objectSetter: UpdateLambda2 = UpdateLambda2(2, 1)
        public val pairFirstMapper: UpdateLambda2 = UpdateLambda2(2, 2)
        public val pairSplitter: UpdateLambda2 = UpdateLambda2(2, 3)
        public val delegatingSelectorA: UpdateLambda2 = UpdateLambda2(2, 4)
        public val kindSelectorA: UpdateLambda2 = UpdateLambda2(2, 5)
        public val delegatingSelectorB: UpdateLambda2 = UpdateLambda2(2, 6)
        public val kindSelectorB: UpdateLambda2 = UpdateLambda2(2, 7)
        public val breakPairMapper: UpdateLambda2 = UpdateLambda2(2, 8)
        public val whitespacePairMapper: UpdateLambda2 = UpdateLambda2(2, 9)
        public val incrementIfMatch: UpdateLambda2 = UpdateLambda2(2, 10)
        public val equalityCheckA: UpdateLambda2 = UpdateLambda2(2, 11)
        public val equalityCheckB: UpdateLambda2 = UpdateLambda2(2, 12)
        public val equalityCheckC: UpdateLambda2 = UpdateLambda2(2, 13)
        public val equalityCheckD: UpdateLambda2 = UpdateLambda2(2, 14)
        public val sameClassCheckA: UpdateLambda2 = UpdateLambda2(2, 15)
        public val sameClassCheckB: UpdateLambda2 = UpdateLambda2(2, 16)
        public val sameClassCheckC: UpdateLambda2 = UpdateLambda2(2, 17)
        public val sameClassCheckD: UpdateLambda2 = UpdateLambda2(2, 18)
        public val mediaSetter: UpdateLambda2 = UpdateLambda2(2, 19)
        public val payloadSetter: UpdateLambda2 = UpdateLambda2(2, 20)
        public val headerSetter: UpdateLambda2 = UpdateLambda2(2, 21)
        public val listConcatenator: UpdateLambda2 = UpdateLambda2(2, 22)
        public val sizeSetter: UpdateLambda2 = UpdateLambda2(2, 23)
        public val sourceSetter: UpdateLambda2 = UpdateLambda2(2, 24)
        public val bindingListenerSetter: UpdateLambda2 = UpdateLambda2(2, 25)
        public val labelSetter: UpdateLambda2 = UpdateLambda2(2, 26)
        public val configListenerSetter: UpdateLambda2 = UpdateLambda2(2, 27)
        public val modeSetter: UpdateLambda2 = UpdateLambda2(2, 28)
        public val levelSetter: UpdateLambda2 = UpdateLambda2(2, 29)
    }
}
