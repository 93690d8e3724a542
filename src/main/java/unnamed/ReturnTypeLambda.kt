/*
 * A one-argument function object that yields a callable descriptor's return type.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ReturnTypeLambda : Lambda<ContentType>(1), Function1<CallableDescriptor, ContentType> {
  override fun invoke(hk: CallableDescriptor): ContentType = hk.returnType
}
