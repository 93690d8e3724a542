/*
 * Runs ConfigurationProviderInitializer through AndroidX App Startup, then checks that
 * LifecycleTracker picks up a later configuration change delivered to the application.
 */
package com.ralromex.common.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Configuration;
import androidx.startup.AppInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import unnamed.LifecycleTracker;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationProviderInitializerTest {
    @Test
    public void startupRegistersTheTrackerThatFollowsConfigurationChanges() {
        Application app = RuntimeEnvironment.getApplication();
        // AppInitializer is one per process and keeps what it initialized: this test's application starts afresh, as a new process does
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        AppInitializer.getInstance(app).initializeComponent(ConfigurationProviderInitializer.class);
        // The configuration is copied and only its orientation is changed, so every other field
        // matches what the app already has.
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Application.onConfigurationChanged passes the change to registered component callbacks.
        // The tracker seeing landscape afterwards shows the initializer registered it.
        app.onConfigurationChanged(landscape);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, LifecycleTracker.INSTANCE.getConfiguration().orientation);
    }
}
