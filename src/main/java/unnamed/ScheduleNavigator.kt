package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The schedule screen's navigation state: the channel list that it shows now. */
class ScheduleNavigator {
    val channelListState: MutableState<ScheduleChannelListState?> = mutableStateOf(null)
}
