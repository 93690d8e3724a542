/*
 * Immutable bundle of a text editor's layout holder, selection, text, enabled and read-only flags,
 * styling options, change callback and mode. applyAnnotations routes entries through the layout
 * holder's annotations and reports the resulting span through onTextChanged. That callback is the
 * only way a result leaves this class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextEditorState {
    public final TextLayoutHolder layoutHolder;
    public final SelectionState selection;
    public final TextSpan text;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyleOptions styleOptions;
    public final BrushOptions brushOptions;
    public final ColorOptions colorOptions;
    public final LayoutOptions layoutOptions;
    public final CompatProvider compatProvider;
    public final Function1 onTextChanged;
    public final int mode;

    public TextEditorState(TextLayoutHolder textLayoutHolder, SelectionState selectionState, TextSpan textSpan, boolean z, boolean z2, TextStyleOptions textStyleOptions, BrushOptions brushOptions, ColorOptions colorOptions, LayoutOptions layoutOptions, Function1 function1, int i) {
        // compatProvider is not a parameter: every instance takes ComponentLocator.defaultProvider
        // as it stands at construction.
        CompatProvider defaultProvider = ComponentLocator.defaultProvider;
        this.layoutHolder = textLayoutHolder;
        this.selection = selectionState;
        this.text = textSpan;
        this.enabled = z;
        this.readOnly = z2;
        this.styleOptions = textStyleOptions;
        this.brushOptions = brushOptions;
        this.colorOptions = colorOptions;
        this.layoutOptions = layoutOptions;
        this.compatProvider = defaultProvider;
        this.onTextChanged = function1;
        this.mode = i;
    }

    // Applies the given entries, preceded by a leading marker entry, and reports the result.
    public final void applyAnnotations(List list) {
        TextAnnotations annotations = this.layoutHolder.annotations;
        ArrayList arrayList = ListUtils.toArrayList(list);
        // Inserting at index 0 puts the OfflineIntegration entry ahead of every caller entry; for
        // example, [a, b] becomes [OfflineIntegration, a, b].
        arrayList.add(0, new OfflineIntegration());
        TextSpan result = annotations.apply(arrayList);
        // onTextChanged receives whatever apply returns, called synchronously on the calling
        // thread.
        this.onTextChanged.invoke(result);
    }
}
