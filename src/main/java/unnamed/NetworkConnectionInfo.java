/*
 * Value class pairing a network type with a mobile subtype, either of which may be null. equals
 * compares both fields and treats two nulls as equal, and hashCode mixes the fields with the
 * constant 1000003.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConnectionInfo) {
            NetworkType networkType = this.networkType;
            if (networkType != null ? networkType.equals(((NetworkConnectionInfo) ((ConnectionInfo) obj)).networkType) : ((NetworkConnectionInfo) ((ConnectionInfo) obj)).networkType == null) {
                MobileSubtype ownSubtype = this.mobileSubtype;
                MobileSubtype mobileSubtype = ((NetworkConnectionInfo) ((ConnectionInfo) obj)).mobileSubtype;
                if (ownSubtype != null ? ownSubtype.equals(mobileSubtype) : mobileSubtype == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        int subtypeHash = 0;
        // The result is ((typeHash ^ 1000003) * 1000003) ^ subtypeHash, where a null field hashes
        // as 0, so equal objects hash equally.
        int typeHash = (networkType == null ? 0 : networkType.hashCode()) ^ 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            subtypeHash = mobileSubtype.hashCode();
        }
        return (typeHash * 1000003) ^ subtypeHash;
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null field as null.
        return "NetworkConnectionInfo{networkType=" + String.valueOf(this.networkType) + ", mobileSubtype=" + String.valueOf(this.mobileSubtype) + "}";
    }
}
