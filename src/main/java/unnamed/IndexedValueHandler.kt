package unnamed

/** Takes each indexed value after the paired collector has (UiEventHandler kind 3). */
fun interface IndexedValueHandler {
    fun handle(value: IndexedValue<*>)
}
