/*
 * Emits DataLoading, then either one DataSuccess holding the user's KBO team games or one
 * DataFailure. It fetches the teams using fixed OS and screen codes and picks the first team that
 * has a code. It then fetches that team's schedule and turns each entry into a KboGame.
 */
package unnamed

import com.ralromex.core.data.remote.source.service.SportsService
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The games of the user's KBO team: the team from the user's teams, then that team's schedule. */
class GetMyTeamGameUseCase @Inject constructor(private val sportsService: SportsService) {
    operator fun invoke(): Flow<DataResult<MyTeamGames>> = flow {
        emit(DataLoading)
        val result = try {
            DataSuccess(load())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataFailure(e)
        }
        emit(result)
    }

    private suspend fun load(): MyTeamGames {
        val gson = GsonHolder.gson
        val teams = gson.toJsonTree(sportsService.getTeams(OS_CODE, SCREEN_CODE).result)
        // A null isMyTeam counts as the user's team. A non-array result or no match throws
        // NoMyTeamException.
        val teamCode = (if (teams.isJsonArray) gson.fromJson(teams, Array<ScheduleTeamResponse>::class.java) else null)
            ?.firstOrNull { it.isMyTeam != false && !it.code.isNullOrEmpty() }?.code
            ?: throw NoMyTeamException()
        val schedule = gson.toJsonTree(sportsService.getMyTeamSchedule("KBO", teamCode).result)
        // A schedule that isn't a JSON array gives an empty game list, not a failure.
        val items = if (schedule.isJsonArray) gson.fromJson(schedule, Array<ScheduleItemResponse>::class.java).toList() else emptyList()
        return MyTeamGames(items.mapNotNull { it.toKboGame() })
    }

    /**
     * Entries without a home or away team map to null and are dropped.
     */
    private fun ScheduleItemResponse.toKboGame(): KboGame? {
        val home = home ?: return null
        val away = away ?: return null
        // dateTime is in epoch milliseconds and is read in the device's time zone, so 1 April 2024
        // becomes gameDate "20240401". An unknown or null status becomes Before.
        val start = dateTime?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault()) }
        return KboGame(
            gameDate = start?.let { "%04d%02d%02d".format(it.year, it.monthNumber, it.dayOfMonth) }.orEmpty(),
            status = KboGameStatus.entries.firstOrNull { it.name.equals(status, ignoreCase = true) } ?: KboGameStatus.Before,
            homeTeam = home.toTeam(),
            awayTeam = away.toTeam(),
            stadium = stadium,
            startDateTime = start,
            gameHeaderUrl = linkUrl,
        )
    }

    private fun ScheduleTeamResponse.toTeam() =
        ScheduleTeam(code.orEmpty(), name.orEmpty(), logoUrl.orEmpty(), score, color, isWin ?: false, isMyTeam ?: false)

    private companion object {
        const val OS_CODE = "CSOD0200"
        const val SCREEN_CODE = "CSSD0200"
    }
}
