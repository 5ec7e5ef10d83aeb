/*
 * Value object that identifies a client by package name and trust flag, next to a fixed package
 * string that is the same in every instance.
 */
package unnamed;

import java.util.Arrays;

public final class ClientIdentity {
    public final String packageName;
    public final boolean trusted;

    public ClientIdentity(String packageName, boolean trusted) {
        Checks.requireNonNull(packageName);
        this.packageName = packageName;
        Checks.requireNonNull("com.google.android.gms");
        this.trusted = trusted;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ClientIdentity) {
            ClientIdentity clientIdentity = (ClientIdentity) obj;
            // The fixed-string and null comparisons always match, so equality depends only on
            // packageName and trusted.
            if (RankingUtils.equalsNullSafe(this.packageName, clientIdentity.packageName) && RankingUtils.equalsNullSafe("com.google.android.gms", "com.google.android.gms") && RankingUtils.equalsNullSafe(null, null) && this.trusted == clientIdentity.trusted) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The constant entries add the same amount to every hash, which keeps hashCode consistent
        // with equals.
        return Arrays.hashCode(new Object[]{this.packageName, "com.google.android.gms", null, Integer.valueOf(4225), Boolean.valueOf(this.trusted)});
    }

    public final String toString() {
        String packageName = this.packageName;
        if (packageName == null) {
            Checks.fail(null);
            throw null;
        }
        return packageName;
    }
}
