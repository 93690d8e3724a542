/*
 * Draws the download player screen from state held by a DownloadPlayerFragment and a MediaInfo2.
 * The wrapping variant remembers a caseIndex-0 instance and hands it to ColorSchemeKey.provide as
 * content, so the same screen code runs beneath that provider. Both variants skip their body
 * through skipRest when the flags check says so.
 */
package unnamed

import kotlin.Unit

/**
 * caseIndex 0 draws the player screen; any other value wraps that same content in
 * ColorSchemeKey.provide.
 */
class PlayerScreenContent2(
    val el : DownloadPlayerFragment,
    val mediaInfo2 : MediaInfo2,
    val caseIndex : Int) : Function2<UiComposer, Int, Unit>
{
    override fun invoke(e : UiComposer, i : Int)
    {
        when (caseIndex)
        {
            0 ->
            {
                val composer : UiComposer = e

                if (composer.shouldRun(i and 1, (i and 3) != 2))
                {
                    // Collected as Compose state, so each new loadingFlow value recomposes this
                    // body. The flag passed on is the negated Boolean: loading true gives false.
                    val showLoadingOverlay =
                        (SnapshotStateKt.collectAsState(el.playerViewModel.loadingFlow, composer).value as Boolean).not()

                    // Fragment properties are read afresh on every run of this body and passed by
                    // position; the nulls and falses are fixed arguments.
                    val presenter2 = el.presenter
                    val settings = el.player
                    val adController = el.playerSettings
                    val adPlayer = el.tvingAdPlayer

                    val playbackState = el.screenStateProvider

                    val brightnessManager = el.brightnessManager
                    val volumeManager = el.volumeManager

                    val developerConfiguration = el.developerConfiguration

                    PlayerScreenLayout.PlayerScreen(
                        presenter2, mediaInfo2, settings, adController, adPlayer, null, null,
                        null, playbackState, brightnessManager,
                        volumeManager, false, false, null, null, null,
                        null, showLoadingOverlay, null, null, composer, 14352392, 25008, 1802240,
                    )
                }
                else
                {
                    composer.skipRest()
                }
            }

            else ->
            {
                val composer1 : UiComposer = e

                if (composer1.shouldRun(i and 1, (i and 3) != 2))
                {
                    // The content is the same fragment and media wrapped as caseIndex 0,
                    // remembered under a fixed key, so it draws the screen instead of entering
                    // this branch again.
                    ColorSchemeKey.provide(
                        null, null, null,
                        ComposableLambdas.remember(-505708150, PlayerScreenContent2(el, mediaInfo2, 0), composer1), composer1, 3072,
                    )
                }
                else
                {
                    composer1.skipRest()
                }
            }
        }
    }
}
