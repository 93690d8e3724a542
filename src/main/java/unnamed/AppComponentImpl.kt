/*
 * A fragment-level Hilt component. Its Builder takes the core and activity components, then the
 * fragment, and builds one instance per fragment, which serves the fragment injectors and entry
 * points it implements. The fifteen provider fields each wrap a DependencyProvider that gets both
 * parent components, this component and an int id, with LazyScopedProvider.scoped on top; the
 * fields differ only in that id. The FeatureRepository provider builds its own instance, and
 * ViewModel factory requests go up to the activity component.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

class AppComponentImpl(@JvmField val coreComponent: CoreComponent, @JvmField val activityComponent: ActivityComponentImpl, @JvmField val owner: Fragment) :
    FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, DefaultFragmentInjector, DownloadPlayerFragmentInjector,
    FirstFragmentInjector, FragmentHostInjector, HomeFragmentInjector, KboPlayerFragmentInjector, PlayerDetailFragmentInjector, SecondFragmentInjector,
    ShortDramaPlayerFragmentInjector, ShortsFragmentInjector, ShortsItemFragmentInjector, ThirdFragmentInjector, MultiPlayerEntryPoint,
    EpisodeDetailFragmentEntryPoint, PrereleasePlayerFragmentEntryPoint, HistoryEntryPoint, HiltHostFragmentInjector, OngoingEventInjector, CustomerFaqFragmentInjector, WinnerEventFragmentInjector, DetailInjector,
    MarkerInterface {
    @JvmField val singletonComponent = coreComponent
    @JvmField val appComponent = coreComponent
    /**
     * A safe cast: activity is null when the activity component's activity is not a
     * FragmentActivity.
     */
    @JvmField val activity: FragmentActivity? = activityComponent.activity as? FragmentActivity
    private fun scoped(id: Int): ExtendedMarker = LazyScopedProvider.scoped(DependencyProvider(coreComponent, activityComponent, this, id))
    @JvmField val outStreamAdPlayerProvider = scoped(0)
    @JvmField val playerFactoryProvider = scoped(1)
    @JvmField val playerLifecycleProvider = scoped(2)
    @JvmField val playerControllerProvider = scoped(3)
    @JvmField val exoPlayerProvider = scoped(4)
    @JvmField val playbackCoordinatorProvider = scoped(5)
    @JvmField val adManagerProvider = scoped(6)
    @JvmField val playerViewManagerProvider = scoped(7)
    @JvmField val preloadManagerProvider = scoped(8)
    @JvmField val streamResolverProvider = scoped(9)
    @JvmField val versionCacheProvider = scoped(10)
    @JvmField val pipManagerProvider = scoped(11)
    @JvmField val flowProviderProvider = scoped(12)
    @JvmField val controllerEventHandlerProvider = scoped(13)
    @JvmField val themeSpecProvider = scoped(14)
    /** One FeatureRepository for the component's life (UiHelpers.featureRepositoryEffect reads it). */
    @JvmField val featureRepositoryProvider: javax.inject.Provider<FeatureRepository> = object : javax.inject.Provider<FeatureRepository> {
        // by lazy creates the repository on the first get(); Kotlin's default lazy is
        // synchronized, so it is built once even if threads race.
        private val repository by lazy { FeatureRepository() }
        override fun get(): FeatureRepository = repository
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = activityComponent.getHiltInternalFactoryFactory()

    class Builder(private val coreComponent: CoreComponent, private val activityComponent: ActivityComponentImpl) : FragmentComponentBuilder {
        private var fragment: Fragment? = null
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        // build() throws IllegalStateException if fragment() was never called; a second fragment()
        // call just replaces the first fragment.
        override fun build(): FragmentComponent = AppComponentImpl(coreComponent, activityComponent, checkNotNull(fragment))
    }
}
