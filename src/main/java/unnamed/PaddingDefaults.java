/*
 * Defines two fixed padding presets and a composable that renders a live tab section.
 * RenderSection records which inputs changed and, unless it can skip, renders the content through
 * a cached composable lambda. It then registers a restart lambda so Compose can run it again with
 * the same arguments.
 */
package unnamed;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public abstract class PaddingDefaults {
    public static final Padding WidePadding = new Padding(16.0f, 10.0f, 16.0f, 9.0f);
    public static final Padding TightPadding = new Padding(16.0f, 4.0f, 16.0f, 4.0f);

    public static final void RenderSection(LiveTabContainerState state, LiveHostState actions, Function1 handlers, Modifier modifier, Composer composer, int changed) {
        handlers.getClass();
        composer.startRestartGroup(-352156669);
        // state adds 4 or 2, actions 32 or 16, handlers 256 or 128, and 3072 is always set. The
        // body is skipped only when all three are unchanged and bit 1 is clear; for example
        // 2|16|128|3072 = 3218, and 3218 & 1171 = 1170.
        int flags = (composer.changed(state) ? 4 : 2) | changed | (composer.changedInstance(actions) ? 32 : 16) | (composer.changedInstance(handlers) ? 256 : 128) | 3072;
        if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            ContentHost.render(null, ComposeUiUtils.rememberCachedComposableLambda(-1366422779, new LiveTabSectionContent(state, actions, handlers, 1), composer), composer, 48);
            modifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda gets Modifier.Companion after the body runs, or the caller's modifier when
        // skipped.
        Modifier combinableContext = modifier;
        // The restart lambda is registered only when endRestartGroup returns a non-null scope.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new LiveTabSectionRestart(state, actions, handlers, combinableContext, changed, 1));
        }
    }
}
