package unnamed

/**
 * Restart lambdas of the tab composables, one per [kind]. Kind 1: PlayerLifecycleHelper's
 * tabsWithIndicator, re-invoked with the same arguments when its group recomposes.
 */
class TabsContentLambda(
    private val tabs: GroupItem<Any?>,
    private val onTabClick: Function1<Any, Unit>,
    private val onTabChange: Function1<Any, Unit>,
    private val modifier: Modifier2?,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> PlayerLifecycleHelper.tabsWithIndicator(tabs, onTabClick, onTabChange, modifier, composer, ComposeDimens.updateChangedFlags(flags or 1))
            else -> throw IllegalStateException("no restart lambda of kind $kind")
        }
    }
}
