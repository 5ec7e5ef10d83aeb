/*
 * TimetableState variant holding one Timetable, with equality, hashing and toString all passed on
 * to it.
 */
package unnamed;

public final class TimetableContent implements TimetableState {

	public final Timetable timetable;

    public TimetableContent(Timetable timetable) {
        this.timetable = timetable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
			return true;
		}
		if (!(other instanceof TimetableContent)) {
			return false;
		}
		// Relies on Timetable.equals; timetable must be non-null here and in hashCode.
		return this.timetable.equals(((TimetableContent) other).timetable);
	}

    @Override
    public final int hashCode() {
        return this.timetable.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(timetable=" + this.timetable + ")";
    }
}
