/*
 * Shows a Compose screen edge to edge under dark system bars; unlike the tester activities, it
 * offers no companion start helper.
 */
package com.ralromex.core.developer.devmode

import android.graphics.Color
import android.os.Bundle
import unnamed.DeveloperModeBaseActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent

class DeveloperModeActivity : DeveloperModeBaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the base activity is set up before edge-to-edge and content
        // are applied.
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            SystemBarStyle.dark(Color.BLACK),
            SystemBarStyle.dark(Color.BLACK)
        )

        setContent {
            DeveloperModeScreen()
        }
    }
}
