/*
 * Reacts to values collected from a screen's flows by swapping child fragments and updating the
 * shared view model. The eventType fixed at construction decides how each value is cast: 0 treats
 * it as a ScreenEvent and any other number as a ViewEvent, so a value of the wrong kind fails with
 * ClassCastException. Screen events replace the fragment in the container whose id comes from
 * screen.cachedValue, then set the content code, mute state and visibility. View events are
 * forwarded unchanged in meaning as actions to the same view model.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace

class EventCollector5(val screen: HiltComposeFragment, val eventType: Int) : FlowCollector2<Any> {
    override suspend fun emit(value: Any) {
        when (eventType) {
            0 -> {
                val event = value as ScreenEvent
                // The idle event is ignored entirely and goes straight to the return without
                // touching the view model.
                if (event != IdleScreenEvent) {
                    if (event is PrereleaseDetailEvent) {
                        val contentEntity = event.detail.contentInfo
                        // The image property is cast unchecked to a list of strings, which is
                        // searched for poster keys below.
                        val posterList = contentEntity.image as List<String>
                        val contentCode = contentEntity.code
                        // Program and episode codes use one key pair and movie codes use another.
                        // Any other code gives null, so the poster lookup yields the empty string.
                        val das = when {
                            ContentCodeUtils.isProgramCode(contentCode) ||
                            ContentCodeUtils.isEpisodeCode(contentCode) -> {
                                "CAIP1700" to "CAIP0400"
                            }
                            ContentCodeUtils.isMovieCode(contentCode) -> {
                                "CAIM2600" to "CAIM0400"
                            }
                            else -> null
                        }
                        // Prefer the first poster key, fall back to the second one
                        val detailPosterUrl = das?.let { (primaryKey, fallbackKey) ->
                            posterList.firstOrNull {
                                StringUtils2.contains(it, primaryKey, false)
                            } ?: posterList.firstOrNull {
                                StringUtils2.contains(it, fallbackKey, false)
                            }
                        } ?: ""
                        // For example, with a movie code and no poster containing either movie
                        // key, das is non-null but both lookups return null. The elvis then falls
                        // through, and "" is passed to setContentCode.
                        screen.sharedViewModel.setContentCode(detailPosterUrl)
                        // The player fragment is only swapped in when a prerelease detail exists,
                        // and it receives that detail as a parcelable under KEY_PRERELEASE_DETAIL.
                        event.detail.prereleaseDetail?.let {
                            val childFragmentManager = screen.childFragmentManager
                            with(childFragmentManager.beginTransaction()) {
                                replace(
                                    screen.cachedValue.value as Int,
                                    PrereleasePlayerFragment().apply {
                                        arguments = Bundle().apply { putParcelable("KEY_PRERELEASE_DETAIL", it) }
                                    },
                                    null
                                )
                                // Lets the replace go through even after the fragment's state has
                                // been saved, though the change can then be lost on restore.
                                commitAllowingStateLoss()
                            }
                        }
                        val _this = screen.sharedViewModel.isMuted
                        // Re-reads the value and retries compareAndSet until it writes true, so
                        // the prerelease screen ends up muted even if another write lands between
                        // the read and the set.
                        while (true) {
                            val value = _this.value
                            if (_this.compareAndSet(value, true)) break
                        }
                        screen.sharedViewModel.setVisible(false)
                        screen.sharedViewModel.emitEvent(NoopAction)
                    } else if (event is CodeNavigateEvent) {
                        // Fails when the navigator has not been initialized yet
                        screen.navigator
                        // The code argument picks the fragment: a P or E prefix opens
                        // VodDetailFragment and M opens FloatingWebFragment. Anything else,
                        // including an empty or missing code, leaves the container unchanged.
                        val code = screen.argumentsLazy.value.getString("CODE") ?: ""
                        val fragment = when {
                            StringUtils.startsWith(code, "P", false) ||
                            StringUtils.startsWith(code, "E", false) -> {
                                VodDetailFragment().also { FileLocator.setCodeArgument(it, code) }
                            }
                            StringUtils.startsWith(code, "M", false) -> {
                                FloatingWebFragment().also { FileLocator.setCodeArgument(it, code) }
                            }
                            else -> null
                        }
                        if (fragment != null) {
                            val childFragmentManager = screen.childFragmentManager
                            with(childFragmentManager.beginTransaction()) {
                                replace(screen.cachedValue.value as Int, fragment, null)
                                commitAllowingStateLoss()
                            }
                        }
                        // The event's own code wins. If it is null, the argument code is used, and
                        // if both are missing an empty string is sent.
                        screen.sharedViewModel.emitEvent(UpdateContent2(event.code ?: screen.argumentsLazy.value.getString("CODE") ?: ""))
                        val _this2 = screen.sharedViewModel.isMuted
                        // Uses the same retry loop as above, here unmuting before the view is made
                        // visible.
                        while (true) {
                            val value = _this2.value
                            if (_this2.compareAndSet(value, false)) break
                        }
                        screen.sharedViewModel.setVisible(true)
                    } else if (event is ScreenErrorEvent) {
                        // Errors are only logged with their stack trace and recorded in
                        // Crashlytics, and nothing on screen changes.
                        TvingLog.e(event.throwable.getStringPrintStackTrace())
                        FirebaseCrashlytics.getInstance().recordException(event.throwable)
                    } else {
                        ErrorReporter2.noWhenBranchMatched()
                    }
                }
                return
            }
            else -> {
                // URL opens become PlayPlayerId, code opens become OpenCodeAction, CloseEvent
                // becomes ClosePlayerAction, and any other view event reaches the no-match report.
                val event = value as ViewEvent
                if (event is OpenUrlEvent2) {
                    screen.sharedViewModel.emitEvent(PlayPlayerId(event.url))
                } else if (event is OpenCodeEvent) {
                    screen.sharedViewModel.emitEvent(OpenCodeAction(event.code))
                } else if (event == CloseEvent) {
                    screen.sharedViewModel.emitEvent(ClosePlayerAction)
                } else {
                    ErrorReporter2.noWhenBranchMatched()
                }
                return
            }
        }
    }
}
