/*
 * Hosts a Compose tester screen in its own activity: callers open it through the companion start
 * method, and onCreate draws the screen edge to edge under dark system bars.
 */
package com.ralromex.core.developer.brazepush.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import unnamed.BrazePushTesterBaseActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent

class BrazePushTesterActivity : BrazePushTesterBaseActivity() {

    companion object {
        fun start(context: Context) {
            // Builds an explicit intent that targets only this activity class, so no intent filter
            // is needed to reach it.
            context.startActivity(
                Intent(context, BrazePushTesterActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the status bar and the navigation bar use the dark style with a black scrim, so
        // system icons stay light over the content.
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.BLACK),
            SystemBarStyle.dark(Color.BLACK)
        )

        setContent {
            BrazePushTesterScreen()
        }
    }
}
