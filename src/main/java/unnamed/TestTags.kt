package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Compose's test tag modifier for the compiled callers that pass the modifier first. */
object TestTags {
    @JvmStatic fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
    @JvmStatic fun tag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
