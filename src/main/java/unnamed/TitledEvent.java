/*
 * An event with a key, title and position that rejects a null key.
 */
package unnamed;

public final class TitledEvent extends AbstractEvent {
    public final String title;

    public TitledEvent(String key, String title, long position) {
        super(position, key);
        if(key != null) {
            this.title = title;
            return;
        }
        // A null key throws NullPointerException here, after the superclass constructor has run.
        throw null;
    }
}
