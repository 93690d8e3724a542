/*
 * Builds serial descriptors for inline classes that wrap one value, and draws a message sheet in
 * Compose. inlineDescriptor forwards to inlinePrimitiveDescriptor. That function wraps the
 * primitive serializer's descriptor in InlineDescriptor under the given name. The wrapper takes
 * every member it does not override from the wrapped descriptor, but reports itself as inline with
 * a single element named value. show builds the sheet content as a composable lambda and runs it
 * at once with the caller's composer.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** Descriptors of inline value classes that wrap one primitive. */
@OptIn(ExperimentalSerializationApi::class)
object ChannelHelper {
    @JvmStatic
    fun inlinePrimitiveDescriptor(primitive: KSerializer<*>, name: String): SerialDescriptor = InlineDescriptor(name, primitive.descriptor)

    /**
     * Returns exactly what inlinePrimitiveDescriptor returns for the same arguments.
     */
    @JvmStatic
    fun inlineDescriptor(primitive: KSerializer<*>, name: String): SerialDescriptor = inlinePrimitiveDescriptor(primitive, name)

    /**
     * The talk message sheet: the sender's [nickName] over the [message], then the menu: delete for
     * the user's own message, report (behind [gate]) for another's; a tap runs [onAction] (a suspend
     * block taking the chosen MessageMenuAction) in the sheet's coroutine scope.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(
        gate: AuthGate, nickName: String, message: String, isMyMessage: Boolean, onAction: Function2<*, *, *>,
        composer: Composer, changed: Int,
    ) {
        // The action is chosen inside the lambda from isMyMessage. A user's own message therefore
        // always offers delete, and another user's message offers report with the gate.
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            val scope = rememberCoroutineScope()
            val action: MessageMenuAction =
                if (isMyMessage) DeleteAction.DELETE else ReportAction(R.string.s24j5_report, R.drawable.ic_report_message, gate)
            Column(Modifier.fillMaxWidth().padding(20.dp)) {
                Text(nickName, fontWeight = FontWeight.Bold)
                Text(message, Modifier.padding(top = 8.dp, bottom = 16.dp))
                Row(
                    Modifier.fillMaxWidth().clickable {
                        // Runs onAction in the remembered scope, so the suspend block outlives the
                        // click callback but is cancelled when the sheet leaves composition.
                        scope.launch { (onAction as suspend (Any?) -> Any?)(action) }
                    }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon and title come from the chosen action, so this one row shows either
                    // delete or report.
                    Image(painterResource(action.iconRes), contentDescription = null)
                    Text(stringResource(action.titleRes), Modifier.padding(start = 8.dp))
                }
            }
        }
        // Wraps content as a composable lambda under a fixed key and invokes it immediately; or 1
        // sets the lowest bit of changed.
        composableLambdaInstance(-1097316958, true, content).invoke(composer, changed or 1)
    }

    @OptIn(SealedSerializationApi::class)
    private class InlineDescriptor(override val serialName: String, private val value: SerialDescriptor) : SerialDescriptor by value {
        override val isInline: Boolean get() = true
        override val elementsCount: Int get() = 1
        override fun getElementName(index: Int): String = "value"
        /**
         * Any name other than value gives -3, the library's unknown-name index.
         */
        override fun getElementIndex(name: String): Int = if (name == "value") 0 else -3
        /**
         * Every index returns the wrapped descriptor; the index is not checked against the single
         * element.
         */
        override fun getElementDescriptor(index: Int): SerialDescriptor = value
        override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
        override fun isElementOptional(index: Int): Boolean = false
        /**
         * Equality needs both the name and the wrapped descriptor to match. hashCode mixes the
         * same two fields: a name hash h and a value hash v give h*31+v.
         */
        override fun equals(other: Any?): Boolean = other is InlineDescriptor && serialName == other.serialName && value == other.value
        override fun hashCode(): Int = serialName.hashCode() * 31 + value.hashCode()
        override fun toString(): String = "$serialName(value: ${value.serialName})"
    }
}
