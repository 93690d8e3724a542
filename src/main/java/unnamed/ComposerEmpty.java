/*
 * Holds one shared ComposerSlotFactory, built once with 13, as DEFAULT_SPEC.
 */
package unnamed;

public final class ComposerEmpty {
    public static final ComposerSlotFactory DEFAULT_SPEC = new ComposerSlotFactory(13);
}
