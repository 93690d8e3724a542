/*
 * Reports changes in one layout node's properties to autofill. applyChanges compares an earlier
 * property snapshot with the node's current properties. For each pending AutofillTarget it sends
 * visibility and value notifications through the target's host and updates the target's set of
 * tracked ids. The content-type key gates the other checks: text, toggle and autofill-value keys
 * are compared only when the current content type is not CodecRegistry.NONE, while the tracked-key
 * check always runs. createSnapshot builds a SemanticsNode rooted at rootNode with empty
 * properties.
 */
package unnamed

import android.view.autofill.AutofillValue

class AutofillUpdater(
    val rootNode: LayoutNodeCompanion2,
    val valueNotifier: ValueNotifier,
    autofillHelper: SimpleIntMap
) {
    val autofillHelper: IntCollection = autofillHelper

    /**
     * Entries that are checked on every [applyChanges] call.
     */
    val pendingChanges = ScatterBucket(2)

    /**
     * Builds a SemanticsNode over rootNode with a new, empty NodeProperties, passing valueNotifier
     * and false as the other arguments.
     */
    fun createSnapshot(): SemanticsNode {
        val properties = NodeProperties()
        return SemanticsNode(
            valueNotifier,
            false,
            rootNode,
            properties
        )
    }

    /**
     * A null previousConfig counts as having no keys. So when the content type is not NONE, any
     * text, toggle or autofill-value key present now is reported visible, and a present tracked
     * key adds the id. The same node fz is read for every pending entry; only the host, view id
     * and tracked set differ between entries.
     */
    fun applyChanges(
        fz: LayoutNodeCompanion2,
        previousConfig: NodeProperties?
    ) {
        val entries: ScatterBucketBase = pendingChanges
        val content = entries.content
        val size = entries.size
        for (i in 0 until size) {
            // Every bucket entry must be an AutofillTarget; any other object throws
            // ClassCastException here.
            val target = content[i] as AutofillTarget
            val currentConfig = fz.properties()
            val semanticsId = fz.id
            val info = target.host
            val semanticsNodeId = target.view

            val previousContentType =
                previousConfig?.props?.get(LayoutKeys.contentType) as ContentTypeValue?
            val currentContentType =
                currentConfig?.props?.get(LayoutKeys.contentType) as ContentTypeValue?
            if (currentContentType == CodecRegistry.NONE) {
                // The value was removed from the node.
                if (previousContentType != CodecRegistry.NONE) {
                    info.notifyVisibility(semanticsNodeId, semanticsId, false)
                }
            } else {
                if (previousContentType == CodecRegistry.NONE && currentContentType != CodecRegistry.NONE) {
                    // The value appeared on the node.
                    info.notifyVisibility(semanticsNodeId, semanticsId, true)
                }
                val previousText =
                    (previousConfig?.props?.get(LayoutKeys.text) as AnnotatedText?)?.text
                val currentText =
                    (currentConfig?.props?.get(LayoutKeys.text) as AnnotatedText?)?.text
                // Text is compared by reference, so an equal but new string still counts as
                // changed. When both texts exist, a value notification goes out only for TEXT
                // content; other content types ignore the edit.
                if (previousText !== currentText) {
                    if (previousText == null) {
                        info.notifyVisibility(semanticsNodeId, semanticsId, true)
                    } else if (currentText == null) {
                        info.notifyVisibility(semanticsNodeId, semanticsId, false)
                    } else if (currentContentType == CodecRegistry.TEXT) {
                        val autofillValue: AutofillValue =
                            AutofillValue.forText(TextConversions.asCharSequence(currentText))
                        info.autofillManager().notifyValueChanged(semanticsNodeId, semanticsId, autofillValue)
                    }
                }
                val previousToggle = previousConfig?.props?.get(LayoutKeys.toggleState) as ToggleState?
                val currentToggle = currentConfig?.props?.get(LayoutKeys.toggleState) as ToggleState?
                if (previousToggle !== currentToggle) {
                    if (previousToggle == null) {
                        info.notifyVisibility(semanticsNodeId, semanticsId, true)
                    } else if (currentToggle == null) {
                        info.notifyVisibility(semanticsNodeId, semanticsId, false)
                    } else if (currentContentType == CodecRegistry.TOGGLE) {
                        // Ordinal 0 sends true and ordinal 1 sends false; any other ordinal sends
                        // no notification.
                        val toggled: Boolean? = when (currentToggle.ordinal) {
                            0 -> true
                            1 -> false
                            else -> null
                        }
                        if (toggled != null) {
                            val autofillValue: AutofillValue = AutofillValue.forToggle(toggled)
                            info.autofillManager().notifyValueChanged(semanticsNodeId, semanticsId, autofillValue)
                        }
                    }
                }
                val previousEvent =
                    previousConfig?.props?.get(LayoutKeys.autofillValue) as AutofillValueHolder?
                val currentEvent =
                    currentConfig?.props?.get(LayoutKeys.autofillValue) as AutofillValueHolder?
                if (previousEvent != currentEvent) {
                    // This holder is compared with equals, not by reference, so an equal
                    // replacement sends nothing. A changed holder forwards its stored
                    // AutofillValue as is, with no content-type check.
                    if (previousEvent == null) {
                        info.notifyVisibility(semanticsNodeId, semanticsId, true)
                    } else if (currentEvent == null) {
                        info.notifyVisibility(semanticsNodeId, semanticsId, false)
                    } else {
                        val autofillValue: AutofillValue = currentEvent.value
                        info.autofillManager().notifyValueChanged(semanticsNodeId, semanticsId, autofillValue)
                    }
                }
            }
            // Keep the tracked ids in sync with the presence of the key.
            val previousVisible =
                previousConfig != null && previousConfig.props.contains(LayoutKeys.tracked)
            val currentVisible =
                currentConfig != null && currentConfig.props.contains(LayoutKeys.tracked)
            // The id is added or removed only when the key's presence flips, so a key present in
            // both snapshots leaves trackedIds untouched.
            if (previousVisible != currentVisible) {
                val trackedIds = target.trackedIds
                if (currentVisible) {
                    trackedIds.add(semanticsId)
                } else {
                    trackedIds.remove(semanticsId)
                }
            }
        }
    }
}
