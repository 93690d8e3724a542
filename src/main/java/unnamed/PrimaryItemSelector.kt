/*
 * Picks the first SelectableItem among the package view holder's items, or null when there is
 * none.
 */
package unnamed

internal object PrimaryItemSelector : (ComponentContainer) -> SelectableItem? {
    override fun invoke(container: ComponentContainer): SelectableItem? =
        container.getComponent(ComponentKeys.PACKAGE_VIEW_HOLDER)
            .items
            .filterIsInstance<SelectableItem>()
            .firstOrNull()
}
