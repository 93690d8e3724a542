/*
 * Models a chat user message that is either parsed from a JSON object or built locally from
 * UserMessageCreateParams, and can write itself back to JSON. The JSON constructor reads
 * translations (or target_langs), plugins, params and review_info. The local constructor stamps a
 * new request id, sender, channel data and pending status instead. getTranslations decides which
 * language map is current: target languages from the message's own create params win, then those
 * from scheduled user params, then the parsed map. toJson and toString both read through
 * getTranslations, so they follow the same precedence.
 */
package unnamed;

import com.google.gson.JsonObject;

import com.sendbird.android.params.BaseMessageCreateParams;
import com.sendbird.android.params.ScheduledUserMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each field is set once in one of the two constructors, except poll and reviewHistory, which stay
 * mutable.
 */
public final class CompletionValue extends BaseMessage {
    /**
     * Comes from the "params" JSON object or the local constructor's argument, and is null when
     * absent. getCreateParams hides it for messages that came from the server.
     */
    public final UserMessageCreateParams createParams;
    /**
     * Maps a language to its text. Entries built from target_langs hold empty strings. Callers
     * should read it through getTranslations, which can override it.
     */
    public final Map translations;
    /**
     * Keys of getTranslations() taken once at construction, in iteration order. toString prints
     * them when no params supply target languages.
     */
    public final List translationKeys;
    /**
     * Stays null when the JSON has no "plugins" array, so toJson hands null rather than an empty
     * list to setOptional.
     */
    public final ArrayList plugins;
    /**
     * Set only when review_info is present. toJson reads its primary as a ReviewStatus and its
     * secondary, which may be null, as a ZipEndRecord.
     */
    public LayoutListenerHolder reviewHistory;
    public PollRef poll;

    /**
     * Parses a message received as JSON. Translations come from the first source found: a
     * "translations" object, then a "target_langs" list mapped to empty strings, then an empty
     * map.
     */
    public CompletionValue(final ClientState baseContext, final ChannelContext context, final JsonObject value) {
        super(baseContext, context, value);
        Object o = null;
        // The getClass calls throw NullPointerException if any argument is null.
        baseContext.getClass();
        context.getClass();
        value.getClass();
        final JsonObject jsonObject = CoroutineLauncher.getJsonObject(value, "translations");
        if (jsonObject != null) {
            o = CoroutineLauncher.toMap(jsonObject);
        }
        else {
            final ArrayList array = CoroutineLauncher.getArrayList(value, "target_langs");
            if (array != null) {
                // The capacity comes from the list's size through mapCapacity and is raised to at
                // least 16, so a short list still gets a 16-slot map.
                final int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionUtils.sizeOr((Iterable)array, 10));
                o = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                final Iterator iterator = array.iterator();
                while (iterator.hasNext()) {
                    ((Map)o).put(iterator.next(), "");
                }
            }
            else {
                // Neither key is present, so there are no translations.
                o = MapBuilders.emptyMap();
            }
        }
        this.translations = (Map)o;
        // createParams is not assigned until later in this constructor, so here getTranslations
        // can only use scheduled user params or the map parsed above.
        final Map translations = this.getTranslations();
        final ArrayList<String> list = new ArrayList<String>(translations.size());
        final Iterator iterator2 = translations.entrySet().iterator();
        while (iterator2.hasNext()) {
            list.add((String)((Map.Entry)iterator2.next()).getKey());
        }
        this.translationKeys = list;
        // Each plugin entry is turned into a PluginInfo of vendor, type and a string-valued detail
        // map.
        final PluginList list2 = CoroutineLauncher.getPluginList(value, "plugins");
        ArrayList list3;
        if (list2 != null) {
            final ArrayList list4 = new ArrayList(CollectionUtils.sizeOr(list2, 10));
            final Iterator iterator4 = list2.items.iterator();
            while (iterator4.hasNext()) {
                final JsonValue jsonValue = (JsonValue)iterator4.next();
                // The repeated getClass calls only null-check the element before getAsJsonObject.
                jsonValue.getClass();
                jsonValue.getClass();
                final JsonObject asJsonObject = jsonValue.getAsJsonObject();
                final JsonObject jsonObject2 = CoroutineLauncher.getJsonObject(asJsonObject, "detail");
                LinkedHashMap detail;
                if (jsonObject2 != null) {
                    final Map linkedHashMap = CoroutineLauncher.toLinkedHashMap(jsonObject2);
                    final LinkedHashMap linkedHashMap2 = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(linkedHashMap.size()));
                    final Iterator iterator5 = linkedHashMap.entrySet().iterator();
                    while (iterator5.hasNext()) {
                        final Map.Entry entry = (Map.Entry)iterator5.next();
                        final Object key = entry.getKey();
                        final JsonValue jsonValue2 = (JsonValue)entry.getValue();
                        jsonValue2.getClass();
                        String s;
                        // Primitives are unwrapped to their raw text, while arrays and objects
                        // keep their JSON text. For example, a nested object {"a":1} is stored as
                        // the string {"a":1}.
                        if (jsonValue2 instanceof JsonPrimitiveValue) {
                            s = jsonValue2.getAsString();
                        }
                        else {
                            s = jsonValue2.toString();
                        }
                        linkedHashMap2.put(key, s);
                    }
                    // Copies into a fresh LinkedHashMap, which keeps the detail keys in their
                    // original order.
                    detail = new LinkedHashMap(linkedHashMap2);
                }
                else {
                    // A missing "detail" gives an empty, mutable map rather than null.
                    detail = new LinkedHashMap();
                }
                // A missing vendor or type becomes an empty string.
                list4.add(new PluginInfo(CoroutineLauncher.getString(asJsonObject, "vendor", ""), CoroutineLauncher.getString(asJsonObject, "type", ""), detail));
            }
            list3 = list4;
        }
        else {
            list3 = null;
        }
        this.plugins = list3;
        // "params" is deserialized with the shared ParamsConverter, the same converter toJson uses
        // to write it back.
        final JsonObject jsonObject3 = CoroutineLauncher.getJsonObject(value, "params");
        UserMessageCreateParams fromJson = null;
        if (jsonObject3 != null) {
            fromJson = (UserMessageCreateParams)ParamsConverter.converter.fromJson(jsonObject3, UserMessageCreateParams.class);
        }
        this.createParams = fromJson;
        final JsonObject jsonObject4 = CoroutineLauncher.getJsonObject(value, "review_info");
        // Without review_info, reviewHistory stays null and toJson passes null for that key.
        if (jsonObject4 != null) {
            this.reviewHistory = new LayoutListenerHolder(jsonObject4);
        }
    }

    @Override
    public void setPoll(final PollRef poll) {
        this.poll = poll;
    }

    @Override
    public JsonObject toJson() {
        // Starts from the base message's JSON and adds the user-message fields on top.
        final JsonObject json = super.toJson();
        json.addProperty("type", ChatMessageType.USER.getValue());
        // Written from getTranslations, so a message whose params list target languages serializes
        // those languages with empty-string values, not the parsed map.
        json.add("translations", CoroutineLauncher.toJsonObject(this.getTranslations()));
        JsonObject reviewInfo = null;
        final Iterable plugins = this.plugins;
        ArrayList<JsonObject> list;
        if (plugins != null) {
            list = new ArrayList<JsonObject>(CollectionUtils.sizeOr(plugins, 10));
            final Iterator<PluginInfo> iterator = plugins.iterator();
            while (iterator.hasNext()) {
                final PluginInfo pluginInfo = iterator.next();
                pluginInfo.getClass();
                final JsonObject pluginObject = new JsonObject();
                pluginObject.addProperty("vendor", pluginInfo.getVendor());
                pluginObject.addProperty("type", pluginInfo.getType());
                pluginObject.add("detail", CoroutineLauncher.toJsonObject(pluginInfo.getDetail()));
                list.add(pluginObject);
            }
        }
        else {
            list = null;
        }
        // setOptional gets null when the message has no plugins.
        CoroutineLauncher.setOptional(json, "plugins", list);
        final UserMessageCreateParams createParams = this.createParams;
        JsonObject json2 = null;
        if (createParams != null) {
            // Params go out through the same converter used to read them in.
            json2 = ParamsConverter.converter.toJson(createParams);
        }
        CoroutineLauncher.setOptional(json, "params", json2);
        final LayoutListenerHolder reviewHistory = this.reviewHistory;
        if (reviewHistory != null) {
            reviewInfo = new JsonObject();
            // The status is always written when review info exists, while original_message_info is
            // added only if the secondary record is present.
            CoroutineLauncher.setOptional(reviewInfo, "status", ((ReviewStatus)reviewHistory.primary).getValue());
            final ZipEndRecord zipEndRecord = (ZipEndRecord)reviewHistory.secondary;
            if (zipEndRecord != null) {
                final JsonObject jsonObject = new JsonObject();
                // The record's timestamp and messageId are written under the keys "ts" and "id".
                jsonObject.addProperty("ts", zipEndRecord.timestamp);
                jsonObject.addProperty("id", zipEndRecord.messageId);
                CoroutineLauncher.setOptional(reviewInfo, "original_message_info", jsonObject);
            }
        }
        CoroutineLauncher.setOptional(json, "review_info", reviewInfo);
        return json;
    }

    /**
     * Returns a fresh map when target languages are found and the stored map otherwise. First it
     * tries the message's own create params, then scheduled user params. For example, targets [de,
     * fr] give {de="", fr=""}, and any text in the stored map is not returned.
     */
    public final Map getTranslations() {
        final UserMessageCreateParams createParams = this.createParams;
        final Iterable targetLanguages;
        if (createParams == null || (targetLanguages = createParams.getTranslationTargetLanguages()) == null) {
            final ScheduledInfo scheduledInfo = super.scheduledInfo;
            Object scheduledMessageParams;
            if (scheduledInfo != null && (scheduledMessageParams = scheduledInfo.getScheduledMessageParams()) != null) {
                // Scheduled params of any other type count as absent.
                if (!(scheduledMessageParams instanceof ScheduledUserMessageCreateParams)) {
                    scheduledMessageParams = null;
                }
                scheduledMessageParams = (ScheduledUserMessageCreateParams)scheduledMessageParams;
            }
            else {
                scheduledMessageParams = null;
            }
            if (scheduledMessageParams != null) {
                final Iterable iterable = ((ScheduledUserMessageCreateParams)scheduledMessageParams).getTranslationTargetLanguages();
                // A null language list in scheduled params falls through to the stored map.
                if (iterable != null) {
                    final int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionUtils.sizeOr(iterable, 10));
                    final LinkedHashMap linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                    final Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        linkedHashMap.put(iterator.next(), "");
                    }
                    return linkedHashMap;
                }
            }
            return this.translations;
        }
        else {
            final int capacity2 = kotlin.collections.MapsKt.mapCapacity(CollectionUtils.sizeOr(targetLanguages, 10));
            final LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2 >= 16 ? capacity2 : 16);
            final Iterator iterator2 = targetLanguages.iterator();
            while (iterator2.hasNext()) {
                linkedHashMap2.put(iterator2.next(), "");
            }
            return linkedHashMap2;
        }
    }

    @Override
    public BaseMessageCreateParams getCreateParams() {
        // Messages that came from the server report no create params, even if "params" was parsed
        // from their JSON.
        if (this.messageOrigin.isFromServer$sendbird_release()) {
            return null;
        }
        return this.createParams;
    }

    @Override
    public PollRef getPoll() {
        return this.poll;
    }

    @Override
    public String getRequestId() {
        return super.reqId;
    }

    @Override
    public String toString() {
        // Prints the same precedence as getTranslations: own params' target list, then scheduled
        // user params' list, then the keys saved at construction.
        final StringBuilder sb = new StringBuilder();
        sb.append("UserMessage(translations=");
        sb.append(this.getTranslations());
        sb.append(", translationTargetLanguages=");
        final UserMessageCreateParams createParams = this.createParams;
        List translationTargetLanguages;
        // When the message's own params have a target list, it is printed and the rest of the text
        // is finished here.
        if (createParams != null && (translationTargetLanguages = createParams.getTranslationTargetLanguages()) != null) {
            sb.append(translationTargetLanguages);
            sb.append(", plugins=");
            sb.append(this.plugins);
            sb.append(", userMessageCreateParams=");
            sb.append(this.createParams);
            sb.append("), messageReviewHistory=");
            sb.append(this.reviewHistory);
            sb.append(", super:");
            sb.append(super.toString());
            return sb.toString();
        }
        final ScheduledInfo scheduledInfo = super.scheduledInfo;
        Object scheduledMessageParams;
        if (scheduledInfo != null && (scheduledMessageParams = scheduledInfo.getScheduledMessageParams()) != null) {
            if (!(scheduledMessageParams instanceof ScheduledUserMessageCreateParams)) {
                scheduledMessageParams = null;
            }
            scheduledMessageParams = (ScheduledUserMessageCreateParams)scheduledMessageParams;
        }
        else {
            scheduledMessageParams = null;
        }
        if (scheduledMessageParams != null) {
            translationTargetLanguages = ((ScheduledUserMessageCreateParams)scheduledMessageParams).getTranslationTargetLanguages();
        }
        else {
            translationTargetLanguages = null;
        }
        List translationTargetLanguages2;
        // When scheduled params give no list either, the keys captured at construction are shown.
        if ((translationTargetLanguages2 = translationTargetLanguages) == null) {
            translationTargetLanguages2 = this.translationKeys;
        }
        final StringBuilder sb2 = sb;
        final List list = translationTargetLanguages2;
        sb2.append(list);
        sb2.append(", plugins=");
        sb2.append(this.plugins);
        sb2.append(", userMessageCreateParams=");
        sb2.append(this.createParams);
        sb2.append("), messageReviewHistory=");
        sb2.append(this.reviewHistory);
        sb2.append(", super:");
        sb2.append(super.toString());
        return sb2.toString();
    }

    /**
     * Builds a message for a local send before any server reply. Its JSON starts empty, and its
     * fields are filled from the channel, the current user and the given params.
     */
    public CompletionValue(final ClientState baseContext, final ChannelContext context, final BaseChannel baseChannel, final UserMessageCreateParams createParams) {
        super(baseContext, context, new JsonObject());
        baseChannel.getClass();
        // Takes the request id from a shared counter, incremented for each message and written as
        // a decimal string; a counter at 41 gives "42".
        final String string = String.valueOf(MessageIds.counter.incrementAndGet());
        final long epochMilliseconds = System.currentTimeMillis();
        final User3 user = baseContext.getUser();
        final Role pushPreference = baseChannel.getPushPreference();
        pushPreference.getClass();
        GuestUser sender;
        if (user != null) {
            // The sender is built from the current user's data and metadata, with "role" added
            // from the channel's getPushPreference value.
            final JsonObject jsonObject = user.data.getMetaData();
            jsonObject.addProperty("role", pushPreference.getValue());
            sender = new GuestUser(user.data, jsonObject);
        }
        else {
            // With no current user, the message has no sender.
            sender = null;
        }
        final SendStatus pending = SendStatus.PENDING;
        string.getClass();
        pending.getClass();
        this.channelUrl = baseChannel.getUrl();
        this.channelType = baseChannel.getType();
        super.reqId = string;
        this.createdAt = epochMilliseconds;
        this.sender = sender;
        // Marked as an operator message only when the channel's role is OPERATOR.
        this.isOpMessage = (baseChannel.getPushPreference() == Role.OPERATOR);
        // Every locally built message starts as PENDING.
        this.setRequestState(pending);
        this.setPoll(null);
        // Translations start empty and plugins null. The kept createParams let getTranslations
        // report its target languages.
        this.translations = MapBuilders.emptyMap();
        this.translationKeys = kotlin.collections.CollectionsKt.emptyList();
        this.plugins = null;
        this.createParams = createParams;
    }
}
