package unnamed

// The navigation host's entries (ListUtils.NavHost): navigation3's entry provider, filled route class
// by route class, and the resolver that turns a back stack key into its entry.

/** The entries' content keys: navigation's default, the key's string form. */
object EntryContentKeys {
    @JvmField val byKey: (Any) -> Any = { key -> key.toString() }
}
