// Library copy (served: androidx.compose.ui:ui): members R8 merged into ComposeLambda; kept out of the build.
package unnamed

    // cases of ComposeLambda.invoke's when (arg2)
            // Runs for every node, so the modifier and key hash are reapplied on each pass.
            1 -> {
                val nodeComposer = (p1 as ComposerHolder).composer
                val composer = p2 as Composer
                // The hash is taken before the group starts, so it reflects the caller's position.
                val hash = composer.compoundKey.hashCode()
                val modifier = ModifierMaterializer.materialize(composer, captured as Modifier)
                // The group key must stay fixed across recompositions or the node's stored slots
                // mismatch.
                nodeComposer.startReplaceableGroup(509942095)
                NodeUpdater.set(nodeComposer, modifier, NodeSetters.setModifier)
                NodeUpdater.set(nodeComposer, hash, NodeSetters.setCompositeKeyHash)
                // Must pair with the start call above or later groups end up nested incorrectly.
                nodeComposer.end(false)
                return Unit
            }
