/*
 * Configures a serializer builder: empty filter set, compact mode, then ONLY_NON_SYNTHESIZED
 * visibility.
 */
package unnamed

public object SerializerConfigLambda : (SerializerConfigBuilder) -> Unit {
    override public fun invoke(builder: SerializerConfigBuilder) {
        builder.setFilter(EmptySets.instance)
        builder.setMode(ModeKind.compact)
        builder.setVisibility(Visibility.ONLY_NON_SYNTHESIZED)
    }
}
