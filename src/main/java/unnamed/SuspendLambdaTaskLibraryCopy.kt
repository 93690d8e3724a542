// Library copy (served: org.jetbrains.kotlinx:kotlinx-coroutines-core, androidx.compose.foundation:foundation): members R8 merged into SuspendLambdaTask; kept out of the build.
// Case 4 of invoke(): coroutines' channel-flow producer (closes the channel with the fill block's outcome); case 5: foundation's
// user-input scroll (MutatePriority.UserInput) with its in-progress flag.
package unnamed

// cases of SuspendLambdaTask.invoke()'s when (variant)
            4 -> {
                val parent = target as SignalChannel

                try {
                    // The channel is closed normally only if the fill block completes; any
                    // exception closes it with that cause and is not rethrown.
                    coroutineScope(ChannelFillBlock(parent, argument as Function2<*, *, *>, null, 2))

                    parent.close(null)
                } catch (cause: Throwable) {
                    parent.closeWith(cause, false)
                }
            }

            5 -> {
                val host = target as UserInputHost
                host.inProgress.value = true
                coroutineScope(
                    UserInputBlock(
                        MutatePriority.UserInput,
                        host.inputTarget,
                        argument as InputRequest,
                        host.inputConfig,
                        null,
                        1
                    )
                )
                // This reset sits outside a finally, so if the input block throws or is cancelled,
                // inProgress stays true.
                host.inProgress.value = false
            }

