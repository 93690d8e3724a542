package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import net.cj.cjhv.gs.tving.R

/**
 * The design system's shared composables (many callers; this holds the members written so far).
 * Members other parts need go to claims/TalkUiHelper/requests.md.
 */
object TalkUiHelper {
    /** The talk input's placeholder text (CoroutineContextOps kind 6 restarts it). */
    @JvmStatic
    fun TalkPlaceholderText(changed: Int, composer: Composer) = restartGroup(-1101526011, composer, changed) {
        Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.input_tving_talk_new))
    }

    /** The talk panel (SwitchLambda5 kind 27): the talk's title and its messages in order; [fetchState] is the load it shows. */
    @JvmStatic
    fun talkContent(talkState: TalkState, fetchState: FetchState, composer: Composer, changed: Int) = restartGroup(-1101526010, composer, changed) {
        val messages = talkState.messages.collectAsState().value
        Column(Modifier.fillMaxSize()) {
            talkState.title?.let { Text(it) }
            if (fetchState is TalkLoading) LinearProgressIndicator()
            for (message in messages) Text(message.toString())
        }
    }

    /**
     * The design system's text button (ComposeLambdaDispatcher kind 22, the login button): [text] in
     * [size]'s font and padding, [onClick] on tap. [defaults] is the compiled default mask: bit 4
     * (the modifier) and bit 8 (enabled, true by default) take their defaults when set.
     */
    @JvmStatic
    fun button(
        text: String,
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        size: ButtonSize,
        leadingIcon: Any?,
        trailingIcon: Any?,
        colors: Any?,
        shape: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = restartGroup(-1101526010, composer, changed) {
        val isEnabled = if (defaults and 8 != 0) true else enabled
        androidx.compose.material3.Button(
            onClick = { onClick.invoke() },
            modifier = if (defaults and 4 != 0) Modifier else (modifier ?: Modifier),
            enabled = isEnabled,
            contentPadding = size.paddingValues,
        ) {
            Text(text, fontSize = size.fontSize)
        }
    }
}
