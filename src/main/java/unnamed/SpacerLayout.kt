/*
 * Forwards a spacer call to SpacerKt, keeping the composer-first argument order.
 */
package unnamed

object SpacerLayout {
    @JvmStatic fun spacer(composer: Composer, modifier: androidx.compose.ui.Modifier) = SpacerKt.spacer(composer, modifier)
}
