/*
 * Mutable row pairing an int date with a type string, compared and hashed by both fields. equals
 * and hashCode throw NullPointerException while type is null.
 */
package unnamed;

public final class CalendarRow {
    public int date;
    public String type;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CalendarRow other)) return false;
        return date == other.date && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        int h = Integer.hashCode(date);
        return 31 * h + type.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarRow(date=" + date + ", type=" + type + ")";
    }
}
