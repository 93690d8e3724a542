// One registered model-loader factory of the image loader's registry: the model and data classes it handles.
package unnamed

class LoaderEntry(@JvmField val modelClass: Class<*>, @JvmField val dataClass: Class<*>, @JvmField val factory: Factory) {
    fun interface Factory {
        fun build(multiFactory: StoreHolder): ModelLoader
    }
}
