/*
 * Fills an Android autofill ViewStructure for one semantics node. It reads the node's own
 * semantics entries into locals and, when the flags allow, folds in descendant configurations. It
 * then writes id, autofill type and value, hints, bounds, check state, sensitivity, visibility,
 * text and class name. Some setters run more than once, so the later call's value stands.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillStructurePopulator {
    @JvmStatic
    fun populateAutofillNode(
        structure: ViewStructure,
        node: v1d,
        resId: AutofillId,
        packageName: String,
        layoutNodes: oub
    ) {
        // The cast throws if the v1d passed in is not an fz6.
        val androidNode = node as fz6
        var isEditable = false
        var inputType: n1f? = null
        var autofillType: lo? = null
        var editableText: wx? = null
        var textList: np? = null
        var description: zj2? = null
        var role: d9c? = null
        var selected: Boolean? = null
        var isPassword = false
        var maxLength: Int? = null
        var securityScore: Any? = null
        // Starts true, and only a g2d.o entry can set it false; it is OR-ed into the
        // data-sensitive flag in step 7.
        var deprecationStatus = true

        // 1. Extract raw properties from the semantics configuration
        androidNode.z()?.a?.forEach { key, value ->
            when (key as i2d) {
                g2d.s -> autofillType = value as lo
                g2d.a -> (v12.M(value as List<*>) as String?)?.let { structure.setContentDescription(it) }
                g2d.r -> description = value as zj2
                g2d.t -> textList = value as np
                g2d.G -> editableText = value as wx
                g2d.l -> structure.setFocused(value as Boolean)
                g2d.R -> maxLength = value as Int
                g2d.N -> isPassword = true
                g2d.o -> deprecationStatus = value as Boolean
                g2d.z -> role = value as d9c
                g2d.K -> selected = value as Boolean
                g2d.L -> inputType = value as n1f
                s1d.b -> structure.setClickable(true)
                s1d.c -> structure.setLongClickable(true)
                s1d.w -> structure.setFocusable(true)
                s1d.k -> isEditable = true
            }

            // This runs for every entry after the when. On API 34 and above it keeps the t51.n
            // value, which is only null-checked at the end.
            if (Build.VERSION.SDK_INT >= 34 && key == t51.n) {
                securityScore = value
            }
        }

        // 2. Merge with children if needed (descendant traversal)
        var merged = androidNode.z()
        // Merging happens only when flag c is set and d is clear; otherwise merged stays the
        // node's own configuration, which may be null.
        if (merged != null && merged.c && !merged.d) {
            val mergedConfig = u1d()
            mergedConfig.c = merged.c
            mergedConfig.d = merged.d
            mergedConfig.a.k(merged.a)

            // Walks depth-first from the node's children, each pass taking index b - 1. Children
            // with a null configuration or c set are skipped with their subtree, and children with
            // d set are merged without pushing their own children.
            val childrenStack = a59(((androidNode.o() as y49).b as v59).c)
            childrenStack.j(androidNode.o())
            while (childrenStack.e()) {
                val child = childrenStack.m(childrenStack.b - 1) as fz6
                val childConfig = child.z()
                if (childConfig != null && !childConfig.c) {
                    mergedConfig.d(childConfig)
                    if (!childConfig.d) {
                        childrenStack.j(child.o())
                    }
                }
            }
            merged = mergedConfig
        }

        // 3. Read the text values and the enabled state of the merged configuration
        val texts = merged?.a?.let { configMap ->
            var textValues: List<*>? = null
            configMap.forEach { key, value ->
                when (key as i2d) {
                    g2d.j -> structure.setEnabled(false)
                    g2d.C -> textValues = value as List<*>
                }
            }
            // Null when no C entry exists, so step 8 then sets no text.
            textValues
        }

        // 4. Configure native view node
        val nodeId = androidNode.b.takeIf { androidNode.x() != null } ?: -1
        structure.setAutofillId(resId, nodeId)
        structure.setId(nodeId, packageName, null, null)

        // An explicit s entry wins. Otherwise an editable node gets 1 even when it also has an L
        // entry, which alone would give 2.
        val detectedAutofillType = autofillType?.a ?: when {
            isEditable -> 1
            inputType != null -> 2
            else -> null
        }
        detectedAutofillType?.let { structure.setAutofillType(it.toInt()) }

        editableText?.let {
            structure.setAutofillValue(AutofillValue.forText(pk0.D(it.b)))
        }
        // Runs after the text value, so when both entries exist the list's value is passed last.
        textList?.let { structure.setAutofillValue(it.a) }

        description?.let { contentType ->
            mc0.I(contentType)?.let { structure.setAutofillHints(it) }
        }

        // 5. Position mapping
        (layoutNodes.a.b(androidNode.b) as fz6?)?.let { layoutNode ->
            if (layoutNode.g != -4) {
                val boundsHolder = layoutNodes.c
                val pos = layoutNodes.e(layoutNode)
                // Each node owns two consecutive longs: left and top in the high and low 32 bits,
                // then right and bottom. Example: left 10, top 20, right 110, bottom 70 give width
                // 100 and height 50.
                val bounds = boundsHolder.c as LongArray
                val rect = bounds[pos]
                val rectEnd = bounds[pos + 1]
                val left = (rect shr 32).toInt()
                val top = rect.toInt()
                structure.setDimens(
                    left,
                    top,
                    0,
                    0,
                    (rectEnd shr 32).toInt() - left,
                    rectEnd.toInt() - top
                )
            }
        }

        // 6. Handle selection/toggles
        selected?.let { structure.setSelected(it) }

        inputType?.let {
            structure.setCheckable(true)
            structure.setChecked(it == n1f.On)
        } ?: selected?.let {
            if (role?.a != 4) {
                structure.setCheckable(true)
                structure.setChecked(it)
            }
        }

        // 7. Set security/sensitivity metadata
        val passwordHint = s90.w(mc0.I(yj2.b)) as String
        val isSensitiveId = description?.let { mc0.I(it) }?.let { s90.u(it, passwordHint) } ?: false
        // This is also what selects the input type in step 8.
        val isSensitiveContent = isPassword || isSensitiveId

        structure.setDataIsSensitive(
            isSensitiveContent || deprecationStatus
        )

        structure.setVisibility(
            if (!androidNode.G.d.q1()) View.VISIBLE else View.INVISIBLE
        )

        // 8. Text, class name and input metadata
        texts?.let { textValues ->
            val text = buildString {
                // Every item gets a trailing newline, so items "a" and "b" give "a\nb\n".
                textValues.forEach { item ->
                    append((item as wx).b).append("\n")
                }
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }

        // Class names are set in order TextView, role-based, then EditText, so an editable node
        // always ends as EditText.
        if ((androidNode.o() as y49).isEmpty()) {
            role?.let { nodeRole ->
                val className = r47.e0(nodeRole.a)
                if (className != null) structure.setClassName(className)
            }
        }

        if (isEditable) {
            structure.setClassName("android.widget.EditText")
            maxLength?.let { structure.setMaxTextLength(it) }
            if (isSensitiveContent) structure.setInputType(129)
        }

        if (Build.VERSION.SDK_INT >= 35 && securityScore != null) {
            xf2.h()
        }
    }
}
