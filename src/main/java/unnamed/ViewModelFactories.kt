package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Default view model factories: Hilt's for screens, the owner's own (or the plain one) for composables. */
object ViewModelFactories {
    @JvmStatic fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getFragmentFactory(fragment, delegate)
    @JvmStatic fun forFragment(fragment: Fragment, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getFragmentFactory(fragment, delegate)
    @JvmStatic fun forActivity(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getActivityFactory(activity, delegate)
    @JvmStatic fun defaultFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else ViewModelProvider.NewInstanceFactory()
}
