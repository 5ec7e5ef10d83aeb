/*
 * Adapts an android.view.ContentInfo to the ContentInfoView interface. Clip, flags and source
 * reads are forwarded to the wrapped object, and getContentInfo returns it as is.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoWrapper implements ContentInfoView {
   public final ContentInfo contentInfo;

   public ContentInfoWrapper(ContentInfo contentInfo) {
      // getClass() dereferences the argument, so a null ContentInfo fails here with
      // NullPointerException rather than on first use.
      contentInfo.getClass();
      this.contentInfo = contentInfo;
   }

   @Override
   public final ClipData getClip() {
      return this.contentInfo.getClip();
   }

   @Override
   public final ContentInfo getContentInfo() {
      return this.contentInfo;
   }

   @Override
   public final int getFlags() {
      return this.contentInfo.getFlags();
   }

   @Override
   public final int getSource() {
      return this.contentInfo.getSource();
   }

   @Override
   public final String toString() {
      return "ContentInfoCompat{" + this.contentInfo + "}";
   }
}
