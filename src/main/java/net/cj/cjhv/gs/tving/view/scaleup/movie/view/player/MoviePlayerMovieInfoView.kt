package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player

import android.view.ViewTreeObserver
import binding.MovieInfoBinding
import download.DownloadState
import downloader.Downloader
import kotlinx.coroutines.flow.FlowCollector
import moviecode.MovieCodeProvider
import paytype.PayType

internal class MoviePlayerMovieInfoView {
    /**
     * Forwards each header download state for the movie code held by the owning view.
     */
    internal class TextFlowSink(
        private val view: MoviePlayerMovieInfoView
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            // A missing movie code is passed on as an empty string rather than skipping the state.
            callHandleDownloadState(view, value, getMovieCodeOf(view) ?: "")
        }
    }

    internal class TextFlowCollector(
        private val view: MoviePlayerMovieInfoView
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            // The code is read once when collection starts; every header state after that is
            // handled for the code read then, while each emitted state rereads it.
            getDownloader(view).headerFlow(getMovieCodeOf(view) ?: "").collect(TextFlowSink(view))
        }
    }

    internal class GenreFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            // Genre results are always handled with the default pay group, unlike the summary,
            // related and info sinks, which take a pay type from their owner.
            callHandleDownloadResult(view, PayType.Group.Default, value, movieCodeProvider.getMovieCode())
        }
    }

    internal class GenreFlowCollector(
        private val view: MoviePlayerMovieInfoView,
        private val movieCodeProvider: MovieCodeProvider
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            getDownloader(view).movieInfoFlow(movieCodeProvider.getMovieCode()).collect(GenreFlowSink(view, movieCodeProvider))
        }
    }

    // Shows the info toggle once the last visible line of the text is ellipsized.
    class DescriptionEllipsisListener(
        private val binding: MovieInfoBinding,
        private val view: MoviePlayerMovieInfoView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            binding.descriptionView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // The listener is already removed, so if no layout exists yet this check never runs
            // again for the description.
            val layout = binding.descriptionView.layout ?: return

            val lineCount = layout.lineCount
            if (lineCount > 0) {
                // Only the last line is checked: an ellipsis there means the text was cut at the
                // line limit.
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    callSetupInfoToggle(view)
                }
            }
        }
    }

    class SubtitleEllipsisListener(
        private val binding: MovieInfoBinding,
        private val view: MoviePlayerMovieInfoView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Unlike the description check, the subtitle listener stays registered until a layout
            // exists.
            val layout = binding.subtitleView.layout ?: return

            binding.subtitleView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val lineCount = layout.lineCount
            if (lineCount > 0) {
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    callSetupInfoToggle(view)
                }
            }
        }
    }

    class TitleEllipsisListener(
        private val binding: MovieInfoBinding,
        private val view: MoviePlayerMovieInfoView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removal happens only after a layout exists, so the listener keeps waiting through
            // layout passes until the text has been measured.
            val layout = binding.titleView.layout ?: return

            binding.titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val lineCount = layout.lineCount
            if (lineCount > 0) {
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    callSetupInfoToggle(view)
                }
            }
        }
    }

    /**
     * Each emitted state is handled with the movie code read at that moment, not the one used to
     * start the flow.
     */
    internal class SummaryFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadResult(view, payType, value, movieCodeProvider.getMovieCode())
        }
    }

    internal class SummaryFlowCollector(
        private val downloader: Downloader,
        private val movieCodeProvider: MovieCodeProvider,
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            // The flow is opened for the code current at call time; this suspends until the flow
            // completes or the calling scope is cancelled.
            downloader.summaryFlow(movieCodeProvider.getMovieCode()).collect(SummaryFlowSink(view, payType, movieCodeProvider))
        }
    }

    internal class HeaderFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadState(view, value, movieCodeProvider.getMovieCode())
        }
    }

    internal class HeaderFlowCollector(
        private val downloader: Downloader,
        private val movieCodeProvider: MovieCodeProvider,
        private val view: MoviePlayerMovieInfoView
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            // Header states go to the state handler rather than the result handler, so no pay type
            // is involved.
            downloader.headerFlow(movieCodeProvider.getMovieCode()).collect(HeaderFlowSink(view, movieCodeProvider))
        }
    }

    internal class RelatedFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadResult(view, payType, value, movieCodeProvider.getMovieCode())
        }
    }

    internal class RelatedFlowCollector(
        private val downloader: Downloader,
        private val movieCodeProvider: MovieCodeProvider,
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            // Related results are reported with the same pay type given to this collector.
            downloader.relatedFlow(movieCodeProvider.getMovieCode()).collect(RelatedFlowSink(view, payType, movieCodeProvider))
        }
    }

    internal class MovieInfoFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadResult(view, payType, value, movieCodeProvider.getMovieCode())
        }
    }

    internal class MovieInfoFlowCollector(
        private val downloader: Downloader,
        private val movieCodeProvider: MovieCodeProvider,
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            // Same pattern as the summary collector, but reads the movie info flow.
            downloader.movieInfoFlow(movieCodeProvider.getMovieCode()).collect(MovieInfoFlowSink(view, payType, movieCodeProvider))
        }
    }
}
