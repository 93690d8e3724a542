/*
 * Feeds playback check results through PlaybackCheckAdapter into TvingExoPlayer. Code 000 leaves
 * otherDevicePlaying null, while 091 sets it with the session key.
 */
package com.ralromex.player.core.data.player

import com.ralromex.player.core.data.dto.MediaInfoResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ResourceSuccess
import unnamed.ResultInfo

@RunWith(RobolectricTestRunner::class)
class TvingExoPlayerTest {
    @Test
    fun playbackCheckFlagsAnotherDeviceOnlyForCode091() = runBlocking {
        val player = TvingExoPlayer()
        val check = PlaybackCheckAdapter(player)
        check.emit(ResourceSuccess(MediaInfoResponse(result = ResultInfo(code = "000"))))
        assertNull(player.otherDevicePlaying.value)
        check.emit(ResourceSuccess(MediaInfoResponse(result = ResultInfo(code = "091", sessionKey = "s1"))))
        assertEquals("s1", player.otherDevicePlaying.value?.sessionKey)
    }
}
