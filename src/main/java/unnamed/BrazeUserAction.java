/*
 * A Function1 whose kind chooses what it does to its argument. Kinds 0 to 3 treat the argument as
 * a BrazeUser and forward the stored attribute name and value to a Braze step or interface helper.
 * Any other kind treats the argument as an ActionHost and writes semantics values onto it.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.steps.AddToCustomAttributeArrayStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrazeUserAction implements Function1 {
    public final int kind;
    public final String attributeName;
    public final String attributeValue;

    public BrazeUserAction(String attributeName, String attributeValue, int kind) {
        this.kind = kind;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }

    @Override
    public final Object invoke(Object user) {
        int kind = this.kind;
        String attributeValue = this.attributeValue;
        String attributeName = this.attributeName;
        // Kinds 0 to 3 return whatever their helper returns, and the default branch returns Unit.
        switch (kind) {
            case 0:
                return AddToCustomAttributeArrayStep.a(attributeName, attributeValue, (BrazeUser) user);
            case 1:
                return UserJavascriptInterfaceBase.i(attributeName, attributeValue, (BrazeUser) user);
            case 2:
                return UserJavascriptInterfaceBase.h(attributeName, attributeValue, (BrazeUser) user);
            case 3:
                return UserJavascriptInterfaceBase.d(attributeName, attributeValue, (BrazeUser) user);
            default: {
                ActionHost receiver = (ActionHost) user;
                // getClass() works as a null check here, so a null receiver throws before any
                // semantics are written.
                receiver.getClass();
                PropertyRef[] properties = SemanticsExtensions.properties;
                SemanticsExtensions.setKind(receiver, 0);
                SemanticsExtensions.setText(receiver, attributeName);
                // The name is always written through setText. The value is stored under
                // SemanticsKeys.text only when its length is above zero, so a zero-length value
                // leaves that key unset.
                if (attributeValue.length() > 0) {
                    SemanticsKey key = SemanticsKeys.text;
                    PropertyRef property = properties[0];
                    key.getClass();
                    receiver.set(key, attributeValue);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
