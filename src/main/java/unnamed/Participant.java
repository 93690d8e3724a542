package unnamed;

import com.google.gson.JsonObject;

/**
 * Serializes through the shared three-column encoder; the JSON from getUserInfo is the user's
 * JSON plus is_muted.
 */
public final class Participant extends User3 {
    public static final ColumnSchema encoder = new ColumnSchema(3);

    public boolean isMuted;

    @Override
    public final byte[] toBytes() {
        return encoder.serialize(this);
    }

    @Override
    public final JsonObject getUserInfo() {
        JsonObject json = super.getUserInfo();
        json.addProperty("is_muted", isMuted);
        return json;
    }

    @Override
    public final String toString() {
        return "Participant(isMuted=" + isMuted + ") " + super.toString();
    }

    public Participant(ClientState clientState, JsonObject json) {
        super(clientState, json);
    }
}
