/*
 * Each read of keyProvider builds a new RequestKeyProvider over fresh RequestKeys.
 */
package unnamed

val RequestParams.keyProvider: RequestKeyProvider get() = RequestKeyProvider(RequestKeys())
