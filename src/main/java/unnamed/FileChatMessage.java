/*
 * File-type chat message read from a JSON record and written back to one. The constructor reads
 * file fields from a nested "file" object when one exists, else from the top-level record. It also
 * decodes optional create params and turns thumbnail entries that are objects or bare strings into
 * ThumbnailInfo values. Name, URL, size and MIME type each resolve through the create params
 * first, then scheduled file params, then the parsed field. buildJson and toString use those
 * resolved values, so params override what was parsed.
 */
package unnamed;

import com.sendbird.android.params.BaseMessageCreateParams;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.ScheduledBaseMessageCreateParams;
import com.sendbird.android.params.ScheduledFileMessageCreateParams;

import java.util.ArrayList;
import java.util.List;

public final class FileChatMessage extends FileMessage2 {

    public final String url;
    public final boolean requireAuth;
    /**
     * Final and set to null in the constructor, so buildJson and toString fall back to
     * thumbnailList.
     */
    public final ArrayList overrideThumbnails;
    /**
     * Decoded from the record's "params" object, or null when that key is missing. Its non-null
     * values win in every getter below and in getMessage.
     */
    public final FileMessageCreateParams fileParams;
    /**
     * Starts empty. It is replaced by setMessage or by the constructor's "message" fallback.
     */
    public String messageText;
    public final String fileName;
    public final int fileSize;
    public final String mimeType;
    public final List thumbnailList;

    public FileChatMessage(ClientState clientState, ChannelContext channelContext, JsonRecord jsonObject) {
        super(clientState, channelContext, jsonObject);
        JsonList thumbnailsJson;
        this.messageText = "";
        // getClass on each argument throws NullPointerException for null before any parsing
        // starts.
        clientState.getClass();
        channelContext.getClass();
        jsonObject.getClass();

        JsonRecord fileJson = JsonFields.getObjectOrNull(jsonObject, "file");
        // URL, name, size and type come wholly from "file" when that object exists, with defaults
        // "", "File", 0 and "". The top-level keys are read only when "file" is missing.
        this.url = fileJson != null ? JsonFields.getStringOrDefault(fileJson, "url", "") : JsonFields.getStringOrDefault(jsonObject, "url", "");
        Boolean requireAuthValue = fileJson != null ? JsonFields.getBooleanOrNull(fileJson, "require_auth") : null;
        // require_auth differs from the other fields: a "file" object without that key still falls
        // back to the top-level value, which defaults to false.
        this.requireAuth = (fileJson == null || requireAuthValue == null) ? JsonFields.getBooleanOrDefault(jsonObject, "require_auth", false) : requireAuthValue;
        this.fileName = fileJson != null ? JsonFields.getStringOrDefault(fileJson, "name", "File") : JsonFields.getStringOrDefault(jsonObject, "name", "File");
        this.fileSize = fileJson != null ? JsonFields.getIntOrDefault(fileJson, "size", 0) : JsonFields.getIntOrDefault(jsonObject, "size", 0);
        this.mimeType = fileJson != null ? JsonFields.getStringOrDefault(fileJson, "type", "") : JsonFields.getStringOrDefault(jsonObject, "type", "");
        JsonRecord paramsJson = JsonFields.getObjectOrNull(jsonObject, "params");
        // Must be assigned before getMessage and getFileName run at the end of the constructor,
        // because both read fileParams.
        this.fileParams = paramsJson != null ? (FileMessageCreateParams) JsonEncodingUtil3.shared.decode(paramsJson, FileMessageCreateParams.class) : null;
        thumbnailsJson = new JsonList();
        thumbnailsJson = JsonFields.getArrayOrNull(jsonObject, "thumbnails");
        // A missing thumbnails array becomes an empty list, so the loop runs zero times.
        if (thumbnailsJson == null) {
            thumbnailsJson = new JsonList();
        }

        ArrayList arrayList = new ArrayList();
        ArrayList elements = thumbnailsJson.elements;
        int n = elements.size();

        ThumbnailInfo thumbnail = null;
        // Each thumbnail takes the message-level requireAuth flag.
        for (int i = 0; i < n; i = i + 1) {
            JsonItem element = (JsonItem) elements.get(i);

            thumbnail = null;
            // Object entries become full thumbnails and string primitives become URL-only
            // thumbnails; any other entry leaves thumbnail null and is skipped.
            if (element instanceof JsonRecord) {
                thumbnail = new ThumbnailInfo(clientState, (JsonRecord) element, this.requireAuth);
            } else if (element instanceof JsonPrimitiveValue) {
                JsonPrimitiveValue primitive = (JsonPrimitiveValue) element;
                // a bare string entry is a thumbnail URL without size information
                if (primitive.value instanceof String) {
                    boolean z = this.requireAuth;
                    String plainUrl = primitive.getAsString();
                    plainUrl.getClass();
                    JsonRecord emptyJson = new JsonRecord();
                    ThumbnailInfo thumbnail2 = new ThumbnailInfo(clientState, emptyJson, z);
                    thumbnail2.maxWidth = 0;
                    thumbnail2.maxHeight = 0;
                    thumbnail2.realWidth = -1;
                    thumbnail2.realHeight = -1;
                    thumbnail2.plainUrl = plainUrl;
                    thumbnail = thumbnail2;
                }
            }

            if (thumbnail != null) {
                arrayList.add(thumbnail);
            }
        }
        this.thumbnailList = arrayList;
        this.overrideThumbnails = null;

        // Runs last, so getMessage already sees fileParams. If both the params message and
        // messageText are empty, the "message" key is used, defaulting to the resolved file name;
        // e.g. no message and name "a.pdf" gives "a.pdf".
        if (((CharSequence) getMessage()).length() == 0) {
            this.messageText = JsonFields.getStringOrDefault(jsonObject, "message", getFileName());
        }
    }

    /**
     * Adds to the parent's JSON: the FILE type, require_auth, a nested "file" object of resolved
     * values, serialized thumbnails and encoded params. putOptional receives null when there are
     * no params.
     */
    @Override
    public final JsonRecord buildJson() {
        Iterable source;
        JsonRecord jsonObjectBuildJson = super.buildJson();
        jsonObjectBuildJson.putString("type", ChatMessageType.FILE.getValue());
        // putBoolean and putNumber take the value before the key, unlike putString.
        jsonObjectBuildJson.putBoolean(this.requireAuth, "require_auth");
        JsonRecord jsonObjectBuildJson2 = new JsonRecord();
        jsonObjectBuildJson2.putString("url", getFileUrl());
        jsonObjectBuildJson2.putString("name", getFileName());
        jsonObjectBuildJson2.putString("type", getMimeType());
        jsonObjectBuildJson2.putNumber(getFileSize(), "size");
        jsonObjectBuildJson2.putString("data", getData());
        jsonObjectBuildJson.putElement("file", jsonObjectBuildJson2);
        // Non-null overrideThumbnails replace the parsed list; otherwise thumbnailList is written.
        Iterable iterable = this.overrideThumbnails;
        if (iterable == null) {
            iterable = this.thumbnailList;
        }
        source = iterable;

        // Pre-sizes the list from the source's size, with 10 as the default handed to the helper.
        ArrayList arrayList = new ArrayList<>(IterableSizes.collectionSizeOrDefault(source, 10));

        for (ThumbnailInfo thumbnail : (Iterable<ThumbnailInfo>) source) {
            arrayList.add(thumbnail.toJson());
        }

        ArrayList result = arrayList;
        jsonObjectBuildJson.putElement("thumbnails", PlayerLifecycleHelper.toJsonArray(result));
        FileMessageCreateParams fileMessageCreateParams = this.fileParams;
        JsonFields.putOptional(jsonObjectBuildJson, "params", fileMessageCreateParams != null ? JsonEncodingUtil3.shared.encode(fileMessageCreateParams) : null);
        return jsonObjectBuildJson;
    }

    /**
     * Create params, then scheduled file params, then the parsed name, stepping on at each null;
     * e.g. params without a name but a scheduled name "b.png" gives "b.png".
     */
    public final String getFileName() {
        FileMessageCreateParams fileMessageCreateParams = this.fileParams;
        if (fileMessageCreateParams != null) {
            String fileName = fileMessageCreateParams.getFileName();
            if (fileName != null) {
                return fileName;
            }
        }

        String fileName2 = null;
        ScheduledFileMessageCreateParams scheduledFileParams = getScheduledFileParams();
        if (scheduledFileParams != null)
            fileName2 = scheduledFileParams.getFileName();

        String result = fileName2;
        if (result == null)
            result = this.fileName;
        return result;
    }

    /**
     * Same three-step order as getFileName, ending at the parsed url.
     */
    public final String getFileUrl() {
        FileMessageCreateParams fileMessageCreateParams = this.fileParams;
        if (fileMessageCreateParams != null) {
            String fileUrl = fileMessageCreateParams.getFileUrl();
            if (fileUrl != null) {
                return fileUrl;
            }
        }

        String fileUrl2 = null;
        ScheduledFileMessageCreateParams scheduledFileParams = getScheduledFileParams();
        if (scheduledFileParams != null) {
            fileUrl2 = scheduledFileParams.getFileUrl();
        }

        String result = fileUrl2;
        if (result == null)
            result = this.url;
        return result;
    }

    /**
     * Returns the scheduled params only when scheduled info exists and its params are the file
     * variant. Null info, null params or any other params type gives null.
     */
    public final ScheduledFileMessageCreateParams getScheduledFileParams() {
        ScheduledInfo scheduledInfo = this.scheduledInfo;

        if (scheduledInfo == null) {
            return null;
        }

        ScheduledBaseMessageCreateParams scheduledBaseMessageCreateParams = scheduledInfo.scheduledMessageParams;

        if (scheduledBaseMessageCreateParams == null) {
            return null;
        }
        if (scheduledBaseMessageCreateParams instanceof ScheduledFileMessageCreateParams) {
            ScheduledFileMessageCreateParams scheduledParams = (ScheduledFileMessageCreateParams) scheduledInfo.scheduledMessageParams;
            return scheduledParams;
        } else {
            return null;
        }
    }

    /**
     * Same order. A params Integer is unboxed, and the parsed size (default 0) is the last
     * fallback.
     */
    public final int getFileSize() {
        FileMessageCreateParams fileMessageCreateParams = this.fileParams;
        if (fileMessageCreateParams != null) {
            Integer fileSize = fileMessageCreateParams.getFileSize();
            if (fileSize != null) {
                return fileSize;
            }
        }
        Integer fileSize2 = null;
        ScheduledFileMessageCreateParams scheduledFileParams = getScheduledFileParams();
        if (scheduledFileParams != null) {
            fileSize2 = scheduledFileParams.getFileSize();
        }

        Integer result = fileSize2;

        if (result != null)
            return result;
        else
            return this.fileSize;
    }

    /**
     * Same order as the other getters, ending at the parsed type string.
     */
    public final String getMimeType() {
        FileMessageCreateParams fileMessageCreateParams = this.fileParams;
        if (fileMessageCreateParams != null) {
            String mimeType = fileMessageCreateParams.getMimeType();
            if (mimeType != null) {
                return mimeType;
            }
        }
        String mimeType2 = null;
        ScheduledFileMessageCreateParams scheduledFileParams = getScheduledFileParams();
        if (scheduledFileParams != null) {
            mimeType2 = scheduledFileParams.getMimeType();
        }
        String result = mimeType2;
        if (result == null)
            result = this.mimeType;
            
        return result;
    }

    /**
     * A non-null params message overrides messageText, so values stored by setMessage show only
     * while the params carry no message.
     */
    @Override
    public final String getMessage() {
        FileMessageCreateParams fileMessageCreateParams = this.fileParams;
        if (fileMessageCreateParams != null) {
            String message = fileMessageCreateParams.getMessage();
            if (message != null) {
                return message;
            }
        }
        return this.messageText;
    }

    /**
     * Null whenever origin reports the message as from the server; otherwise the decoded params,
     * which may themselves be null.
     */
    @Override
    public final BaseMessageCreateParams getBaseCreateParams() {
        return origin.isFromServer$sendbird_release() ? null : this.fileParams;
    }

    @Override
    public final String getCustomType() {
        return customType;
    }

    /**
     * Uses the resolved getters, so the printed name, size and type match what buildJson writes.
     */
    @Override
    public final String toString () {
        String Thumbnails;
        boolean requireAuth = this.requireAuth;
        String fileName = getFileName();
        int fileSize = getFileSize();
        String mimeType = getMimeType();

        if (this.overrideThumbnails == null) {
            Thumbnails = thumbnailList.toString();
        } else {
            Thumbnails = overrideThumbnails.toString();
        }
        FileMessageCreateParams fileParams = this.fileParams;
        return super.toString() + ", FileMessage(requireAuth="+ requireAuth + ", name='" + fileName + "', size=" + fileSize +", type='" + mimeType + "', thumbnails=" + Thumbnails + ", fileMessageCreateParams=" + fileParams + ')';
    }

    /**
     * Rejects null with NullPointerException before storing.
     */
    @Override
    public final void setMessage(String str) {
        str.getClass();
        this.messageText = str;
    }
}
