// Second copy: the compiled form of TvingDownloadManagerImpl.storeImages's lambdas (com/ralromex/player/core/data/download/TvingDownloadManagerImpl.kt holds them as source) and of ControllerHolder.saveToAlbum's coroutine (case 24), moved out of Fetch; kept out of the build.

// Moved here (cases of the when in Fetch.kt).
            12 -> {
                // Label 0 is the first run and label 1 is the resume; both rethrow any stored
                // failure, and any other label is an invalid resume.
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                    result
                } else {
                    outcome.getOrThrow()
                    label = 1
                    // The label is set to 1 before the call, so that a resume after suspension
                    // returns the stored result instead of storing the images again.
                    DownloadStore.storeImages(first as DownloadStore, second as ImageEntry, third as File, this)
                }
            }
            13 -> {
                val images = second as Array<ImageEntry>
                // The flow is the same as case 12: label 0 starts the work and label 1 returns the
                // result.
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                    result
                } else {
                    outcome.getOrThrow()
                    val scope = first as Scope
                    val message = "storeImages() called with: images = " + Arrays.toString(images)
                    // The message is built on every run, but it is logged only when
                    // LogConfig.logger is non-null.
                    if (LogConfig.logger != null) {
                        TvingLog.d("TvingDownloadManager", message, 3)
                    }
                    // Images that pass ImageFilter(17) each become an ImageStoreTask over the
                    // store and the scope, and all of these are collected into a list before
                    // anything is awaited.
                    val pending = SequenceOps.filter(ArrayOps.asSequence(images), ImageFilter(17))
                    val store = third as DownloadStore
                    val tasks = SequenceOps.toList(SequenceOps.map(pending, ImageStoreTask(21, store, scope)))
                    // Clearing first drops this object's reference to the scope during the wait.
                    first = null
                    label = 1
                    // awaitAll waits for every task, and the resume with label 1 returns the
                    // result.
                    Deferreds.awaitAll(tasks, this)
                }
            }

// Case 24, moved here: the compiled form of ControllerHolder.saveToAlbum's coroutine (the web page's save-to-album;
// ActivityHolder = ControllerHolder, SaveRequest = ShareImage (RemoteShareImage / EncodedShareImage), SaveStatus = ImageShareStatus),
// which ControllerHolder.kt and ImageShareFiles.kt (saveImageToAlbum) hold as source.
            24 -> {
                val activity = (second as ActivityHolder).activity
                val succeeded: Boolean
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val propertyRemovalResult = first as SaveRequest
                        // A remote request runs RemoteSaveTask on the background dispatcher under
                        // label 1, a local request runs LocalSaveTask under label 2, and any other
                        // request type fails the branch and returns null.
                        if (propertyRemovalResult is RemoteSaveRequest) {
                            label = 1
                            val block = Dispatch.withContext(BackgroundDispatcher.shared, RemoteSaveTask(propertyRemovalResult.target, activity, null), this)
                            if (block == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            succeeded = block as Boolean
                        } else {
                            if (propertyRemovalResult !is LocalSaveRequest) {
                                WhenBranches.fail()
                                return null
                            }
                            label = 2
                            val r = Dispatch.withContext(BackgroundDispatcher.shared, LocalSaveTask(activity, propertyRemovalResult.target, null, 3), this)
                            if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            succeeded = r as Boolean
                        }
                    }
                    // After a suspension, the resume enters with label 1 or 2 and reads the save
                    // outcome from result as a Boolean.
                    1, 2 -> {
                        outcome.getOrThrow()
                        succeeded = result as Boolean
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val callback = third as Function1<Any?, Any?>
                // The callback receives SaveStatus.FAILED when the save failed and null when it
                // succeeded.
                callback.invoke(if (!succeeded) SaveStatus.FAILED else null)
                Unit
            }
