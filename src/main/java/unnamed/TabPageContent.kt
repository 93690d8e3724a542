package unnamed

/**
 * The category pager's page (PlayerLifecycleHelper.tabsWithIndicator, kind 2): the page's category
 * contents, or the empty view when it has none.
 */
class TabPageContent(
    private val kind: Int,
    private val tabs: List<Any?>,
    private val onTabClick: Function1<Any, Unit>,
    private val onTabChange: Function1<Any, Unit>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val info = tabs[page as Int] as CategoryInfo
        if (info.contents.isEmpty()) {
            PlayerLifecycleHelper.renderEmpty(0, composer as Composer, null, onTabChange)
        } else {
            PlayerLifecycleHelper.renderItems(info, info.contents, onTabClick, onTabChange, null, composer as Composer, 0)
        }
        return Unit
    }
}
