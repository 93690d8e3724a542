/*
 * Hosts a Compose tester screen in its own activity that callers open through the companion start
 * method; onCreate draws it edge to edge with dark system bars.
 */
package com.ralromex.core.developer.deeplink

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import unnamed.DeeplinkTesterBaseActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent

class DeeplinkTesterActivity : DeeplinkTesterBaseActivity() {

    companion object {
        fun start(context: Context) {
            // Builds an explicit intent that names this class, so the activity is reached directly
            // rather than through intent resolution.
            context.startActivity(
                Intent(context, DeeplinkTesterActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first style applies to the status bar and the second to the navigation bar; both are
        // dark over black, so system icons draw light.
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.BLACK),
            SystemBarStyle.dark(Color.BLACK)
        )

        setContent {
            DeeplinkTesterScreen()
        }
    }
}
