/*
 * A modifier node that fills an ItemRef with text-field semantics. It publishes the current text,
 * the editable text, the selection, the content type and an autofill value, then registers action
 * handlers. Which handlers are added depends on isActive, config.keyboardType and whether
 * payload.selection is collapsed. Each handler is an ActionDispatcher5, LambdaDispatcher2 or
 * ActionDispatcher3 built around this node and either an int code or the ItemRef. sendResponse is
 * a separate static helper that pushes text into a TextLayoutHolder.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

import kotlin.Unit;

public final class SemanticsConfigurer extends BaseModifierNode implements SemanticsModifierNode {
    public DataSource2 dataSource;
    public SelectionState viewModel;
    public ImeOptions config;
    public Item payload;
    public FocusRequester resources;
    public TextHolder stateHolder;
    public TextLayoutHolder session;
    public boolean isActive;

    /**
     * Does nothing unless isFiltered. With a forwarder, it builds a delete-all command followed by
     * a TextActionSource for text and turns them into an Item through the state's factory. It
     * forwards that Item and then passes the same Item to the listener. Without a forwarder, the
     * listener gets a new Item whose range is packed from text.length() at both ends; for "abc"
     * that is (3, 3).
     */
    public static void sendResponse(TextLayoutHolder state, String text, boolean isFiltered) {
        if (isFiltered) {
            GuardedForwarder forwarder = state.forwarder;
            ResultListener2 callback = state.listener;
            if (forwarder != null) {
                List events = CollectionIndexUtils.listOf(new EditCommand[]{new DeleteAllCommand(), new TextActionSource(text, 1)});
                Item item = state.factory.create(events);
                forwarder.forward(null, item);
                callback.invoke(item);
            } else {
                callback.invoke(new Item(4, UiHelpers.packTextRange(text.length(), text.length()), text));
            }
        }
    }

    @Override // unnamed.SemanticsModifierNode
    public final void configureNode(ItemRef itemRef) {
        TextInput inputText = payload.text;
        ActionHost[] keys = SemanticsHelper.PROPERTIES;
        AccessibilityKey inputTextKey = LayoutKeys.INPUT_TEXT;
        ActionHost keyA = keys[18];
        inputTextKey.getClass();
        itemRef.onActionItemClicked(inputTextKey, inputText);

        TextInput editableText = stateHolder.text;
        AccessibilityKey editableTextKey = LayoutKeys.EDITABLE_TEXT;
        ActionHost keyB = keys[19];
        editableTextKey.getClass();
        itemRef.onActionItemClicked(editableTextKey, editableText);

        long selection = payload.selection;
        AccessibilityKey selectionKey = LayoutKeys.TEXT_SELECTION_RANGE;
        ActionHost keyC = keys[20];
        // The selection long from payload is wrapped in IconSpanHolder before it is published.
        IconSpanHolder selectionRange = new IconSpanHolder(selection);
        selectionKey.getClass();
        itemRef.onActionItemClicked(selectionKey, selectionRange);

        ContentDataType contentDataType = ResultCallback2.TEXT;
        AccessibilityKey contentTypeKey = LayoutKeys.CONTENT_DATA_TYPE;
        ActionHost keyD = keys[9];
        contentTypeKey.getClass();
        itemRef.onActionItemClicked(contentTypeKey, contentDataType);

        TextInput autofillText = payload.text;
        // The autofill value is payload.text passed through TextInputUtils.truncateForDisplay and
        // wrapped as a platform AutofillValue.
        AutofillEvent autofillEvent = new AutofillEvent(AutofillValue.forText(TextInputUtils.truncateForDisplay(autofillText)));
        AccessibilityKey contentDataKey = LayoutKeys.CONTENT_DATA;
        ActionHost keyE = keys[10];
        contentDataKey.getClass();
        itemRef.onActionItemClicked(contentDataKey, autofillEvent);

        ActionDispatcher5 autofillAction = new ActionDispatcher5(this, 0);
        itemRef.onActionItemClicked(ReflectedFunction.ON_AUTOFILL_TEXT, new ClickableState(null, autofillAction));

        // The keyboard type decides which content type is reported
        int keyboardType = config.keyboardType;
        // Only types 6, 7, 8 and 4 set a content type, and 7 and 8 both map to PASSWORD. Any other
        // value leaves the content type unset.
        if (keyboardType == 6) {
            TimeFormatter.Companion.getClass();
            SemanticsHelper.setContentType(itemRef, ItemType.EMAIL_ADDRESS);
        } else if (keyboardType == 7 || keyboardType == 8) {
            TimeFormatter.Companion.getClass();
            SemanticsHelper.setContentType(itemRef, ItemType.PASSWORD);
        } else if (keyboardType == 4) {
            TimeFormatter.Companion.getClass();
            SemanticsHelper.setContentType(itemRef, ItemType.PHONE_NUMBER);
        }

        // An inactive node is also marked DISABLED, and IS_EDITABLE below carries the same flag as
        // a Boolean.
        if (!this.isActive) {
            itemRef.onActionItemClicked(LayoutKeys.DISABLED, Unit.INSTANCE);
        }

        boolean editable = this.isActive;
        AccessibilityKey editableKey = LayoutKeys.IS_EDITABLE;
        ActionHost keyF = keys[28];
        Boolean valueOf = editable;
        editableKey.getClass();
        itemRef.onActionItemClicked(editableKey, valueOf);

        SemanticsHelper.getTextLayoutResult(itemRef, new ActionDispatcher5(this, 1));

        // Set-text and insert-at-cursor are registered only when editable. The insert handler
        // receives the ItemRef itself instead of an int code.
        if (editable) {
            ActionDispatcher5 setTextAction = new ActionDispatcher5(this, 2);
            itemRef.onActionItemClicked(ReflectedFunction.SET_TEXT, new ClickableState(null, setTextAction));

            ActionDispatcher5 insertTextAction = new ActionDispatcher5(this, itemRef);
            itemRef.onActionItemClicked(ReflectedFunction.INSERT_TEXT_AT_CURSOR, new ClickableState(null, insertTextAction));
        }

        // Selection, IME, click and long-click actions are registered whatever isActive is.
        LambdaDispatcher2 selectionAction = new LambdaDispatcher2(this, 3);
        itemRef.onActionItemClicked(ReflectedFunction.SET_SELECTION, new ClickableState(null, selectionAction));

        int imeAction = config.imeAction;
        ActionDispatcher3 imeActionHandler = new ActionDispatcher3(this, 6);
        // The IME action from config is published, wrapped in TextStyleHolder, next to the handler
        // that responds to it.
        itemRef.onActionItemClicked(LayoutKeys.IME_ACTION, new TextStyleHolder(imeAction));
        itemRef.onActionItemClicked(ReflectedFunction.ON_IME_ACTION, new ClickableState(null, imeActionHandler));

        ActionDispatcher3 clickAction = new ActionDispatcher3(this, 7);
        itemRef.onActionItemClicked(ReflectedFunction.ON_CLICK, new ClickableState(null, clickAction));

        ActionDispatcher3 longClickAction = new ActionDispatcher3(this, 1);
        itemRef.onActionItemClicked(ReflectedFunction.ON_LONG_CLICK, new ClickableState(null, longClickAction));

        // Copy needs a selection that is not collapsed, and cut needs that plus isActive. Paste
        // below needs only isActive.
        if (!IconSpanHolder.isCollapsed(payload.selection)) {
            ActionDispatcher3 copyAction = new ActionDispatcher3(this, 2);
            itemRef.onActionItemClicked(ReflectedFunction.COPY_TEXT, new ClickableState(null, copyAction));

            if (this.isActive) {
                ActionDispatcher3 cutAction = new ActionDispatcher3(this, 3);
                itemRef.onActionItemClicked(ReflectedFunction.CUT_TEXT, new ClickableState(null, cutAction));
            }
        }

        if (this.isActive) {
            ActionDispatcher3 pasteAction = new ActionDispatcher3(this, 5);
            itemRef.onActionItemClicked(ReflectedFunction.PASTE_TEXT, new ClickableState(null, pasteAction));
        }
    }

    @Override
    public final boolean shouldMergeDescendants() {
        return true;
    }
}
