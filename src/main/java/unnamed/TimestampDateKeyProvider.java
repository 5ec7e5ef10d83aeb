/*
 * Takes the state's current millisecond value, or the fallback when it is null, and turns it into
 * a UTC calendar day. It packs that day as year times 10000 plus month times 100 plus day and
 * hands the boxed number to the callback.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;

public final class TimestampDateKeyProvider implements ZeroArgFunction {
    public final ScreenState state;
    public final long fallbackMillis;
    public final ActionCallback callback;

    public TimestampDateKeyProvider(ScreenState screenState, long j, ActionCallback actionCallback) {
        this.state = screenState;
        this.fallbackMillis = j;
        this.callback = actionCallback;
    }

    // Passes the selected day (or the fallback) on as a yyyyMMdd number.
    @Override
    public final Object invoke() {
        Long l = this.state.currentValue();
        // floorDiv rounds toward negative infinity, so -1 ms gives epoch day -1, the day before
        // epoch day 0, where plain division would give 0.
        LocalDate date = LocalDate.ofEpochDay(Math.floorDiv(l != null ? l.longValue() : this.fallbackMillis, 86400000L));
        DateTimeValue dateTimeValue = new DateTimeValue(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), 0, 0);
        LocalDateTime localDateTime = dateTimeValue.dateTime;
        int yearPart = localDateTime.getYear() * 10000;
        // The month number comes from MutableStates.monthNumber on the month enum. For month 3 and
        // day 5, the sum adds 305 to the year part.
        int monthPart = MutableStates.monthNumber(dateTimeValue.getMonthEnum()) * 100 + yearPart;
        int dateKey = localDateTime.getDayOfMonth() + monthPart;
        localDateTime.getHour();
        localDateTime.getMinute();
        localDateTime.getYear();
        MutableStates.monthNumber(dateTimeValue.getMonthEnum());
        localDateTime.getDayOfMonth();
        localDateTime.getHour();
        localDateTime.getMinute();
        Integer valueOf = dateKey;
        this.callback.invoke(valueOf);
        return UnitValue.INSTANCE;
    }
}
