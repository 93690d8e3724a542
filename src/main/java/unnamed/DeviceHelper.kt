package unnamed

/**
 * The device's helper as the DI hands it out (CoreComponent.playerFeatureModule reads it from the
 * binding of ProviderFactory3 case 162, a DeviceStateReporter), and the model rule that the
 * screens' orientation follows.
 */
interface DeviceHelper {
    companion object {
        /**
         * Model-number prefixes of the large-screen devices (tablets, book-type foldables) whose
         * screens may rotate freely; every other model is held in portrait outside full screen.
         */
        private val ROTATION_FREE_MODEL_PREFIXES = listOf("SM-T", "SM-X", "SM-P", "SM-F9")

        /** Whether the device of [model] (Build.MODEL) may rotate freely. */
        @JvmStatic
        fun isRotationFreeModel(model: String?): Boolean {
            if (model.isNullOrEmpty()) return false
            val name = model.removePrefix("SAMSUNG-").uppercase()
            return ROTATION_FREE_MODEL_PREFIXES.any { name.startsWith(it) }
        }
    }
}
