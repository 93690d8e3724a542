/*
 * Implements Hilt's activity-retained component over the app's CoreComponent. Its Builder collects
 * an optional SavedStateHandleHolder and builds the component. The component hands out
 * ActivityComponentImpl builders tied to itself and exposes one ActivityRetainedLifecycle, created
 * when the component is constructed.
 */
package unnamed

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

class ActivityRetainedComponentImpl(@JvmField val singletonComponent: CoreComponent, @JvmField val savedStateHandleHolder: SavedStateHandleHolder?) :
    ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Each call makes a new builder that holds this component, so every activity component built
     * from it can reach the same singleton component and holder.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityComponentImpl.Builder(this)

    /** The retained lifecycle that Hilt's component manager clears when the activity goes for good. */
    private val retainedLifecycle = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
    /**
     * Returns the same lifecycle object on every call.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    class Builder(private val singletonComponent: CoreComponent) : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null
        /**
         * Returns this builder so calls can chain; if it is never called, build passes a null
         * holder.
         */
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = apply { this.holder = holder }
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(singletonComponent, holder)
    }
}
