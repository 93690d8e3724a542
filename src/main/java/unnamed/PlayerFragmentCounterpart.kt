package unnamed

/** A fragment of a player screen that is told when the player activity is created (again, after recreation). */
interface PlayerFragmentCounterpart {
    fun onPlayerActivityCreated()
}
