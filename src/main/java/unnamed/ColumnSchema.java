/*
 * Converts chat objects to and from JSON, with the kind fixed at construction choosing the type
 * both directions handle: 0 channel, 1 message, 2 bot user, 3 participant, 4 member with a
 * restriction, 5 guest user, and any other value a plain user. parseJson builds the object from a
 * JsonObject using the connection and managers of the chat main instance. toJsonObject writes such
 * an object back. The same kind must be used in both directions, since toJsonObject casts its
 * argument to the type that kind names.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class ColumnSchema extends ItemLayoutRenderer {
    public final int kind;

    public ColumnSchema(int i) {
        this.kind = i;
    }

    @Override
    public final Object parseJson(JsonObject data) {
        switch (this.kind) {
            case 0:
                // A channel needs channel_type to pick its class; without it no channel is built
                // and null is returned.
                String optionalString2 = GetStringOrNullKt.getStringOrNull(data, "channel_type");
                if (optionalString2 != null) {
                    ChannelContext manager = SendbirdChatInitializer.getChatMain(false).getManagers();
                    ChannelType.Companion.getClass();
                    ChannelType channelType = ChannelType.fromString(optionalString2);
                    manager.getClass();
                    channelType.getClass();
                    return manager.upsertChannel(manager.getChannelCache().createChannel(channelType, data, true), StorageMode.MEMORY);
                }
                return null;
            case 1:
                String optionalString3 = GetStringOrNullKt.getStringOrNull(data, "channel_url");
                // A message needs channel_url; when it is absent the switch breaks out and the
                // method returns null.
                if (optionalString3 != null) {
                    ChannelType channelType = ChannelType.fromString(GetStringOrNullKt.getStringOrNull(data, "channel_type"));
                    ChatMain chatMain = SendbirdChatInitializer.getChatMain(false);
                    return MessageFactory.createMessageFromJson(chatMain.connection, chatMain.getManagers(), data, optionalString3, channelType);
                }
                break;
            case 2:
                return new BotUser(SendbirdChatInitializer.getChatMain(true).connection, data);
            case 3:
                Participant participant = new Participant(SendbirdChatInitializer.getChatMain(true).connection, data);
                // is_muted is read on its own and defaults to false when missing.
                participant.isMuted = GetBooleanOrDefaultKt.getBooleanOrDefault(data, "is_muted", false);
                return participant;
            case 4:
                String restrictionName = GetStringOrNullKt.getStringOrNull(data, "restriction_type");
                RestrictionType restrictionType2;
                // A missing restriction_type, or one that fromName cannot match and so returns
                // null, falls back to MUTED.
                if (restrictionName != null) {
                    RestrictionType.Companion.getClass();
                    restrictionType2 = RestrictionType.Companion.fromName(restrictionName);
                    if (restrictionType2 == null) {
                        restrictionType2 = RestrictionType.MUTED;
                    }
                } else {
                    restrictionType2 = RestrictionType.MUTED;
                }
                return new MemberWithRole(SendbirdChatInitializer.getChatMain(true).connection, data, restrictionType2);
            case 5:
                UserInfo info = new UserInfo(((ConnectionExecutor) SendbirdChatInitializer.getChatMain(true).connection.getExecutor()).httpConfig, data);
                return new GuestUser(info, data);
            default:
                return new User3(SendbirdChatInitializer.getChatMain(true).connection, data);
        }
        return null;
    }

    @Override
    public final JsonObject toJsonObject(Object data) {
        // Each case casts data to the type parseJson produces for the same kind, so an object of
        // another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((BaseChannel) data).writeTo(new JsonObject());
            case 1:
                return ((BaseMessage) data).toJson();
            case 2:
                return ((BotUser) data).toJson();
            case 3:
                return ((Participant) data).getUserInfo();
            case 4:
                return ((MemberWithRole) data).getState().toJson();
            case 5:
                return ((GuestUser) data).toJson();
            default:
                return ((User3) data).getUserInfo();
        }
    }
}
