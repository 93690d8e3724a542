package unnamed


import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ralromex.logger.TvingLog
import java.util.concurrent.CancellationException
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.widget.activity.LastsWidgetTrampolineActivity
import net.cj.cjhv.gs.tving.widget.receiver.LastsWidgetReceiver

class LastsWidgetContent {
    val shapes: androidx.glance.appwidget.SizeMode = androidx.glance.appwidget.SizeMode.Single
    val widthBreakpoints: List<Int> = listOf(141, 258, 375)
    val defaultWidth: Int = widthBreakpoints[1]
    val defaultId: Int = 109

    @Composable
    fun drawThumbnail(ck: ContentVo, dee: IntentRequest) {
        ColumnLayout.column(
            ViewUtils.width(defaultId)
                .cornerRadius(5.dp)
                .then(ActionModifier(dee))
        ) {
            drawEpisodeTitle(ck)
        }
    }

    @Composable
    fun drawProgress(duration: Int, position: Int) {
        val xc = ViewUtils.fillMaxSize(GlanceModifier)
        // share of the item width that has already been watched
        val ratio = position.toFloat() / duration
        BoxLayout.box(xc, Alignments.PROGRESS) {
            // With defaultId 109 and a ratio of 0.5 the bar is 54 wide, since toInt truncates.
            ColumnLayout.column(ViewUtils.width((defaultId * ratio).toInt())) {}
        }
    }

    @Composable
    fun loadThumbnail(s: String, s1: String) {
        val bitmapState: MutableState<Bitmap?> = remember { mutableStateOf<Bitmap?>(null) }
        // Keyed on s1, so a new thumbnail URL reloads; until a bitmap arrives, or when the load
        // yields null, the fallback built from s is shown.
        ComposeSupport.launchedEffect(s1) {
            bitmapState.value = BitmapLoader.load(s1)
        }
        bitmapState.value?.let { bitmap ->
            WidgetComponents.image(
                BitmapProvider(bitmap),
                "Lasts Item Thumbnail",
                ViewUtils.fillMaxSize(GlanceModifier),
                2
            )
        } ?: TalkUiHelper.fallbackThumbnail(s)
    }

    @Composable
    fun drawTitle(s: String, s1: String) {
        val context = ComposeLocals.localContext.current
        BoxLayout.box(
            Paddings.sides(Paddings.all(ViewUtils.fillMaxSize(GlanceModifier), 16.0f), 0.0f, 0.0f, 16.0f)
        ) {
            WidgetText.messageWithAction(s, s1, context)
        }
    }

    @Composable
    fun showDetailAction(ck: ContentVo, i: Int) {
        val context = ComposeLocals.localContext.current
        val intent = Intent(context, LastsWidgetTrampolineActivity::class.java)
        intent.putExtra("extra_widget_action", "detailAction")
        intent.putExtra("extra_code", ck.code)
        intent.putExtra("extra_title", ck.title)
        // The sequence is the item's grid index, sent as a string.
        intent.putExtra("extra_sequence", i.toString())
        drawThumbnail(ck, TalkUiHelper.wrapIntent(intent))
    }

    @Composable
    fun drawEpisodeTitle(ck: ContentVo) {
        val context = ComposeLocals.localContext.current
        val code = ck.code
        val frequency = ck.frequency
        val isMovie = StringChecks.startsWith(code, "M", false)
        val seasonNumber = ck.seasonNumber
        val hasSeason = seasonNumber != 0
        val hasFrequency = frequency != null
        // A season label needs a non-zero season and a frequency; codes starting with an uppercase
        // "M" (case-sensitive) or lacking a frequency fall through to the remaining-time label.
        val string = if (!isMovie && hasSeason && hasFrequency) {
            context.getString(R.string.band_vod_last_thumbnail_episode_season_title, seasonNumber, frequency)
        } else if (!isMovie && hasFrequency) {
            context.getString(R.string.band_vod_last_thumbnail_episode_title, frequency)
        } else {
            val duration = ck.duration
            val lastPlayTime = ck.lastPlayTime
            val playedTime = lastPlayTime?.let { Integer.parseInt(it) }
            // remaining minutes of the movie
            context.getString(
                R.string.band_vod_last_thumbnail_movie_title,
                Math.abs(((duration ?: 0) - (playedTime ?: 0)) / 60)
            )
        }
        val modifier = Paddings.all(
            Backgrounds.background(
                ViewUtils.height(ViewUtils.fillMaxWidth(GlanceModifier), 30.0f),
                WidgetColorLocals.colors.current.labelBackground
            ),
            8.0f
        )
        BoxLayout.box(modifier, Alignments.LABEL) {
            WidgetText.text(string)
        }
    }

    @Composable
    fun drawItems(list: List<ContentVo>, i: Int) {
        val xc = ViewUtils.fillParent(GlanceModifier)
        GridLayout.verticalGrid(GridColumns(i), xc, 1) {
            items(list.size) { index ->
                showDetailAction(list[index], index)
            }
        }
    }

    @Composable
    fun drawContainer(content: @Composable () -> Unit) {
        WidgetTheme.provide(null) {
            content()
        }
    }

    @Composable
    fun drawContent(isLoggedIn: Boolean, result: Result<List<ContentVo>>?, width: Int) {
        val context = ComposeLocals.localContext.current
        drawContainer {
            // The login check must come first: when logged out the effect never loads, so result
            // stays null and the placeholder would show instead of the login prompt.
            when {
                !isLoggedIn -> drawLoading()
                result == null -> drawPlaceholder()
                else -> drawItems(result.getOrDefault(emptyList()), width)
            }
        }
    }

    @Composable
    fun drawResponsive(isLoggedIn: Boolean, repository: PageRepository, preferences: MapSnapshotHolder) {
        val result: MutableState<Result<List<ContentVo>>?> =
            remember { mutableStateOf<Result<List<ContentVo>>?>(null) }
        // Keyed on Unit, so the load runs once for this composition.
        ComposeSupport.launchedEffect(Unit) {
            if (isLoggedIn) {
                result.value = repository.load()
            }
        }
        val storedWidth = preferences.get(LastsWidgetReceiver.WIDGET_WIDTH_KEY) as String?
        val parsedWidth = storedWidth?.toIntOrNull()
        // largest breakpoint that still fits into the stored widget width
        val width = if (parsedWidth != null) {
            // A stored width of "300" keeps 141 and 258 and picks 258; "100" fits no breakpoint
            // and uses the CollectionHelpers fallback, while a missing or non-numeric value gives
            // defaultWidth.
            widthBreakpoints.filter { it <= parsedWidth }.maxOrNull()
                ?: CollectionHelpers.defaultElement(widthBreakpoints)
        } else {
            defaultWidth
        }
        // The chosen breakpoint is passed on as the i that drawItems hands to GridColumns.
        drawContent(isLoggedIn, result.value, width)
    }

    @Composable
    fun drawPlaceholder() {
        val xc = ViewUtils.fillMaxSize(GlanceModifier)
        BoxLayout.box(xc, Alignments.PLACEHOLDER, ComposeSupport.placeholderContent)
    }

    @Composable
    fun drawLoading() {
        val context = ComposeLocals.localContext.current
        RowLayout.row(ViewUtils.height(ViewUtils.fillMaxWidth(GlanceModifier), 42.0f)) {
            WidgetText.loginPrompt(context)
        }
    }

    suspend fun onUpdate(context: Context) {
        val entryPoint = dagger.hilt.android.EntryPointAccessors.fromApplication(context.applicationContext!!, LastsWidgetEntryPoint::class.java)
        val loginResult: Result<Boolean> = entryPoint.loginStateUseCase().execute()
        // A failed login check is logged and then treated as logged out.
        val error = loginResult.exceptionOrNull()
        if (error != null) {
            TvingLog.e(error)
        }
        val isLoggedIn = loginResult.getOrDefault(false)
        val repository = PageRepository(entryPoint.lastsSource(), ItemSelector(14))
        WidgetComponents.provideContent {
            drawResponsive(isLoggedIn, repository, WidgetStateAccess.currentPreferences())
        }
    }
}
