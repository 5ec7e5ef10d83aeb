/*
 * Fixed state reference that returns the Typeface given at construction and always reports itself
 * loaded.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHolder implements StateRef {

    public final Object value;
    public final boolean loaded;

    public TypefaceHolder(Typeface typeface) {
        this.value = typeface;
        this.loaded = true;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
