/*
 * Models null in the interpreter: it reads as false, 0.0 and the string "null", and calling any
 * method on it throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements InterpreterValue {
    @Override
    public final boolean equals(Object object) {
        // Every NullValue equals every other, which is why hashCode returns the same constant for
        // all of them.
        if (object == this) return true;
        return object instanceof NullValue;
    }
    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }
    @Override
    public final Iterator iterator2() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }
    @Override
    public final String asString() {
        return "null";
    }
    @Override
    public final int hashCode() {
        return 1;
    }
    @Override
    public final Double asNumber() {
        return Double.valueOf(0);
    }
    @Override
    public final InterpreterValue invokeMethod(String string, JsContext jsContext, ArrayList arrayList) {
        throw new IllegalStateException("null has no function ".concat(string));
    }
    @Override
    public final InterpreterValue getSelf() {
        return InterpreterValue.NO_VALUE;
    }
}
