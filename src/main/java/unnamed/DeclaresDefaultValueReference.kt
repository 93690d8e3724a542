/*
 * Singleton function reference that calls declaresDefaultValue on its q3g argument, and reports
 * owner, name and JVM signature for reflection.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

object DeclaresDefaultValueReference : FunctionReference(1), Function1<q3g, Boolean> {
    override fun getOwner(): KDeclarationContainer = q3g::class

    override fun getName() = "declaresDefaultValue"

    override fun getSignature() = "declaresDefaultValue()Z"

    override fun invoke(p1: q3g): Boolean = p1.declaresDefaultValue()
}
