/*
 * Emits MainActivity's content through MainActivityContentLambda kind 0 with the current composer.
 */
package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

@androidx.compose.runtime.Composable
fun MainActivityContent(activity: MainActivity) = MainActivityContentLambda(activity, 0).invoke(androidx.compose.runtime.currentComposer, 0)
