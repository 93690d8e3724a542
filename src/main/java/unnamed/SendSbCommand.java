/*
 * Base for outgoing commands. The constructor decides whether a session key is needed and assigns
 * a request id. Subclasses build the JSON body, and toJson adds req_id before serializing it.
 */
package unnamed;

import com.google.gson.JsonObject;

public abstract class SendSbCommand implements ReceivedCommand {
    public final CommandType commandType;
    public final boolean isSessionKeyRequired;
    public final String requestId;

    public SendSbCommand(CommandType commandType, String requestId) {
        commandType.getClass();
        this.commandType = commandType;
        boolean sessionKeyRequired = true;
        // Only LOGI skips the session key; every other command type requires one.
        switch (commandType) {
            case LOGI:
                sessionKeyRequired = false;
                break;
            default:
                break;
        }
        this.isSessionKeyRequired = sessionKeyRequired;
        // An explicit id is kept as given. Otherwise, commands that need an ack, and EROR, take
        // the next value of the shared counter (for example 42 after 41), and all others get an
        // empty id.
        if (requestId == null) {
            if (!commandType.isAckRequired() && commandType != CommandType.EROR) {
                requestId = "";
            } else {
                requestId = String.valueOf(RequestIdGenerator.counter.incrementAndGet());
            }
        }
        this.requestId = requestId;
    }

    public boolean cancelOnSocketDisconnection() {
        return false;
    }

    public PayloadSerializer getPayloadSerializer() {
        return null;
    }

    public final String toJson() {
        JsonObject body = this.buildBody();
        // req_id is added after buildBody, so it replaces any req_id the subclass put in the body.
        body.addProperty("req_id", this.requestId);
        AppLogger.log("toJson: " + body);
        return JsonSerializer.INSTANCE.serialize(body);
    }

    @Override
    public final String toString() {
        return "SendSBCommand(commandType=" + this.commandType + ", body=" + this.buildBody() + ", cancelOnSocketDisconnection=" + this.cancelOnSocketDisconnection() + ", isSessionKeyRequired=" + this.isSessionKeyRequired + ", requestId=\'" + this.requestId + "\', payload=\'" + this.toJson() + "')";
    }

    public abstract JsonObject buildBody();
}
