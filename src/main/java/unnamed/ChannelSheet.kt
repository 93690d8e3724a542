package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/** A channel's information sheet. */
data class ChannelSheet(
    val channelId: String,
    val channelName: String,
    val programId: String,
    val programName: String,
    val isLive: Boolean,
    val isFree: Boolean,
    val showSchedule: Boolean,
    val authGate: AuthGate,
) : BottomSheetContent
