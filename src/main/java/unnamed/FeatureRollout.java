/*
 * Parcelable record of a named feature's rollout state: its name, a version and whether it is
 * fully rolled out. The version is held in two fields, and getVersion chooses between them.
 * Because equals, hashCode and toString all go through getVersion, legacyVersion 5 with version -1
 * equals legacyVersion 0 with version 5. writeToParcel writes four fields between a begin and
 * finish header call; the CREATOR uses ParcelCreator kind 17.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FeatureRollout extends ParcelableBase {
    public static final Parcelable.Creator<FeatureRollout> CREATOR = new ParcelCreator((byte) 17);
    public final String name;

    public final int legacyVersion;
    public final long version;

    public final boolean fullyRolledOut;

    public FeatureRollout(String name, int legacyVersion, long version, boolean fullyRolledOut) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
        this.fullyRolledOut = fullyRolledOut;
    }

    public final long getVersion() {
        long version = this.version;
        // A version of -1 means the long field is unset, and legacyVersion is used instead.
        // Version -1 with legacyVersion 3 returns 3, while version 7 returns 7 whatever
        // legacyVersion holds.
        if (version == -1) {
            return legacyVersion;
        }
        return version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FeatureRollout) {
            FeatureRollout featureRollout = (FeatureRollout) other;
            if (RankingUtils.equalsNullSafe(this.name, featureRollout.name) && this.getVersion() == featureRollout.getVersion() && this.fullyRolledOut == featureRollout.fullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.getVersion(), this.fullyRolledOut});
    }

    @Override
    public final String toString() {
        AnimatableState animatableState = new AnimatableState(this);
        animatableState.add(this.name, "name");
        animatableState.add(this.getVersion(), "version");
        animatableState.add(this.fullyRolledOut, "is_fully_rolled_out");
        return animatableState.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is handed to finishObjectHeader after the last field is
        // written.
        int headerStart = Checks.beginObjectHeader(parcel, 20293);
        Checks.writeString(parcel, 1, this.name);
        // Each primitive field is preceded by a header carrying its field id and byte size: 4 for
        // the ints, 8 for the long.
        Checks.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.legacyVersion);
        // The resolved version is written, not the raw field, so version -1 goes out as
        // legacyVersion. legacyVersion itself is also written as field 2.
        long version = this.getVersion();
        Checks.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        Checks.writeHeader(parcel, 4, 4);
        // The boolean goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(this.fullyRolledOut ? 1 : 0);
        Checks.finishObjectHeader(parcel, headerStart);
    }
}
