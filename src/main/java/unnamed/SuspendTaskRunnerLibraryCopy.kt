// Library copy (served: androidx.compose.foundation:foundation, com.amplitude:analytics-android, androidx.glance:glance-appwidget (its widget update and session close), androidx.slidingpanelayout:slidingpanelayout (the fold observer)): members R8 merged into SuspendTaskRunner; kept out of the build.

import android.util.Log

import androidx.glance.appwidget.GlanceAppWidgetReceiver

import java.io.File

    constructor(owner: s43, block: LaunchLambdas, completion: Continuation<Any?>?) : super(2, completion) {
        taskIndex = 10
        arg0 = owner
        arg1 = block
    }

    /**
     * Drives a widget update as a two-state machine. In state 0 it builds an sc5 from the Context
     * in arg0 and calls c with the GlanceAppWidgetReceiver in arg1 and that receiver's b(). If c
     * suspends, the update resumes in state 1. Non-cancellation errors are logged under the
     * "GlanceAppWidget" tag and swallowed in both states, so callers get Unit whether the update
     * worked or failed.
     */
    private fun updateGlanceWidget(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val context = arg0 as Context
                val receiver = arg1 as GlanceAppWidgetReceiver
                try {
                    val manager = sc5(context)
                    val widget = receiver.b()
                    // The state is set before the call so that a suspended call resumes in branch
                    // 1, not branch 0. Branch 1 rethrows any failure that was carried back in
                    // result.
                    state = 1
                    if (manager.c(receiver, widget, this) === suspended) {
                        return suspended
                    }
                } catch (e: CancellationException) {
                    // Cancellation ends the update quietly.
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                }
            }
            // A failure raised while c was suspended only arrives here, through throwOnFailure. It
            // gets the same quiet-cancellation and log-and-continue handling as a synchronous
            // failure in state 0.
            1 -> {
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: CancellationException) {
                    // Cancellation ends the update quietly.
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }


            /**
             * create for case 10 builds a fresh runner from the same owner and block. The
             * constructor sets taskIndex back to 10, so the copy runs the mutex branch.
             */
            10 -> SuspendTaskRunner(arg0 as s43, arg1 as LaunchLambdas, completion)

            /**
             * Moves the cursor to the start of the selection held by the nve in arg0, then hands
             * the resulting position to the ib1 in arg1. It waits for that call and resumes in
             * state 1.
             */
            2 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val owner = arg0 as nve
                        val handle = owner.b
                        // The start offset is the upper 32 bits of the packed long from n().b. For
                        // example, 0x0000000500000009 shr 32 gives start 5, and the lower half (9)
                        // is ignored.
                        val start = (owner.n().b shr 32).toInt()
                        handle.d(start)
                        val layoutHolder = owner.d_2
                        val layout: wwe? = layoutHolder?.d()
                        // Both layoutHolder and its d() must be non-null here. Otherwise the !!
                        // throws NullPointerException before any selection work happens.
                        val layoutInput = layout!!.a
                        // Clamps start into 0..length of the text before calling c. With a text
                        // length of 8, a start of 12 becomes 8 and a start of -3 becomes 0.
                        val selection = layoutInput.c(start.coerceIn(0, layoutInput.a.a.b.length))
                        state = 1
                        if ((arg1 as ib1).a(selection, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            /**
             * Runs wqe.d on the o3b scope in arg0 with a GestureLambdas (variant 1) built around
             * the nve in arg1. The second and third arguments are passed as null. The coroutine
             * stays suspended for as long as wqe.d does.
             */
            3 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = arg0 as o3b
                        val onTap = GestureLambdas(arg1 as nve, 1)
                        state = 1
                        if (wqe.d(scope, null, null, onTap, this, 7) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            /**
             * Blinks a cursor. First it stops and joins any earlier job passed in arg0. Then it
             * passes 1.0f to cursor.c.i. If cursor.a is false, it parks in state 2, and resuming
             * from there throws iv6(0). Otherwise it loops between 1.0f and 0.0f. States 3 and 4
             * mark which of the two 500 ms waits the coroutine is suspended in.
             */
            5 -> {
                val cursor = arg1 as er2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var step: Int
                // States 0 and 1 both end up in the else branch of the following when, which
                // matches only 2, 3 and 4. So after a resume from the join, setup continues
                // exactly as when there was no previous job.
                if (state == 0 || state == 1) {
                    ResultChecks.throwOnFailure(result)
                    if (state == 0) {
                        val previous = arg0 as hg6?
                        if (previous != null) {
                            // previous.h(null) is called first, and only then is the job waited on
                            // through E. A still-running earlier blinker is therefore finished
                            // before this one passes any value to cursor.c.i.
                            state = 1
                            previous.h(null)
                            val joined = previous.E(this)
                            if ((if (joined !== suspended) Unit else joined) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else if (state != 2 && state != 3 && state != 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    when (state) {
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            throw iv6(0)
                        }
                        3 -> {
                            ResultChecks.throwOnFailure(result)
                            step = 1
                        }
                        4 -> {
                            ResultChecks.throwOnFailure(result)
                            step = 2
                        }
                        else -> {
                            // The first value is 1.0f. If cursor.a is false, the coroutine
                            // suspends in va3.a instead of entering the blink loop.
                            cursor.c.i(1.0f)
                            if (!cursor.a) {
                                state = 2
                                va3.a(this)
                                return suspended
                            }
                            step = 0
                        }
                    }
                    // Blinks the cursor every 500 ms until cancelled.
                    while (true) {
                        // Step 0 waits, step 1 passes 0.0f and waits, and step 2 passes 1.0f. Each
                        // value therefore holds for 500 ms. Starting at t=0 with 1.0f, 0.0f is
                        // passed at 500 ms and 1.0f again at 1000 ms.
                        when (step) {
                            0 -> {
                                state = 3
                                if (va3.b(500L, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                            }
                            1 -> {
                                cursor.c.i(0.0f)
                                state = 4
                                if (va3.b(500L, this) === suspended) {
                                    return suspended
                                }
                                step = 2
                            }
                            else -> {
                                cursor.c.i(1.0f)
                                step = 0
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any exit, including cancellation, passes 0.0f before rethrowing. The last
                    // value handed to cursor.c.i is therefore 0.0f, never 1.0f.
                    cursor.c.i(0.0f)
                    throw e
                }
            }

            /**
             * Wraps block in a MutateLambdas with y59.UserInput, the owner's c (mutex) and b
             * (scope). It then waits on sib.v, so the block runs and finishes through that call
             * before this coroutine completes.
             */
            10 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val owner = arg0 as s43
                        val mutex = owner.c
                        val scope = owner.b
                        val block = arg1 as LaunchLambdas
                        state = 1
                        if (sib.v(MutateLambdas(y59.UserInput, mutex, block, scope, null, 1), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            /**
             * Actor loop for yh3. Step 0 checks that the scope is active. It then either waits on
             * the queue q or, when yh3.c returns a delay, waits with a timeout. Step 1 handles a
             * received value and step 2 handles a timed result. Step 3 logs an error and returns
             * to step 0. CancellationException is rethrown everywhere, so only other exceptions
             * are logged, and the loop keeps going.
             */
            11 -> {
                val client = arg1 as yh3
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val scope: po2
                var received: Any? = null
                var timed: Any? = null
                var error: Exception? = null
                var step: Int
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = arg0 as po2
                        step = 0
                    }
                    1 -> {
                        scope = arg0 as po2
                        // Resumed after the queue wait. The channel result is unwrapped from vs1.a
                        // into received. A non-cancellation failure goes to step 3 instead of
                        // ending the loop.
                        step = try {
                            ResultChecks.throwOnFailure(result)
                            received = (result as vs1).a
                            1
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            error = e
                            3
                        }
                    }
                    // Resumed after the timed wait. The raw result is kept in timed, and step 2
                    // treats a null result differently from a channel result.
                    2 -> {
                        scope = arg0 as po2
                        step = try {
                            ResultChecks.throwOnFailure(result)
                            timed = result
                            2
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            error = e
                            3
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Actor loop: wait for the next operation, or for the flush deadline when one is pending.
                while (true) {
                    when (step) {
                        0 -> {
                            // The loop ends with Unit as soon as sib.E reports the scope inactive.
                            // This is checked before every wait.
                            if (!sib.E(scope)) {
                                return Unit
                            }
                            try {
                                // yh3.c is given the current wall-clock time. A null result means
                                // no deadline is pending, so the loop simply waits for the next
                                // operation.
                                val delayMillis = yh3.c(client, System.currentTimeMillis())
                                if (delayMillis == null) {
                                    val queue = client.q
                                    // The scope is stored back into arg0 before suspending,
                                    // because the resumed branches 1 and 2 read it from arg0 and
                                    // not from a local.
                                    arg0 = scope
                                    state = 1
                                    received = bd1.J(queue, this)
                                    if (received === suspended) {
                                        return suspended
                                    }
                                    step = 1
                                } else {
                                    val timeoutBlock = TimeoutLambdas(client, null, 10)
                                    arg0 = scope
                                    state = 2
                                    timed = x0f.c(delayMillis, timeoutBlock, this)
                                    if (timed === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                }
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                error = e
                                step = 3
                            }
                        }
                        1 -> {
                            try {
                                // A ts1 value ends the loop with Unit. Otherwise vs1.a extracts
                                // the element. A null element is skipped, and a non-null one is
                                // applied through yh3.b.
                                if (received is ts1) {
                                    return Unit
                                }
                                val operation = vs1.a(received) as vh3?
                                if (operation != null) {
                                    yh3.b(client, operation)
                                }
                                step = 0
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                error = e
                                step = 3
                            }
                        }
                        2 -> {
                            try {
                                val channelResult = timed as vs1?
                                if (channelResult == null) {
                                    yh3.a(client)
                                    step = 0
                                } else {
                                    val value = channelResult.a
                                    if (value is ts1) {
                                        return Unit
                                    }
                                    val operation = vs1.a(value) as vh3?
                                    if (operation != null) {
                                        yh3.b(client, operation)
                                    }
                                    step = 0
                                }
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                error = e
                                step = 3
                            }
                        }
                        else -> {
                            // If error is null, the message reads "null". The loop then goes back
                            // to step 0 instead of stopping, so one failing operation does not end
                            // the actor.
                            client.b_2.error("DiagnosticsClient: Error in actor loop: " + error?.message)
                            step = 0
                        }
                    }
                }
                Unit
            }

            /**
             * Storage actor with the same receive shape as case 11 but no timeout. It waits on
             * queue g, stops on a ts1 value or an inactive scope, and processes each non-null hi3
             * operation. gi3 writes into a directory, and fi3 calls ii3.b. Failures are logged per
             * operation.
             */
            12 -> {
                val storage = arg1 as ii3
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val scope: po2
                var received: Any? = null
                var step: Int
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = arg0 as po2
                        step = 0
                    }
                    1 -> {
                        scope = arg0 as po2
                        ResultChecks.throwOnFailure(result)
                        received = (result as vs1).a
                        step = 1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (step != 0) {
                        if (received is ts1) {
                            return Unit
                        }
                        val operation = vs1.a(received) as hi3?
                        if (operation != null) {
                            try {
                                if (operation is gi3) {
                                    // The directory nests three levels under storage.a:
                                    // <a>/com.amplitude.diagnostics/<f>/<b>.
                                    val directory = File(File(File(storage.a, "com.amplitude.diagnostics"), storage.f), storage.b)
                                    // exists is checked again after a failed mkdirs because mkdirs
                                    // returns false when another writer created the folder first.
                                    // qrf.w runs only when the folder is still absent, and ii3.a
                                    // is called either way.
                                    if (!directory.exists() && !directory.mkdirs() && !directory.exists()) {
                                        qrf.w(directory.absolutePath, "Failed to create directory: ")
                                    }
                                    ii3.a(storage, operation.a, directory)
                                } else if (operation is fi3) {
                                    ii3.b(storage)
                                }
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // A failing operation is only logged. The loop goes on to the next
                                // element, while CancellationException still ends it.
                                storage.c_3.error("DiagnosticsStorage: Error processing operation: " + e.message)
                            }
                        }
                        step = 0
                    } else {
                        if (!sib.E(scope)) {
                            return Unit
                        }
                        val queue = storage.g
                        arg0 = scope
                        state = 1
                        received = bd1.J(queue, this)
                        if (received === suspended) {
                            return suspended
                        }
                        step = 1
                    }
                }
                Unit
            }

            /**
             * Delayed flush. It returns without doing anything if the scope is inactive, if
             * pipeline.i is false, or if pipeline.j is already set. Otherwise it sets j, waits via
             * va3.b for pipeline.a.a.c, then sends an fzg FLUSH to pipeline.g and clears j.
             */
            16 -> {
                val pipeline = arg1 as nb4
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (!sib.E(arg0 as po2) || !pipeline.i || pipeline.j) {
                            return Unit
                        }
                        // Setting j before suspending makes a second call during the wait return
                        // early at the check above. Only one flush is scheduled at a time.
                        pipeline.j = true
                        val interval = pipeline.a.a.c
                        state = 1
                        if (va3.b(interval, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                pipeline.g.m(fzg(gzg.FLUSH, null))
                // j is cleared only after the FLUSH message has been handed to pipeline.g.m.
                pipeline.j = false
                Unit
            }

            /**
             * Case 23 runs the widget update in its own method. That method returns
             * COROUTINE_SUSPENDED or Unit.
             */
            23 -> updateGlanceWidget(result)

    // Moved here: case 22 closes a Glance app widget session (androidx.glance's
    // session manager and its obfuscated internals); no app code builds this case.
    private fun cancelJob(result: Any?): Any? {
        // Removes the registry.a entry keyed by f70.a of the s60's a. If the entry exists, it
        // calls c.i(null), sets b to false and calls l.h(null). It never suspends: a missing key
        // just returns Unit.
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val registry = arg0 as n7d
                val key = f70.a((arg1 as s60).a)
                state = 1
                val entry = registry.a.remove(key) as b70?
                if (entry != null) {
                    entry.c.i(null)
                    entry.b.set(false)
                    entry.l.h(null)
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

            /**
             * Case 22 delegates to cancelJob, whose result is Unit unless the state is invalid.
             */
            22 -> cancelJob(result)

    // Moved here: case 20 is SlidingPaneLayout's fold observer (its FoldingFeatureObserver
    // collecting the window layout info of the window library); no app code builds this case.
            20 -> {
                // Builds a flow from a ProducerLambdas over the observer's tracker and the
                // Activity in arg1. It passes that flow through g60.M with a58.a, then through
                // g60.E wrapping FlowTransforms. The result is collected into a FlowCollectors
                // bound to the observer. The coroutine stays suspended until collection ends.
                val observer = arg0 as WindowLayoutObserver
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val tracker = observer.tracker
                        val activity = arg1 as Activity
                        val source = g60.o(ProducerLambdas(tracker, activity, null, 25))
                        val mainFlow = g60.M(source, a58.a)
                        val distinctFlow = g60.E(FlowTransforms(7, mainFlow, observer))
                        val collector = FlowCollectors(observer, 13)
                        state = 1
                        if (distinctFlow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

    // Moved here: cases 0, 1 and 6-9 of invokeSuspend, lambdas of unnamed libraries whose types and
    // members R8 renamed (i5b, kde/um2, lv2/iv2, b76/hy2, zx2, uo8/pz2); no app code builds these cases.
            0 -> {
                // Calls the two-argument block in arg0 with the i5b in arg1 as receiver and this
                // as continuation. On resume, state 1 returns the block's result.
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val block = arg0 as Function2<Any?, Any?, Any?>
                        state = 1
                        block.invoke(arg1 as i5b, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            /**
             * Collects flow a of the kde's c_3 into a ForwardCollectors around the um2 in arg1. It
             * finishes once that collection completes.
             */
            1 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flow = (arg0 as kde).c_3
                        val collector = ForwardCollectors(arg1 as um2, 1)
                        state = 1
                        if (flow.a.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            /**
             * Passes this and the iv2 in arg1 to f on channel e of the lv2 in arg0. It resumes in
             * state 1 if f suspends.
             */
            6 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val channel = (arg0 as lv2).e
                        state = 1
                        if (channel.f(this, arg1 as iv2) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            /**
             * Hands the list in arg1 and the b76 in arg0 to hy2.a. This completes with Unit once
             * that call returns or resumes.
             */
            7 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val target = arg0 as b76
                        val list = arg1 as List<*>
                        state = 1
                        if (hy2.a(list, target, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            /**
             * Invokes the block in arg0 with the zx2's b as receiver. State 1 yields the value the
             * block produced after resuming.
             */
            8 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val block = arg0 as Function2<Any?, Any?, Any?>
                        val receiver = (arg1 as zx2).b
                        state = 1
                        val value = block.invoke(receiver, this)
                        if (value === suspended) suspended else value
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            /**
             * Calls pz2.c with the pz2 in arg1 and the uo8 scope in arg0. This finishes with Unit
             * when that call completes.
             */
            9 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = arg0 as uo8
                        val owner = arg1 as pz2
                        state = 1
                        if (pz2.c(owner, scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
