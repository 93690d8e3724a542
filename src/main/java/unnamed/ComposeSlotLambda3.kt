/*
 * Draws one row of a lazy list, or one slot of a box, and chooses what to draw by the integer
 * kind. The untyped fields items, callback and state are cast differently in each branch, so each
 * kind needs its own combination of field types, and a wrong combination fails at the cast. Most
 * branches follow the same path: build change flags, ask the composer whether to run, read the
 * element at the given index, open a replace group with a fixed key, call a composable and close
 * the group. If the composer says not to run, the branch skips to the group end instead. Several
 * branches cache click lambdas through rememberedValue and updateRememberedValue, so the lambda is
 * rebuilt only when one of its inputs changes.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

import java.time.LocalDateTime

import net.cj.cjhv.gs.tving.R

/**
 * The three Any? fields mean different things per kind: in most kinds items is the backing list,
 * but for kind 6 items, callback and state are typography, colors and shapes. Any kind outside
 * 0..7 falls through to the tab-row branch.
 */
class ComposeSlotLambda3(
    val items: Any?,
    val callback: Any?,
    val state: Any?,
    val kind: Int,
) : ComposeFunction4 {
    /**
     * This constructor takes state before callback and passes them to the primary constructor in
     * the other order, so positional arguments are not interchangeable between the two
     * constructors.
     */
    constructor(
        items: List<*>?,
        state: Any?,
        callback: Function1<*, *>?,
        kind: Int,
    ) : this(items as Any?, callback as Any?, state as Any?, kind)

    /**
     * arg1 is the row index in every branch except kind 6, arg2 is the composer and arg3 the
     * caller's change flags; arg0 is only checked for change, except in kind 6 where it is the box
     * receiver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Sentinel returned by rememberedValue() when nothing has been stored yet
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                // The composer is asked about arg0 only when the caller left the bits under mask 6
                // unset; it then stores 4 if arg0 changed and 2 if not. With changedFlags 0 and
                // arg0 unchanged, flags becomes 2.
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.changed(arg0)) 2 else 4)
                } else {
                    changedFlags
                }
                // The index is treated the same way in the bits under 0x30, using 32 for changed
                // and 16 for unchanged; continuing the example, an unchanged index makes flags 2
                // or 16 = 18.
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (!composer.changed(index)) 16 else 32)
                }
                // Tracing 18: 18 and 0x93 is 18, not 146, so the second argument is true; it can
                // be false only when the caller's flags already carry 0x80 together with 2 and 16.
                // The lowest bit goes in as the first argument.
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // The index is not checked against the list size, so an index outside the list
                    // throws from the list lookup; the element must be a MultiBand.
                    val band = (items as List<*>)[index] as MultiBand
                    // Each branch uses its own fixed group key, and every start must be matched by
                    // the endGroup call after the composable.
                    composer.startReplaceGroup(-1844747468)
                    // Only the index bits (flags and 0x70, so 16 or 32 in the example) are
                    // forwarded, and state is passed as a second one-argument callback next to
                    // callback.
                    MediaUtils.BandSectionWithHeader(
                        index,
                        flags and 0x70,
                        band,
                        composer,
                        null,
                        callback as Function1<Any?, Unit>,
                        state as Function1<Any?, Unit>,
                    )
                    composer.endGroup(false)
                } else {
                    // When the composer decides not to run, the branch skips the rest of the
                    // group, and the list element is not read at all.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                // In this branch the fields are swapped compared with the others: state holds the
                // two-argument function and callback holds the EpisodeConfig.
                val function = state as Function2<Any?, Any?, Unit>
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.changed(arg0)) 2 else 4)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val season = (items as ArrayList<*>)[index] as SeasonGroup
                    composer.startReplaceGroup(690097101)
                    val config = callback as EpisodeConfig
                    val size = config.size
                    val shows = config.shows
                    // The Boolean or here does not short-circuit, so every changed call runs on
                    // each pass. The index term is true when flags has 32 set: 0x20 xor 0x30 is
                    // 16, which is at most 32, but (flags and 0x30) is 32. With 16 set the term is
                    // false, since 0x10 xor 0x30 is 32 and (flags and 0x30) is 16.
                    val changed = composer.changed(function) or
                        (
                            if ((((flags and 0x70) xor 0x30) <= 32 || !composer.changed(index)) &&
                                (flags and 0x30) != 32
                            ) {
                                false
                            } else {
                                true
                            }
                        ) or
                        composer.changed(season)
                    var clickLambda = composer.rememberedValue()
                    // The cached lambda is reused unless the function, the index or the season
                    // changed, or the slot still holds the empty sentinel.
                    if (changed || clickLambda === empty) {
                        clickLambda = ClickLambda(function, index, season)
                        composer.updateRememberedValue(clickLambda)
                    }
                    ChatHelper.SeasonGroupItem(
                        season,
                        size,
                        shows,
                        clickLambda as Function0<Unit>,
                        null,
                        composer,
                        0,
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                val function = callback as Function1<Any?, Unit>
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.changed(arg0)) 2 else 4)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val item = (items as List<*>)[index] as MediaBase
                    composer.startReplaceGroup(844527309)
                    // Here state is the whole EditableListSuccess, which carries both the edit
                    // state and the selected items.
                    val request = state as EditableListSuccess
                    val editState = request.editState
                    val selected: List<*> = request.selectedItems
                    // Selection compares ChannelUtils.itemKey values rather than the objects
                    // themselves; an empty selection gives false.
                    val isSelected = selected.any { model ->
                        ChannelUtils.itemKey(model as MediaBase) == ChannelUtils.itemKey(item)
                    }
                    // rememberedValue takes no key, so the three cached lambdas are told apart
                    // only by the order of these calls, and the three blocks must keep this order.
                    val changedDelete = composer.changed(function) or composer.changedInstance(item)
                    var delete = composer.rememberedValue()
                    if (changedDelete || delete === empty) {
                        // The third argument (0, 1 or 2) is the only difference between the three
                        // lambdas, and they reach EditableItemRow in that same order.
                        delete = ItemActionLambda(function, item, 0)
                        composer.updateRememberedValue(delete)
                    }
                    val deleteAction = delete as Function0<Unit>
                    val changedToggle = composer.changed(function) or composer.changedInstance(item)
                    var selectionToggle = composer.rememberedValue()
                    if (changedToggle || selectionToggle === empty) {
                        selectionToggle = ItemActionLambda(function, item, 1)
                        composer.updateRememberedValue(selectionToggle)
                    }
                    val selectionToggleAction = selectionToggle as Function0<Unit>
                    val changedNavigate = composer.changed(function) or composer.changedInstance(item)
                    var navigate = composer.rememberedValue()
                    if (changedNavigate || navigate === empty) {
                        navigate = ItemActionLambda(function, item, 2)
                        composer.updateRememberedValue(navigate)
                    }
                    ChipRowComposables.EditableItemRow(
                        item,
                        editState,
                        isSelected,
                        null,
                        deleteAction,
                        selectionToggleAction,
                        navigate as Function0<Unit>,
                        composer,
                        0,
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.changed(arg0)) 2 else 4)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val liveVo = (items as List<*>)[index] as LiveVo
                    composer.startReplaceGroup(-1144371714)
                    val label = liveVo.label
                    val endTime = liveVo.broadcastEndTime
                    val indicatorType: IndicatorType
                    // The indicator is chosen in order: a live label gives PresentTiming;
                    // otherwise an upcoming start gives AfterTiming; otherwise a live end time
                    // with a non-empty episode code gives BeforeTiming; anything else gives
                    // NoTiming.
                    if (label.isLive) {
                        indicatorType = PresentTiming
                    } else {
                        val startTime = liveVo.broadcastStartTime
                        // Start time is expected as a 14-digit timestamp; anything else counts as not upcoming
                        val isUpcoming = try {
                            // A null start time becomes the four-character text "null", which
                            // fails the length check, and a parse error is caught and treated as
                            // not upcoming.
                            val text = startTime.toString()
                            if (text.length == 14) {
                                LocalDateTime.parse(text, TimingUtils.DATE_FORMATTER).isAfter(LocalDateTime.now())
                            } else {
                                false
                            }
                        } catch (e: Exception) {
                            false
                        }
                        indicatorType = if (isUpcoming) {
                            // The reservation flag travels inside AfterTiming and is not part of
                            // the other indicator types.
                            AfterTiming(liveVo.isReserved)
                        } else if (TimingUtils.isLive(endTime)) {
                            val episodeCode = liveVo.episodeCode
                            // Both a null and an empty episode code lead to NoTiming even when the
                            // broadcast is live.
                            if (episodeCode != null && episodeCode.length != 0) {
                                BeforeTiming
                            } else {
                                NoTiming
                            }
                        } else {
                            NoTiming
                        }
                    }
                    // TimingUtils.isLive(endTime) is called again and passed on its own, so the
                    // row gets the live flag even when the label already chose PresentTiming.
                    ActionLookup.LiveScheduleItem(
                        state as ScheduleUiState,
                        liveVo,
                        indicatorType,
                        TimingUtils.isLive(endTime),
                        callback as Function1<Any?, Unit>,
                        null,
                        composer,
                        8,
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.changed(arg0)) 2 else 4)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // Unlike most branches, a Modifier is passed here instead of null, together
                    // with a fixed flag argument.
                    val item = (items as List<*>)[index] as ContentItem
                    composer.startReplaceGroup(1185491194)
                    MediaUtils.ContentTitleRow(
                        state as MediaDetailUiState,
                        item,
                        callback as Function1<Any?, Unit>,
                        Modifier,
                        composer,
                        3072,
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.changed(arg0)) 2 else 4)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val specialItem = (items as List<*>)[index] as SpecialItem
                    composer.startReplaceGroup(1732726772)
                    // state must be a String in this kind; the index and its change bits are both
                    // forwarded to the row.
                    ComposeScreen.SpecialItemRow(
                        state as String,
                        index,
                        specialItem,
                        callback as Function1<Any?, Unit>,
                        null,
                        composer,
                        flags and 0x70,
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // In this branch no list is read: arg0 is the box receiver and arg1 a string, and
                // the two change checks track those values instead of an index.
                val thiz = arg0 as BoxScopeInstance
                val value1 = arg1 as String
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                var flags = if ((changedFlags and 6) == 0) {
                    (if (!composer.changed(thiz)) 2 else 4) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(value1)) 32 else 16)
                }
                // This branch opens no replace group, so it has no matching endGroup call either.
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // The receiver bits (flags and 0xe) and the string bits (flags and 0x70) are
                    // passed through unchanged, combined with a fixed constant.
                    ComposeDefaults.defaultTextStyle.invoke(
                        thiz,
                        value1,
                        items as ContentTypography,
                        callback as ContentColors,
                        state as ContentShapes,
                        composer,
                        (flags and 0xe) or 0x30000 or (flags and 0x70),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                // Here state is a PhraseBand that only feeds the click lambda, and callback is the
                // click handler.
                val band = state as PhraseBand
                val function = callback as Function1<Any?, Unit>
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.changed(arg0)) 2 else 4)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val group = (items as List<*>)[index] as Group
                    composer.startReplaceGroup(525145510)
                    val form = group.form
                    val title = group.title
                    val verticalPoster = group.verticalPoster
                    val code = group.code
                    val entries = group.entries
                    val labelParts = group.labelParts
                    val isAdult = labelParts.isAdult
                    val hasType = labelParts.hasType
                    val hasText = labelParts.hasText
                    val isPrimary = labelParts.isPrimary
                    val isWon = labelParts.isWon
                    val isUpdated = labelParts.isUpdated
                    // The LabelVo arguments are positional, so the six label parts must stay in
                    // the order the LabelVo constructor expects; the remaining slots are fixed
                    // false, and the final constant is passed as is.
                    val labelVo = LabelVo(
                        isWon,
                        isPrimary,
                        false,
                        false,
                        isAdult,
                        hasText,
                        hasType,
                        false,
                        false,
                        false,
                        isUpdated,
                        false,
                        528481404,
                    )
                    val recommendationVo = RecommendationVo(
                        form,
                        title,
                        verticalPoster,
                        entries,
                        code,
                        labelVo,
                    )
                    // This uses the same index logic as kind 1 in positive form: the index counts
                    // as changed when flags has 32, or when it carries other index bits and
                    // composer.changed(index) reports a change.
                    val changed = composer.changed(function) or composer.changedInstance(group) or
                        (((flags and 0x70) xor 0x30) > 32 && composer.changed(index) || (flags and 0x30) == 32) or
                        composer.changedInstance(band)
                    var clickLambda = composer.rememberedValue()
                    if (changed || clickLambda === empty) {
                        // The lambda captures the band and the index as well as the group, so a
                        // change in either of them replaces the cached instance.
                        clickLambda = RequestForwarder(function, group, index, band)
                        composer.updateRememberedValue(clickLambda)
                    }
                    ComposeUtils4.RecommendationItem(
                        recommendationVo,
                        clickLambda as Function1<Any?, Unit>,
                        null,
                        composer,
                        8,
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                val function = callback as Function1<Any?, Unit>
                var flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.changed(arg0)) 2 else 4)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val tab = (items as List<*>)[index] as VodDetailTab
                    composer.startReplaceGroup(447676323)
                    // Titles come from the tab's ordinal, not its name; any ordinal above 3 is
                    // reported and the call returns null without drawing a row.
                    val titleRes = when (tab.ordinal) {
                        0 -> R.string.vodplayer_episodestext
                        1 -> R.string.vodplayer_recommend
                        2 -> R.string.vodplayer_related_clip
                        3 -> R.string.vodplayer_related_shorts
                        else -> {
                            ErrorReporter2.noWhenBranchMatched()
                            return null
                        }
                    }
                    val title = AssertUtil.resolveString(titleRes, composer)
                    // Selection is an identity check against the tab held in state, so state must
                    // be a VodDetailTab.
                    val isSelected = (state as VodDetailTab) === tab
                    // The lambda is keyed on the tab's ordinal rather than the tab instance,
                    // alongside the click function.
                    val changed = composer.changed(function) or composer.changed(tab.ordinal)
                    var clickLambda = composer.rememberedValue()
                    if (changed || clickLambda === empty) {
                        clickLambda = ItemLambda(22, function, tab)
                        composer.updateRememberedValue(clickLambda)
                    }
                    val onClick = clickLambda as Function0<Unit>
                    // The test tag appends the enum constant name, so a constant named EPISODES
                    // would yield "vod_detail_tab_item_EPISODES".
                    val tag = "vod_detail_tab_item_" + tab.name
                    TvingUiHelper.LoadingButton(
                        title,
                        isSelected,
                        onClick,
                        ChannelFactory.withTestTag(Modifier, tag),
                        composer,
                        0,
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
