// Library copy (served: com.amplitude:analytics-android, io.coil-kt:coil-gif): members R8 merged into WebActionHandler; kept out of the build.
// Case 2 of execute(): Amplitude's event-file split in two halves; case 4: coil-gif's AnimatedImageDrawable start/end callback registration;
// case 8: compose foundation's text field pointer input (its touch-mode and tap-gesture detectors, both started undispatched).
package unnamed

import java.io.File
import android.graphics.drawable.AnimatedImageDrawable
import org.json.JSONArray
import org.json.JSONObject

// cases of WebActionHandler.execute()'s when (kind)
        2 -> {
            val store = (subject as EventBatchJob).store
            val path = primary as String
            val events = secondary as JSONArray
            val fileManager = store.fileManager
            val directory = fileManager.directory
            // When the file is already gone, nothing is written, so a repeated call does not
            // create empty halves.
            val file = File(path)
            // Splits the stored events file into two halves.
            if (file.exists()) {
                val name = file.name
                val firstFile = File(directory, name + "-1.tmp")
                val secondFile = File(directory, name + "-2.tmp")
                // Integer division puts the extra event of an odd count in the second half, so 5
                // events become files of 2 and 3, and 1 event gives an empty first file and a
                // single-event second file.
                val half = events.length() / 2
                val firstHalf = ArrayList<JSONObject>()
                val secondHalf = ArrayList<JSONObject>()
                for (index in 0 until events.length()) {
                    if (index < half) {
                        firstHalf.add(events.getJSONObject(index))
                        continue
                    }
                    secondHalf.add(events.getJSONObject(index))
                }
                fileManager.writeEvents(firstHalf, firstFile, true)
                fileManager.writeEvents(secondHalf, secondFile, true)
                // The original is deleted only after both halves are written, so a failure in the
                // first write leaves the source file in place.
                fileManager.delete(path)
            }
            Unit
        }
        4 -> {
            val drawable = subject as AnimatedImageDrawable
            val onStart = primary as Function0<Unit>
            val onEnd = secondary as Function0<Unit>
            drawable.registerAnimationCallback(AnimationCallbackAdapter(onStart, onEnd))
            Unit
        }
        8 -> {
            val scope = subject as CoroutineScope
            val source = primary as StateSource
            val sink = secondary as StateSink
            // Both sync tasks start undispatched, so they begin running in the caller's frame
            // before launch returns and no update is missed between the two starts.
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = StateSyncTask(source, sink, null, 1))
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = StateSyncTask(source, sink, null, 2))
        }
