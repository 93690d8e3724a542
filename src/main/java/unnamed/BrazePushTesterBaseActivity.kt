/*
 * Abstract ComponentActivity base with no members; subclasses supply every behaviour.
 */
package unnamed

import androidx.activity.ComponentActivity

abstract class BrazePushTesterBaseActivity : ComponentActivity()
