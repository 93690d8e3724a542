/*
 * Packs a small deferred callback into one zero-argument function: `kind` picks the branch that
 * `invoke` runs, and `subject`, `payload` and `flag` carry its inputs, which each branch casts to
 * the types it expects. Two constructors fix `kind` at 5 or 2, while the other three take `kind`
 * directly and differ only in parameter order. Nothing runs at construction, and each call to
 * `invoke` re-reads the same fields, so a branch can run any number of times. Every branch returns
 * Unit except kind 9, which returns a Boolean.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager
import com.ralromex.movie.intent.ContentCardClick
import androidx.compose.ui.platform.SoftwareKeyboardController

class DeferredAction : Function0<Any?> {
    /**
     * Selects the branch in `invoke`; it is set once per instance and never changes.
     */
    val kind: Int
    val subject: Any?
    val payload: Any?
    val flag: Boolean

    /**
     * Kind 5: `subject` is the Boolean state that `invoke` resets to false after passing `flag` to
     * `payload`.
     */
    constructor(subject: MutableValue<Boolean>, payload: Function1<Any?, Any?>, flag: Boolean) {
        kind = 5
        this.payload = payload
        this.flag = flag
        this.subject = subject
    }

    constructor(kind: Int, subject: Any?, payload: String?, flag: Boolean) {
        this.kind = kind
        this.subject = subject
        this.payload = payload
        this.flag = flag
    }

    constructor(payload: Any?, subject: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.subject = subject
        this.flag = flag
    }

    /**
     * Kind 2: `subject` is the tracker whose pending key, `payload`, is dropped when `flag` is
     * set.
     */
    constructor(flag: Boolean, subject: RequestTracker, payload: String?) {
        kind = 2
        this.flag = flag
        this.subject = subject
        this.payload = payload
    }

    constructor(flag: Boolean, payload: Any?, subject: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.payload = payload
        this.subject = subject
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        return when (kind) {
            2 -> {
                val tracker = subject as RequestTracker
                // Removal happens only when `flag` is true and the key is non-null; otherwise this
                // kind does nothing.
                val key = payload as String?
                if (flag && key != null) {
                    tracker.store.pendingKeys.remove(key)
                }
                Unit
            }
            3 -> {
                val callback = payload as Function1<Any?, Any?>
                val card = subject as ContentCard
                val id = card.data.id
                val title = card.data.title
                val subtitle = card.data.subtitle
                val imageUrl = card.data.imageUrl
                // The click event carries the card's id, title, subtitle and image URL, plus
                // `flag` and whether the card's content type matches.
                val matches = ContentTypes.matcher.matches(card.data.contentType)
                callback.invoke(ContentCardClick(id, title, subtitle, imageUrl, flag, matches))
                Unit
            }
            4 -> {
                (payload as Function1<Any?, Any?>).invoke(
                    SelectionEvent(subject as SelectableOption, flag)
                )
                Unit
            }
            // `payload` receives `flag` before the state is cleared, so a read of the state inside
            // `payload` still sees it unchanged.
            5 -> {
                (payload as Function1<Any?, Any?>).invoke(flag)
                (subject as MutableValue<Boolean>).value = false
                Unit
            }
            6 -> {
                val keyboard = payload as SoftwareKeyboardController?
                val focus = subject as FocusManager
                // The keyboard is hidden only when `flag` is set and a controller exists; focus is
                // cleared in every case.
                if (flag && keyboard != null) {
                    keyboard.hide()
                }
                focus.clearFocus()
                Unit
            }
            7 -> {
                val host = subject as PlayerDetailFragment
                val contentCode = payload as String?
                if (host.playerFragment.isAdded) {
                    // Reached only while the player fragment is added, otherwise kind 7 does
                    // nothing; the player is reset when playback is not active, then playback
                    // stops before new content is set.
                    if (!host.playbackState().isActive()) host.resetPlayer()
                    host.playerFragment.stopPlayback()
                    // With `flag` set, fresh player args holding the code replace the current ones
                    // and the overlay args are cleared; otherwise `loadContent` takes the code.
                    if (flag) {
                        val playerArgs = PlayerArgs()
                        playerArgs.setContentCode(contentCode)
                        host.setPlayerArgs(playerArgs)
                        host.setOverlayArgs(null)
                    } else host.loadContent(contentCode)
                    // The arguments keep the new content code and drop the sports web URL, so they
                    // match what is now shown; both calls are skipped when `arguments` is null.
                    host.arguments?.putString("arg_content_code", contentCode)
                    host.arguments?.putString("arg_sports_web_url", null)
                    host.setPlayerVisible(true)
                    host.refresh()
                }
                Unit
            }
            8 -> {
                if (!flag) {
                    // With `flag` set nothing is sent; a missing deep link or URL is sent as an
                    // empty string.
                    val url = (subject as DeepLink?)?.url
                    (payload as Function1<Any?, Any?>).invoke(OpenDeepLink(url ?: ""))
                }
                Unit
            }
            9 -> {
                // Returns true unless an item is present (or `flag` is set) and the status is not
                // `IdleStatus`; e.g. no item with `flag` false gives true, and an item with a
                // non-idle status gives false.
                !((((subject as ValueHolder<*>).value as PlaybackItem?) != null || flag) &&
                    (payload as PlaybackStatus?) != IdleStatus)
            }
            10 -> {
                val action = payload as CloseRequest
                val state = subject as MutableValue<Boolean>
                // First call with `flag` true and state false only sets the state to true; a later
                // call then finds it true and performs the close, as does any call with `flag`
                // false.
                if (flag && !(state.value as Boolean)) {
                    state.value = true
                } else {
                    action.perform()
                }
                Unit
            }
            // Kind 11: `subject` receives a toggle request holding the `payload` string and the
            // inverse of `flag`.
            11 -> {
                (subject as Function1<Any?, Any?>).invoke(
                    ToggleRequest(payload as String?, !flag)
                )
                Unit
            }
            else -> error("DeferredAction case $kind is a library lambda: see DeferredActionLibraryCopy.kt")
        }
    }
}
