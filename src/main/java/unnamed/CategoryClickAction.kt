package unnamed

/** A category chip's tap (ListItemContent cases 1 and 2): hands the category to [onClick]. */
class CategoryClickAction(private val onClick: Function1<Any?, Any?>, private val category: CategoryModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick.invoke(category)
    }
}
