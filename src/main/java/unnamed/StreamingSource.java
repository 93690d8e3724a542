/*
 * Marker interface that adds nothing beyond WebViewUiState.
 */
package unnamed;

public interface StreamingSource extends WebViewUiState {
}
