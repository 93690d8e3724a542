/*
 * Maps each ResourceType ordinal to a case number: USERS gets 1, all others 0.
 */
package unnamed;

public abstract class UserTypeSwitchMap {
public static final int[] $SwitchMap$unnamed$usertypecategory;

static {
   int[] mapping = new int[ResourceType.values().length];
   mapping[ResourceType.USERS.ordinal()] = 1;
   $SwitchMap$unnamed$usertypecategory = mapping;
}
}
