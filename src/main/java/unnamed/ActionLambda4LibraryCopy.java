// Library copy (served: androidx.navigation3 SinglePaneScene content, androidx.compose.runtime SnapshotStateObserver apply-observer lambdas, androidx.compose.foundation WrapContentElement alignment callbacks): members R8 merged into ActionLambda4; kept out of the build.
// cases of ActionLambda4 moved here
// case 1 (navigation3 SinglePaneScene content)
                SinglePaneScene value = (SinglePaneScene) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                /**
                 * The content renders unless the low two bits of $changed equal 2 and
                 * shouldExecute declines; in that case skipToGroupEnd reuses the earlier output.
                 */
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    value.entry.render(0, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

// case 2 (SnapshotStateObserver apply observer: changed-set scan)
                SetTracker value = (SetTracker) tmp;
                Set set = (Set) first;
                ListenerToken token = (ListenerToken) second;
                /**
                 * The table or filter is read under value.lock. sender.map runs only after the
                 * lock is released, at the check on obj.
                 */
                synchronized (value.lock) {
                    ObjectSet table = value.table;
                    if (table == null) {
                        // With no table, the ListUtils2.containsAny result for the changed set and
                        // value.filter alone decides whether sender fires.
                        if (ListUtils2.containsAny(set, value.filter)) {
                            sender = value.sender;
                            obj = sender;
                        }
                    } else {
                        // Walk the table's control bytes and stop at the first full slot whose key is in the set.
                        Object[] keys = table.keys;
                        long[] meta = table.hashes;
                        // Words 0 through length - 2 are scanned. If hashes has fewer than two
                        // words, j is negative and nothing is checked.
                        int j = meta.length - 2;
                        if (j >= 0) {
                            int i = 0;
                            scan: while (true) {
                                long curr = meta[i];
                                // This test lets the inner loop skip a word whose eight bytes all
                                // give the mask result, so none of them is looked at.
                                if ((~curr << 7 & curr & 0x8080808080808080L) != -9187201950435737472L) {
                                    // (~(i - j) >>> 31) is 1 only when i equals j. For example, i
                                    // = j gives ~0 = -1 and -1 >>> 31 = 1, so the final word
                                    // checks 7 bytes and every other word checks 8.
                                    int o = 8 - (~(i - j) >>> 31);
                                    for (int i2 = 0; i2 < o; i2++) {
                                        // Only a byte with its high bit clear counts as occupied
                                        // and has its key tested. Word i, byte i2 maps to key slot
                                        // 8i + i2; for example, i = 2 and i2 = 3 gives slot 19.
                                        // The shift by 8 moves the next byte into the low
                                        // position.
                                        if ((0xffL & curr) < 128L && set.contains(keys[(i << 3) + i2])) {
                                            sender = value.sender;
                                            obj = sender;
                                            break scan;
                                        }
                                        curr >>= 8;
                                    }
                                    // o is below 8 only on the final word, so the scan stops
                                    // there.
                                    if (o != 8) {
                                        break;
                                    }
                                }
                                if (i == j) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                }
                /**
                 * obj is set only when a matching key or filter hit was found, so sender fires at
                 * most once per call.
                 */
                if (obj != null) {
                    sender.map(Unit.INSTANCE);
                }
                return Unit.INSTANCE;

// case 3 (SnapshotStateObserver pending-changes merge)
                LazyValue value = (LazyValue) tmp;
                Set invalidations = (Set) first;
                ListenerToken token = (ListenerToken) second;
                AtomicReference atomicReference = value.state;
                Object oldNotifications;
                /**
                 * The loop retries whenever another thread replaced state between the get and the
                 * compareAndSet. Each attempt rebuilds result from the freshly read value.
                 */
                do {
                    oldNotifications = atomicReference.get();
                    // With nothing pending, the incoming set itself becomes the pending value.
                    if (oldNotifications == null) {
                        result = (Collection) invalidations;
                    } else if (oldNotifications instanceof Set) {
                        // A pending Set is merged with the incoming set through
                        // CollectionIndexUtils.unionOf.
                        result = CollectionIndexUtils.unionOf(new Set[]{(Set) oldNotifications, invalidations});
                    } else if (oldNotifications instanceof List) {
                        // A pending List gets the incoming set added as a single element through
                        // ListUtils2.union.
                        result = ListUtils2.union((Collection) oldNotifications, ListFactory.singletonList(invalidations));
                    } else {
                        // Any other pending type is logged and passed to throwIndexError, and obj
                        // is returned without updating state or notifying.
                        Logger.warn("Unexpected notification");
                        ConverterDispatcher.throwIndexError();
                        return obj;
                    }
                } while (!atomicReference.compareAndSet(oldNotifications, result));
                /**
                 * Listeners are notified only after the merge has been stored, through a
                 * TaggedInvoker tagged 19.
                 */
                if (value.hasListeners()) {
                    value.notifier.invoke(new TaggedInvoker(value, 19));
                }
                return Unit.INSTANCE;

// case 20 (wrapContentWidth alignment callback)
                MeasureFunction function = (MeasureFunction) tmp;
                LongValue lng = (LongValue) first;
                gy6 ltr = (gy6) second;
                /**
                 * Only the high 32 bits of the packed value go to compute. The result is shifted
                 * into the high half, and the low half stays zero.
                 */
                long ia = (long) function.compute(0, (int) (lng.value >> 32), ltr);
                PackedIntPair2 closure = new PackedIntPair2(ia << 32);
                return closure;

// case 21 (wrapContentHeight alignment callback)
                Alignment.Vertical function2 = (Alignment.Vertical) tmp;
                LongValue lng2 = (LongValue) first;
                gy6 ltr2 = (gy6) second;
                /**
                 * Only the low 32 bits are aligned. The mask stops a negative result from
                 * sign-extending; for example, -5 becomes 0xFFFFFFFB and the high half stays zero.
                 */
                long ib = function2.align(0, (int) (lng2.value & 4294967295L)) & 4294967295L;
                PackedIntPair2 closure2 = new PackedIntPair2(ib);
                return closure2;

// default case (wrapContentSize alignment callback)
                Alignment2 alignmentTransform = (Alignment2) tmp;
                LongValue lng3 = (LongValue) first;
                gy6 ltr3 = (gy6) second;
                /**
                 * The whole packed value goes to align at once, and its result is wrapped
                 * unchanged.
                 */
                long i2 = alignmentTransform.align(0L, lng3.value, ltr3);
                PackedIntPair2 closure3 = new PackedIntPair2(i2);
                return closure3;
