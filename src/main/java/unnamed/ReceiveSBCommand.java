/*
 * Base for received commands. The constructor parses the raw payload into a JSON object, reads
 * req_id and, when present, an unread-count snapshot. isMessageCommand splits command types into
 * message and non-message sets. ensureRequestId logs both request ids and, for commands that need
 * an ack, fills a missing req_id from request_id. When it does, it keeps the payload string,
 * payloadJson and requestId in step.
 */
package unnamed;

import com.google.gson.JsonObject;

public abstract class ReceiveSBCommand implements ReceivedCommand {
    public final CommandType commandType;
    public String payload;
    public final boolean fromFallbackApi;
    public final JsonObject payloadJson;
    public String requestId;
    public final UnreadCount unreadCount;

    /**
     * Both arguments are null-checked through getClass before any parsing, so a null throws at
     * once.
     */
    public ReceiveSBCommand(CommandType commandType, String str, boolean z) {
        commandType.getClass();
        str.getClass();
        this.commandType = commandType;
        this.payload = str;
        this.fromFallbackApi = z;
        JsonObject i;
        // Any parse failure, including valid JSON that is not an object such as "[]", falls back
        // to an empty object. In that case requestId and unreadCount both end up null.
        try {
            i = com.google.gson.JsonParser.parseString(str).getAsJsonObject();
        } catch (Exception e) {
            i = new JsonObject();
        }
        this.payloadJson = i;
        // A null or empty requestId is what ensureRequestId treats as missing.
        this.requestId = CoroutineLauncher.getStringOrNull(this.payloadJson, "req_id");
        // deepCopy detaches the unread count from payloadJson, so req_id added later does not
        // reach it.
        this.unreadCount = this.payloadJson.has("unread_cnt") ? new UnreadCount(this.payloadJson.deepCopy()) : null;
    }

    public final String readRequestIdFromPayload() {
        // request_id is a separate key from req_id and is read fresh from payloadJson on each
        // call, with "" when absent.
        return CoroutineLauncher.getStringOrDefault(this.payloadJson, "request_id", "");
    }

    /**
     * Not final, so subclasses can reclassify. Types outside both lists report an unexpected
     * branch and count as non-message.
     */
    public boolean isMessageCommand() {
        switch (this.commandType) {
            case LOGI:
            case BUSY:
            case MCNT:
            case USEV:
            case EROR:
            case ENTR:
            case EXIT:
            case MACK:
            case TPST:
            case TPEN:
            case PING:
            case PONG:
            case EXPR:
            case UNRD:
            case AIEV:
                return false;
            case MESG:
            case FILE:
            case ADMM:
            case BRDM:
            case MEDI:
            case AEDI:
            case FEDI:
            case MRCT:
            case READ:
            case DLVR:
            case SYEV:
            case DELM:
            case MTHD:
            case PEDI:
            case VOTE:
                return true;
            default:
                ErrorReporter2.unexpectedBranch();
                return false;
        }
    }

    public final void ensureRequestId() {
        StringBuilder sb = new StringBuilder("command: [");
        sb.append(this.commandType);
        sb.append("], ackRequired: ");
        sb.append(this.commandType.isAckRequired());
        sb.append(", req_id: ");
        sb.append(this.requestId);
        sb.append(", request_id: ");
        sb.append(readRequestIdFromPayload());
        AppLogger.log(sb.toString());
        String str = this.requestId;
        // copy the payload's request_id into req_id when an ack is required but req_id is missing
        if ((str == null || str.length() == 0) && this.commandType.isAckRequired() && readRequestIdFromPayload().length() > 0) {
            this.payloadJson.addProperty("req_id", readRequestIdFromPayload());
            // The payload is re-serialized after the JSON is changed so that the string form
            // matches payloadJson.
            this.payload = GsonHolder.INSTANCE.getGson().toJson(this.payloadJson);
            this.requestId = readRequestIdFromPayload();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ReceiveSBCommand(commandType=");
        sb.append(this.commandType);
        sb.append(", payload='");
        sb.append(this.payload);
        sb.append("', fromFallbackApi=");
        sb.append(this.fromFallbackApi);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(", requestIdInPayload='");
        sb.append(readRequestIdFromPayload());
        sb.append("', unreadCountCommand=");
        sb.append(this.unreadCount);
        sb.append(")");
        return sb.toString();
    }
}
