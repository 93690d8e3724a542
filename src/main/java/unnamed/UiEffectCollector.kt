/*
 * Receives navigation events and turns each one into a UI effect sent on the view model's event
 * buffer. emit only delegates to handleEffect, and events are handled one at a time in arrival
 * order. Event types without a branch produce nothing.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.ralromex.core.domain.analytics.model.EntryEventProperty
import com.ralromex.core.ui.model.UiText
import net.cj.cjhv.gs.tving.R

class UiEffectCollector(
    cc: CoroutineContextProvider,
    private val vm: MenuBoardViewModel
) : FlowCollector2<NavigationEvent> {

    override suspend fun emit(value: NavigationEvent) {
        handleEffect(value)
    }

    private suspend fun handleEffect(e: NavigationEvent) {
        val channel = vm.eventBuffer
        when (e) {
            is OpenLandingUrl -> {
                // Any exception while parsing the URL, building the intent or sending it is
                // swallowed, so such an event sends nothing.
                runCatching {
                    val uri = Uri.parse(e.url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    channel.send(NavigateByScheme2(intent))
                }
            }
            is OpenFloatingWebView3 -> {
                val floating = OpenVoteFloatingWebView(e.url)
                channel.send(floating)
            }
            is ShowMessageRequest -> {
                // Messages and errors are wrapped in EventEnvelope, while URL, web view and login
                // effects are sent bare.
                val txt = TextMessage(e.message)
                val env = EventEnvelope(txt)
                channel.send(env)
            }
            is NavigateToLogin -> {
                // The page name is the menu page's home type in upper case, so "live" becomes
                // "LIVE". It is null when there is no page or no type.
                val pageName = vm.getMenuPage()?.homeType?.uppercase()
                val props = EntryEventProperty(pageName, e.serviceType, null, null, "vote")
                val env = EntryEventEffect(props)
                channel.send(env)
            }
            is AuthErrorEvent -> {
                // Auth errors send AuthError2 with true, wrapped like the messages.
                val a = AuthError2(true)
                channel.send(EventEnvelope(a))
            }
            is NetworkDisconnected -> {
                val txt = TextMessage(UiText.Res(R.string.dialog_network_disconnected))
                channel.send(EventEnvelope(txt))
            }
        }
    }
}
