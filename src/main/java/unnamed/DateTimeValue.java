/*
 * Immutable wrapper around a LocalDateTime that orders, compares, hashes and prints by that value,
 * and is serialized through DateTimeValueSerializer. Instances come from field-wise parts, a ready
 * LocalDateTime, or a date and time pair; getMonthEnum maps the month onto the CalendarMonth
 * entries.
 */
package unnamed;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.Month;
import java.util.Objects;

@SerializeWith(with = DateTimeValueSerializer.class)
public final class DateTimeValue implements Comparable, Serializable {
    public static final DateTimeValueCompanion Companion = new DateTimeValueCompanion();
    public final LocalDateTime value;

    static {
        new DateTimeValue(Objects.requireNonNull(LocalDateTime.MIN));
        new DateTimeValue(Objects.requireNonNull(LocalDateTime.MAX));
    }

    public DateTimeValue(int year, int month, int day, int hour, int minute) {
        LocalDateTime localDateTime;
        try {
            // Seconds and nanoseconds are fixed at zero. Out-of-range fields, such as month 13 or
            // day 30 in February, raise DateTimeException, which is rethrown as
            // IllegalArgumentException with the original as cause.
            localDateTime = LocalDateTime.of(year, month, day, hour, minute, 0, 0);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
        localDateTime.getClass();
        this.value = localDateTime;
    }

    public DateTimeValue(LocalDateTime localDateTime) {
        this.value = localDateTime;
    }

    public DateTimeValue(LocalDate2 localDate2, OffsetTime2 offsetTime2) {
        LocalDateTime localDateTimeOf = LocalDateTime.of(localDate2.value, offsetTime2.value);
        localDateTimeOf.getClass();
        this.value = localDateTimeOf;
    }

    public final CalendarMonth getMonthEnum() {
        Month month = this.value.getMonth();
        month.getClass();
        // Months run from 1 to 12, so March gives 3 and index 2; this relies on
        // CalendarMonth.entries listing January first.
        return (CalendarMonth) CalendarMonth.entries.get(month.getValue() - 1);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        DateTimeValue otherValue = (DateTimeValue) other;
        otherValue.getClass();
        // Chronological order; a non-DateTimeValue argument throws ClassCastException and null
        // throws NullPointerException.
        return this.value.compareTo(otherValue.value);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateTimeValue)) {
            return false;
        }
        return RouteUiKt.equalsNullSafe(this.value, ((DateTimeValue) other).value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        String string = this.value.toString();
        string.getClass();
        return string;
    }
}
