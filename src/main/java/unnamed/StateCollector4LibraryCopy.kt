// Library copy (served: io.coil-kt:coil-compose-base): members R8 merged into StateCollector4; kept out of the build.
import coil.compose.AsyncImagePainter
            0 -> {
                val snapshot = value as AsyncImagePainter.State
                (target as AsyncImagePainter).updateState(
                    snapshot
                )
            }
            0 -> AdaptedFunctionReference(
                2, target as AsyncImagePainter, AsyncImagePainter::class.java, "updateState",
                "updateState(Lcoil/compose/AsyncImagePainter\$State;)V", 4
            )
