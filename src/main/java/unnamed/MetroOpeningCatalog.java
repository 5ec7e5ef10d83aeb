/*
 * Value holder pairing an updatedOn string with an item list; equals, hashCode and toString all
 * use both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class MetroOpeningCatalog {
	public final String updatedOn;
	public final ArrayList items;

	public MetroOpeningCatalog(String str, ArrayList arrayList) {
		this.updatedOn = str;
		this.items = arrayList;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MetroOpeningCatalog)) {
			return false;
		}
		MetroOpeningCatalog metroOpeningCatalog = (MetroOpeningCatalog) obj;
		// A null updatedOn throws NullPointerException here and in hashCode; ArrayList.equals
		// requires the items to match in the same order.
		return this.updatedOn.equals(metroOpeningCatalog.updatedOn) && this.items.equals(metroOpeningCatalog.items);
	}

	@Override
	public final int hashCode() {
		return this.items.hashCode() + (this.updatedOn.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "MetroOpeningCatalog(updatedOn=" + this.updatedOn + ", items=" + this.items + ")";
	}
}
