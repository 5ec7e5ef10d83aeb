/*
 * Immutable value holding shared storage settings: whether shared storage is used, the enabled
 * backings, a secret, two directory paths, include and exclude package sets, three more flags and
 * client flags. Equality covers every field, while hashing covers all but clientFlags, and
 * toString lists all eleven.
 */
package unnamed;

import java.util.Objects;

public final class SharedStorageInfo {
    public final boolean allowEmptySnapshotToken;
    public final StorageBackings enabledBackings;
    public final StorageSecret secret;
    public final String dirPath;
    public final StorageBackings excludeStaticConfigPackages;
    public final StorageBackings includeStaticConfigPackages;
    public final String gmsCoreDirPath;
    public final boolean hasStorageInfoFromGms;
    public final boolean enableCommitV2Api;
    public final boolean shouldUseSharedStorage;
    public final ClientFlags clientFlags;

    /**
     * Parameters come in a different order from the field declarations; equals, hashCode and
     * toString follow the parameter order.
     */
    public SharedStorageInfo(boolean shouldUseSharedStorage, StorageBackings enabledBackings, StorageSecret secret, String dirPath, String gmsCoreDirPath, StorageBackings includeStaticConfigPackages, StorageBackings excludeStaticConfigPackages, boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken, boolean enableCommitV2Api, ClientFlags clientFlags) {
        // Each reference argument is checked with getClass, which throws NullPointerException on
        // null, before any field is assigned.
        enabledBackings.getClass();
        secret.getClass();
        dirPath.getClass();
        gmsCoreDirPath.getClass();
        includeStaticConfigPackages.getClass();
        excludeStaticConfigPackages.getClass();
        clientFlags.getClass();
        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableCommitV2Api = enableCommitV2Api;
        this.clientFlags = clientFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Booleans compare with ==, the three backings with equals and the rest through
        // RouteUiKt.equalsNullSafe; the first mismatch returns false.
        return (other instanceof SharedStorageInfo) && this.shouldUseSharedStorage == ((SharedStorageInfo) other).shouldUseSharedStorage && this.enabledBackings.equals(((SharedStorageInfo) other).enabledBackings) && RouteUiKt.equalsNullSafe(this.secret, ((SharedStorageInfo) other).secret) && RouteUiKt.equalsNullSafe(this.dirPath, ((SharedStorageInfo) other).dirPath) && RouteUiKt.equalsNullSafe(this.gmsCoreDirPath, ((SharedStorageInfo) other).gmsCoreDirPath) && this.includeStaticConfigPackages.equals(((SharedStorageInfo) other).includeStaticConfigPackages) && this.excludeStaticConfigPackages.equals(((SharedStorageInfo) other).excludeStaticConfigPackages) && this.hasStorageInfoFromGms == ((SharedStorageInfo) other).hasStorageInfoFromGms && this.allowEmptySnapshotToken == ((SharedStorageInfo) other).allowEmptySnapshotToken && this.enableCommitV2Api == ((SharedStorageInfo) other).enableCommitV2Api && RouteUiKt.equalsNullSafe(this.clientFlags, ((SharedStorageInfo) other).clientFlags);
    }

    @Override
    public final int hashCode() {
        // clientFlags is not hashed; equal objects still get equal hashes, and objects that differ
        // only in client flags share a hash.
        return Objects.hash(Boolean.valueOf(this.shouldUseSharedStorage), this.enabledBackings, this.secret, this.dirPath, this.gmsCoreDirPath, this.includeStaticConfigPackages, this.excludeStaticConfigPackages, Boolean.valueOf(this.hasStorageInfoFromGms), Boolean.valueOf(this.allowEmptySnapshotToken), Boolean.valueOf(this.enableCommitV2Api));
    }

    @Override
    public final String toString() {
        // Fields are copied to locals and appended as name=value pairs, closing with a
        // parenthesis.
        boolean shouldUseSharedStorage = this.shouldUseSharedStorage;
        StorageBackings enabledBackings = this.enabledBackings;
        StorageSecret secret = this.secret;
        String dirPath = this.dirPath;
        String gmsCoreDirPath = this.gmsCoreDirPath;
        StorageBackings includeStaticConfigPackages = this.includeStaticConfigPackages;
        StorageBackings excludeStaticConfigPackages = this.excludeStaticConfigPackages;
        boolean hasStorageInfoFromGms = this.hasStorageInfoFromGms;
        boolean allowEmptySnapshotToken = this.allowEmptySnapshotToken;
        boolean enableCommitV2Api = this.enableCommitV2Api;
        ClientFlags clientFlags = this.clientFlags;
        StringBuilder sb = new StringBuilder();
        sb.append("SharedStorageInfo(shouldUseSharedStorage=");
        sb.append(shouldUseSharedStorage);
        sb.append(", enabledBackings=");
        sb.append(enabledBackings);
        sb.append(", secret=");
        sb.append(secret);
        sb.append(", dirPath=");
        sb.append(dirPath);
        sb.append(", gmsCoreDirPath=");
        sb.append(gmsCoreDirPath);
        sb.append(", includeStaticConfigPackages=");
        sb.append(includeStaticConfigPackages);
        sb.append(", excludeStaticConfigPackages=");
        sb.append(excludeStaticConfigPackages);
        sb.append(", hasStorageInfoFromGms=");
        sb.append(hasStorageInfoFromGms);
        sb.append(", allowEmptySnapshotToken=");
        sb.append(allowEmptySnapshotToken);
        sb.append(", enableCommitV2Api=");
        sb.append(enableCommitV2Api);
        sb.append(", clientFlags=");
        sb.append(clientFlags);
        sb.append(')');
        return sb.toString();
    }
}
