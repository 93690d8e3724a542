package unnamed

import android.os.Binder
import com.ralromex.core.cast.service.CastContinuePlayService

/** What a client gets on binding to the cast keep-playing service: the service itself. */
class CastBinder(val service: CastContinuePlayService) : Binder()
