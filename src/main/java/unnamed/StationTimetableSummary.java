/*
 * Immutable value holding a first and a last time string, each with a flag for whether it falls on
 * the next day, plus value equality, hashing and toString.
 */
package unnamed;

public final class StationTimetableSummary {
	public final String firstTime;
    public final boolean firstIsNextDay;
    public final String lastTime;
    public final boolean lastIsNextDay;

    public StationTimetableSummary(String firstTime, boolean firstIsNextDay, String lastTime, boolean lastIsNextDay) {
        this.firstTime = firstTime;
        this.firstIsNextDay = firstIsNextDay;
        this.lastTime = lastTime;
        this.lastIsNextDay = lastIsNextDay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
			return true;
		}
		if (!(other instanceof StationTimetableSummary)) {
			return false;
		}
		StationTimetableSummary other2 = (StationTimetableSummary) other;
		// Compares all four fields; both time strings must be non-null, since equals and hashCode
		// call methods on them.
		return this.firstTime.equals(other2.firstTime) && this.firstIsNextDay == other2.firstIsNextDay && this.lastTime.equals(other2.lastTime) && this.lastIsNextDay == other2.lastIsNextDay;
	}

    @Override
    public final int hashCode() {
        // Folds firstTime, firstIsNextDay and lastTime through the Formatter2 helpers with factor
        // 31, then adds lastIsNextDay's hash, covering the same fields that equals compares.
        return Boolean.hashCode(this.lastIsNextDay) + Formatter2.e(Formatter2.f(this.firstTime.hashCode() * 31, 31, this.firstIsNextDay), 31, this.lastTime);
    }

    @Override
    public final String toString() {
        return "StationTimetableSummary(firstTime=" + this.firstTime + ", firstIsNextDay=" + this.firstIsNextDay + ", lastTime=" + this.lastTime + ", lastIsNextDay=" + this.lastIsNextDay + ")";
    }
}
