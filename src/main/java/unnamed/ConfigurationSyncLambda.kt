/*
 * Reads the current contents of three shared references and passes them, with the other arguments
 * unchanged, to ConfigSyncService.synchronize, which therefore sees the values the references hold
 * at call time.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun syncConfiguration(
    service: ConfigSyncService,
    sessionRef: Ref.ObjectRef<SessionValue>,
    configRef: Ref.ObjectRef<ConfigValue>,
    request: ImageRequest2,
    payload: Any?,
    decodeOptionsRef: Ref.ObjectRef<ImageDecodeOptions>,
    options: ConfigOptions
) = ConfigSyncService.synchronize(service, sessionRef.element, configRef.element, request, payload, decodeOptionsRef.element, options)
