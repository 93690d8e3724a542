// Library copy (served: androidx.core:core font request callback (FontsContractCompat/TypefaceCompat CallbackWithHandler), androidx.emoji2:emoji2 EmojiCompat.ListenerDispatcher, com.google.android.material:material MaterialCalendar smooth scroll): members R8 merged into DispatchRunnable2; kept out of the build.
// cases of DispatchRunnable2 moved here
// case 1 (EmojiCompat ListenerDispatcher: init callbacks)
                List list = (List) this.target;
                // Size is read once; the copy made in the constructor is not changed by this code.
                int size = list.size();
                int i = 0;
                // state 1 reports success to every callback, anything else reports failure
                if (this.value != 1) {
                    while (i < size) {
                        ((InitCallback) list.get(i)).onFailed();
                        i++;
                    }
                    return;
                } else {
                    while (i < size) {
                        ((InitCallback) list.get(i)).onInitialized();
                        i++;
                    }
                    return;
                }

// case 2 (MaterialCalendar recycler smooth scroll)
                ((com.google.android.material.datepicker.m) this.target).j.m0(this.value);
                return;

// case 0 (androidx.core font request callback: the failure code posted to the callback; built only by ContentRepositoryImplLibraryCopy.onTypefaceResult)
                // Does nothing when the holder has no value.
                MapContent1 mapState = (MapContent1) ((ComponentHolder) this.target).value;
                if (mapState != null) {
                    mapState.onResultCode(this.value);
                    return;
                }
                return;
