package unnamed;

/** Holds a name together with its payload bytes. */
public final class NamedPayload {

    public final String name;

    public final byte[] data;

    public NamedPayload(String name, byte[] data) {
      this.name = name;
      this.data = data;
    }
}
