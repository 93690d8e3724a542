/*
 * Names the asset player_audio_mode.json; any two instances are equal and share one fixed hash
 * code.
 */
package unnamed

class PlayerAudioModeAsset : AssetSource {
    override fun equals(other: Any?): Boolean {
        return other is PlayerAudioModeAsset && "player_audio_mode.json" == "player_audio_mode.json"
    }

    override fun hashCode(): Int {
        return -1476998196
    }

    override fun toString(): String {
        return "Asset(assetName=player_audio_mode.json)"
    }
}
