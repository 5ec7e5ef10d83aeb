/*
 * Describes a preview of a PDF by its path and pixel width and height. It exposes the path as its
 * name and a fixed id of 0, and equality and hashing use all three values.
 */
package unnamed;

public final class PdfPreview implements Labeled {
	public final String pdfPath;
	public final int width;
	public final int height;

	public PdfPreview(int width, int height, String pdfPath) {
		// Calling getClass rejects a null path with NullPointerException before any field is set.
		pdfPath.getClass();
		this.pdfPath = pdfPath;
		this.width = width;
		this.height = height;
	}

	@Override
	public final int getId() {
		return 0;
	}

	@Override
	public final String getName() {
		return this.pdfPath;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PdfPreview)) {
			return false;
		}
		PdfPreview preview = (PdfPreview) obj;
		return RouteUiKt.equalsNullSafe(this.pdfPath, preview.pdfPath) && this.width == preview.width
				&& this.height == preview.height;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.height) + StringFormat.combineIntHash(this.width, this.pdfPath.hashCode() * 961, 31);
	}

	@Override
	public final String toString() {
		// The page is written as a fixed 0, not read from any field.
		return Formatter2.finish(new StringBuilder("Preview(pdfPath=").append(this.pdfPath)
				.append(", page=0, width=").append(this.width).append(", height="), this.height, ")");
	}
}
