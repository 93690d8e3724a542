package unnamed

/**
 * ChannelCards' secondary keyed-lambda singleton (kind 3), a composable block with no content of
 * its own. (ComposableSlot, the name the companion first used, is the Compose UI library copy.)
 */
class SecondaryKeyedContent(private val kind: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
