/*
 * Renders a message object as indented text-format output, using reflection. appendMessageFields
 * scans the message class for getters, has-methods and setters, decides which fields are set and
 * hands each name and value to appendFieldValue. appendFieldValue writes a name: value line or a
 * braced block, recursing into lists, maps and nested messages two spaces deeper per level.
 * Unknown fields come last, under their field numbers, and every field begins with a newline.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Text-format printer for messages.
 */
public abstract class TextFormatPrinter {

    /**
     * A ready-made run of 80 spaces that appendIndent copies from in chunks.
     */
    public static final char[] SPACES = new char[80];
    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder buf) {
        // Appends indent spaces at most 80 at a time, so indent 170 copies 80, 80, then 10; an
        // indent of zero or less appends nothing.
        for (int remainder = indent; remainder > 0;) {
            int n = Math.min(remainder, SPACES.length);
            buf.append(SPACES, 0, n);
            remainder -= n;
        }
    }

    public static void appendFieldValue(StringBuilder textformat, int indent, String name, Object val) {
        // Lists and maps expand into one field per element or entry under the same name, so a
        // repeated field prints one line per value and an empty collection prints nothing.
        if (val instanceof List) {
            // Repeated field. Continue with values.
            List<?> list = (List<?>) val;
            for (Object value : list) {
                appendFieldValue(textformat, indent, name, value);
            }
        } else if (val instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) val).entrySet()) {
                appendFieldValue(textformat, indent, name, entry);
            }
        } else {
            textformat.append('\n');
            appendIndent(indent, textformat);

            // lowercase and convert capitals into _ plus lowercase, e.g.
            // messageSet (-> message_set) and FooBar (-> foo_bar)
            if (!name.isEmpty()) {
                final StringBuilder lowerName = new StringBuilder();
                lowerName.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char ch = name.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        lowerName.append("_");
                    }
                    lowerName.append(Character.toLowerCase(ch));
                }
                name = lowerName.toString();
            }

            textformat.append(name);
            if (val instanceof String) {
                textformat.append(": \"");
                String stringVal = (String) val;
                // Strings are encoded as UTF-8 and then go through the same byte escaping as
                // ByteString values.
                String str = FilterComposables.escapeBytes(new ByteString(stringVal.getBytes(ByteStrings.UTF8)));
                textformat.append(str);
                textformat.append('"');

            } else if (val instanceof ByteString) {
                textformat.append(": \"");
                ByteString bytesVal = (ByteString) val;
                textformat.append(FilterComposables.escapeBytes(bytesVal));
                textformat.append('"');
            } else if (val instanceof Message3) {
                textformat.append(" {");
                // Nested messages print their own fields two spaces deeper and close with a brace
                // at the current indent.
                appendMessageFields((Message3) val, textformat, indent + 2);
                textformat.append("\n");
                appendIndent(indent, textformat);
                textformat.append("}");
            } else if (val instanceof Map.Entry) {
                textformat.append(" {");
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) val;
                // An entry ("a", 1) of field scores prints as scores { with key: "a" and value: 1
                // on their own deeper lines, then a closing brace.
                int entryIndent = indent + 2;
                appendFieldValue(textformat, entryIndent, "key", entry.getKey());
                appendFieldValue(textformat, entryIndent, "value", entry.getValue());
                textformat.append("\n");
                appendIndent(indent, textformat);
                textformat.append("}");
            } else {
                // Any other value, such as a number, boolean or enum, is written in its toString
                // form, and null is written as null.
                textformat.append((": "));
                textformat.append((val));
            }
        }
    }

    public static void appendMessageFields(Message3 message, StringBuilder textformat, int indent) {
        final Set<String> definedSetters = new HashSet<String>();
        final Map<String, Method> hasMethods = new HashMap<String, Method>();
        // A TreeMap keeps getters sorted by name, so fields print by getter name, with getAge
        // before getName, not in declaration or field-number order.
        final Map<String, Method> getMethods = new TreeMap<String, Method>();
        // Only methods declared on the message class itself are scanned, not inherited ones;
        // static methods and names shorter than three characters are skipped.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())
                    || method.getName().length() < 3) {
                continue;
            }
            // Prefetch the declared methods that start with "set".
            if (method.getName().startsWith("set")) {
                definedSetters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers())
                    && method.getParameterTypes().length == 0) {
                // Prefetch the declared public methods that start with "has" and have 0 parameter.
                if (method.getName().startsWith("has")) {
                    hasMethods.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    // Prefetch the declared public methods that start with "get" and have 0 parameter.
                    getMethods.put(method.getName(), method);
                }
            }
        }

        // Iterate through all the getters in sorted order, skipping unset values.
        for (Map.Entry<String, Method> entry : getMethods.entrySet()) {
            // name is the getter name without "get", so getTagsList gives TagsList, which the
            // repeated-field check trims to Tags and the printer writes as tags.
            String name = entry.getKey().substring(3);
            Object value = null;

            // Write a repeated field.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList")
                    && !name.equals("List")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    name = name.substring(0, name.length() - "List".length());
                    value = Message3.invokeGetter(getter, message);
                    appendFieldValue(textformat, indent, name, value);
                    continue;
                }
            }
            // Write a map field.
            if (name.endsWith("Map") && !name.equals("Map")) {
                // Map getters must also be public and not @Deprecated; getScoresMap, for example,
                // prints field scores.
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(getter.getModifiers())) {
                    name = name.substring(0, name.length() - "Map".length());
                    value = Message3.invokeGetter(getter, message);
                    appendFieldValue(textformat, indent, name, value);
                    continue;
                }
            }

            // A singular field needs a setter of the matching name, or its getter is ignored.
            if (!definedSetters.contains("set" + name)) {
                continue;
            }
            // Skip the bytes accessor of a string field.
            if (name.endsWith("Bytes")
                    && getMethods.containsKey("get" + name.substring(0, name.length() - "Bytes".length()))) {
                // getNameBytes is skipped when getName also exists, so the string is not printed
                // twice.
                continue;
            }
            // Write a singular field.
            Method getter = entry.getValue();
            Method hasMethod = hasMethods.get("has" + name);
            if (getter != null) {
                value = Message3.invokeGetter(getter, message);
            } else {
                continue;
            }

            boolean hasValue;
            if (hasMethod == null) {
                // A type not checked below, such as Long or a nested message, always counts as set
                // when there is no has-method.
                hasValue = true;
                // Without a "has" method, the field counts as set when it differs from its default value.
                if (value instanceof Boolean) {
                    boolean boolVal = (Boolean) value;
                    hasValue = !boolVal ? false : true;
                } else if (value instanceof Integer) {
                    int intVal = (Integer) value;
                    hasValue = (intVal == 0) ? false : true;
                } else if (value instanceof Float) {
                    float floatVal = (Float) value;
                    // Raw bits are compared, so -0.0 counts as set while +0.0 does not.
                    hasValue = (Float.floatToRawIntBits(floatVal) == 0) ? false : true;
                } else if (value instanceof Double) {
                    double doubleVal = (Double) value;
                    hasValue = (Double.doubleToRawLongBits(doubleVal) == 0) ? false : true;
                } else if (value instanceof String) {
                    hasValue = value.equals("") ? false : true;
                } else if (value instanceof ByteString) {
                    hasValue = value.equals(ByteString.EMPTY) ? false : true;
                } else if (value instanceof LazyField) {
                    // A lazy field counts as unset only when it is the very object that
                    // getOrDefault(6) returns.
                    hasValue = (value == ((Message3) (LazyField) value).getOrDefault(6))
                            ? false : true;
                } else if (value instanceof Enum) {
                    // An enum counts as unset at ordinal 0, its first constant.
                    int enumVal = ((Enum<?>)value).ordinal();
                    hasValue = enumVal == 0 ? false : true;
                }
            } else {
                // When a has-method exists, its boolean result decides presence and the getter
                // value is not inspected.
                hasValue = (Boolean) Message3.invokeGetter(hasMethod, message);
            }
            if (hasValue) {
                appendFieldValue(textformat, indent, name, value);
            }
        }

        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            // Write unknown fields, too.
            for (int i = 0; i < unknownFields.count; i++) {
                // The low three bits of a tag hold the wire type, so shifting them off leaves the
                // field number: tag 42 gives field 5.
                String number = String.valueOf(unknownFields.tags[i] >>> 3);
                appendFieldValue(textformat, indent, number, unknownFields.values[i]);
            }
        }
    }
}
