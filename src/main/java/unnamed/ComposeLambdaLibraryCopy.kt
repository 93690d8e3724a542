// Library copy (served: androidx.compose.ui:ui, androidx.compose.material3:material3 (the tooltip's scale and alpha animation, the tab indicator offset)): members R8 merged into ComposeLambda; kept out of the build.
package unnamed

    // cases of ComposeLambda.invoke's when (arg2)
            // Runs for every node, so the modifier and key hash are reapplied on each pass.
            1 -> {
                // Case 1 materializes the captured modifier against the current composer and
                // writes it, with the hash of the composer's compound key, onto the node of the
                // ComposerHolder through NodeUpdater.set.
                val nodeComposer = (p1 as ComposerHolder).composer
                val composer = p2 as Composer
                val hash = composer.compoundKey.hashCode()
                val modifier = ModifierMaterializer.materialize(composer, captured as Modifier)
                // This group is closed by the end(false) below. Each case here pairs every group
                // start with an end before it returns.
                nodeComposer.startReplaceableGroup(509942095)
                NodeUpdater.set(nodeComposer, modifier, NodeSetters.setModifier)
                NodeUpdater.set(nodeComposer, hash, NodeSetters.setCompositeKeyHash)
                nodeComposer.end(false)
                return Unit
            }
            // Case 3: material3 TabRowDefaults.tabIndicatorOffset's composed block;
            // LastItemContent calls the served TabRowDefaults.tabIndicatorOffset.
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-1541271084)
                // The height and the offset both come from the captured DpValue. Both are animated
                // with the same DefaultSpatial motion spec.
                val dpValue = captured as DpValue
                val height = dpValue.height
                val token = ColorSpec.DefaultSpatial
                val heightState = AnimationSpec.animate(height, MotionSpecs.specFor(token, composer), null, composer, 0, 12)
                val offsetState = AnimationSpec.animate(dpValue.offset, MotionSpecs.specFor(token, composer), null, composer, 0, 12)
                val sized = SizeModifiers.wrapHeight(SizeModifiers.fillWidth(modifier, 1.0f), BoxAlignment.vertical, 2)
                val offsetChanged = composer.changed(offsetState)
                // The offset lambda is remembered. It is rebuilt only when offsetState changed
                // since the last composition or nothing is stored yet, so an unchanged state
                // reuses the same OffsetLambda instance.
                var offsetLambda = composer.rememberedValue()
                if (offsetChanged || offsetLambda === RememberSentinel.empty) {
                    offsetLambda = OffsetLambda(offsetState, 1)
                    composer.updateRememberedValue(offsetLambda)
                }
                // Height is read from the animated state's current value during composition, while
                // the offset goes through the remembered lambda.
                val result = SizeModifiers.height(
                    OffsetModifiers.offset(sized, offsetLambda as Function1<Any?, Any?>),
                    (heightState.value as DpBox).value
                )
                composer.end(false)
                return result
            }

            // The last case (the else branch; material3's tooltip animation).
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-1498516085)
                val scaleSpec = MotionSpecs.specFor(ColorSpec.FastSpatial, composer)
                val alphaSpec = MotionSpecs.specFor(ColorSpec.FastEffects, composer)
                val transition = captured as AnimationTransition
                val converter = TypeConverters.floatConverter
                val currentState = transition.currentState
                val targetState = transition.targetState
                // Scale maps true to 1.0 and false to 0.8. For example, a transition from false to
                // true animates scale from 0.8 to 1.0.
                val current = currentState.currentValue() as Boolean
                composer.startReplaceGroup(-1553362193)
                val initialScale = if (current) 1.0f else 0.8f
                composer.end(false)
                // The initial boolean comes from the transition's current state and the target
                // boolean from its target state, so the animation runs from the current value
                // toward the requested one.
                val snapshotState = targetState as SnapshotValueState<Any?>
                val target = snapshotState.value as Boolean
                composer.startReplaceGroup(-1553362193)
                val targetScale = if (target) 1.0f else 0.8f
                composer.end(false)
                transition.checkState()
                composer.startReplaceGroup(386845748)
                composer.end(false)
                val scale = StateSpec.animate(transition, initialScale, targetScale, scaleSpec, converter, composer, 196608)
                val currentVisible = transition.currentState.currentValue() as Boolean
                composer.startReplaceGroup(2073045083)
                // Alpha uses the same booleans, mapping true to 1.0 and false to 0.0, but it is
                // driven by the FastEffects spec instead of FastSpatial.
                val initialAlpha = if (currentVisible) 1.0f else 0.0f
                composer.end(false)
                val targetVisible = snapshotState.value as Boolean
                composer.startReplaceGroup(2073045083)
                val targetAlpha = if (!targetVisible) 0.0f else 1.0f
                composer.end(false)
                transition.checkState()
                composer.startReplaceGroup(-281714272)
                composer.end(false)
                val alpha = StateSpec.animate(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 196608)
                // The single animated scale value is passed for both scale arguments so the layer
                // scales evenly, followed by the animated alpha. The remaining arguments are
                // constants.
                val layered = LayerModifiers.layer(
                    modifier,
                    (scale.value as Number).toFloat(),
                    (scale.value as Number).toFloat(),
                    (alpha.value as Number).toFloat(),
                    0.0f,
                    null,
                    131064
                )
                composer.end(false)
                return layered
            }
