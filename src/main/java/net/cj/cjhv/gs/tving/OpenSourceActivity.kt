/*
 * Shows the app's open-source notices screen. A Material 3 Scaffold has a top bar with a localized
 * title and a close button that finishes the activity, and its body is the AboutLibraries list
 * container. The library data comes from rememberLibraries and is read through a State delegate,
 * so the list recomposes when that value changes. Row styling mixes the default MaterialTheme
 * typography with TvingTheme colors.
 */
package net.cj.cjhv.gs.tving

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import com.mikepenz.aboutlibraries.ui.compose.android.rememberLibraries
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.m3.chipColors
import com.mikepenz.aboutlibraries.ui.compose.m3.libraryColors
import dagger.hilt.android.AndroidEntryPoint
import theme.TvingTheme

/**
 * Marks the activity for Hilt so it can take part in dependency injection; it declares no injected
 * fields itself.
 */
@AndroidEntryPoint
class OpenSourceActivity : Hilt_OpenSourceActivity() {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the content is laid out edge to edge; the Scaffold's
        // innerPadding, applied to the list modifier below, keeps the rows clear of the top bar
        // and the system bars.
        enableEdgeToEdge()
        setContent {
            // The default MaterialTheme supplies the titleMedium style used for library names,
            // while the backgrounds and text color are set explicitly from TvingTheme and
            // Color.Black.
            MaterialTheme {
                val libraries by rememberLibraries()

                // The container is told to hide authors, versions and license badges. Rows get a
                // black background twice: once through libraryModifier and once through
                // libraryColors.
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = {
                                Text(text = stringResource(R.string.open_source))
                            },
                            navigationIcon = {
                                IconButton(onClick = { finish() }) {
                                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                                }
                            },
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = TvingTheme.colors.scaffoldBackground,
                            ),
                        )
                    },
                ) { innerPadding ->
                    // Lists the bundled open-source libraries with their licenses
                    LibrariesContainer(
                        libraries = libraries,
                        modifier = Modifier.fillMaxSize().padding(innerPadding),
                        libraryModifier = Modifier.background(Color.Black),
                        showAuthor = false,
                        showVersion = false,
                        showLicenseBadges = false,
                        colors = LibraryDefaults.libraryColors(
                            backgroundColor = Color.Black,
                            contentColor = TvingTheme.colors.textPrimary,
                            licenseChipColors = LibraryDefaults.chipColors(),
                        ),
                        textStyles = LibraryDefaults.libraryTextStyles(
                            nameTextStyle = MaterialTheme.typography.titleMedium,
                        ),
                        divider = { HorizontalDivider() },
                    )
                }
            }
        }
    }
}
