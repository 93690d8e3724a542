/*
 * Adapts values of many kinds for one downstream collector, with an integer mode picking the
 * conversion: mapping to a new type, filtering on a flag or type, negating a boolean, or wrapping
 * in a pair. The mode is fixed at construction, so every value one instance receives goes through
 * the same branch. In branches that use a plain `as`, a value of the wrong type throws a
 * ClassCastException. Casts to T are unchecked because of erasure, so a wrong T surfaces only when
 * downstream uses the value.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.intro.model.provision.Provisioning
import kotlinx.coroutines.flow.FlowCollector

// Passes each value on to the downstream collector, mapped or filtered as chosen by mode.
class MappingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val result = value as LoginCheckResult
                val state = if (result.isPassed) {
                    LoginPassed(result)
                } else {
                    // A blocked result without a profile still emits, with empty strings for the
                    // id and the name.
                    val profile = result.profile as UserProfile?
                    LoginBlocked(result.code, profile?.profileId ?: "", profile?.profileName ?: "")
                }
                downstream.emit(state as T)
            }
            // Modes 1 and 14 drop false and forward only true.
            1 -> if (value as Boolean) downstream.emit(value as T)
            2 -> downstream.emit(
                when (value) {
                    // These branches match the objects by equality, and any other value throws
                    // NoWhenBranchMatchedException instead of being skipped.
                    ProvisionInitialized ->
                        ProvisionVisibility.Initialized
                    ProvisionHidden ->
                        ProvisionVisibility.Invisible
                    ProvisionShown ->
                        ProvisionVisibility.Visible
                    else -> throw NoWhenBranchMatchedException()
                } as T
            )
            3 -> downstream.emit(
                TextValue(
                    text = (value as List<Link>).joinList()
                ) as T
            )
            // A null Result and a failed one both emit null here, while mode 6 turns a failure
            // into an empty list.
            4 -> downstream.emit((value as Result<Provisioning>?)?.getOrNull() as T)
            5 -> downstream.emit((value as MenuImageInfo).imageUrl as T)
            6 -> downstream.emit(((value as Result<Provisioning>).getOrNull()?.bottomMenus ?: emptyList()) as T)
            7 -> downstream.emit((value !is IdleState) as T)
            // A value that is not Loaded becomes null rather than being dropped, unlike mode 9,
            // which emits nothing for a non-Success value.
            8 -> downstream.emit((value as? ObservedTitleState.Loaded) as T)
            9 -> (value as? AdInfoManager.StreamResult.Success)?.let { downstream.emit(it as T) }
            // Modes 10 and 11 put the value on the left or the right of a pair, with null on the
            // other side.
            10 -> downstream.emit((value to null) as T)
            11 -> downstream.emit((null to value) as T)
            12 -> if ((value as LikedShortsPagingState).isLoaded) downstream.emit(value as T)
            13 -> if ((value as AutoNextState).isEnabled) downstream.emit(value as T)
            14 -> if (value as Boolean) downstream.emit(value as T)
            15 -> if (!(value as Boolean)) downstream.emit(value as T)
            16 -> downstream.emit((value as? ContentLoaded)?.content as T)
            17 -> downstream.emit(!(value as Boolean) as T)
            // getOrThrow rethrows a failure from bottomMenuState inside emit, which ends the
            // collection.
            18 -> downstream.emit(bottomMenuState(value as Provisioning).getOrThrow() as T)
            19 -> downstream.emit(
                when (value) {
                    is ExoPlayerCommand.Prepare -> PrepareEvent(value.url)
                    is ExoPlayerCommand.Play -> PlayEvent
                    is ExoPlayerCommand.VideoSize -> VideoSizeEvent(value.width, value.height)
                    is ExoPlayerCommand.Mute -> MuteEvent(value.muted)
                    is ExoPlayerCommand.Release -> ReleaseEvent
                    is ExoPlayerCommand.AutoPlay -> AutoPlayEvent(value.enabled)
                    is ExoPlayerCommand.Visibility -> VisibilityEvent(value.visible)
                    is ExoPlayerCommand.Pause -> PauseEvent
                    else -> throw NoWhenBranchMatchedException()
                } as T
            )
            20 -> if (value is AuthGateAction) downstream.emit(value as T)
            21 -> if (value is ExoPlayerCommand) downstream.emit(value as T)
            22 -> if (value is ViewUiEvent) downstream.emit(value as T)
            23 -> if (value is PlayerEvent) downstream.emit(value as T)
            24 -> downstream.emit((value != null) as T)
            25 -> downstream.emit(!(value as Boolean) as T)
            // Emits true only when the PIP check returns an empty reasons list.
            26 -> downstream.emit(AuthGateActionHandler.check(value as AuthGate, AuthGateType.PIP).reasons.isEmpty() as T)
            27 -> downstream.emit(!(value as Boolean) as T)
            28 -> if ((value as Float?) != null) downstream.emit(value as T)
            else -> {
                // Mode 28 and every unlisted mode forward a non-null Float and drop null, while a
                // non-Float value throws on the cast.
                if ((value as Float?) != null) {
                    downstream.emit(value as T)
                }
            }
        }
    }

    /**
     * Fixes the mode at 18, so each value this collector receives must be a Provisioning.
     */
    constructor(
        downstream: FlowCollector<T>,
        tracker: AnalyticsTracker2,
    ) : this(downstream, 18)
}
