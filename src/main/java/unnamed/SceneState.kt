/*
 * Snapshot of scene entries, overlay scenes, current scene and previous scenes.
 */
package unnamed

data class SceneState(
    val entries: ArrayList<*>,
    val overlayScenes: ArrayList<*>,
    val currentScene: ItemDescriptor,
    val previousScenes: ArrayList<*>,
)
