/*
 * Handles values from several view model flows in one collector, choosing the branch by the
 * variant fixed at construction. Variant 0 consumes a pending reset flag or resets state. Variant
 * 1 turns schedule events into impression or click analytics. Variant 2 reports a removal request
 * as an impression, and variant 3 performs a pending band navigation when true arrives; any other
 * variant forwards non-null values. Each branch casts value to its own expected type, so a
 * collector must only be attached to the flow its variant expects, or the cast throws.
 */
package unnamed

class PlanUpdateCollector(
    val viewModel: MenuBoardViewModel,
    // Selects which of the view model's flows this collector handles.
    val variant: Int,
) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // A pending reset flag absorbs exactly one emission: the first value after it is
                // set only clears the flag, and the next one resets state.
                if (viewModel.navigationHolder.resetPending) {
                    viewModel.navigationHolder.resetPending = false
                } else {
                    viewModel.resetState()
                }
            }
            1 -> {
                // The cast throws ClassCastException if this collector receives anything but a
                // ScheduleEvent.
                when (val event = value as ScheduleEvent) {
                    is ScheduleEvent.FrameImpression -> {
                        // Inside run, dailyApiUrl, frameItems and positions come from the event; a
                        // null result, from a missing menu page or missing banner info, returns
                        // from emit without tracking or queuing.
                        val impression = event.run {
                            val menuPage = viewModel.getMenuPage()
                            when {
                                menuPage == null -> null
                                else ->
                                    viewModel.findFirstBannerInfo()?.let {
                                        val earticleSpecificProp1 =
                                            it.band.items
                                                .firstOrNull { it.dailyApiUrl == dailyApiUrl }
                                        // An override cached under the same URL wins over the band
                                        // item's type; as? turns an entry of any other type into
                                        // null, so the item type is used instead.
                                        val resultItemOverride =
                                            viewModel.cacheStore.overrides.state.value[dailyApiUrl] as? ItemOverride
                                        val articleSpecificNavType =
                                            resultItemOverride?.type ?: earticleSpecificProp1?.type
                                        // zip stops at the shorter of frameItems and positions, so
                                        // with 3 items and 2 positions only 2 content entries are
                                        // built.
                                        BandImpression2(
                                            menuPage = menuPage,
                                            multimoda = false,
                                            resultItem = MenuBoardViewModel.getNameOrContents(articleSpecificNavType),
                                            schedule = menuPage.code.uppercase(),
                                            sequence = it.bandRank,
                                            reinsert = it.bandRankDisplayed,
                                            zoneId = it.bandName,
                                            zoneName = it.bandCode,
                                            resultCardLimit = MenuBoardViewModel.getFirstNonNoneName(frameItems),
                                            content = frameItems.zip(positions) { item, position ->
                                                ContentItem5(
                                                    resultItem = item.resultItem,
                                                    title = MenuBoardViewModel.getDisplayTitle(item),
                                                    resultCity = item.resultCity ?: "",
                                                    sequence = position
                                                )
                                            },
                                        )
                                    }
                            }
                        } ?: return
                        // While impressions are disabled, each built impression is kept in
                        // pendingItems instead of being sent.
                        if (viewModel.impressionsEnabled) {
                            viewModel.effectSender.track(impression)
                        } else {
                            viewModel.pendingItems.add(impression)
                        }
                    }
                    is ScheduleEvent.ItemClick -> {
                        // Unlike impressions, missing banner info does not cancel a click: ranks
                        // fall back to -1 and band names to empty strings, and only a missing menu
                        // page yields null.
                        val click = event.run {
                            val menuPage = viewModel.getMenuPage()
                            when {
                                menuPage == null -> null
                                else -> {
                                    val bannerInfo = viewModel.findFirstBannerInfo()
                                    // Item lookup and override resolution follow the same rule as
                                    // in the impression branch.
                                    val earticleSpecificProp1 =
                                        bannerInfo?.band?.items?.firstOrNull { it.dailyApiUrl == dailyApiUrl }
                                    val resultItemOverride =
                                        viewModel.cacheStore.overrides.state.value[dailyApiUrl] as? ItemOverride
                                    val articleSpecificNavType =
                                        resultItemOverride?.type ?: earticleSpecificProp1?.type
                                    // Arguments are positional, so their order must match
                                    // ContentClick's parameters; the label is the broadcast label
                                    // name for SportsInfo and the literal NONE for ContentItem2.
                                    ContentClick(
                                        menuPage,
                                        false,
                                        MenuBoardViewModel.getNameOrContents(articleSpecificNavType),
                                        menuPage.code.uppercase(),
                                        bannerInfo?.bandRank ?: -1,
                                        bannerInfo?.bandRankDisplayed ?: -1,
                                        bannerInfo?.bandName ?: "",
                                        bannerInfo?.bandCode ?: "",
                                        when (item) {
                                            is SportsInfo -> item.broadcastLabel.name
                                            is ContentItem2 -> "NONE"
                                        },
                                        MenuBoardViewModel.getContentTypeName(item),
                                        position,
                                        item.resultItem,
                                        MenuBoardViewModel.getDisplayTitle(item),
                                        item.resultCity ?: ""
                                    )
                                }
                            }
                        }
                        // Clicks are never queued, so a click built without a menu page is simply
                        // lost.
                        if (click != null) {
                            viewModel.effectSender.track(click)
                        }
                    }
                }
            }
            2 -> {
                // The cast throws if the flow emits anything but an ItemRemovalRequest.
                val request = value as ItemRemovalRequest
                val menuPage = viewModel.getMenuPage()
                if (menuPage != null) {
                    // This holds findFirstBannerInfo's result, which may be null; then the ranks
                    // become -1 and the band names empty.
                    val targetDate = viewModel.findFirstBannerInfo()
                    // Flagged multimoda with a fixed WEEKLY_SCHEDULE schedule; content sequences
                    // are 1-based, so items at indices 0, 1 and 2 get 1, 2 and 3.
                    viewModel.effectSender.track(
                        BandImpression2(
                            menuPage = menuPage,
                            multimoda = true,
                            resultItem = MenuBoardViewModel.getNameOrContents(request.itemType),
                            schedule = "WEEKLY_SCHEDULE",
                            sequence = targetDate?.bandRank ?: -1,
                            reinsert = targetDate?.bandRankDisplayed ?: -1,
                            zoneId = targetDate?.bandName ?: "",
                            zoneName = targetDate?.bandCode ?: "",
                            resultCardLimit = MenuBoardViewModel.getFirstNonNoneName(request.schedule.frameItems),
                            content = request.schedule.frameItems.mapIndexed { index, item ->
                                ContentItem5(
                                    resultItem = item.resultItem,
                                    title = MenuBoardViewModel.getDisplayTitle(item),
                                    resultCity = item.resultCity ?: "",
                                    sequence = index + 1
                                )
                            },
                        )
                    )
                }
            }
            3 -> {
                // Only true triggers anything and false is ignored, while a null or non-Boolean
                // value makes the cast throw.
                if (value as Boolean) {
                    val band = viewModel.navigationHolder.pendingBand
                    if (band != null) {
                        // Clearing the pending band first means a later true emission does not
                        // repeat the navigation for the same band.
                        viewModel.navigationHolder.pendingBand = null
                        val menuPage = viewModel.getMenuPage()
                        // Tracking needs a menu page, but selection and navigation go ahead
                        // without one.
                        if (menuPage != null) {
                            viewModel.effectSender.track(
                                BandClick(menuPage, MenuBoardViewModel.getNameOrContents(band.type))
                            )
                        }
                        viewModel.bandSelector.select(band, null)
                        viewModel.navigationEvents.send(NavigateEffect(BandDestination(band)))
                    }
                }
            }
            else -> {
                // Null values are skipped; any non-null value, whatever its type, triggers
                // onUpdateReceived.
                if (value != null) {
                    viewModel.onUpdateReceived()
                }
            }
        }
    }
}
