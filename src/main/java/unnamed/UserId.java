/*
 * Wraps an identifier string as a value: equality and hash depend only on that string, and
 * toString gives User{identifier=...}.
 */
package unnamed;

public final class UserId extends UserIdentifierBase {
    public final String identifier;

    public UserId(String str) {
        this.identifier = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UserIdentifierBase) {
            // Any UserIdentifierBase is compared by casting it to UserId and comparing identifier
            // strings.
            return this.identifier.equals(((UserId) ((UserIdentifierBase) obj)).identifier);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The string hash is XORed with 1000003. For example, an identifier whose hash is 0 gives
        // 1000003.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "User{identifier=" + this.identifier + "}";
    }
}
