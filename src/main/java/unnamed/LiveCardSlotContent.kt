/*
 * Renders one item of a lazily composed list in one of two modes fixed by the constructor. Kind 0
 * draws a live card, or the bookmark-edit header, from a LiveCardItem. Kind 1 draws one page of a
 * wrapping carousel. invoke receives the item, its index, the composer and the change flags, folds
 * its own change checks into those flags, and skips the body only when the composer allows it.
 * number is the position compared for focus in kind 0 and the page count in kind 1.
 */
package unnamed

import com.ralromex.logger.TvingLog
import net.cj.cjhv.gs.tving.R

class LiveCardSlotContent : ComposableFunction4 {
    val kind: Int
    val number: Int
    val state: Any
    val primary: Any
    val secondary: Any
    val extra: Any

    constructor(number: Int, state: ScreenState2, primary: PageItemContent, secondary: PageItems, extra: ValueState) {
        kind = 1
        this.number = number
        this.state = state
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    constructor(state: LiveHostState, number: Int, primary: LiveCardParams, secondary: LiveCardConfig, extra: Function1<*, *>) {
        kind = 0
        this.state = state
        this.number = number
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    override fun invoke(item: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        if (kind == 0) {
            val hostState = state as LiveHostState
            val params = primary as LiveCardParams
            val config = secondary as LiveCardConfig
            val callback = extra as Function1<*, *>
            val cardItem = item as LiveCardItem
            val position = index as Int
            val composeContext = composer as ComposeContext
            val flags = changed as Int
            // Low bits of the flags record whether the item and the position changed since the last pass
            var dirty = if ((flags and 6) == 0) {
                // Bit 8 chooses an instance comparison over an equality comparison, and the result
                // is recorded as 4 for changed or 2 for unchanged.
                val itemChanged = if ((flags and 8) == 0) {
                    composeContext.changed(cardItem)
                } else {
                    composeContext.changedInstance(cardItem)
                }
                (if (itemChanged) 4 else 2) or flags
            } else {
                flags
            }
            // The position's change state goes into bit 32 (changed) or bit 16 (unchanged), and
            // only when the caller left both bits clear.
            if ((flags and 0x30) == 0) {
                dirty = dirty or if (composeContext.changedInt(position)) 32 else 16
            }
            // The body runs unless the masked bits equal 146. With flags 0, an unchanged item and
            // an unchanged position give dirty 18, and 18 and 0x93 is 18, so the body still runs.
            if (composeContext.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (cardItem is LiveCard) {
                    composeContext.startGroup(282696601)
                    // The card is marked as focused when its position equals number, and as first
                    // when it sits at position 0.
                    LiveCardComposables.LiveCardContent(
                        cardItem.liveCard,
                        hostState,
                        position == number,
                        position == 0,
                        params,
                        config,
                        callback,
                        null,
                        composeContext,
                        64
                    )
                    composeContext.endGroup(false)
                } else if (cardItem == LiveCardEmpty) {
                    composeContext.startGroup(283198057)
                    val title = ResourceStrings.stringResource(R.string.live_bookmark_edit, composeContext)
                    val callbackChanged = composeContext.changed(callback)
                    // The click lambda is remembered across passes and rebuilt only when the
                    // callback changed or nothing has been stored yet, so an unchanged callback
                    // keeps the same lambda instance.
                    var onClick = composeContext.rememberedValue()
                    if (callbackChanged || onClick === CompositionSentinels.EMPTY) {
                        onClick = CallbackLambda(callback, 10)
                        composeContext.updateRememberedValue(onClick)
                    }
                    SectionHeaders.SectionHeader(0, composeContext, null, title, onClick as Function0<*>)
                    composeContext.endGroup(false)
                } else {
                    // Unsupported items still open and close an empty group before being logged,
                    // so the composer sees a group on every branch.
                    composeContext.startGroup(-129403719)
                    composeContext.endGroup(false)
                    TvingLog.e("LiveCard", "Unsupported: $cardItem")
                }
            } else {
                composeContext.skipToGroupEnd()
            }
        } else {
            val carousel: CarouselState = state as ScreenState2
            val content = primary as PageItemContent
            val pageItems: List<*> = secondary as PageItems
            val selectedState = extra as ValueState
            val position = index as Int
            val composeContext = composer as ComposeContext
            var flags = changed as Int
            if ((flags and 0x30) == 0) {
                flags = flags or if (composeContext.changedInt(position)) 32 else 16
            }
            if (composeContext.shouldExecute(flags and 1, (flags and 0x91) != 144)) {
                // Positions wrap over the pages. With number 3, position 7 shows page 1, which is
                // selected only if the carousel's current index mod 3 is also 1 and selectedState
                // holds true. number must be non-zero, or the remainder throws.
                val pageIndex = position % number
                val selected = pageIndex == carousel.currentIndex() % number && selectedState.value as Boolean
                // The group is keyed by page index, so each wrapped position is tied to the page
                // it shows.
                composeContext.startKeyedGroup(-68605115, pageIndex)
                content.invoke(pageItems[pageIndex], pageIndex, selected, composeContext, 0)
                composeContext.endGroup(false)
            } else {
                composeContext.skipToGroupEnd()
            }
        }
        return Unit
    }
}
