/*
 * Captures every argument of a TextFieldImpl call and repeats that call when invoked with a
 * Composer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TextFieldLambda2(
    @JvmField val value: Any?,
    @JvmField val modifier: Modifier,
    @JvmField val onValueChange: (Any?) -> Unit,
    @JvmField val config: TextFieldConfig,
    @JvmField val text: String,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val decoration: TextFieldDecoration,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignoredChanged: Int,
    ) {
        // The Int argument of invoke is not used. Each call reuses the captured changed value with
        // bit 1 set, passed through updateChangedFlags, along with the captured defaults.
        TextFieldImpl(
            value,
            modifier,
            onValueChange,
            config,
            text,
            onAction,
            decoration,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
