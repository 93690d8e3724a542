package unnamed

import androidx.activity.ComponentActivity

/** Base of the deep link tester screen (a developer tool with nothing injected). */
abstract class DeeplinkTesterBaseActivity : ComponentActivity()
