package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.flow.MutableStateFlow

/** The header's title and, when it has one, the address its click opens. */
data class HeaderInfo(val title: String?, val linkUrl: String?)

/** The header bar's view model: the [headerInfo] that the bar shows (null until it is set). */
class HeaderViewModel : ViewModel() {
    val headerInfo = MutableStateFlow<HeaderInfo?>(null)
}

/** A title bar screen: its Compose content is DispatchingFunction2's kind 13 over [viewModelLazy]. */
class HeaderFragment : Fragment() {
    val viewModelLazy: Lazy<HeaderViewModel> = viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent(composableLambdaInstance(-764352274, true, DispatchingFunction2(this@HeaderFragment, 13)) as @Composable () -> Unit)
        }
}

/** The header bar: its title, clickable when the header has a link. */
object HeaderBars {
    fun titleBar(title: String, hasLink: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content = (@Composable { TitleBar(title, hasLink, onClick) }) as (Composer, Int) -> Unit
        content(composer, changed)
    }
}

@Composable
private fun TitleBar(title: String, hasLink: Boolean, onClick: () -> Unit) {
    val modifier = if (hasLink) Modifier.clickable(onClick = onClick) else Modifier
    Row(modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(title, color = Color.White, fontSize = 18.sp)
    }
}

/** Click handlers of the header screens; kind 15 opens the header's link in the web view. */
class ClickLambdas(private val target: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            15 -> {
                val fragment = target as HeaderFragment
                val url = fragment.viewModelLazy.value.headerInfo.value?.linkUrl
                if (!url.isNullOrEmpty()) ColorUtils.openWebView(fragment.requireActivity(), url, WebViewType.LINK)
            }
        }
    }
}
