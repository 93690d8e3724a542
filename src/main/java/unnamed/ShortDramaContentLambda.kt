/*
 * Holds four composable bodies for a short-drama player fragment, chosen by index. Each body reads
 * view-model or player flows as Compose state and skips itself when the composer reports no
 * relevant change. Index 0 shows ending options with a remembered onClick adapter to the view
 * model. Index 1 finds the selected episode, launches an effect keyed on loading, last-page and
 * ending state, and shows the ending-option panel while casting. Index 2 shows the rating-info
 * overlay once episodes exist, and any other index toggles an overlay's visibility. Remembered
 * values are read back in a fixed call order, so adding or reordering remember slots changes what
 * each call returns.
 */
package unnamed

internal class ShortDramaContentLambda(
  private val fragment: ShortDramaPlayerFragment,
  private val index: Int,
) : Function2<Any?, Any?, Unit> {
  public override operator fun invoke(o1: Any?, o2: Any?) {
    val endingOption: EndingOption?
    when(this.index) {
      0 -> {
        val composer = o1 as UiComposer
        val changed = o2 as Int
        val default = changed and 1
        // The low bits of changed decide whether this body may be skipped; when shouldExecute is
        // false, the group is skipped and the UI emitted last time is kept.
        if(!composer.shouldExecute(default, changed and 3 != 2)) {
          composer.skipToGroupEnd()
        } else {
          // Ending options are displayed only while lastWatchedState holds a non-null value.
          val shouldDisplayEndingOptions =
              androidx.compose.runtime.d.b(this.fragment.viewModel.lastWatchedState,
              composer).getValue() != null
          val viewModel = this.fragment.viewModel
          val cond = composer.changedInstance(viewModel)
          var remembered = composer.rememberedValue()
          // The adapter is rebuilt only when the view model instance changes or on first
          // composition, when the slot still holds EmptySentinel, so the same callback object
          // survives recompositions.
          if(cond || remembered === EmptySentinel.value) {
            val f = ReceiverEventAdapter(1, viewModel, ShortDramaViewModel::class.java, "onClick",
                "onClick(Lcom/ralromex/core/domain/shorts/event/ShortDramaClickEvent;)V", 0, 14)
            composer.updateRememberedValue(f)
            remembered = f
          }
          EndingOptionsComposables.show(shouldDisplayEndingOptions,
              remembered as KFunctionAdapter, null,
              composer, 0)
        }
      }
      1 -> {
        val composer = o1 as UiComposer
        val changed = o2 as Int
        val default = changed and 1
        if(!composer.shouldExecute(default, changed and 3 != 2)) {
          composer.skipToGroupEnd()
        } else {
          val episodeItems =
              androidx.compose.runtime.d.b(this.fragment.viewModel.episodeListState,
              composer).getValue() as List<*>
          val selectedEpisodeId =
              androidx.compose.runtime.d.b(this.fragment.viewModel.selectedEpisodeIdState,
              composer).getValue() as Number
          // Linear search for the first episode whose index equals the selected id; with no match,
          // endingOption stays null and the ending panel below is not shown.
          var element: Any? = null
          val iterator = episodeItems.iterator()
          while(true) {
            if(!iterator.hasNext()) {
              break
            } else {
              val one = iterator.next()
              val it = one as ShortDramaContent
              val selected = it.index == selectedEpisodeId.toInt()
              if(selected) {
                element = one
                break
              }
            }
          }
          val episode = element as ShortDramaContent?
          if(episode != null) {
            endingOption = episode.selection
          } else {
            endingOption = null
          }
          // True when the selected episode is the one just before indexState, e.g. selected 4 and
          // index 5; both values are compared as Ints.
          val shouldShowLoadingIndicator =
              selectedEpisodeId.toInt() == (androidx.compose.runtime.d.b(this.fragment.viewModel.indexState,
              composer).getValue() as Number).toInt() - 1
          val shareTarget =
              androidx.compose.runtime.d.b(this.fragment.player.videoSizeState, composer).getValue() as ShortDramaShareTarget
          // Compared by equality with ShortDramaLastPageEvent, so any other page event gives
          // false.
          val showLastPage =
              androidx.compose.runtime.d.b(this.fragment.player.pageEventState, composer).getValue() == ShortDramaLastPageEvent
          val screenState =
              androidx.compose.runtime.d.b((this.fragment.screenStateProvider as StateHolder2).screenStateFlow,
              composer).getValue() as ScreenState
          val isCasting =
              androidx.compose.runtime.d.b(this.fragment.viewModel.isCastingState,
              composer).getValue() as Boolean
          val cond = composer.changed(shouldShowLoadingIndicator)
          val cond2 = composer.changed(showLastPage)
          val cond3 = composer.changedInstance(endingOption)
          val currentFragment = this.fragment
          val cond4 = composer.changedInstance(currentFragment)
          var remembered = composer.rememberedValue()
          // The non-short-circuit or evaluates every check, and the effect lambda is recreated
          // whenever any key or the fragment instance changes.
          if(cond or cond2 or cond3 or cond4 || remembered === EmptySentinel.value) {
            remembered = EpisodeStateEffect(shouldShowLoadingIndicator, showLastPage, endingOption,
                currentFragment, null, 3)
            composer.updateRememberedValue(remembered)
          }
          // The effect restarts whenever the loading flag, the last-page flag or the ending option
          // changes, and runs the remembered EpisodeStateEffect.
          EffectRunner.launchedEffect(shouldShowLoadingIndicator, showLastPage, endingOption,
              remembered as Function2<Any?, Any?, Any?>,
              composer)
          // The ending panel appears only while casting and only when the selected episode has an
          // ending option.
          if(isCasting && endingOption != null) {
            // The two branches use different replace-group keys so Compose treats the panel and
            // its absence as separate groups; the else branch opens an empty group to keep the
            // structure balanced.
            composer.startReplaceGroup(-174102682)
            // An aspect ratio is given only on a large screen in WIDE posture with a positive
            // height, e.g. 1920 by 1080 gives about 1.78; otherwise it is null, which also avoids
            // dividing by zero.
            val videoAspectRatio = if(screenState.isLargeScreen && screenState.orientation == Posture.WIDE && shareTarget.height > 0) shareTarget.width.toFloat() / shareTarget.height else null
            // Each of the three callbacks has its own remembered slot keyed on the fragment
            // instance; the slots are read in this order, so the order must stay fixed.
            val cond5 = composer.changedInstance(this.fragment)
            var remembered2 = composer.rememberedValue()
            if(cond5 || remembered2 === EmptySentinel.value) {
              val f = ShortDramaPlayerAction(this.fragment, 0)
              composer.updateRememberedValue(f)
              remembered2 = f
            }
            val f2 = remembered2 as Function1<Long, Unit>
            val cond6 = composer.changedInstance(this.fragment)
            var remembered3 = composer.rememberedValue()
            if(cond6 || remembered3 === EmptySentinel.value) {
              val f = FragmentActionLambda2(this.fragment, 1)
              composer.updateRememberedValue(f)
              remembered3 = f
            }
            val f3 = remembered3 as Function0<Unit>
            val cond7 = composer.changedInstance(this.fragment)
            var remembered4 = composer.rememberedValue()
            if(cond7 || remembered4 === EmptySentinel.value) {
              val f = ShortDramaPlayerAction(this.fragment, 1)
              composer.updateRememberedValue(f)
              remembered4 = f
            }
            CandidateValidator.endingOptionPanel(endingOption, videoAspectRatio, f2, f3,
                remembered4 as Function1<ClickEvent,
                Unit>, null, composer, 0)
            composer.endGroup(false)
          } else {
            composer.startReplaceGroup(-173344980)
            composer.endGroup(false)
          }
        }
      }
      2 -> {
        val composer = o1 as UiComposer
        val changed = o2 as Int
        val default = changed and 1
        if(!composer.shouldExecute(default, changed and 3 != 2)) {
          composer.skipToGroupEnd()
        } else {
          val episodeItems =
              androidx.compose.runtime.d.b(this.fragment.viewModel.episodeListState,
              composer).getValue() as Collection<*>
          // The overlay is composed only once the episode list has items; an empty list produces
          // an empty group instead.
          if(!episodeItems.isEmpty()) {
            composer.startReplaceGroup(696282910)
            val isRatingInfoWatching =
                androidx.compose.runtime.d.b(this.fragment.viewModel.isRatingInfoWatchingState,
                composer).getValue() as Boolean
            val ratingInfo =
                androidx.compose.runtime.d.b(this.fragment.viewModel.playerErrorState,
                composer).getValue() as RatingInfo?
            val title =
                androidx.compose.runtime.d.b(this.fragment.viewModel.titleState,
                composer).getValue() as String
            val description =
                androidx.compose.runtime.d.b(this.fragment.viewModel.descriptionState,
                composer).getValue() as String
            val viewModel = this.fragment.viewModel
            val cond8 = composer.changedInstance(viewModel)
            var remembered5 = composer.rememberedValue()
            // This uses the same onClick adapter pattern as index 0, remembered per view model
            // instance.
            if(cond8 || remembered5 === EmptySentinel.value) {
              val f = ReceiverEventAdapter(1, viewModel,
                  ShortDramaViewModel::class.java, "onClick",
                  "onClick(Lcom/ralromex/core/domain/shorts/event/ShortDramaClickEvent;)V", 0, 13)
              composer.updateRememberedValue(f)
              remembered5 = f
            }
            val f2 = remembered5 as KFunctionAdapter
            val contentState =
                androidx.compose.runtime.d.b(this.fragment.viewModel.playbackEventFlow,
                composer).getValue() as ContentState?
            val isRatingInfoWatchCancelled =
                androidx.compose.runtime.d.b(this.fragment.viewModel.isRatingInfoWatchCancelledState,
                composer).getValue() as Boolean
            // subtitleType is a Boolean that is true only when the caption setting equals
            // ResizeModeFull.
            val subtitleType =
                androidx.compose.runtime.d.b(this.fragment.viewModel.captionSettingsState,
                composer).getValue() == ResizeModeFull
            val screenState =
                androidx.compose.runtime.d.b((this.fragment.screenStateProvider as StateHolder2).screenStateFlow,
                composer).getValue() as ScreenState
            HingeType.ratingInfoOverlay(isRatingInfoWatching, title, screenState.isLargeScreen, subtitleType,
                description, isRatingInfoWatchCancelled, ratingInfo, contentState, f2, null,
                composer, 0)
            composer.endGroup(false)
          } else {
            composer.startReplaceGroup(697181445)
            composer.endGroup(false)
          }
        }
      }
      else -> {
        val composer = o1 as UiComposer
        val changed = o2 as Int
        val default = changed and 1
        if(!composer.shouldExecute(default, changed and 3 != 2)) {
          composer.skipToGroupEnd()
        } else {
          val isRatingInfoWatching =
              androidx.compose.runtime.d.b(this.fragment.viewModel.isRatingInfoWatchingState,
              composer).getValue() as Boolean
          val isRatingInfoWatchCancelled =
              androidx.compose.runtime.d.b(this.fragment.viewModel.isRatingInfoWatchCancelledState,
              composer).getValue() as Boolean
          // The overlay stays visible unless rating info is not being watched and watching was
          // cancelled; e.g. watching false with cancelled true hides it.
          val visible = isRatingInfoWatching || !isRatingInfoWatchCancelled
          VisibilityContainer.show(384, 2, ShortDramaOverlayContent.content, composer,
              null, visible)
        }
      }
    }
  }
}
