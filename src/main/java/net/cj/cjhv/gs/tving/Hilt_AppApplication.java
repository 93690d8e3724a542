/*
 * Base application that injects its dependencies on the first onCreate and then calls
 * Application.onCreate. The app functions handler is built from the core component's context and
 * deep link matcher, and the entry point then injects the remaining members. The generated
 * component comes from a component manager created with this instance.
 */
package net.cj.cjhv.gs.tving;

import android.app.Application;

import unnamed.DeepLinkMatcher;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import unnamed.CoreComponent;
import unnamed.DelegatingWrapper;
import unnamed.GeneratedAppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.TvingAppFunctionsHandler;

public abstract class Hilt_AppApplication extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new DelegatingWrapper(this, 16));
    /**
     * Keeps injection to a single run per instance, even if onCreate is called again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            GeneratedAppComponent generatedAppComponent = (GeneratedAppComponent) generatedComponent();
            AppApplication appApplication = (AppApplication) this;
            CoreComponent coreComponent = (CoreComponent) generatedAppComponent;
            // Set before the entry point injects, so both draw on the same generated component.
            appApplication.appFunctionsHandler = new TvingAppFunctionsHandler(coreComponent.appHolder.context, (DeepLinkMatcher) coreComponent.deepLinkMatcherProvider.get());
            ((AppApplication.ApplicationEntryPoint) generatedAppComponent).inject(appApplication);
        }
        super.onCreate();
    }
}
