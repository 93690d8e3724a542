/*
 * An abstract ComponentActivity that adds no members; subclasses supply all behaviour.
 */
package unnamed

import androidx.activity.ComponentActivity

abstract class DeveloperModeBaseActivity : ComponentActivity()
