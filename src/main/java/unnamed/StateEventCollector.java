/*
 * Collects link actions from a flow on behalf of a MenuBoardViewModel. A link opens its URL. A
 * more-sheet request records the card, logs two analytics events, selects the card in the ad store
 * and sends a removal action through the event buffer. Any other action is reported as an
 * unexpected branch and gives null.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public final class StateEventCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final MenuBoardViewModel owner;

    public StateEventCollector(MenuBoardViewModel menuBoardViewModel) {
        this.owner = menuBoardViewModel;
    }

    @Override
    public final Object emit(final Object obj, final Continuation continuation) {
        OpenLinkAction action = (OpenLinkAction) obj;
        if (action instanceof OpenLink) {
            MenuBoardViewModel.openUrl(this.owner, ((OpenLink) action).linkUrl);
            return Unit.INSTANCE;
        } else if (action instanceof OpenMoreSheet) {
            MenuBoardViewModel menuBoardViewModel = this.owner;
            OpenMoreSheet openMoreSheet = (OpenMoreSheet) action;
            // The card is remembered as the selected item, and the pending navigation value is
            // cleared before any tracking.
            menuBoardViewModel.selectedBoardItem = openMoreSheet.card;
            menuBoardViewModel.navigationHolder.value = null;
            MenuBoardViewModel menuBoardViewModel2 = this.owner;
            ScheduleCardRef card = openMoreSheet.card;
            AnalyticsTracker analyticsTracker = menuBoardViewModel2.effectSender;
            LayoutOwner menuPage = menuBoardViewModel2.getMenuPage();
            // Without a menu page the analytics events are skipped, but the ad-store selection and
            // the removal send still happen.
            if (menuPage != null) {
                ScheduleBandRef bandInfo = menuBoardViewModel2.findFirstBannerInfo();
                String name = MenuBoardViewModel.getNameOrContents(card.type);
                int displayedRank = -1;
                // Without band info both ranks fall back to -1, and the band name and code fall
                // back to the empty string.
                int bandRank = bandInfo != null ? bandInfo.bandRank : -1;
                if (bandInfo != null) {
                    displayedRank = bandInfo.bandRankDisplayed;
                }
                String bandName = bandInfo != null ? bandInfo.bandName : null;
                if (bandName == null) {
                    bandName = "";
                }
                String bandCode = bandInfo != null ? bandInfo.bandCode : null;
                if (bandCode == null) {
                    bandCode = "";
                }
                // Locale.ROOT keeps the uppercased page code the same whatever the device locale.
                analyticsTracker.track(new MoreClickEvent(menuPage, name, Objects.requireNonNull(menuPage.code.toUpperCase(Locale.ROOT)), bandRank, displayedRank, bandName, bandCode, card.moreApiUrl));
                analyticsTracker.track(new TermDeletedEvent(menuPage, name));
            }
            this.owner.getAdStore().select(openMoreSheet.card, null);
            // The buffer's send result is returned as emit's own, so collection waits on it
            // whenever it suspends.
            return this.owner.eventBuffer.send(continuation, new RemovalAction(new ItemRemovalRequest(openMoreSheet.card)));
        } else {
            ErrorReporter2.unexpectedBranch();
            return null;
        }
    }
}
