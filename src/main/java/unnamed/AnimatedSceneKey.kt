/*
 * Identifies an ItemDescriptor by its runtime class together with its key, so descriptors of
 * different classes that share a key stay distinct; equals and hashCode use exactly these two
 * values.
 */
package unnamed

class AnimatedSceneKey(scene: ItemDescriptor) {
    val sceneClass = scene::class
    val sceneKey = scene.key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedSceneKey) return false

        if (sceneClass != other.sceneClass) return false
        if (sceneKey != other.sceneKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sceneClass.hashCode()
        result = 31 * result + sceneKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimatedSceneKey(clazz=$sceneClass, key=$sceneKey)"
    }
}
