// Library copy (served: org.jetbrains.kotlinx:kotlinx-serialization-core's SerialDescriptor builder): members R8 merged into ActionThunk; kept out of the build.
            22 -> {
                val serialName = first as kotlin.String
                val serializerCallback = second as SerializerCallback
                return SerializerFactory2.create(
                    pluginGeneratedSerialDescriptor = serialName,
                    kSerializer = DescriptorKinds.kind,
                    arrayOfSerializers = emptyArray<q5d>(),
                    fn = SwitchCallback(serializerCallback, 15)
                )
            }
// Library copy (served: androidx.compose.foundation's basicMarquee, MarqueeSpacing.fractionOfContainer(1/3f) as MarqueeModifierNode reads it; only ScrollThumbNode, a copy of that node, builds kind 7): moved out of ActionThunk; kept out of the build.
            7 -> {
                val adapter = first as GuardedAdapter
                val scope = second as MeasureScope
                val density = DensityResolver.resolve(scope).density
                // The measure call on observedValue is made but its result is not used. The return
                // value is a third of measuredValue, scaled to dp.
                scope.observedValue.measure()
                val measured = scope.measuredValue.measure()
                return FloatMath.scaleToDp(0.33333334f * measured)
            }
