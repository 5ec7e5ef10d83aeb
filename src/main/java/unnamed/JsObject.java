/*
 * Script interpreter object value backed by a HashMap from property names to InterpreterValue.
 * Setting a property to null deletes it, and reading an absent key gives NO_VALUE rather than
 * null. Conversions are fixed: always true, the number NaN and the string "[object Object]". The
 * Java toString renders the properties in braces instead. Equality and hash come from the property
 * map alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsObject implements InterpreterValue, JsObjectLike {
    /**
     * Keys are Strings and values are InterpreterValue, as the casts in the methods assume.
     */
    public final HashMap properties = new HashMap();

    @Override
    public final void setProperty(String key, InterpreterValue value) {
        if (value == null) {
            this.properties.remove(key);
        } else {
            this.properties.put(key, value);
        }
    }

    @Override
    public final InterpreterValue getProperty(String key) {
        // Stored values are never null, because setProperty removes the key instead, so
        // containsKey alone separates absent from present.
        return this.properties.containsKey(key) ? (InterpreterValue) this.properties.get(key) : InterpreterValue.NO_VALUE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof JsObject) && this.properties.equals(((JsObject) obj).properties);
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    /**
     * Yields property names in HashMap order, not insertion order.
     */
    @Override
    public final Iterator iterator2() {
        return new KeyIterator(this.properties.keySet().iterator());
    }

    @Override
    public final String asString() {
        return "[object Object]";
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final Double asNumber() {
        return Double.valueOf(Double.NaN);
    }

    /**
     * "toString" returns the brace rendering from toString(), not asString's "[object Object]".
     * Any other name goes to the shared builtin dispatch.
     */
    @Override
    public InterpreterValue invokeMethod(String methodName, InterpreterContext context, ArrayList parameterBindings) {
        return "toString".equals(methodName) ? new StringValue(this.toString()) : JsObjectLike.callBuiltin(this, new StringValue(methodName), context, parameterBindings);
    }

    @Override
    public final boolean hasProperty(String key) {
        return this.properties.containsKey(key);
    }

    /**
     * Builds a new object with the same keys. Object-like values are shared by reference, and
     * every other value is replaced by its own getSelf(), so {a: 1, b: {}} gets a copied a and the
     * same b.
     */
    @Override
    public final InterpreterValue getSelf() {
        JsObject result = new JsObject();
        for (Map.Entry entry : (Set<Map.Entry>) this.properties.entrySet()) {
            if (entry.getValue() instanceof JsObjectLike) {
                result.properties.put((String) entry.getKey(), (InterpreterValue) entry.getValue());
            } else {
                result.properties.put((String) entry.getKey(), ((InterpreterValue) entry.getValue()).getSelf());
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        // Each entry is written as "key: value," and the final comma is then removed, so {a: 1, b:
        // 2} becomes "{a: 1,b: 2}" in HashMap order, and an empty map gives "{}".
        StringBuilder builder = new StringBuilder("{");
        if (!this.properties.isEmpty()) {
            for (Object entryKey : this.properties.keySet()) {
                String key = (String) entryKey;
                builder.append(String.format("%s: %s,", key, this.properties.get(key)));
            }
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        builder.append('}');
        return builder.toString();
    }
}
