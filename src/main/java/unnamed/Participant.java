package unnamed;

/**
 * Serializes through the shared three-column encoder; the JSON from getUserInfo carries only
 * is_muted, not the parent's fields.
 */
public final class Participant extends User3 {
    public static final ColumnSchema encoder = new ColumnSchema(3);

    public boolean isMuted;

    @Override
    public final byte[] toBytes() {
        return encoder.encode(this);
    }

    @Override
    public final ii6 getUserInfo() {
        ii6 json = AppFunctionLogout.get().createJsonObject();
        json.n(isMuted, "is_muted");
        return json;
    }

    @Override
    public final String toString() {
        return "Participant(isMuted=" + isMuted + ") " + super.toString();
    }

    public Participant(ClientState clientState, ii6 json) {
        super(clientState, json);
    }
}
