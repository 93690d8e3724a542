package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import dagger.hilt.android.flags.FragmentGetContextFix

/** A host screen a child fragment reports to; its companion holds Compose modifier materialising and Hilt's fragment context-fix flag. */
interface ComposableSection {
    companion object {
        @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
        @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
        @JvmStatic fun applyModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
        @JvmStatic fun composed(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

        @JvmStatic fun isGetContextFixDisabled(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
        @JvmStatic fun isContextFixDisabled(context: Context?) = isGetContextFixDisabled(context)
        @JvmStatic fun isContextFlagEnabled(context: Context?) = isGetContextFixDisabled(context)
        @JvmStatic fun hasParentContext(context: Context?) = isGetContextFixDisabled(context)
        @JvmStatic fun isHiltContext(context: Context?) = isGetContextFixDisabled(context)
        @JvmStatic fun isHiltContextAttached(context: Context?) = isGetContextFixDisabled(context)
        @JvmStatic fun isInjectableContext(context: Context?) = isGetContextFixDisabled(context)
        @JvmStatic fun isContextReady(context: Context?) = isGetContextFixDisabled(context)
        @JvmStatic fun readContextFlag(context: Context?) = isGetContextFixDisabled(context)
        @JvmStatic fun needsInjection(context: Context?) = isGetContextFixDisabled(context)
        @JvmStatic fun shouldKeepContext(context: Context?) = isGetContextFixDisabled(context)
    }
}
