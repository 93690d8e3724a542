/*
 * Implements a two-argument function whose behaviour is chosen by kind, with first, second and
 * third holding the values each branch casts to its own types. Kind 0 composes a constraint layout
 * with a title text and a guide text, reading the context, typography and colors from composition
 * locals. Kind 1 handles a sent file message: it logs it, forwards it to a handler, clears the
 * channel's sending flag and asks the send queue for the next item. Any other kind handles a
 * connect result by wrapping the user and passing it to ChatMain.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda

/**
 * The three captured values have no fixed type, so a kind must be paired with the values its
 * branch expects or the casts inside invoke fail with ClassCastException.
 */
class ActionLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Every branch returns Unit; p1 and p2 are the composer and change flags for kind 0, the
     * message and its origin flag for kind 1, and the user and error otherwise.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                val scope = second as ConstraintScope
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // whole body is skipped, including the helpers hash check at the end.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as UnitState).value = Unit
                    // The helpers hash is taken before reset so the check after the group can tell
                    // whether building the layout changed it.
                    val helpersHashCode = scope.helpersHashCode
                    scope.reset()
                    composer.startReplaceGroup(-659563813)
                    // The device class only picks the guide width below: 225 for CompactDevice,
                    // 249 for anything else.
                    val deviceClass = DeviceClassifier.classify(composer.consume(AndroidLocals.context) as Context)
                    // Both refs come from the scope returned by createRefs, not from scope itself.
                    val refsScope = scope.createRefs().owner as ConstraintScope
                    val titleRef = refsScope.createRef()
                    val guideRef = refsScope.createRef()
                    val modifier = Modifier
                    val fullWidth = Sizing.fillMaxWidth(modifier, 1.0f)
                    // On first composition the slot holds Composer.Empty, so the shared title
                    // constraints are stored once and reused on later recompositions.
                    var titleConstraints = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (titleConstraints === empty) {
                        titleConstraints = LayoutLambdas.titleConstraints
                        composer.updateRememberedValue(titleConstraints)
                    }
                    val titleModifier = ConstraintScope.constrainAs(fullWidth, titleRef, titleConstraints as Function1<*, *>)
                    val title = ResourceText.string(net.cj.cjhv.gs.tving.R.string.customer_center_content_title, composer)
                    val typographyLocal = TypographyLocals.local
                    val titleBase = (composer.consume(typographyLocal) as AppTypography).titleStyle
                    val colorsLocal = ColorLocals.local
                    val titleStyle = TextStyleSpec.copy(
                        titleBase, (composer.consume(colorsLocal) as AppColors).primaryText,
                        0L, null, null, 0L, null, 5, 0L, null, null, 0, 16744446
                    )
                    TextViews.text(
                        title, titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 131068
                    )
                    // Guide modifier: padding, then a width of 225 or 249 from the device class,
                    // then height wrapped to its content.
                    val guideBase = Sizing.wrapContentHeight(
                        Sizing.width(
                            Paddings.padding(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                            if (deviceClass == CompactDevice) 225.0f else 249.0f
                        ),
                        3
                    )
                    // The guide constraints capture titleRef, so they are rebuilt when titleRef
                    // changed or on first composition; otherwise the remembered lambda is reused.
                    val titleRefChanged = composer.changed(titleRef)
                    var guideConstraints = composer.rememberedValue()
                    if (titleRefChanged || guideConstraints === empty) {
                        guideConstraints = RefConstraintLambda(titleRef, 1)
                        composer.updateRememberedValue(guideConstraints)
                    }
                    val guideModifier = ConstraintScope.constrainAs(guideBase, guideRef, guideConstraints as Function1<*, *>)
                    TextViews.text(
                        ResourceText.string(net.cj.cjhv.gs.tving.R.string.customer_center_content_guide, composer),
                        guideModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec.copy(
                            (composer.consume(typographyLocal) as AppTypography).bodyStyle,
                            (composer.consume(colorsLocal) as AppColors).secondaryText,
                            0L, null, null, 0L, null, 0, 0L, null, null, 0, 16777214
                        ),
                        composer, 0, 0, 131068
                    )
                    // Closes the replace group opened before the context was read; the two calls
                    // must stay paired.
                    composer.end(false)
                    // The side effect in third runs only when the layout changed the helpers hash
                    // compared with the value taken before reset.
                    if (scope.helpersHashCode != helpersHashCode) {
                        Effects.sideEffect(third as Function0<*>, composer)
                    }
                }
                return Unit
            }
            1 -> {
                val message = p1 as SentMessage
                val fromApi = p2 as Boolean
                ChatLog.debug("sendFileMessageWithOrder: onSent " + message + ", fromApi=" + fromApi)
                (first as ShellToggle1).handler.invoke(message, fromApi)
                val queue = second as SendQueueManager
                val sendingStarted = queue.sendingStarted as ConcurrentHashMap<Any, Any>
                val channel = third as ChatChannel
                // The channel's started flag is set to false before sendNext runs for that
                // channel.
                sendingStarted.put(channel, false)
                queue.sendNext(channel)
                return Unit
            }
            else -> {
                // Reached for every kind other than 0 and 1; both arguments may be null.
                val user = p1 as UserInfo?
                val e = p2 as SessionError?
                ChatLog.debug("connect result: " + user + ", " + e)
                val main = first as ChatMain
                val connected: ConnectedUser?
                if (user != null) {
                    connected = ConnectedUser()
                    connected.info = user
                } else {
                    connected = null
                }
                main.onConnectResult(connected, e, second as String, third as ConnectHandler)
                return Unit
            }
        }
    }
}
