package unnamed

import androidx.activity.ComponentActivity

/** Bases of the developer tool screens (deep link tester, Braze push tester, developer mode); nothing is injected into them. */
abstract class DeeplinkTesterBaseActivity : ComponentActivity()
