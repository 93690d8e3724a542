// Compose's Updater.set under the name some compiled layouts use.
package unnamed

object ComposeNodes {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any?) = NodeUpdater.set(composer, value, block)
    @JvmStatic fun reconcile(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun applyCompositeKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)

    /** The shorts player's icon-and-label button; the changed flags are not passed on. */
    @JvmStatic
    fun iconLabelButton(iconRes: Int?, label: String, onClick: Function0<*>, modifier: Modifier?, iconSize: Float, composer: Composer, changed: Int, mask: Int) =
        IconLabelButtons.show(iconRes, label, onClick, modifier, iconSize, composer, mask)
}
