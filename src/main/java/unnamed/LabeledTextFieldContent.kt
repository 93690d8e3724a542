/*
 * Emits a labeled input block as a lambda that takes a composer and a change mask. It builds an
 * outer container holding a column and then a row. The column holds the label and supporting text,
 * an optional prefix section driven by checked, and an optional input field. The row holds an
 * optional leading element, the main field and an optional trailing element. Every container
 * repeats the same call sequence on the composer. Values built from inputs are cached in the
 * composer and rebuilt only when those inputs change. When composer.V returns false, the whole
 * body is just one composer.Y call.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class LabeledTextFieldContent(
    @JvmField val dimensions: rv2,
    @JvmField val compact: Boolean,
    @JvmField val label: String?,
    @JvmField val supportingText: String?,
    @JvmField val showPrefix: Boolean,
    @JvmField val checked: Boolean,
    @JvmField val onPrefixClick: Function0<*>,
    @JvmField val inputState: ButtonHelper,
    @JvmField val isError: Boolean,
    @JvmField val isReadOnly: Boolean,
    @JvmField val isFocusable: Boolean,
    @JvmField val isSingleLine: Boolean,
    @JvmField val textStyle: ActionContent,
    @JvmField val shape: ProgressInfo,
    @JvmField val onValueChange: Function1<*, *>,
    @JvmField val visualState: PlaybackController,
    @JvmField val isPassword: Boolean,
    @JvmField val colors: ControllerHelper,
    @JvmField val errorInfo: VideoFormat?,
    @JvmField val isSelectable: Boolean,
    @JvmField val isHovered: Boolean,
    @JvmField val isPressed: Boolean,
    @JvmField val isMultiline: Boolean,
    @JvmField val isSecure: Boolean,
    @JvmField val modifier: VolumeManager
) : Function2<e55, Int, Unit> {

    override fun invoke(composer: e55, changed: Int): Unit {
        val padding = this.dimensions.c
        // Only the low two bits of changed are read, and the second argument is false exactly when
        // they equal 2.
        if (composer.V(changed and 1, (changed and 3) != 2)) {
            val rootModifier = tzd.c
            val alignment = zj4.g
            val rootPolicy = g61.d(alignment, false)
            // Each container runs this sequence in the same order: a key from composer.T, the
            // locals, the materialized modifier, j0, then k(fz6.n0) or s0 depending on composer.S,
            // then the py6.I writes. Later containers write the key through n92.l instead of py6.I
            // plus py6.F, so keep the sequences in step when editing.
            val rootKey = java.lang.Long.hashCode(composer.T)
            val rootLocals = composer.l()
            val rootMaterialized = n8b.F(composer, rootModifier)
            composer.j0()
            if (composer.S) {
                composer.k(fz6.n0)
            } else {
                composer.s0()
            }
            py6.I(composer, rootPolicy, ha6.j)
            py6.I(composer, rootLocals, ha6.i)
            py6.I(composer, rootKey, ha6.k)
            py6.F(composer)
            py6.I(composer, rootMaterialized, ha6.h)
            val arrangement = s80.a
            val columnPolicy = mac.a(arrangement, zj4.p, composer, 0)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val columnMaterialized = n8b.F(composer, hu8.a)
            composer.j0()
            if (composer.S) {
                composer.k(fz6.n0)
            } else {
                composer.s0()
            }
            py6.I(composer, columnPolicy, ha6.j)
            py6.I(composer, columnLocals, ha6.i)
            n92.l(columnKey, composer, ha6.k, composer)
            py6.I(composer, columnMaterialized, ha6.h)
            // The first padding value is padding + 6 unless compact, so padding 16 gives 22, while
            // compact keeps 16.
            u1g.u(0, composer, o30.Z(oac.a(hu8.a, 1.0f), if (!this.compact) padding + 6.0f else padding, 6.0f, 0.0f, 0.0f, 12), this.label, this.supportingText)
            if (this.showPrefix) {
                composer.f0(1921953256)
                val prefixClick = androidx.compose.runtime.d.l(this.onPrefixClick, composer)
                val isChecked = this.checked
                // The initial value is rebuilt from w61(12, isChecked) only when checked differs
                // from the previous call or the slot still holds ga2.a. Otherwise the cached one
                // is reused.
                val checkedChanged = composer.g(isChecked)
                var initial = composer.Q()
                val empty = ga2.a
                if (checkedChanged || initial === empty) {
                    initial = w61(12, isChecked)
                    composer.p0(initial)
                }
                // The r59 value from yy6.Q is reused below for the effect, the click callback and
                // the c37.b flag.
                val expanded = yy6.Q(arrayOfNulls<Any>(0), initial as Function0<*>, composer, 0) as r59
                // The effect is rebuilt when checked, expanded or the prefix click changes, and it
                // is passed to st7.l together with isChecked.
                val effectChanged = composer.g(isChecked) or composer.f(expanded) or composer.f(prefixClick)
                var effect = composer.Q()
                if (effectChanged || effect === empty) {
                    effect = y09(isChecked, expanded, prefixClick, null, 1)
                    composer.p0(effect)
                }
                st7.l(composer, isChecked, effect as Function2<*, *, *>)
                val prefixModifier = o30.Z(hu8.a, 0.0f, 6.0f, 0.0f, 0.0f, 13)
                val prefixPolicy = g61.d(alignment, false)
                val prefixKey = java.lang.Long.hashCode(composer.T)
                val prefixLocals = composer.l()
                val prefixMaterialized = n8b.F(composer, prefixModifier)
                composer.j0()
                if (composer.S) {
                    composer.k(fz6.n0)
                } else {
                    composer.s0()
                }
                py6.I(composer, prefixPolicy, ha6.j)
                py6.I(composer, prefixLocals, ha6.i)
                n92.l(prefixKey, composer, ha6.k, composer)
                py6.I(composer, prefixMaterialized, ha6.h)
                val onValueChange = this.onValueChange
                val callbackChanged = composer.f(expanded) or composer.f(onValueChange)
                var callback = composer.Q()
                if (callbackChanged || callback === empty) {
                    // The callback captures expanded and onValueChange, so it is rebuilt only when
                    // one of those two changes.
                    callback = iq0(expanded, onValueChange, 1)
                    composer.p0(callback)
                }
                k1b.a(
                    this.shape,
                    callback as Function1<*, *>,
                    null,
                    false,
                    0.0f,
                    0.0f,
                    true,
                    this.visualState.d(),
                    composer,
                    1572864,
                    60
                )
                // The current value of expanded is cast to Boolean here, so it must hold a
                // Boolean.
                c37.b(expanded.getValue() as Boolean, null, 8.0f, composer, 24966)
                // q(true) closes the prefix container and q(false) closes the 1921953256 branch.
                // The else branch calls f0 with its own key and then q(false), so either path
                // makes the same pairing.
                composer.q(true)
                composer.q(false)
            } else {
                composer.f0(1922790287)
                composer.q(false)
            }
            val inputState = this.inputState
            // The input field is emitted only when w17.C(inputState) is false.
            if (!w17.C(inputState)) {
                composer.f0(1923002513)
                // The padding values passed are 0, 6, and then 6 plus 4 when compact or 6 plus
                // padding otherwise. So padding 16 gives 22 and compact gives 10.
                fy6.b(
                    inputState,
                    this.compact,
                    this.isError,
                    this.isReadOnly,
                    this.isFocusable,
                    this.isSingleLine,
                    this.textStyle,
                    o30.Z(
                        if (this.showPrefix) {
                            // With a prefix, the modifier starts from oac.a(hu8.a, 1.0f) and
                            // passes 2 to tzd.u. Without one, it passes hu8.a and 3.
                            tzd.u(oac.a(hu8.a, 1.0f), 2)
                        } else {
                            tzd.u(hu8.a, 3)
                        },
                        0.0f,
                        6.0f,
                        6.0f + (if (this.compact) 4.0f else padding),
                        0.0f,
                        9
                    ),
                    composer,
                    0
                )
                composer.q(false)
            } else {
                composer.f0(1924498511)
                composer.q(false)
            }
            // This closes the column, and the row is emitted after it inside the outer container.
            composer.q(true)
            val rowPadding = this.dimensions.c
            // rowPadding reads dimensions.c again. The third argument drops to 4 when compact, so
            // padding 16 gives 16 and 16, while compact gives 16 and 4.
            val rowModifier = o30.Z(rootModifier, rowPadding, 0.0f, if (this.compact) 4.0f else rowPadding, 0.0f, 10)
            val rowPolicy = mac.a(arrangement, zj4.q, composer, 48)
            val rowKey = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val rowMaterialized = n8b.F(composer, rowModifier)
            composer.j0()
            if (composer.S) {
                composer.k(fz6.n0)
            } else {
                composer.s0()
            }
            py6.I(composer, rowPolicy, ha6.j)
            py6.I(composer, rowLocals, ha6.i)
            n92.l(rowKey, composer, ha6.k, composer)
            py6.I(composer, rowMaterialized, ha6.h)
            // The leading and trailing elements are skipped when compact, when inputState is
            // mc8.c, when r47.O(inputState) holds, or for a password field.
            if (this.compact || inputState == mc8.c || r47.O(inputState) || this.isPassword) {
                composer.f0(583348824)
                composer.q(false)
            } else {
                composer.f0(583112697)
                sib.a(this.colors, o30.X(16.0f, 0.0f, 2, hu8.a), composer, 48)
                composer.q(false)
            }
            val errorInfo = this.errorInfo
            // The second-to-last flag is true only when errorInfo is non-null and its b is true. A
            // null errorInfo passes false.
            xy6.i(
                inputState,
                this.isSelectable,
                this.isHovered,
                this.isPressed,
                this.isMultiline,
                true,
                this.isSecure,
                oac.a(hu8.a, 1.0f),
                errorInfo != null && errorInfo.b,
                composer,
                196608
            )
            // This is the same test as above, so the trailing element from oy6.l appears in
            // exactly the cases where the leading one from sib.a does.
            if (this.compact || inputState == mc8.c || r47.O(inputState) || this.isPassword) {
                composer.f0(584443000)
                composer.q(false)
            } else {
                composer.f0(584218405)
                oy6.l(this.modifier, o30.X(16.0f, 0.0f, 2, hu8.a), composer, 48)
                composer.q(false)
            }
            // These two calls close the row and then the outer container, matching the two opening
            // sequences.
            composer.q(true)
            composer.q(true)
        } else {
            composer.Y()
        }
    }
}
