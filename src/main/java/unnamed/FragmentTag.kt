package unnamed

/** The key a fragment is registered under. */
interface FragmentTag
