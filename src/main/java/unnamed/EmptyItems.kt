package unnamed

// ---- The player detail's write sheet and talk (ViewModelCollector) ----

/** The empty item list a cleared list is reset to (itself an empty list; INSTANCE and EMPTY name it too). */
object EmptyItems : List<Nothing> by emptyList() {
    val INSTANCE: List<Nothing> get() = this
    val EMPTY: List<Nothing> get() = this
}
