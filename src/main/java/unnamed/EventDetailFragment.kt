/*
 * Shows one event's details as Compose UI. onCreate reads a ContentParcelable from the arguments
 * and converts it to EventContent. onCreateView then hosts EventDetailScreen inside AppTheme using
 * that content.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat

import com.ralromex.player_ui.model.ContentParcelable

class EventDetailFragment : InjectableFragment() {

    var callbacks: AnalyticsEventCollector? = null

    var toast: Toast? = null

    var content: EventContent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set; a missing key leaves content null, and
        // the screen then receives null.
        content = BundleCompat.getParcelable(requireArguments(), "ARG_EVENT_CONTENT", ContentParcelable::class.java)?.toContentInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // onCreate runs before onCreateView, so content is already set when the screen is
        // composed.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    EventDetailScreen(
                        content = content,
                        onClickMoveToList = {},
                        onClickJoinEvent = {},
                        onClickConfirmSubscribe = {},
                        onClickDownloadCoupon = {},
                    )
                }
            }
        }
    }

}
