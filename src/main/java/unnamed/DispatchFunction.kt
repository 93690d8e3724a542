/*
 * One function object whose behaviour is picked by variant. Each branch casts or type-tests its
 * single argument and returns Unit, a Boolean, a converted value or a mutated state. The companion
 * holds shared instances for variants 0 through 11.
 */
package unnamed

import android.media.MediaCodec

class DispatchFunction(
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (this.variant) {
            0 -> {
                // Only the cast matters here: a non-null argument of another type throws
                // ClassCastException, and the branch returns Unit.
                p1 as androidx.fragment.app.q
                Unit
            }

            1 -> {
                p1 as androidx.fragment.app.q
                Unit
            }

            2 -> p1 is MediaCodec.CryptoException
            3 -> p1 is ChannelPosition
            4 -> when {
                // Only the Boolean false picks the default colour; any other argument must be an
                // Int, or the cast throws.
                p1 == false -> Color2(Color2.Default)
                else -> Color2(ChannelCards.colorOf(p1 as Int))
            }

            // Integer division truncates toward zero, so 7 gives 2 and -7 gives -2.
            5 -> (p1 as Number).toInt() / 3
            6, 7, 8, 9, 10 -> FilterComposables.convert(p1)
            11 -> {
                val state = p1 as ListingState
                val source = state.source
                // Copies the source's leading part, then its content, then its trailing part into
                // the state, and returns Unit.
                ListingFormatter.update(state.leading, source.leading, 6)
                state.content.assign(source.content)
                ListingFormatter.update(state.trailing, source.trailing, 6)
                Unit
            }

            12 -> Name.of(p1 as String)
            13 -> (p1 as ValueProvider).factory.invoke()

            14, 15 -> p1 as Entry
            else -> {
                // A null name is reported and yields null if the report returns. Otherwise the
                // result tells whether the name differs from ReservedNames.skipped.
                val name = p1 as QualifiedName?
                if (name != null) {
                    name != ReservedNames.skipped
                } else {
                    ArgumentChecks.reportNull("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor\$1.invoke must not be null")
                    null
                }
            }
        }
    }

    companion object {
        @JvmField val EMPTY_FRAGMENT_CALLBACK = DispatchFunction(0)
        @JvmField val EMPTY_FRAGMENT_CALLBACK_2 = DispatchFunction(1)
        @JvmField val IS_CRYPTO_EXCEPTION = DispatchFunction(2)
        @JvmField val IS_CHANNEL_POSITION = DispatchFunction(3)
        @JvmField val TO_COLOR = DispatchFunction(4)
        @JvmField val DIVIDE_BY_THREE = DispatchFunction(5)
        @JvmField val CONVERT = DispatchFunction(6)
        @JvmField val CONVERT_2 = DispatchFunction(7)
        @JvmField val CONVERT_3 = DispatchFunction(8)
        @JvmField val CONVERT_4 = DispatchFunction(9)
        @JvmField val CONVERT_5 = DispatchFunction(10)
        @JvmField val RESTORE_LISTING = DispatchFunction(11)
    }
}
