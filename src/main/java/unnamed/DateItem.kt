package unnamed

/** One day of the weekly schedule as the server lists it: its date, day of month and weekday, and the address of its schedule. */
data class DateItem(
    val date: String,
    val day: Int,
    val dayOfWeek: String,
    val isToday: Boolean,
    val isSelected: Boolean,
    val apiUrl: String,
)
