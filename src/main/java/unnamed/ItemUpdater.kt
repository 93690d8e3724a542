package unnamed

/** Marks the program with this code starting at reserveDateTime as reserved or not, leaving the others as they are. */
class ItemUpdater(
    private val code: String,
    private val reserveDateTime: Long,
    private val isReserved: Boolean,
) : (List<LiveVo>) -> List<LiveVo> {
    override fun invoke(items: List<LiveVo>): List<LiveVo> = items.map {
        if (it.code == code && it.broadcastStartTime == reserveDateTime) it.copy(isReserved = isReserved) else it
    }
}
