package unnamed;

/** A provider that builds its value on each get(), as dagger's Factory. */
public interface Provider2 extends ExtendedMarker {
    Object get();
}
