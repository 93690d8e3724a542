/*
 * A data-free content resource value that marks content still loading.
 */
package unnamed

data object Loading : ContentResource
