package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import net.cj.cjhv.gs.tving.R

/**
 * The search screen (TvingRoute.Search, TvingRoute.MetaSearch): a search for a keyword submits the
 * address of the keyword's result bands to the search page's view model and shows the bands it
 * loads, each result opening its link when tapped; the search screen without a keyword submits
 * nothing and stays in its initial state.
 */
@Composable
fun SearchScreenContent(route: SearchRoute) {
    val keyword = (route as? MetaSearch)?.keyword.orEmpty()
    // Each search screen on the stack has its own results.
    val model: SearchModel = viewModel(key = "search:" + ((route as? MetaSearch)?.instanceId ?: "initial"))
    LaunchedEffect(keyword) {
        if (keyword.isNotEmpty()) model.submitQuery(searchResultsAddress(keyword))
    }
    val status = model.state.collectAsState().value
    val result = model.query.collectAsState().value as? HomeBands
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(keyword.ifEmpty { stringResource(R.string.search_hint) }, fontSize = 18.sp)
        if (status == SearchStatus.loaded && result != null) {
            val bands = result.bands.filterIsInstance<C3lBand>()
            if (bands.isEmpty()) Text(stringResource(R.string.search_no_result), fontSize = 14.sp)
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                items(bands) { band ->
                    Column(Modifier.fillMaxWidth()) {
                        Text(band.bandName, fontSize = 16.sp)
                        for (content in band.contents) Text(content.title, Modifier.clickable { openLink(context, content.linkUrl) }, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}

/** The address of the result bands of a search for [keyword]. */
fun searchResultsAddress(keyword: String): String =
    "/bff/app/v3/search/bands?keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8")
