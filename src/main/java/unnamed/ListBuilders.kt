package unnamed

object ListBuilders {
    @JvmStatic fun <T> listOf(elements: Array<out T>): List<T> = if (elements.isEmpty()) emptyList() else elements.asList()
    @JvmStatic fun <T> listOfItems(elements: Array<out T>): List<T> = listOf(elements)
    @JvmStatic fun <T> listOfAll(elements: Array<out T>): List<T> = listOf(elements)
}
