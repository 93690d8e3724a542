/*
 * Widget receiver base that, on the first broadcast, takes the analytics event collector from the
 * app's component. It stores the collector on LastsWidgetReceiver, then passes every broadcast on
 * to the Glance receiver.
 */
package net.cj.cjhv.gs.tving.widget.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import unnamed.AnalyticsEventCollector;
import unnamed.CoreComponent;
import unnamed.LastsWidgetEntryPoint;
import unnamed.ScrollModifiers;

public abstract class Hilt_LastsWidgetReceiver extends GlanceAppWidgetReceiver {
    public final Object componentLock = new Object();
    /**
     * Volatile, and paired with componentLock, so concurrent first broadcasts inject only once and
     * later ones skip the lock.
     */
    public volatile boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.componentLock) {
                if (!this.injected) {
                    LastsWidgetEntryPoint entryPoint = (LastsWidgetEntryPoint) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);
                    ((LastsWidgetReceiver) this).analyticsEventCollector = (AnalyticsEventCollector) ((CoreComponent) entryPoint).analyticsEventCollectorProvider.get();
                    // Set only after the collector is assigned, so a thread that sees true also
                    // sees the collector.
                    this.injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
