// Library copy (served: org.jetbrains.kotlin:kotlin-reflect): members R8 merged into SwitchingLambda; kept out of the build.
// Case 23 of invoke(): kotlin-reflect's supertypes of a type constructor (with the additional ones of a lazily computed snapshot).
package unnamed

// case of SwitchingLambda.invoke()'s when (index)
            23 -> when (val constructor = p1 as TypeConstructor) {
                is ResultWrapper -> CollectionUtils.plus(
                    (constructor.factory.invoke() as SupertypeSnapshot).all,
                    constructor.additionalItems() as Iterable<*>
                )
                else -> constructor.items()
            }
