/*
 * Renders a Glance home-screen widget that shows a grid of recently watched content. onUpdate
 * fetches the login state and data source through a Hilt entry point, then hands a PageRepository
 * to drawResponsive inside provideContent. drawResponsive loads the items once and reads the
 * stored widget width. It snaps that width to a breakpoint and passes everything to drawContent.
 * drawContent shows the login prompt, a placeholder or the grid. Each grid cell opens
 * LastsWidgetTrampolineActivity with the item's code, title and position, and carries a label with
 * either episode numbers or the remaining minutes.
 */
package unnamed


import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.background
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.lazy.GridCells
import androidx.glance.appwidget.lazy.LazyVerticalGrid
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.text.Text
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

class LastsWidgetContent : GlanceAppWidget() {
    val shapes: androidx.glance.appwidget.SizeMode = androidx.glance.appwidget.SizeMode.Single
    /**
     * Kept in ascending order because drawContent turns a breakpoint's index into a grid column
     * count.
     */
    val widthBreakpoints: List<Int> = listOf(141, 258, 375)
    /**
     * Used when no numeric width is stored, which gives a two-column grid.
     */
    val defaultWidth: Int = widthBreakpoints[1]
    /**
     * Width passed to ViewUtils.width for each cell, and the full length that drawProgress scales.
     */
    val defaultId: Int = 109

    @Composable
    fun drawThumbnail(ck: ContentVo, dee: Action) {
        Column(
            ViewUtils.width(defaultId)
                .cornerRadius(5.dp)
                .clickable(dee)
        ) {
            drawEpisodeTitle(ck)
        }
    }

    @Composable
    fun drawProgress(duration: Int, position: Int) {
        // Example: position 300 and duration 1200 give a ratio of 0.25, so the bar is (109 *
        // 0.25).toInt() = 27 wide.
        val xc = ViewUtils.fillMaxSize(GlanceModifier)
        // share of the item width that has already been watched
        val ratio = position.toFloat() / duration
        // Anchored at BottomStart, so the bar grows from the left edge along the bottom of the
        // item.
        Box(xc, Alignment.BottomStart) {
            Column(ViewUtils.width((defaultId * ratio).toInt())) {}
        }
    }

    @Composable
    fun loadThumbnail(s: String, s1: String) {
        // Held across recompositions and null until the fetch finishes, so the fallback thumbnail
        // shows first.
        val bitmapState: MutableState<Bitmap?> = remember { mutableStateOf<Bitmap?>(null) }
        val context = LocalContext.current
        // Keyed on s1, so a different image address restarts the fetch, and setting the state
        // recomposes with the bitmap.
        ComposeSupport.launchedEffect(s1) {
            bitmapState.value = fetchDrawable(context, s1) as Bitmap?
        }
        // The let block returns Unit rather than null, so the fallback is drawn only while no
        // bitmap is loaded.
        bitmapState.value?.let { bitmap ->
            Image(
                ImageProvider(bitmap),
                "Lasts Item Thumbnail",
                ViewUtils.fillMaxSize(GlanceModifier),
                ContentScale.FillBounds
            )
        } ?: WidgetText.fallbackThumbnail(s)
    }

    @Composable
    fun drawTitle(s: String, s1: String) {
        val context = LocalContext.current
        Box(
            ViewUtils.fillMaxSize(GlanceModifier).padding(16.dp).padding(start = 0.dp, top = 0.dp, end = 16.dp)
        ) {
            WidgetText.messageWithAction(s, s1, context)
        }
    }

    @Composable
    fun showDetailAction(ck: ContentVo, i: Int) {
        val context = LocalContext.current
        // The extras tell the trampoline activity which action to run and which item was tapped.
        val intent = Intent(context, LastsWidgetTrampolineActivity::class.java)
        intent.putExtra("extra_widget_action", "detailAction")
        intent.putExtra("extra_code", ck.code)
        intent.putExtra("extra_title", ck.title)
        // Sequence is the item's zero-based position in the grid, sent as text.
        intent.putExtra("extra_sequence", i.toString())
        drawThumbnail(ck, actionStartActivity(intent))
    }

    @Composable
    fun drawEpisodeTitle(ck: ContentVo) {
        val context = LocalContext.current
        val code = ck.code
        val frequency = ck.frequency
        // A code starting with "M" marks a movie, which always gets the remaining-time label.
        val isMovie = StringChecks.startsWith(code, "M", false)
        val seasonNumber = ck.seasonNumber
        val hasSeason = seasonNumber != 0
        val hasFrequency = frequency != null
        // A season number of 0 counts as no season, and a series without a frequency falls through
        // to the remaining-time label.
        val string = if (!isMovie && hasSeason && hasFrequency) {
            context.getString(R.string.band_vod_last_thumbnail_episode_season_title, seasonNumber, frequency)
        } else if (!isMovie && hasFrequency) {
            context.getString(R.string.band_vod_last_thumbnail_episode_title, frequency)
        } else {
            val duration = ck.duration
            val lastPlayTime = ck.lastPlayTime
            // A non-numeric lastPlayTime makes parseInt throw NumberFormatException here.
            val playedTime = lastPlayTime?.let { Integer.parseInt(it) }
            // remaining minutes of the movie
            context.getString(
                R.string.band_vod_last_thumbnail_movie_title,
                Math.abs(((duration ?: 0) - (playedTime ?: 0)) / 60)
            )
        }
        // A fixed 30-high band across the cell width, using the theme's label background colour.
        val modifier = ViewUtils.height(ViewUtils.fillMaxWidth(GlanceModifier), 30.0f)
            .background(WidgetColorLocals.colors.current.labelBackground)
            .padding(8.dp)
        Box(modifier, Alignment.CenterStart) {
            Text(string)
        }
    }

    @Composable
    fun drawItems(list: List<ContentVo>, i: Int) {
        val xc = ViewUtils.fillParent(GlanceModifier)
        LazyVerticalGrid(GridCells.Fixed(i), xc, Alignment.CenterHorizontally) {
            // The grid is built by index so each cell knows its position for the detail intent.
            items(list.size) { index ->
                showDetailAction(list[index], index)
            }
        }
    }

    @Composable
    fun drawContainer(content: @Composable () -> Unit) {
        // Provides the theme colours that the child content reads.
        GlanceTheme {
            content()
        }
    }

    @Composable
    @JvmName("drawContent")
    fun drawContent(isLoggedIn: Boolean, result: Result<List<ContentVo>>?, width: Int) {
        val context = LocalContext.current
        drawContainer {
            when {
                // Login is checked first, so logged-out users see the prompt even though no data
                // loads; a null result means loading has not finished.
                !isLoggedIn -> drawLoading()
                result == null -> drawPlaceholder()
                // The grid has as many columns as the breakpoint's 1-based position (141: 1, 258: 2, 375: 3).
                else -> drawItems(result.getOrDefault(emptyList()), widthBreakpoints.indexOf(width) + 1)
            }
        }
    }

    @Composable
    fun drawResponsive(isLoggedIn: Boolean, repository: PageRepository, preferences: Preferences) {
        val result: MutableState<Result<List<ContentVo>>?> =
            remember { mutableStateOf<Result<List<ContentVo>>?>(null) }
        // Keyed on Unit, so the effect runs once for this composition, using the isLoggedIn value
        // captured at that time. When logged out, result stays null.
        ComposeSupport.launchedEffect(Unit) {
            if (isLoggedIn) {
                result.value = repository.load()
            }
        }
        // The width is stored as a string in the widget's Glance state under the receiver's key.
        val storedWidth = preferences[stringPreferencesKey(LastsWidgetReceiver.WIDGET_WIDTH_KEY.text)]
        val parsedWidth = storedWidth?.toIntOrNull()
        // largest breakpoint that still fits into the stored widget width
        val width = if (parsedWidth != null) {
            // A stored width of "300" keeps 141 and 258 and picks 258; "100" fits no breakpoint
            // and falls back to the smallest breakpoint, while a missing or non-numeric value gives
            // defaultWidth.
            widthBreakpoints.filter { it <= parsedWidth }.maxOrNull()
                ?: widthBreakpoints.first()
        } else {
            defaultWidth
        }
        // The chosen breakpoint decides the number of grid columns (drawContent).
        drawContent(isLoggedIn, result.value, width)
    }

    @Composable
    fun drawPlaceholder() {
        val xc = ViewUtils.fillMaxSize(GlanceModifier)
        Box(xc, Alignment.Center, ComposeSupport.placeholderContent)
    }

    @Composable
    fun drawLoading() {
        val context = LocalContext.current
        Row(ViewUtils.height(ViewUtils.fillMaxWidth(GlanceModifier), 42.0f)) {
            WidgetText.loginPrompt(context)
        }
    }

    /**
     * All content setup is delegated to onUpdate.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) = onUpdate(context)

    suspend fun onUpdate(context: Context) {
        // An entry point is used because a GlanceAppWidget is not injected. It is resolved from
        // the application context on every update.
        val entryPoint = dagger.hilt.android.EntryPointAccessors.fromApplication(context.applicationContext!!, LastsWidgetEntryPoint::class.java)
        val loginResult: Result<Boolean> = entryPoint.loginStateUseCase().execute()
        val error = loginResult.exceptionOrNull()
        // A failed login check is only logged, and then getOrDefault treats it as logged out.
        if (error != null) {
            TvingLog.e(error)
        }
        val isLoggedIn = loginResult.getOrDefault(false)
        val repository = PageRepository(entryPoint.lastsSource(), ItemSelector(14))
        provideContent {
            // currentState supplies this widget's stored preferences, from which drawResponsive
            // reads the width.
            drawResponsive(isLoggedIn, repository, currentState<Preferences>())
        }
    }
}
