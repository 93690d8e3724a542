package com.ralromex.core.analytics;

import static org.junit.Assert.assertSame;

import androidx.startup.AppInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DefaultLogger;
import unnamed.LogConfig;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitializerTest {
    @Test
    public void startupInstallsThePlayerLogger() {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AnalyticsInitializer.class);
        assertSame(DefaultLogger.INSTANCE, LogConfig.logger);
    }
}
