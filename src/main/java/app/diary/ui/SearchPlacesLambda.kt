package app.diary.ui

import com.cyreren.app.places.PlaceSearchResult
import language.Language
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Searches places for [query] in the app language and passes the results to [callback]; a failed
 * search yields an empty list.
 */
internal class SearchPlacesLambda(
    private val query: String,
    private val callback: (List<PlaceSearchResult>) -> Unit,
    private val viewModel: DiaryViewModel,
) {
    suspend operator fun invoke() {
        val gateway = viewModel.settings.placesGateway()
        val language = Language.fromCode(viewModel.settings.appLanguage.first())
        // Any failure thrown by the search yields an empty list instead of propagating.
        // A cancellation still propagates.
        val results =
            runCatching { viewModel.placeResolver.search(query, gateway, language) }
                .onFailure { if (it is CancellationException) throw it }.getOrDefault(
                emptyList()
            )
        // Record the resolver's error state once the search has finished.
        viewModel.settings.setPlacesError(viewModel.placeResolver.lastError)
        callback(results)
    }
}
