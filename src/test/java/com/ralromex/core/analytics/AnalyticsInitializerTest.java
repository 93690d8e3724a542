package com.ralromex.core.analytics;

import static org.junit.Assert.assertSame;

import androidx.startup.AppInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import unnamed.DefaultLogger;
import unnamed.LogConfig;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitializerTest {
    @Test
    public void startupInstallsThePlayerLogger() {
        // AppInitializer is one per process and keeps what it initialized: this test's application starts afresh, as a new process does
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AnalyticsInitializer.class);
        assertSame(DefaultLogger.INSTANCE, LogConfig.logger);
    }
}
