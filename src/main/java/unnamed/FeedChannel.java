/*
 * A feed channel that hands its common fields (name, cover URL, creation time) to a wrapped
 * GroupChannel built from the same JSON. It adds a category-filter flag and a list of notification
 * categories of its own. readFrom first lets the group channel update itself, then reparses the
 * flag and the categories, and then compares the group's last-read time with the value kept from
 * the previous read. writeTo first serializes the group channel and then writes over the channel
 * type and adds the feed fields.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class FeedChannel extends BaseChannel {
    /**
     * Read from "is_category_filter_enabled"; false when the key is absent.
     */
    public boolean categoryFilterEnabled;
    /**
     * Empty until readFrom replaces it with the categories that parsed; writeTo casts each element
     * to ShareTarget.
     */
    public List categories = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Group last-read time seen on the previous readFrom. It is zero before the first read, and a
     * zero value never starts the notification task.
     */
    public long lastUpdated;
    /**
     * Source of every forwarded getter and setter, and of the isTemplateLabelEnabled flag shown by
     * describe and toString.
     */
    public final GroupChannel groupChannel;

    public FeedChannel(ChannelContext channelContext, JsonObject jsonObject, MessageSender messageSender, ClientState clientState) {
        super(channelContext, jsonObject, messageSender, clientState);
        messageSender.getClass();
        jsonObject.getClass();
        // Must be assigned before readFrom, which dereferences it on its first line.
        this.groupChannel = new GroupChannel(channelContext, jsonObject, messageSender, clientState);
        readFrom(jsonObject, true);
    }

    @Override
    public long getCreatedAt() {
        return this.groupChannel.getCreatedAt();
    }

    @Override
    public String getCoverUrl() {
        return this.groupChannel.getCoverUrl();
    }

    @Override
    public String getName() {
        return this.groupChannel.getName();
    }

    @Override
    public void setCreatedAt(long createdAt) {
        this.groupChannel.setCreatedAt(createdAt);
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        // The getClass calls act as null checks: a null cover URL throws NullPointerException
        // before the group channel changes.
        coverUrl.getClass();
        BaseChannel groupChannel = this.groupChannel;
        groupChannel.getClass();
        coverUrl.getClass();
        groupChannel.setCoverUrl(coverUrl);
    }

    @Override
    public void setName(String name) {
        // Same null checks as setCoverUrl; a null name never reaches the group channel.
        name.getClass();
        BaseChannel groupChannel = this.groupChannel;
        groupChannel.getClass();
        name.getClass();
        groupChannel.setName(name);
    }

    @Override
    public String describe() {
        GroupChannel groupChannel = this.groupChannel;
        return "FeedChannel(groupChannel=" + groupChannel.describe() + " " + super.describe() + ", isCategoryFilterEnabled=" + this.categoryFilterEnabled + ", isLabelEnabled=" + groupChannel.isTemplateLabelEnabled + ", categories=" + this.categories + ")";
    }

    @Override
    public synchronized JsonObject writeTo(JsonObject jsonObject) {
        // The group channel writes first, so the channel_type added next replaces any value it put
        // under that key with the feed type.
        this.groupChannel.toJson(jsonObject);
        jsonObject.addProperty("channel_type", ChannelType.FEED.getValue());
        AddBooleanKt.addBoolean(jsonObject, this.categoryFilterEnabled, "is_category_filter_enabled");
        List list = this.categories;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        // Each category becomes an object with id, name and is_default, the same keys ShareTarget
        // reads back in readFrom.
        for (ShareTarget category : (Iterable<ShareTarget>) list) {
            JsonObject categoryJson = new JsonObject();
            AddIfNotNullKt.addLong(categoryJson, category.id, "id");
            categoryJson.addProperty("name", category.name);
            AddBooleanKt.addBoolean(categoryJson, category.isDefault, "is_default");
            arrayList.add(categoryJson);
        }
        // Written even when empty, so a reload sees an empty list rather than a missing key.
        jsonObject.add("categories", PlayerLifecycleHelper.toJsonArray(arrayList));
        return jsonObject;
    }

    @Override
    public String toString() {
        GroupChannel groupChannel = this.groupChannel;
        return "FeedChannel(groupChannel=" + groupChannel + ") " + super.toString() + ", isCategoryFilterEnabled=" + this.categoryFilterEnabled + ", isLabelEnabled=" + groupChannel.isTemplateLabelEnabled + ", categories=" + this.categories;
    }

    @Override
    public void readFrom(JsonObject jsonObject, boolean z) {
        jsonObject.getClass();
        GroupChannel groupChannel = this.groupChannel;
        groupChannel.updateFromJson(jsonObject, z);
        this.categoryFilterEnabled = CoroutineLauncher.getBooleanOrDefault(jsonObject, "is_category_filter_enabled", false);
        // A missing "categories" key gives an empty list, and the previous categories are then
        // dropped.
        Iterable iterablePersistentList = CoroutineLauncher.getObjectListOrDefault(jsonObject, "categories", kotlin.collections.CollectionsKt.emptyList());
        ArrayList arrayList = new ArrayList();
        for (JsonObject item : (Iterable<JsonObject>) iterablePersistentList) {
            ShareTarget category = null;
            try {
                if (false) {
                    throw (SessionError) null;
                }
                // A category without an id or a name throws SessionError and is skipped, and the
                // others keep their order. For example, [{id:1,name:"A"},{name:"B"}] gives one
                // category.
                category = new ShareTarget(item);
            } catch (SessionError ignored) {
            }
            if (category != null) {
                arrayList.add(category);
            }
        }
        this.categories = arrayList;
        long j = this.lastUpdated;
        // The task runs only when an earlier nonzero time is older than the new one. For example,
        // with 1000 then 1500 it runs, and with 1000 then 800 it does not.
        boolean z2 = j != 0 && j < groupChannel.myLastRead;
        // Updated on every read, including when the time goes backwards, so the next comparison
        // uses the newest value.
        this.lastUpdated = groupChannel.myLastRead;
        if (z2) {
            ChannelCallback task = new ChannelCallback(this, 3);
            // Each run gets a fresh single-thread executor; shutdown lets the submitted task
            // finish and then frees the thread, and nothing waits on the future.
            ExecutorService executorServiceS = FormatUtils.newSingleThreadExecutor("ntf-mlr");
            Future futureSubmit = executorServiceS.submit(task);
            executorServiceS.shutdown();
            futureSubmit.getClass();
        }
    }
    /** A notification category of the feed: its id, its name and whether it is the default one. */
    public static final class ShareTarget {
        public final long id;
        public final String name;
        public final boolean isDefault;

        /** A category JSON without an id or a name does not parse. */
        public ShareTarget(JsonObject json) throws SessionError {
            Long categoryId = CoroutineLauncher.getLongOrNull(json, "id");
            String categoryName = CoroutineLauncher.getStringOrNull(json, "name");
            if (categoryId == null || categoryName == null) {
                throw new SessionError("Invalid notification category: " + json);
            }
            // Unboxing is safe here because null ids were rejected above.
            this.id = categoryId;
            this.name = categoryName;
            // A category without "is_default" counts as not default.
            this.isDefault = CoroutineLauncher.getBooleanOrDefault(json, "is_default", false);
        }
    }
}
