/*
 * Replay click event that carries the chosen schedule time slot.
 */
package unnamed

data class SelectTimeSlot(
      val timeSlot: ScheduleTimeSlot
  ) : ReplayClickEvent()
