/*
 * Serializable key that describes a typed member by kind, optional value, declaring type, name,
 * signature and index, with equality and hashing over all of them.
 */
package unnamed;

import java.io.Serializable;

public class TypedKey implements TypedKeyBase, Serializable {
    public final Object value;
    public final Class type;
    public final String name;
    public final String signature;
    public final boolean hidden;
    public final byte kind;
    public final int index;

    public TypedKey(int kind, Object value, Class type, String name, String signature, int flags) {
        this.value = value;
        this.type = type;
        this.name = name;
        this.signature = signature;
        // hidden is always false from this constructor, so it never tells apart keys built here.
        this.hidden = false;
        this.kind = (byte) kind;
        // kind keeps only the low byte, so 300 becomes 44, and index drops the lowest bit of
        // flags, so flags 5 gives index 2.
        this.index = flags >> 1;
    }

    @Override // unnamed.TypedKeyBase
    public final int getKind() {
        return this.kind;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TypedKey) {
                TypedKey key = (TypedKey) other;
                // type, name and signature must be non-null, or equals throws
                // NullPointerException; only value is compared null-safely.
                if (this.hidden == key.hidden && this.kind == key.kind && this.index == key.index && RouteUiKt.equalsNullSafe(this.value, key.value) && this.type.equals(key.type) && this.name.equals(key.name) && this.signature.equals(key.signature)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object obj = this.value;
        return ((Formatter2.mixHash(Formatter2.mixHash((this.type.hashCode() + ((obj != null ? obj.hashCode() : 0) * 31)) * 31, 31, this.name), 31, this.signature) + (this.hidden ? 1231 : 1237)) * 31 + this.kind) * 31 + this.index;
    }

    @Override // java.lang.Object
    public final String toString() {
        wi3.a.getClass();
        return xi3.a(this);
    }
}
