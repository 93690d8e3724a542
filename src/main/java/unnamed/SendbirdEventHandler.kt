/*
 * Runs one of many single-argument callbacks, chosen by caseId and each using name. Cases 0 and 1
 * log a connect or disconnect line under the tag sendbird. Case 2 stores name as a one-item labels
 * list in a PropertyHolder. Every other caseId adds parameters and return types built from name to
 * a SignatureBuilder. p1 is cast to the type that the case expects, so an argument of any other
 * type throws ClassCastException. caseId is fixed at construction, so an instance always takes the
 * same branch.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlin.jvm.internal.Lambda

// Several callbacks share this class; caseId picks the one that runs.
class SendbirdEventHandler(
    val name: String,
    val caseId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Lambda(1) records an arity of one, matching the single p1 argument.
     */
    override fun invoke(p1: Any?) {
        when (this.caseId) {
            // The casts in cases 0 and 1 only check that p1 is a ChatState; the value goes unused,
            // and only name reaches the log.
            0 -> {
                (p1 as ChatState)
                TvingLog.d("sendbird", "$name connected")
            }
            1 -> {
                (p1 as ChatState)
                TvingLog.d("sendbird", "$name disconnected")
            }
            2 -> {
                // Writes the single-element list [name] under PropertyKeys.labels.
                val holder = (p1 as PropertyHolder)
                holder.properties.put(PropertyKeys.labels, listOf(name))
            }
            3 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard, Qualifiers.standard)
            }
            4 -> {
                // In every case that makes both kinds of call, parameter calls come before
                // returns.
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard)
            }
            5 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard)
                builder.parameter(name, Qualifiers.standard)
            }
            6 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard)
                builder.returns(name, Qualifiers.standard)
            }
            7 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard)
                builder.parameter(name, Qualifiers.standard)
                builder.returns(name, Qualifiers.standard)
            }
            8 -> {
                val builder = (p1 as SignatureBuilder)
                builder.returns(name, Qualifiers.standard)
            }
            9 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard, Qualifiers.standard)
                // returnsPrimitive takes a PrimitiveType instead of a name with qualifiers; cases
                // 9, 16 and 22 and the else branch end this way.
                builder.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            10 -> {
                val builder = (p1 as SignatureBuilder)
                builder.returns(name, Qualifiers.standard, Qualifiers.standard)
            }
            11 -> {
                // Makes the same call as case 10, so editing one case leaves the other unchanged.
                val builder = (p1 as SignatureBuilder)
                builder.returns(name, Qualifiers.standard, Qualifiers.standard)
            }
            12 -> {
                val builder = (p1 as SignatureBuilder)
                // Makes the same call as case 3.
                builder.parameter(name, Qualifiers.standard, Qualifiers.standard)
            }
            13 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard, Qualifiers.standard, Qualifiers.standard)
            }
            14 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard)
                builder.parameter(name, Qualifiers.standard)
                // Cases 14, 15 and 21 return with Qualifiers.alternate; Qualifiers.secondary
                // appears only in cases 18 to 20.
                builder.returns(name, Qualifiers.alternate)
            }
            15 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard)
                builder.parameter(name, Qualifiers.standard)
                builder.returns(name, Qualifiers.alternate)
            }
            16 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard)
                builder.parameter(name, Qualifiers.standard)
                builder.parameter(name, Qualifiers.standard)
                builder.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            17 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard, Qualifiers.standard, Qualifiers.standard, Qualifiers.standard)
            }
            18 -> {
                val builder = (p1 as SignatureBuilder)
                builder.returns(name, Qualifiers.standard, Qualifiers.secondary)
            }
            19 -> {
                val builder = (p1 as SignatureBuilder)
                builder.returns(name, Qualifiers.secondary)
            }
            20 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard, Qualifiers.secondary)
            }
            21 -> {
                val builder = (p1 as SignatureBuilder)
                builder.returns(name, Qualifiers.alternate)
            }
            22 -> {
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard)
                builder.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            else -> {
                // Any caseId outside 0 to 22, negatives included, lands here. It expects a
                // SignatureBuilder and adds two standard parameters and a BOOLEAN return.
                val builder = (p1 as SignatureBuilder)
                builder.parameter(name, Qualifiers.standard)
                builder.parameter(name, Qualifiers.standard)
                builder.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
        }
    }
}
