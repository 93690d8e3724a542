// Library copy (served: androidx.compose.ui:ui, the layout node's invalidation flag): a case that R8 merged into LambdaDispatcher4; kept out of the build.
// case 9 of LambdaDispatcher4 moved here
            case 9:
                ((LayoutNodeCompanion2) obj).invalidated = true;
                /**
                 * Case 9 only sets the flag and returns.
                 */
                return Unit.INSTANCE;
// cases 7 and 8 of LambdaDispatcher4 moved here (Compose ui modifier-node attach/detach callbacks)
            case 7:
                /**
                 * Nothing happens unless the gate is checked and its controller is not released.
                 */
                ChannelGate onCheckedChangeListener = (ChannelGate) obj;
                if (onCheckedChangeListener.isChecked()) {
                    TrackController controller = onCheckedChangeListener.trackRef;
                    if (!controller.released) {
                        Function1 callback = onCheckedChangeListener.sessionHandle.getCallback();
                        // A present target only triggers invalidation. Without one, the pending
                        // range is cleared; with no callback the controller is invalidated, and
                        // with a callback the gate is scheduled.
                        if (onCheckedChangeListener.sessionHandle.getTarget() != null) {
                            controller.invalidate();
                        } else if (callback == null) {
                            controller.pendingStart = null;
                            controller.pendingEnd = null;
                            controller.pendingCallback = null;
                            controller.invalidate();
                        } else {
                            controller.pendingStart = null;
                            controller.pendingEnd = null;
                            // The callback is stored after schedule returns, so schedule still
                            // sees the earlier pendingCallback.
                            controller.schedule(onCheckedChangeListener, 9223372034707292159L, 0L);
                            controller.pendingCallback = callback;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ChannelGate onUncheckedChangeListener = (ChannelGate) obj;
                if (onUncheckedChangeListener.isChecked()) {
                    // Without a probe config there is nothing to remove.
                    ProbeConfig config = onUncheckedChangeListener.probeConfig;
                    if (config != null) {
                        TrackController controller2 = onUncheckedChangeListener.trackRef;
                        HashTableMap hashTableMap = controller2.activeEvents;
                        // Removing the entry first means a repeat call for the same config finds
                        // nothing, so it neither notifies nor disposes twice.
                        EventBus eventBusRemove = hashTableMap != null ? (EventBus) hashTableMap.remove(config) : null;
                        if (eventBusRemove != null) {
                            TrackListener listener = controller2.listener;
                            if (listener != null) {
                                // The listener hears of the removal before the bus is detached and
                                // disposed.
                                listener.onRemoved(config);
                            }
                            controller2.detach(eventBusRemove);
                            eventBusRemove.dispose();
                        }
                    }
                }
                return Unit.INSTANCE;
