/*
 * Shows the app's open-source library list on a Compose screen whose top bar holds only a close
 * button. onCreate turns on edge-to-edge drawing and sets the content inside MaterialTheme. There,
 * AboutLibrariesContent loads the library data from a raw resource and builds a Scaffold. The top
 * bar's button finishes the activity, and the scaffold body hands the libraries state and the
 * scaffold's padding to LibrariesContainer. Each nested content class holds only what it needs,
 * either the activity or the libraries state, and is constructed anew whenever its parent
 * composable runs.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.opensource

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.mikepenz.aboutlibraries.entity.Libraries
import com.mikepenz.aboutlibraries.ui.compose.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import com.mikepenz.aboutlibraries.ui.compose.chipColors
import com.mikepenz.aboutlibraries.ui.compose.libraryColors
import com.mikepenz.aboutlibraries.ui.compose.rememberLibraries
import dagger.hilt.android.AndroidEntryPoint
import net.cj.cjhv.gs.tving.R

@AndroidEntryPoint
class OpenSourceActivity : Hilt_OpenSourceActivity() {

    private class AboutLibrariesContent(private val activity: OpenSourceActivity) {
        @Composable
        fun Content() {
            // The data comes from the R.raw.aboutlibraries resource and is remembered across
            // recompositions. As its type State<Libraries?> shows, the value can be null.
            val librariesState = rememberLibraries(R.raw.aboutlibraries)

            Scaffold(
                topBar = { TopBarContent(activity).Content() }
            ) {
                // it is the PaddingValues that Scaffold computes for the top bar; applying it
                // keeps the list from drawing underneath the bar.
                ScaffoldContent(librariesState).Content(it)
            }
        }

        private class TopBarContent(private val activity: OpenSourceActivity) {
            @OptIn(ExperimentalMaterial3Api::class)
            @Composable
            fun Content() {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        CloseButtonContent(activity).Content()
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.a())
                )
            }

            private class CloseButtonContent(private val activity: OpenSourceActivity) {
                @Composable
                fun Content() {
                    // Closes the screen by finishing the hosting activity; no result is set.
                    IconButton(onClick = { activity.finish() }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        }

        private class ScaffoldContent(private val state: State<Libraries?>) {
            @Composable
            fun Content(paddingValues: PaddingValues) {
                // Author, version and license badges are turned off, so each row shows only the
                // library name. The row modifier and libraryBackgroundColor both use Color.d().
                LibrariesContainer(
                    libraries = AboutLibrariesContent.getLibraries(state),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    libraryModifier = Modifier.background(Color.d()),
                    showAuthor = false,
                    showVersion = false,
                    showLicenseBadges = false,
                    colors = LibraryDefaults.libraryColors(
                        libraryBackgroundColor = Color.d(),
                        libraryContentColor = Color.k(),
                        licenseChipColors = LibraryDefaults.chipColors()
                    ),
                    textStyles = LibraryDefaults.libraryTextStyles(nameTextStyle = MaterialTheme.typography.n()),
                    divider = { HorizontalDivider() }
                )
            }
        }

        companion object {
            private fun unwrapLibraries(state: State<Libraries>) = state.value

            // Reads the current value of the remembered libraries state
            private fun getLibraries(state: State<Libraries?>) = unwrapLibraries(state as State<Libraries>)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the window is laid out edge to edge from the first frame.
        enableEdgeToEdge()

        setContent {
            MaterialTheme {
                AboutLibrariesContent(this).Content()
            }
        }
    }

}
