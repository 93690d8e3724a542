package unnamed

/** The strip's label of each item (kind 28): the item's title or text; the [selection]'s index shows its chosen item. */
fun ItemContentLambda(selection: ItemSelection, kind: Int): (Any?, Any?) -> Any? = { item, index ->
    val shown = if (index == selection.index) selection.item else item
    (shown as? TitledItem)?.title ?: shown.toString()
}
