// Library copy (served: androidx.collection:collection, androidx.work:work-runtime, com.braze:android-sdk-base, org.jetbrains.kotlin:kotlin-stdlib): members R8 merged into DispatchAction; kept out of the build.
package unnamed

    // cases of DispatchAction.invoke's when (kind)
            8 -> {
                val set = target as ObjectMap
                val keySelector = payload as Collector
                val values = set.elements
                val metadata = set.metadata
                // metadata.size - 2 leaves the final metadata word out of the scan; with fewer
                // than two words lastIndex is negative and nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var idx = 0
                    while (true) {
                        var base = metadata[idx]
                        // Each metadata word holds eight one-byte slots; a byte below 0x80 marks an occupied slot.
                        if (((base.inv() shl 7) and base and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every word before lastIndex scans all 8 slots and the last scans 7:
                            // at idx 0 with lastIndex 2, (-2).inv() ushr 31 is 0, giving 8; at idx
                            // 2, (0).inv() ushr 31 is 1, giving 7.
                            val limit = 8 - ((idx - lastIndex).inv() ushr 31)
                            for (j in 0 until limit) {
                                // The low byte of base is slot j, and its element sits at idx * 8
                                // + j, e.g. word 1 slot 3 is element 11.
                                if ((255L and base) < 128L) {
                                    val first = values[(idx shl 3) + j]
                                    (keySelector as HostCollector).accept(first)
                                }
                                base = base shr 8
                            }
                            // A word scanned short is the last one, so the loop ends.
                            if (limit != 8) break
                        }
                        if (idx == lastIndex) break
                        idx++
                    }
                }
                return Unit
            }

            16 -> {
                val constraints = target as NetworkConstraintListener
                val manager = payload as ConnectivityManager
                synchronized(NetworkCallbackRegistry.lock) {
                    val set = NetworkCallbackRegistry.listeners
                    set.remove(constraints)
                    // Only removing the last listener unregisters the shared callback and clears
                    // the cached network state and registered flag, all of it under the registry
                    // lock.
                    if (set.isEmpty()) {
                        WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback")
                        manager.unregisterNetworkCallback(NetworkCallbackRegistry.callback)
                        NetworkCallbackRegistry.currentState = null
                        NetworkCallbackRegistry.currentNetwork = null
                        NetworkCallbackRegistry.isRegistered = false
                    }
                }
                return Unit
            }

            15 -> {
                return ServerConfigDataStoreProvider.f(target as DataStoreKey, payload as ArrayList<*>)
            }

            // Kind 9: the Kotlin standard library's Regex.find lambda (findAll's first match) over its internal match result.
            9 -> {
                val regex = target as Regex
                val input = payload as String
                // A miss returns null; a hit wraps the matcher and input into the result.
                val matcher = regex.toPattern().matcher(input)
                return if (!matcher.find(0)) null else RegexMatchResult(matcher, input)
            }
