/*
 * Value object for a text selection that targets a link destination; it keeps the destination, the
 * selected text and its bounds list, returns them unchanged, and bases equality and hashing on all
 * three.
 */
package unnamed;

import java.util.List;

public final class GoToLinkSelection implements TextSelection {
	public final LinkDestination destination;
	public final CharSequence text;
	public final List bounds;

	public GoToLinkSelection(LinkDestination destination, CharSequence text, List list) {
		this.destination = destination;
		this.text = text;
		this.bounds = list;
	}

	@Override
	public final CharSequence getText() {
		return this.text;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof GoToLinkSelection)) {
			return false;
		}
		GoToLinkSelection goToLinkSelection = (GoToLinkSelection) obj;
		LinkDestination other = goToLinkSelection.destination;
		// Destination is compared by its page, x, y and zoom fields rather than its own equals, so
		// two distinct destination objects with the same four values match.
		return other.page == this.destination.page && other.x == this.destination.x && other.y == this.destination.y
				&& other.zoom == this.destination.zoom && goToLinkSelection.text.equals(this.text)
				&& goToLinkSelection.bounds.equals(this.bounds);
	}

	@Override
	public final List getBounds() {
		return this.bounds;
	}

	@Override
	public final int hashCode() {
		// Folds page, x, y and zoom, then text, then bounds with multiplier 31, using the same
		// fields as equals so equal selections hash alike.
		return this.bounds.hashCode() + ((this.text.hashCode() + StringFormat.combineHash(this.destination.zoom,
				StringFormat.combineHash(this.destination.y, StringFormat.combineHash(this.destination.x,
						Integer.hashCode(this.destination.page) * 31, 31), 31), 31)) * 31);
	}

	@Override
	public final String toString() {
		return "GoToLinkSelection: destination " + this.destination + " text " + this.text + " bounds " + this.bounds;
	}
}
