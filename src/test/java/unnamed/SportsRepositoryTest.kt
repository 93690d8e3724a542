/*
 * Checks how SportsRepository.mapGameList places home and away teams on the display when the
 * served game gives no position for either team.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class SportsRepositoryTest {
    @Test
    fun gameListPutsTeamsWithoutAServedPositionOnOppositeSides() {
        val json = """{"bands":[{"bandName":"b","items":[{"code":"G1","status":"LIVE","home":{"name":"Home Team"},"away":{"name":"Away Team"}}]}]}"""
        val response = Gson().fromJson(json, SportsBandResponse::class.java)
        // The second argument is an empty list, and single() requires exactly one mapped game.
        val game = SportsRepository.mapGameList(response, emptyList()).single()
        // With no served position, the away team goes on the left and the home team on the right.
        assertEquals(TeamPosition.LEFT, game.away.teamPositionInDisplay)
        assertEquals(TeamPosition.RIGHT, game.home.teamPositionInDisplay)
    }
}
