/*
 * Converts a legacy snake_case EpisodeListResponse into PlayEpisodeListResponse and checks where
 * each legacy field lands on the episode item, its episode and its program.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayEpisodeListResponseTest {
    @Test
    fun mapsTheLegacyEpisodeItemsForTheEpisodeList() {
        val json = """{"has_more":"Y","result":[{"vod_type":"VOD","adult_yn":"Y","episode":{"code":"E1","frequency":3,""" +
            """"broadcast_date":20240105,"pip_cliptype":"C012","quality":"UHD","name":{"ko":"Ep 3"},"image":[{"code":"CAIE0400","url":"/e.jpg"}]},""" +
            """"program":{"image":[{"code":"CAIP0400","url":"/p.jpg"}]}}]}"""
        // Gson fills the legacy model first, and PlayEpisodeListResponse.from then maps it.
        val response = PlayEpisodeListResponse.from(Gson().fromJson(json, EpisodeListResponse::class.java))
        assertEquals("Y", response.hasMoreYn)
        val item = response.episodes.single()
        val episode = item.episode!!
        assertEquals("E1", episode.contentCode)
        // The legacy pip_cliptype becomes the typeCode.
        assertEquals("C012", episode.typeCode)
        assertEquals(3, episode.episodeNumber)
        // The numeric broadcast_date 20240105 becomes the string "20240105" for sorting, and its
        // first four digits give the year 2024.
        assertEquals("20240105", episode.broadcastDateForSort)
        assertEquals(2024L, episode.broadcastYear)
        // The Korean entry of the name object becomes the title.
        assertEquals("Ep 3", episode.title!!.value)
        // A quality of "UHD" becomes uhdYn "Y".
        assertEquals("Y", episode.uhdYn)
        // adult_yn sits on the result item, not on the episode, yet it ends up on the mapped
        // episode.
        assertEquals("Y", episode.adultYn)
        // The program's images keep their codes, so they can still be picked by code.
        assertEquals("/p.jpg", item.program!!.images!!.single { it.code == "CAIP0400" }.url)
        assertEquals("20240105", item.broadcastDate!!.value)
    }
}
