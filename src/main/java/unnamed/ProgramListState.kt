package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The channel's program list of the live player screen, empty until its programs load. */
object ProgramListState {
    @JvmField
    val INITIAL: ImmutableList<Any?> = persistentListOf()
}
