/*
 * Wraps an rd1 with its info string and object array, and decodes an int flags value from the
 * leading chars of the string.
 */
package unnamed;

public final class EncodedMessageInfo {
   public final rd1 messageInfo;
   public final String info;
   public final int flags;
   public final Object[] objects;

   public EncodedMessageInfo(rd1 messageInfo, String info, Object[] objects) {
      super();
      this.messageInfo = messageInfo;
      this.info = info;
      this.objects = objects;
      char first = info.charAt(0);
      // For example, a first char of 0x0041 gives flags 65 directly. A char at or above 0xD800
      // starts the multi-char form.
      if (first < '\ud800') {
         this.flags = first;
         return;
      }

      // Flags are packed 13 bits per char; chars at or above 0xD800 continue the value.
      int value = first & 8191;
      int shift = 13;
      int index = 1;
      char next;

      while(true) {
         int nextIndex = index + 1;
         next = info.charAt(index);
         if (next < '\ud800') {
            break;
         }

         value |= (next & 8191) << shift;
         shift += 13;
         index = nextIndex;
      }

      // The terminating char is shifted in unmasked. For example, chars 0xE001 then 0x0002 give 1
      // | 2<<13 = 16385.
      this.flags = value | next << shift;
   }

   public final int getFlagMode() {
      // Bit 0 takes precedence over bit 2. For example, flags 5 gives 1, flags 4 gives 3, and
      // flags 0 gives 2.
      return (this.flags & 1) != 0 ? 1 : (this.flags & 4) == 4 ? 3 : 2;
   }
}
