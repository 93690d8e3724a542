/*
 * Launches DeveloperModeActivity through the full Robolectric lifecycle and checks that the menu
 * screen stays open. Its content frame must start with a ComposeView.
 */
package com.ralromex.core.developer.devmode

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeveloperModeActivityTest {
    @Test
    fun startsWithItsComposeMenu() {
        val activity = Robolectric.buildActivity(DeveloperModeActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is ComposeView)
    }
}
