/*
 * Mutable span builder that holds an item, a start, a tag and an end that may be set later, and
 * turns them into an hg through build. Integer.MIN_VALUE in end means no end has been set yet.
 */
package unnamed;

public final class MutableRange {
   public final Object item;
   public final int start;
   /**
    * Left non-final so it can be assigned after construction. equals and hashCode read it, so
    * changing it alters both results.
    */
   public int end;
   public final String tag;

   public MutableRange(int start, int end, Object item, String tag) {
      super();
      this.item = item;
      this.start = start;
      this.end = end;
      this.tag = tag;
   }

   /**
    * The stored end wins, and defaultEnd is used only while end is MIN_VALUE. For example, end 7
    * gives hg(start, 7, ...) for any argument, and an unset end with defaultEnd 12 gives 12. With
    * both unset, bn1.b is called with the message before hg is built.
    */
   public final hg build(int defaultEnd) {
      if (this.end != Integer.MIN_VALUE) {
         defaultEnd = this.end;
      }

      boolean endSet;
      if (defaultEnd != Integer.MIN_VALUE) {
         endSet = true;
      } else {
         endSet = false;
      }

      if (endSet ^ true) {
         bn1.b("Item.end should be set first");
      }

      return new hg(this.start, defaultEnd, this.item, this.tag);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MutableRange)) {
         return false;
      } else {
         MutableRange that = (MutableRange)other;
         if (!fq1.D(this.item, that.item)) {
            return false;
         } else if (this.start != that.start) {
            return false;
         } else if (this.end != that.end) {
            return false;
         } else {
            return fq1.D(this.tag, that.tag);
         }
      }
   }

   @Override
   public final int hashCode() {
      Object currentItem = this.item;
      int itemHash;
      if (currentItem != null) {
         itemHash = currentItem.hashCode();
      } else {
         itemHash = 0;
      }

      // A null item hashes as 0. The tag is dereferenced directly, so it must be non-null here.
      return this.tag.hashCode() + StringFormat.hashStep(this.end, StringFormat.hashStep(this.start, itemHash * 31, 31), 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MutableRange(item=");
      builder.append(this.item);
      builder.append(", start=");
      builder.append(this.start);
      builder.append(", end=");
      builder.append(this.end);
      builder.append(", tag=");
      builder.append(this.tag);
      builder.append(')');
      return builder.toString();
   }

   // Bit 4 of the mask marks an end left at its default.
   public MutableRange(eg item, int start, int end, int defaultsMask) {
      // Passes an empty tag. For example, a mask with bit 4 set stores MIN_VALUE whatever end was
      // given, so a later build needs a real defaultEnd.
      this(start, (defaultsMask & 4) != 0 ? Integer.MIN_VALUE : end, item, "");
   }
}
