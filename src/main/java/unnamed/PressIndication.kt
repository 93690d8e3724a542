package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.material3.ripple

/** The ripple shown while a button is pressed. */
fun PressIndication(kind: Int): Indication = ripple()
