package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.StateFlow

class ArgumentSourceImpl(val state: StateFlow<Bundle?>) : ArgumentSource
