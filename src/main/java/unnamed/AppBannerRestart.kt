package unnamed

/**
 * Restarts PlayerLifecycleHelper.appBannerContent with the same arguments (kind 1; the restart
 * lambda R8 had merged into ComposeSlotContent).
 */
internal class AppBannerRestart(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Modifier2?,
    private val onSettingsClick: Function1<Any, Unit>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        PlayerLifecycleHelper.appBannerContent(ComposeDimens.updateChangedFlags(changed or 1), composer, modifier, onSettingsClick)
    }
}
