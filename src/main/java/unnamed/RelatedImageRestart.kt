/*
 * Re-runs relatedContentImage for the saved URL, with the low bit of the saved change flags set.
 */
package unnamed

/** Restarts ButtonComposables.relatedContentImage. */
class RelatedImageRestart(private val imageUrl: String?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.relatedContentImage(imageUrl, composer, ComposeDimens.updateChangedFlags(changed or 1))
}
