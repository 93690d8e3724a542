package unnamed

/** A service bound to a context (SwitchFunction1 case 25 builds one on first read of its composition local). */
class ServiceImpl(val context: android.content.Context)
