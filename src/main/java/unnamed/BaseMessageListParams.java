/*
 * Holds the options for a message-list query and turns them into a readable description. The main
 * constructor copies the caller's collections and payload filter, so later changes to the caller's
 * objects do not reach these params. It also fixes nextResultSize, inclusive, reverse and
 * showSubchannelMessagesOnly to their defaults. getRefinedCustomTypes resolves the single
 * customType against the customTypes list, and both buildDescription and toString go through it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BaseMessageListParams {
    public String customType;
    public ArrayList customTypes;
    public boolean inclusive;
    public int nextResultSize;
    public MessagePayloadFilter messagePayloadFilter = new MessagePayloadFilter(false, false, false, false);
    public ChatMessageType messageType = ChatMessageType.ALL;
    public int previousResultSize;
    public ReplyMode replyType;
    public boolean reverse;
    public List senderUserIds;
    public boolean showSubchannelMessagesOnly;

    /**
     * Passing null for payloadFilter or replyMode throws NullPointerException from the getClass
     * checks. A null chatMessageType becomes ChatMessageType.ALL, and a null collection or list
     * leaves customTypes or senderUserIds null.
     */
    public BaseMessageListParams(int i, ChatMessageType chatMessageType, Collection collection, List list, MessagePayloadFilter payloadFilter, ReplyMode replyMode) {
        this(false);
        payloadFilter.getClass();
        replyMode.getClass();
        this.previousResultSize = i;
        this.nextResultSize = 0;
        this.messageType = chatMessageType == null ? ChatMessageType.ALL : chatMessageType;
        ArrayList arrayList = collection == null ? null : new ArrayList(collection);
        this.customTypes = arrayList == null ? null : new ArrayList(arrayList);
        ArrayList arrayList2 = list != null ? new ArrayList(list) : null;
        this.senderUserIds = arrayList2 != null ? ListUtils2.toList(arrayList2) : null;
        this.inclusive = false;
        this.reverse = false;
        // Builds a fresh filter from the four flags instead of keeping the caller's instance.
        this.messagePayloadFilter = new MessagePayloadFilter(payloadFilter.includeMetaArray, payloadFilter.includeReactions, payloadFilter.includeParentMessageInfo, payloadFilter.includeThreadInfo);
        ReplyModeCompanion companion = ReplyMode.Companion;
        this.replyType = replyMode;
        this.showSubchannelMessagesOnly = false;
    }

    public final String buildDescription() {
        StringBuilder sb = new StringBuilder("BaseMessageListParams(previousResultSize=");
        sb.append(this.previousResultSize);
        sb.append(", nextResultSize=");
        sb.append(this.nextResultSize);
        sb.append(", messageType=");
        sb.append(this.messageType);
        sb.append(", customType=");
        sb.append(this.customType);
        sb.append(", customTypes=");
        ArrayList arrayList = this.customTypes;
        sb.append(arrayList != null ? ListUtils2.toList(arrayList) : null);
        sb.append(", senderUserIds=");
        sb.append(this.senderUserIds);
        sb.append(", inclusive=");
        sb.append(this.inclusive);
        sb.append(", reverse=");
        sb.append(this.reverse);
        sb.append(", messagePayloadFilter=");
        sb.append(this.messagePayloadFilter);
        sb.append(", refinedCustomTypes=");
        // Reading the refined types here logs the overwrite warning whenever both customType and
        // customTypes are set, so printing these params can write to the log.
        sb.append(getRefinedCustomTypes());
        sb.append(')');
        return sb.toString();
    }

    /**
     * A non-null customTypes wins: if customType is also set, a warning is logged and the list is
     * returned. So customType "a" with customTypes ["b"] yields ["b"], and an empty customTypes
     * yields an empty list even when customType is set. With customTypes null, a set customType
     * gives a one-element list, and with both null the result is EmptyList.
     */
    public final List getRefinedCustomTypes() {
        ArrayList arrayList = this.customTypes;
        List listR0 = arrayList != null ? ListUtils2.toList(arrayList) : null;
        if (listR0 == null) {
            String str = this.customType;
            if (str != null) {
                return ListFactory.singletonList(str);
            }
        }
        if (this.customType != null) {
            AppLogger2.warn("customType value " + this.customType + " will be overwritten by customTypes value.");
        }
        ArrayList arrayList2 = this.customTypes;
        List refinedTypes = arrayList2 != null ? ListUtils2.toList(arrayList2) : null;
        if (refinedTypes == null) {
            return EmptyList.INSTANCE;
        }
        return refinedTypes;
    }

    @Override
    public final String toString() {
        return "MessageListParams(replyType=" + this.replyType + ", showSubchannelMessagesOnly=" + this.showSubchannelMessagesOnly + ") " + buildDescription();
    }

    public BaseMessageListParams(boolean z) {
    }
}
