package unnamed

import androidx.compose.material3.Text

/** How a button is filled: a filled primary or secondary, an outline, bare text, nothing, or disabled. */
enum class ButtonVariant { Primary, Secondary, Outline, Text, None, Disabled }
