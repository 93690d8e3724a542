package unnamed

/** The composition locals that the widget reads. */
object ComposeLocals {
    val localContext = androidx.glance.LocalContext
}
