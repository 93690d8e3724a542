// Library copy (served: kotlinx-serialization PolymorphicSerializer descriptor, androidx.compose.ui OwnerSnapshotObserver/NodeCoordinator observers, androidx.compose.foundation Android overscroll factory): members R8 merged into SwitchingFunction; kept out of the build.
// cases of SwitchingFunction moved here
// case 2 (descriptor holder)
				return new ItemDescriptorHolder((ItemDescriptor) value);

// case 4 (polymorphic descriptor elements)
				DescriptorBuilder builder = (DescriptorBuilder) value;
				DescriptorBuilder.element(builder, "type", StringSerializers.descriptor);
				DescriptorBuilder.element(builder, "value", SerializerFactory2.buildDescriptor("Any", new SerialDescriptor[0]));
				return Unit.INSTANCE;

// case 7 (NodeCoordinator layer invalidation)
				LayoutCoordinator coordinator = (LayoutCoordinator) value;
				LayoutNodeCompanion2 nodeManager = coordinator.layoutNode;
				// Any failure from invalidating the layer goes to the node's failure handler.
				try {
					if (coordinator.isAttached()) {
						coordinator.invalidateLayer(true);
					}
				} catch (Throwable e) {
					// handleFailure never returns normally
					nodeManager.handleFailure(e);
					// Never reached, because handleFailure does not return; it exists only to end
					// the branch.
					throw null;
				}
				return Unit.INSTANCE;

// case 8 (owned layer invalidate)
				androidx.compose.ui.graphics.layer.GraphicsLayer layer = ((LayoutCoordinator) value).layer;
				if (layer != null) {
					((DefaultLayerHandle) layer).invalidate();
				}
				return Unit.INSTANCE;

// case 10 (observer node scope)
				AttachedNode node = (AttachedNode) value;
				if (node.isAttached()) {
					node.owner.markDirty();
				}
				return Unit.INSTANCE;

// case 14 (overscroll factory from composition locals)
				CompositionLocalScope scope = (CompositionLocalScope) value;
				int flags = EffectConstants.defaultFlags;
				ProvidableCompositionLocal contextLocal = AndroidLocals.localContext;
				scope.getClass();
				// Reads the context, density and overscroll configuration from the current
				// composition locals.
				Context context = (Context) CompositionLocalAccess.currentValueOf(scope, contextLocal);
				Density density = (Density) CompositionLocalAccess.currentValueOf(scope, ConfigKeys.localDensity);
				OverscrollConfiguration configuration = (OverscrollConfiguration) CompositionLocalAccess.currentValueOf(scope, DefaultCacheHolder.localOverscrollConfiguration);
				// With no overscroll configuration there are no settings, so this returns null.
				return configuration != null
						? new PlaybackSettings(context, density, configuration.glowColor, configuration.drawPadding)
						: null;

// case 15 (LayoutNode remeasure)
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				// Remeasure and relayout requests go only to nodes that are still attached.
				// Detached nodes are skipped.
				if (node.isAttached()) {
					LayoutNodeCompanion2.requestRemeasure(node, false, 7);
				}
				return Unit.INSTANCE;

// case 16 (LayoutNode relayout)
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					LayoutNodeCompanion2.requestRelayout(node, false, 7);
				}
				return Unit.INSTANCE;

// case 17 (LayoutNode invalidateMeasurements)
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.invalidateMeasurements();
				}
				return Unit.INSTANCE;

// case 18 (lookahead remeasure)
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.requestLookaheadRemeasure(false);
				}
				return Unit.INSTANCE;

// case 19 (lookahead remeasure)
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.requestLookaheadRemeasure(false);
				}
				return Unit.INSTANCE;

// case 20 (lookahead relayout)
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.requestLookaheadRelayout(false);
				}
				return Unit.INSTANCE;

// case 21 (lookahead relayout)
				LayoutNodeCompanion2 node = (LayoutNodeCompanion2) value;
				if (node.isAttached()) {
					node.requestLookaheadRelayout(false);
				}
				return Unit.INSTANCE;
