/*
 * Trampoline activity for a widget. It reads an action string from the intent and either opens the
 * app, or records a content click and opens playback for a code. An unknown or missing action does
 * nothing except finish.
 */
package net.cj.cjhv.gs.tving.widget.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import unnamed.AnalyticsEventCollector
import unnamed.CoreComponent
import unnamed.EventContent
import unnamed.WidgetContentsClick

class LastsWidgetTrampolineActivity : Activity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WidgetEntryPoint

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (intent.getStringExtra("extra_widget_action")) {
            "openAppAction" -> {
                // The package's launcher intent is used first; if there is none, a view intent for
                // the main scheme URI, limited to this package, is used instead.
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                    ?: Intent(
                        Intent.ACTION_VIEW,
                        Uri.Builder()
                            .scheme("tvingapp")
                            .authority("main")
                            .build(),
                    ).apply {
                        `package` = packageName
                    }
                startActivity(launchIntent)
            }

            "detailAction" -> {
                val code = intent.getStringExtra("extra_code")
                val title = intent.getStringExtra("extra_title")
                // A missing sequence becomes 0, while a non-numeric one makes toInt throw
                // NumberFormatException.
                val sequence = intent.getStringExtra("extra_sequence")?.toInt() ?: DEFAULT_VALUE

                // The event carries sequence + 1: an extra_sequence of "2" is sent as 3, and a
                // missing one as 1.
                val body = WidgetContentsClick(EventContent(mediaCode = code, programTitle = title), sequence + 1)
                (EntryPointAccessors.fromApplication(
                    applicationContext,
                    WidgetEntryPoint::class.java,
                ) as WidgetEntryPoint as CoreComponent).analyticsEventCollectorProvider.get()
                    .let { analyticsEventCollector ->
                        analyticsEventCollector as AnalyticsEventCollector
                    }
                    .collect(body)

                // Playback opens through a play URI that carries the code as the cd parameter,
                // with the intent limited to this package.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.Builder().scheme("tvingapp").authority("play").appendQueryParameter("cd", code).build()).apply {
                        `package` = this@LastsWidgetTrampolineActivity.packageName
                    },
                )
            }
        }
        // Runs after either branch and for unknown actions, so the trampoline does not stay on
        // screen unless an earlier step throws.
        finish()
    }
}
