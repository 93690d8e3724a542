package unnamed

/** Loads the schedule [fetchSchedule] of the given code. */
interface ScheduleSelectionRepository {
    suspend fun fetchSchedule(code: String): Result<SelectableSchedule>
}
