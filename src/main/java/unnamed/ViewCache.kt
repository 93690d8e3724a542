package unnamed

/** Remembers the last view target a gesture hit (SwitchLambda case 7 stores it). */
class ViewCache {
    internal var target: ViewTarget? = null
}
