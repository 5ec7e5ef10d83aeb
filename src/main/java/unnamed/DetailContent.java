/*
 * Detail UI state wrapping one loaded station detail; equality, hash and text form all come from
 * that detail alone.
 */
package unnamed;

public final class DetailContent implements DetailUiState {
    public final StationDetail detail;

    public DetailContent(StationDetail detail) {
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DetailContent) && this.detail.equals(((DetailContent) other).detail);
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(detail=" + this.detail + ")";
    }
}
