/*
 * Holds a station's id, name, sub-name and list of lines as a value object whose equals, hashCode
 * and toString all cover these four fields.
 */
package unnamed;

import java.util.ArrayList;

public final class StationDetail {
    public final int id;

    public final String name;

    public final String subName;

    /**
     * The list is stored as passed, so later changes the caller makes to it show up in equals,
     * hashCode and toString.
     */
    public final ArrayList lines;

    public StationDetail(int i, String str, String str2, ArrayList arrayList) {
        this.id = i;
        this.name = str;
        this.subName = str2;
        this.lines = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationDetail)) {
            return false;
        }
        StationDetail stationDetail = (StationDetail) obj;
        return this.id == stationDetail.id && this.name.equals(stationDetail.name) && this.subName.equals(stationDetail.subName) && this.lines.equals(stationDetail.lines);
    }

    public final int hashCode() {
        // Starts from id times 31, mixes in name and then subName through StringBuilders.mixHash,
        // and adds the lines hash last, using the same fields as equals.
        return this.lines.hashCode() + StringBuilders.mixHash(StringBuilders.mixHash(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.subName);
    }

    public final String toString() {
        // startBuilder supplies the text up to ", subName=", and the rest is appended here, with
        // the lines printed through ArrayList.toString.
        StringBuilder sb = StringFormat.startBuilder(this.id, "StationDetail(id=", ", name=", this.name, ", subName=");
        sb.append(this.subName);
        sb.append(", lines=");
        sb.append(this.lines);
        sb.append(")");
        return sb.toString();
    }
}
