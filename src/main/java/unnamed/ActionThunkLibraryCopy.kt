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
