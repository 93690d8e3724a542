/*
 * Resolves, once at class load, Drawable's getOpticalInsets method and the left, top, right and
 * bottom fields of android.graphics.Insets, and caches them statically. Callers should test
 * reflectionAvailable before using the cached members.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Reflective access to Drawable optical insets; everything stays null when any lookup fails.
public abstract class InsetsReflection {
    public static boolean reflectionAvailable;
    public static Field insetTopField;
    public static Field insetBottomField;
    public static Method opticalInsetsMethod;
    public static Field insetLeftField;
    public static Field insetRightField;

    static {
        // Lookups go into locals first, so the static fields are written only after the try ends,
        // either all together or all as null.
        boolean available;
        Method method;
        Field left;
        Field top;
        Field right;
        Field bottom;
        Class insetsClass;
        // The class is looked up first, then the method, then the fields. A failure at any step
        // jumps to a catch and discards every earlier result.
        try {
            insetsClass = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets");
            left = insetsClass.getField("left");
            top = insetsClass.getField("top");
            right = insetsClass.getField("right");
            bottom = insetsClass.getField("bottom");
            available = true;
        } catch (NoSuchMethodException e) {
            method = null;
            left = null;
            top = null;
            right = null;
            bottom = null;
            available = false;
        } catch (ClassNotFoundException e) {
            method = null;
            left = null;
            top = null;
            right = null;
            bottom = null;
            available = false;
        } catch (NoSuchFieldException e) {
            method = null;
            left = null;
            top = null;
            right = null;
            bottom = null;
            available = false;
        }

        // available is true only when all six lookups succeeded.
        if (available) {
            opticalInsetsMethod = method;
            insetLeftField = left;
            insetTopField = top;
            insetRightField = right;
            insetBottomField = bottom;
            reflectionAvailable = true;
        } else {
            opticalInsetsMethod = null;
            insetLeftField = null;
            insetTopField = null;
            insetRightField = null;
            insetBottomField = null;
            reflectionAvailable = false;
        }
    }
}
