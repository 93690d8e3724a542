@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Opens a replace group under [key] whose first child is a vertical spacer of [height] dp; the caller closes the group. */
object SpacerGroups {
    @JvmStatic
    fun startWithSpacer(composer: Composer, key: Int, modifier: Modifier, height: Float, target: Composer) {
        composer.startReplaceGroup(key)
        SpacerKt.spacer(target, SizeModifiers.height(modifier, height))
    }
}
