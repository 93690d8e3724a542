/*
 * Lazy-list item body that renders one chat message. It receives the item scope, the index into
 * items, the Composer and the caller's changed flags, and works out dirty bits from them. It then
 * maps the BaseMessage at that index to a ChatEvent and hands it to RenderMessageContent along
 * with the badge count, title and the two callbacks. Admin and operator messages become a
 * TitledEvent with a time label. Every other message becomes a BadgedTalkEvent with a sender label
 * and badge strings from sender metadata, included only when the SendState turns them on.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TeamBadgeListItem implements ComposeFunction4 {
    /**
     * Indexed by the lazy-list position passed to invoke, so that index must be below this list's
     * size.
     */
    public final List items;
    public final SendState config;
    /**
     * Only the size of this list is used here.
     */
    public final List badges;
    public final String title;
    public final Function1 onSelect;
    public final Function1 onDismiss;

    public TeamBadgeListItem(List items, SendState config, List badges, String title, Function1 onSelect, Function1 onDismiss) {
        this.items = items;
        this.config = config;
        this.badges = badges;
        this.title = title;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int dirtyFlags = intValue2;
        // If the caller has not already marked the scope in bits 1 and 2, Composer.changed decides
        // between 4 for changed and 2 for unchanged; bits 4 and 5 are filled the same way for the
        // index with 32 or 16.
        if ((intValue2 & 6) == 0) {
            dirtyFlags = intValue2 | (composer.changed(items) ? 4 : 2);
        }
        if ((intValue2 & 48) == 0) {
            dirtyFlags |= composer.changed(intValue) ? 32 : 16;
        }
        // Example: with caller flags 0 and nothing changed, the dirty value is 2|16 = 18, and 18 &
        // 147 = 18, which differs from 146, so the body runs. Skipping needs bit 128, which only
        // the caller's flags can supply.
        if (composer.shouldExecute((dirtyFlags & 147) != 146, dirtyFlags & 1)) {
            Object obj5 = this.items.get(intValue);
            // Keeps only the scope and index bits, mask 126, for building the flags passed on
            // below.
            int i = dirtyFlags & 126;
            BaseMessage message = (BaseMessage) obj5;
            // Everything between here and endReplaceGroup must run on the same path, so the
            // branches below only compute event and do not return early.
            composer.startReplaceGroup(-167552309);
            SendState sendState = this.config;
            ChatEvent event;
            // Admin messages are checked first, so an AdminMessage becomes a TitledEvent whatever
            // its isOpMessage value.
            if (message instanceof AdminMessage) {
                long messageId = message.messageId;
                String text = message.getMessage();
                String data = message.getData();
                // The time label is built from createdAt together with the message's raw data
                // string.
                String extractTimeLabel = GeneralUtilsKt.extractTimeLabel(message.createdAt, data);
                event = new TitledEvent(text, extractTimeLabel, messageId);
            } else {
                boolean isOpMessage = message.isOpMessage;
                long messageId2 = message.messageId;
                if (isOpMessage) {
                    String text2 = message.getMessage();
                    String data2 = message.getData();
                    String extractTimeLabel2 = GeneralUtilsKt.extractTimeLabel(message.createdAt, data2);
                    event = new TitledEvent(text2, extractTimeLabel2, messageId2);
                } else {
                    String text3 = message.getMessage();
                    GuestUser sender = message.getSender();
                    String data3 = message.getData();
                    // Stays null when the sender is missing and is then replaced by the empty
                    // string below.
                    String representativeBadge = null;
                    Object nickname;
                    // The data string is parsed as JSON and its nickname field is read. Only a
                    // non-blank String counts, and any other value yields null.
                    try {
                        Result2.Holder holder = Result2.companion;
                        Object opt = new JSONObject(data3).opt("nickname");
                        String nicknameText;
                        if (opt instanceof String) {
                            nicknameText = (String) opt;
                            nickname = nicknameText;
                        } else {
                            nicknameText = null;
                            nickname = null;
                        }
                        if (nickname == null || StringUtils2.isBlankString(nicknameText)) {
                            nickname = null;
                        }
                    } catch (Throwable th) {
                        // Any Throwable from parsing, such as a malformed data string, is kept as
                        // a Failure2 instead of propagating out of composition.
                        Result2.Holder holder2 = Result2.companion;
                        nickname = new Failure2(th);
                    }
                    // A Failure2 is turned into null here, so a bad payload and a missing nickname
                    // produce the same label.
                    SenderLabel senderLabel = SpacerComposables.toLabelKey(sender, (String) (nickname instanceof Failure2 ? null : nickname));
                    String teamBadge;
                    // When showTeamBadge is off, there is no sender, or the metadata has no entry,
                    // the team badge becomes the empty string, so this code never hands null to
                    // BadgedTalkEvent.
                    if (sendState.showTeamBadge) {
                        User3 sender2 = message.getSender();
                        if (sender2 != null) {
                            teamBadge = (String) sender2.getMetaData().get("myteam_badge_image");
                        } else {
                            teamBadge = null;
                        }
                        if (teamBadge == null) {
                            teamBadge = "";
                        }
                    } else {
                        teamBadge = "";
                    }
                    // The representative badge follows the same rules under
                    // showRepresentativeBadge.
                    if (sendState.showRepresentativeBadge) {
                        User3 sender3 = message.getSender();
                        if (sender3 != null) {
                            representativeBadge = (String) sender3.getMetaData().get("representative_badge_image");
                        }
                        if (representativeBadge == null) {
                            representativeBadge = "";
                        }
                    } else {
                        representativeBadge = "";
                    }
                    event = new BadgedTalkEvent(messageId2, text3, senderLabel, teamBadge, representativeBadge);
                }
            }
            // (i >> 3 & 14) moves the index bits down: index flag 16 becomes 2 and 32 becomes 4.
            // The scope bits are dropped, and 4096 is added on top.
            ChipRowComposables.RenderMessageContent(intValue, this.badges.size(), this.title, event, this.onSelect, this.onDismiss, composer, (i >> 3 & 14) | 4096);
            composer.endReplaceGroup();
        } else {
            // When shouldExecute declines, the whole item group is skipped, and the message is
            // neither re-read nor re-mapped.
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
