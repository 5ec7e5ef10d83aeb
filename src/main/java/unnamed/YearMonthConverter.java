/*
 * Converts a YearMonthInput into a YearMonth from the year and month number it carries, and
 * reports its formatter and a YearMonthSupport kind.
 */
package unnamed;

public final class YearMonthConverter extends TypeConverter {
   public final FormatDescriptor descriptor;

   public YearMonthConverter(final FormatDescriptor descriptor) {
      this.descriptor = descriptor;
   }

   @Override
   public FormatDescriptor getFormatter() {
      return this.descriptor;
   }

   @Override
   public ValueSupplier getKind() {
      return YearMonthSupport.INSTANCE;
   }

   @Override
   public Object convert(final ValueSupplier value) {
      YearMonthInput input = (YearMonthInput)value;
      Number year = input.year;
      // Each field passes through requireField with its name before intValue is read, year first
      // and then month.
      YearMonthSupport.requireField(year, "year");
      int yearValue = year.intValue();
      Number monthNumber = input.monthNumber;
      YearMonthSupport.requireField(monthNumber, "monthNumber");
      int monthValue = monthNumber.intValue();
      return new YearMonth(yearValue, monthValue);
   }
}
