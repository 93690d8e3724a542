/*
 * Declares suspending calls that add or remove a watch reservation by schedule code.
 */
package com.ralromex.core.data.remote.source.live

interface WatchReservationRemoteSource {
    suspend fun addWatchReservation(scheduleCode: String)

    suspend fun removeWatchReservation(scheduleCode: String)
}
