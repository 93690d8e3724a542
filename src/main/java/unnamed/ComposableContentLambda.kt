/*
 * Renders one keyed item inside a visibility-animated container. Each composition remembers a
 * cleanup that removes the key from the shared state list and from handler.sizeMap when the item
 * leaves, records the scope's target size under the key, and then runs the content with a
 * remembered ScopedContent. Entries added here are removed only through that cleanup.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Lambda

class ComposableContentLambda(
    val key: Any?,
    val state: SnapshotStateList<Any?>,
    val handler: ContentTransitionScope,
    val content: RestartableContent
) : Lambda<Unit>(3), ActionContent<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: VisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Only when the caller's flags say nothing about scope does it ask the composer, recording
        // 4 when scope changed and 2 when it did not.
        if ((dirty and 6) == 0) {
            val scopeChanged = if ((dirty and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
            dirty = dirty or (if (scopeChanged) 4 else 2)
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val invalid = composer.changed(state) or composer.changedInstance(key) or composer.changedInstance(handler)
            var effect = composer.rememberedValue()
            // The cleanup is rebuilt whenever state, key or handler changed, so it never removes a
            // stale key.
            if (invalid || effect === Composer.Empty) {
                // 콘텐츠가 사라질 때 상태에서 제거
                effect = { _: Any? ->
                    state.remove(key)
                    handler.sizeMap.remove(key)
                }
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            keyedEffect(scope, key, effect as (Any?) -> Any?, composer)
            handler.sizeMap.put(key, (scope as VisibilityScopeImpl).targetSize)
            var contentScope = composer.rememberedValue()
            if (contentScope === Composer.Empty) {
                contentScope = ScopedContent(scope)
                composer.updateRememberedValue(contentScope)
            }
            content.invoke(contentScope as ScopedContent, key, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
