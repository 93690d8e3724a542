package unnamed

import com.ralromex.core.data.remote.source.service.SportsService
import com.ralromex.core.domain.config.type.WebViewUrlType
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** A use case's answer: loading first, then the data or the failure. */
sealed interface DataResult<out T>

data object DataLoading : DataResult<Nothing>

data class DataSuccess<out T>(val data: T) : DataResult<T>

data class DataFailure(val throwable: Throwable?) : DataResult<Nothing>

enum class KboGameStatus { Before, Ready, Playing, End, Cancel, Suspend }

/** One KBO game of the user's team; [gameDate] is yyyyMMdd. */
data class KboGame(
    val gameDate: String,
    val status: KboGameStatus,
    val homeTeam: ScheduleTeam,
    val awayTeam: ScheduleTeam,
    val stadium: String?,
    val startDateTime: LocalDateTime?,
    val gameHeaderUrl: String?,
)

data class MyTeamGames(val games: List<KboGame>)

/** The user has chosen no KBO team. */
class NoMyTeamException : Exception("no KBO team is set")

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
        val teamCode = (if (teams.isJsonArray) gson.fromJson(teams, Array<ScheduleTeamResponse>::class.java) else null)
            ?.firstOrNull { it.isMyTeam != false && !it.code.isNullOrEmpty() }?.code
            ?: throw NoMyTeamException()
        val schedule = gson.toJsonTree(sportsService.getMyTeamSchedule("KBO", teamCode).result)
        val items = if (schedule.isJsonArray) gson.fromJson(schedule, Array<ScheduleItemResponse>::class.java).toList() else emptyList()
        return MyTeamGames(items.mapNotNull { it.toKboGame() })
    }

    private fun ScheduleItemResponse.toKboGame(): KboGame? {
        val home = home ?: return null
        val away = away ?: return null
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

/** Whether a user is signed in now: the start's sign-in check under the widget's name. */
class IsSignedInUseCase @Inject constructor(private val loginStateUseCase: LoginStateUseCase) {
    operator fun invoke(): Result<Boolean> = loginStateUseCase.execute()
}

/** A web page's address: its service domain's base address joined with the page's path. */
class GetWebViewUrlUseCase @Inject constructor() {
    fun getUrl(type: WebViewUrlType): Result<String> = runCatching { serviceUrl(type.service.baseUrl, type.path) }
}

/** A service domain's base address joined with a page's path. */
fun serviceUrl(baseUrl: String, path: String): String = baseUrl.trimEnd('/') + "/" + path.trimStart('/')

/** The address, or an empty one when it could not be made. */
fun Result<String>.toUrl(): String = getOrDefault("")

/** Asks the placed KBO widgets to load again. */
class RefreshKboScoreLiveWidgetUseCase @Inject constructor()
