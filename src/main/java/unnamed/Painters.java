package unnamed;

/** The same painterResource calls as PainterResources, under the other name the compiled layouts use. */
public final class Painters extends PainterResources {
    private Painters() {
    }
}
