// Library copy (served: androidx.compose.foundation:foundation, Modifier.textFieldScrollable over a TextFieldScrollerPosition): the case R8 merged into ComposeLambda3; kept out of the build.
// default case of ComposeLambda3 moved here
            default: {
                // The lambda's captured content is the anchor state. Its state field holds the
                // Orientation that both the direction check and the createFlow call read.
                SwipeAnchorState anchorState = (SwipeAnchorState) this.content;
                MutableState orientationState = anchorState.state;
                Modifier modifier = (Modifier) objInvoke;
                Composer composerInvoke2 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // Every remembered slot below sits inside this replace group. endReplaceGroup
                // closes it just before the modifier is returned.
                composerInvoke2.startReplaceGroup(-2137546592);
                boolean isRtl = composerInvoke2.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl;
                // False only for a horizontal orientation under a right-to-left layout. For
                // example, Horizontal with Rtl gives false, while Vertical with Rtl gives true.
                boolean z = (Orientation) ((androidx.compose.runtime.State) orientationState).getValue() == Orientation.Vertical || !isRtl;
                boolean FG2 = composerInvoke2.changed(anchorState);
                Object rememberedFunction = composerInvoke2.rememberedValue();
                // The function is rebuilt when the anchor state changes, or on first composition
                // while the slot still holds the empty marker.
                if (FG2 || rememberedFunction == Composer.Companion.getEmpty()) {
                    rememberedFunction = new MultiCaseFunction(anchorState, 12);
                    composerInvoke2.updateRememberedValue(rememberedFunction);
                }
                MutableState state = (MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState((Function1) rememberedFunction, composerInvoke2, 0);
                Object rememberedFloatState = composerInvoke2.rememberedValue();
                // Created once with no key, so this float state survives anchor-state changes and
                // reads the current function through the updated state.
                if (rememberedFloatState == Composer.Companion.getEmpty()) {
                    StateUpdater updater = new StateUpdater(2, state);
                    FloatStateHolder snapshotFloatState = new FloatStateHolder(updater);
                    composerInvoke2.updateRememberedValue(snapshotFloatState);
                    rememberedFloatState = snapshotFloatState;
                }
                androidx.compose.runtime.FloatState snapshotFloatState2 = (androidx.compose.runtime.FloatState) rememberedFloatState;
                // A non-short-circuit or, so both changed calls run and each one consumes its own
                // slot.
                boolean flagF = composerInvoke2.changed(snapshotFloatState2) | composerInvoke2.changed(anchorState);
                Object rememberedFlow = composerInvoke2.rememberedValue();
                if (flagF || rememberedFlow == Composer.Companion.getEmpty()) {
                    rememberedFlow = new SwipeAnchorFlow(snapshotFloatState2, anchorState);
                    composerInvoke2.updateRememberedValue(rememberedFlow);
                }
                // True only when the flag is set and the anchor offset is non-zero. An offset of
                // 0.0 gives false whatever the flag is.
                boolean equalsInt = this.flag && anchorState.offset.getFloatValue() != 0.0f;
                Modifier result = StreamHelpers.createFlow((SwipeAnchorFlow) rememberedFlow, (Orientation) ((androidx.compose.runtime.State) orientationState).getValue(), equalsInt, z);
                composerInvoke2.endReplaceGroup();
                return result;
            }
