/*
 * Background job that works out what the live score widget should show and writes that state into
 * it. doWork first shows a loading state. loadWidgetState then checks sign-in, takes the first
 * finished result from the my-team game flow and maps it through toWidgetState into a signed-out,
 * team-not-set, error, no-game, game or empty state. The mapping formats dates, times and the
 * last-updated label from string resources, and the job reports success whatever state it ends
 * with.
 */
package com.ralromex.kbowidget.score.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog

import kotlinx.datetime.Clock

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.toLocalDateTime

import net.cj.cjhv.gs.tving.R

import unnamed.DataFailure
import unnamed.DataResult
import unnamed.DataSuccess
import unnamed.GetMyTeamGameUseCase
import unnamed.GetWebViewUrlUseCase
import unnamed.IsSignedInUseCase
import unnamed.KboGameStatus
import unnamed.KboScoreLiveWidget
import unnamed.KboWidgetDateFormats
import unnamed.KboWidgetEmpty
import unnamed.KboWidgetError
import unnamed.KboWidgetGame
import unnamed.KboWidgetGameData
import unnamed.KboWidgetGameStatus
import unnamed.KboWidgetLoading
import unnamed.KboWidgetMyTeamNotSet
import unnamed.KboWidgetNoGame
import unnamed.KboWidgetSignedOut
import unnamed.KboWidgetState
import unnamed.KboWidgetTeam
import unnamed.MyTeamGames
import unnamed.NoMyTeamException
import unnamed.toUrl
import unnamed.updateKboWidgetState

class KboScoreLiveWidgetWorker(
    context: Context,
    params: WorkerParameters,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val getMyTeamGameUseCase: GetMyTeamGameUseCase,
    private val getWebViewUrlUseCase: GetWebViewUrlUseCase,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val widget = KboScoreLiveWidget()

        // The loading state is written before any use case runs and is overwritten at the end.
        updateKboWidgetState(widget, applicationContext, KboWidgetLoading)

        val widgetStateData = loadWidgetState()

        TvingLog.d("KboWidgetState", widgetStateData.toString())

        updateKboWidgetState(widget, applicationContext, widgetStateData)

        // Failures travel inside the widget state, so WorkManager sees success and does not retry.
        return Result.success()
    }

    private suspend fun loadWidgetState(): KboWidgetState {
        val isSignedIn =
            isSignedInUseCase
                .invoke()
                .onFailure { TvingLog.e(it) }
                .getOrDefault(false)
        if (!isSignedIn) return KboWidgetSignedOut

        // Emissions that are neither success nor failure are skipped; if the flow ends without
        // one, the result is null and maps to KboWidgetEmpty.
        val gameResult =
            getMyTeamGameUseCase
                .invoke()
                .firstOrNull { it is DataSuccess || it is DataFailure }

        return gameResult.toWidgetState()
    }

    private suspend fun DataResult<MyTeamGames>?.toWidgetState(): KboWidgetState =
        when (this) {
            is DataFailure -> {
                // A missing team sends the widget to the team settings page; any other failure
                // shows its message, or an empty string when it has none.
                when (throwable) {
                    is NoMyTeamException -> {
                        val url = getWebViewUrlUseCase.getUrl(WebViewUrlType.SportsMyTeamSetting).toUrl()
                        KboWidgetMyTeamNotSet(url)
                    }

                    else -> {
                        KboWidgetError(throwable?.message ?: "")
                    }
                }
            }

            is DataSuccess -> {
                // Only the first game is shown; an empty list gives KboWidgetNoGame.
                val game = data.games.firstOrNull() ?: return KboWidgetNoGame

                // Before and Ready both count as upcoming; the expression has no else branch, so
                // every status must be listed.
                val gameStatus =
                    when (game.status) {
                        KboGameStatus.Cancel -> {
                            KboWidgetGameStatus.CANCEL
                        }

                        KboGameStatus.Suspend -> {
                            KboWidgetGameStatus.SUSPENDED
                        }

                        KboGameStatus.Before,
                        KboGameStatus.Ready,
                        -> {
                            KboWidgetGameStatus.PREV
                        }

                        KboGameStatus.Playing -> {
                            KboWidgetGameStatus.NOW
                        }

                        KboGameStatus.End -> {
                            KboWidgetGameStatus.END
                        }
                    }

                // Device-local time, used only for the last-updated label.
                val now =
                    Clock.System
                        .now()
                        .toLocalDateTime(TimeZone.currentSystemDefault())

                val homeTeam = KboWidgetTeam.from(game.homeTeam)
                val awayTeam = KboWidgetTeam.from(game.awayTeam)
                val stadiumName = game.stadium
                val dateString =
                    game.startDateTime?.let { dateTime ->
                        val dayOfWeekNames =
                            applicationContext.resources.getStringArray(R.array.kbo_widget_day_of_week)
                        applicationContext.getString(
                            R.string.kbo_widget_date_format,
                            dateTime.monthNumber,
                            dateTime.dayOfMonth,
                            dayOfWeekNames[dateTime.dayOfWeek.ordinal],
                        )
                    } ?: "-"
                val timeString =
                    game.startDateTime?.format(KboWidgetDateFormats.scheduledTimeFormat) ?: "-"
                // Only upcoming games wrap the time in the scheduled wording; other states show
                // the bare time.
                val scheduleString =
                    if (gameStatus == KboWidgetGameStatus.PREV) {
                        applicationContext.getString(
                            R.string.kbo_widget_time_scheduled,
                            timeString,
                        )
                    } else {
                        timeString
                    }
                val gameHeaderUrl = game.gameHeaderUrl

                val updatedMeridiem =
                    applicationContext.getString(
                        if (now.hour < 12) R.string.kbo_widget_am else R.string.kbo_widget_pm,
                    )
                // Converts to a 12-hour clock: hour 0 gives am 12, hour 12 gives pm 12, hour 15
                // gives pm 3.
                val updatedTime =
                    applicationContext.getString(
                        R.string.kbo_widget_updated_at_format,
                        updatedMeridiem,
                        if (now.hour % 12 != 0) now.hour % 12 else 12,
                        now.minute,
                    )

                val widgetData =
                    KboWidgetGameData(
                        gameDate = game.gameDate,
                        homeTeam = homeTeam,
                        awayTeam = awayTeam,
                        gameStatus = gameStatus,
                        stadiumName = stadiumName,
                        dateString = dateString,
                        scheduleString = scheduleString,
                        gameHeaderUrl = gameHeaderUrl,
                        updatedTime = updatedTime,
                    )

                // The tap target is built from the game date with a URL format string.
                val clickUrl = clickUrlResolver(game.gameDate)

                KboWidgetGame(
                    widgetData = widgetData,
                    clickUrl = clickUrl,
                )
            }

            else -> {
                // Reached for a null result and for any other DataResult subtype.
                KboWidgetEmpty
            }
        }

    /**
     * Takes the game date string and substitutes it into the URL format resource.
     */
    private val clickUrlResolver = { gameDate: String ->
        applicationContext.getString(R.string.kbo_tournament_url_format, gameDate)
    }
}
