/*
 * A modifier node type whose DEFAULT key is the shared ModifierSourceKey instance.
 */
package unnamed;

public interface ModifierSource extends ModifierNode {

    ModifierSourceKey DEFAULT = ModifierSourceKey.INSTANCE;
}
