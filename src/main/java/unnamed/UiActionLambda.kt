/*
 * Runs one of eight composable bodies chosen by kind, each using one captured object and one
 * Boolean. Bodies that call shouldExecute build their inputs only when it agrees and otherwise
 * skip to the group end. Kinds 1, 3, 4 and 6 forward to their callee with a fixed change value and
 * ignore p2.
 */
package unnamed

import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher as BackPressDispatcher
import com.ralromex.download.root.DownloadActivity
import kotlin.Unit

/** Several composable lambdas share this class; [kind] selects which one runs. */
class UiActionLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg3: Boolean,
) : Function2<Any?, Any?, Any?> {

    /**
     * Both secondary constructors only reorder their arguments into the kind, arg1 and arg3 slots.
     */
    constructor(arg1: Any?, arg3: Boolean, flags: Int, kind: Int) : this(kind, arg1, arg3)

    constructor(arg3: Boolean, arg1: Any?, kind: Int) : this(kind, arg1, arg3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val sentinel = RememberSentinel.empty
        // Any kind not listed falls into the last branch (kind 7), which expects a change callback.
        when (kind) {
            // Player detail: packs the route into a Bundle and hosts PlayerDetailFragment in a
            // fill-size container.
            0 -> {
                val args = arg1 as PlaybackRoute
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fill = SizeModifiers.fill
                    val bundle = Bundle()
                    // The Boolean is always stored, and it also decides which route keys follow.
                    bundle.putBoolean("arg_is_sports_content", arg3)
                    val sourcePageType = args.sourcePageType
                    val sportsWebUrl = args.sportsUrl
                    if (sourcePageType != null) {
                        bundle.putString("arg_source_page_type", sourcePageType)
                    }
                    val sourceBandCode = args.sourceBandCode
                    if (sourceBandCode != null) {
                        bundle.putString("arg_source_band_code", sourceBandCode)
                    }
                    // The web URL alone is added only when arg3 is true and the sports URL is
                    // non-null and not blank. For example, arg3 false, or a null or blank URL,
                    // takes the else branch, which adds the content code plus category and
                    // auto-play when present.
                    if (arg3 && sportsWebUrl != null && !StringChecks.isBlank(sportsWebUrl)) {
                        bundle.putString("arg_sports_web_url", sportsWebUrl)
                    } else {
                        // Unlike the optional keys before and after it, the content code is put
                        // without a null check.
                        bundle.putString("arg_content_code", args.contentCode)
                        val category = args.category
                        if (category != null) {
                            bundle.putString("arg_category", category)
                        }
                        val autoPlay = args.isAutoPlay
                        if (autoPlay != null) {
                            bundle.putBoolean("IS_AUTO_PLAY", autoPlay)
                        }
                    }
                    var onUpdate = composer.rememberedValue()
                    // No input is tracked here, so the update callback is cached once and reused
                    // on every later run.
                    if (onUpdate === sentinel) {
                        onUpdate = ComposeUi.NO_FRAGMENT_UPDATE
                        composer.updateRememberedValue(onUpdate)
                    }
                    ComposeUi.fragmentContainer(
                        PlayerDetailFragment::class.java, fill, bundle, onUpdate as Function1<Any?, Any?>, composer, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                ToggleItems.row(arg1 as ToggleItem, arg3, composer, ChangedFlags.update(1))
                return Unit
            }

            2 -> {
                val activity = arg1 as DownloadActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                // Download screen: passes arg3, the activity's insets provider and two cached
                // callbacks to DownloadScreen.content.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val insetsProvider = activity.windowInsetsStateProvider
                    val dispatcher = activity.onBackPressedDispatcher
                    // The back handler is a function reference to the dispatcher's onBackPressed,
                    // rebuilt only when the dispatcher instance reports a change.
                    val dispatcherChanged = composer.changedInstance(dispatcher)
                    var onBack = composer.rememberedValue()
                    if (dispatcherChanged || onBack === sentinel) {
                        val reference = BackPressFunctionReference(
                            0, dispatcher, BackPressDispatcher::class.java, "onBackPressed", "onBackPressed()V", 0, 3
                        )
                        composer.updateRememberedValue(reference)
                        onBack = reference
                    }
                    val backHandler = onBack as Function0<Any?>
                    // The navigation callback captures the activity and is rebuilt when the
                    // activity instance reports a change.
                    val activityChanged = composer.changedInstance(activity)
                    var onNavigate = composer.rememberedValue()
                    if (activityChanged || onNavigate === sentinel) {
                        onNavigate = ActivityLambda(activity, 1)
                        composer.updateRememberedValue(onNavigate)
                    }
                    val navigateHandler = onNavigate as Function2<Any?, Any?, Any?>
                    DownloadScreen.content(arg3, insetsProvider, backHandler, navigateHandler, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                ChannelRow.content(arg1 as LiveChannelItem, arg3, composer, ChangedFlags.update(1))
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                BannerRow.content(arg1 as BannerItem, arg3, composer, ChangedFlags.update(439))
                return Unit
            }

            5 -> {
                val progress = arg1 as ProgressState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The Boolean comes first and the progress state second, with no modifier.
                    ProgressComposables.indicator(arg3, progress, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                ProgressComposables.list(arg1 as List<Any?>, arg3, composer, ChangedFlags.update(433))
                return Unit
            }

            else -> {
                // The stored object must be a one-argument callback, which goes to the checkbox
                // together with arg3 and no modifier.
                val onChange = arg1 as Function1<Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CheckboxViews.checkbox(arg3, onChange, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

        }
    }
}
