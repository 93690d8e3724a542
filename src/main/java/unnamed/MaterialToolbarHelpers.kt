package unnamed

/** Material's ToolbarUtils lookups under the names the search view helper uses. */
object MaterialToolbarHelpers {
    @JvmStatic fun findActionMenuView(toolbar: androidx.appcompat.widget.Toolbar) = com.google.android.material.internal.ToolbarUtils.getActionMenuView(toolbar)
    @JvmStatic fun findNavigationButton(toolbar: androidx.appcompat.widget.Toolbar) = com.google.android.material.internal.ToolbarUtils.getNavigationIconButton(toolbar)
}
