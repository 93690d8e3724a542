/*
 * Shows a Compose test screen of sixteen buttons, where each button's size, variant and structure
 * are picked by its index, and every click raises a short toast. The toast field holds the latest
 * toast so showToast can cancel it before showing the next one, so rapid clicks replace the
 * message instead of stacking it. The companion lookup tables define the button matrix and must
 * cover every index the loop produces.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import theme.TvingTheme

internal class ComposeToastFragment : BaseFragment() {
    @JvmField
    var toast: Toast? = null

    fun showToast(text: String?) {
        toast?.cancel()
        // requireContext throws if the fragment is not attached, so this must run while it is.
        val newToast: Toast? = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
        toast = newToast
        newToast?.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TvingTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = TvingColor.Background)
                            .padding(vertical = 20.dp, horizontal = 40.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        Label(
                            text = "4번 '마구 클릭' 시 테스트를 위한 화면입니다.",
                            type = LabelType.Primary
                        )

                        // Indexes 0..15 must stay within the tables below; for example, i = 7
                        // gives Medium, Secondary, LabelIcon, and i = 13 gives Small, Secondary,
                        // Icon.
                        for (i in 0..15) {
                            Button(
                                text = "한 줄 (기본)",
                                size = getButtonSize(i),
                                type = getButtonType(i),
                                structure = getButtonStructure(i),
                                modifier = Modifier.wrapContentWidth(),
                                onClick = { showToast("한 줄 (기본)") }
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Groups of six, six and four: 0–5 are Large, 6–11 are Medium and 12–15 are Small; any
         * other index throws.
         */
        private fun getButtonSize(index: Int): ButtonSize = when (index) {
            0, 1, 2, 3, 4, 5 -> ButtonSize.Large
            6, 7, 8, 9, 10, 11 -> ButtonSize.Medium
            12, 13, 14, 15 -> ButtonSize.Small
            else -> throw IndexOutOfBoundsException("")
        }

        /**
         * Cycles the six variants from Primary to Disabled, restarting at 0, 6 and 12, so the last
         * group of four ends at Text.
         */
        private fun getButtonType(index: Int): ButtonVariant = when (index) {
            0 -> ButtonVariant.Primary
            1 -> ButtonVariant.Secondary
            2 -> ButtonVariant.Outline
            3 -> ButtonVariant.Text
            4 -> ButtonVariant.None
            5 -> ButtonVariant.Disabled
            6 -> ButtonVariant.Primary
            7 -> ButtonVariant.Secondary
            8 -> ButtonVariant.Outline
            9 -> ButtonVariant.Text
            10 -> ButtonVariant.None
            11 -> ButtonVariant.Disabled
            12 -> ButtonVariant.Primary
            13 -> ButtonVariant.Secondary
            14 -> ButtonVariant.Outline
            15 -> ButtonVariant.Text
            else -> throw IndexOutOfBoundsException("")
        }

        /**
         * Uses the same 6/6/4 split as getButtonSize, so each size row shares one structure.
         */
        private fun getButtonStructure(index: Int): ButtonStructure = when (index) {
            0, 1, 2, 3, 4, 5 -> ButtonStructure.Contain
            6, 7, 8, 9, 10, 11 -> ButtonStructure.LabelIcon
            12, 13, 14, 15 -> ButtonStructure.Icon
            else -> throw IndexOutOfBoundsException("")
        }
    }
}
