/*
 * Reuses the `RunData` handed in as previous parent data, or makes a new one. It always replaces
 * the helper with a new provider built from `source`.
 */
package unnamed;

public final class ContentNodeFactory extends NodeBase implements Transformer2 {
   public ContentSource source;

   @Override
   public final Object transform(DensityConverter density, Object previous) {
      RunData runData;
      if (previous instanceof RunData) {
         runData = (RunData) previous;
      } else {
         runData = null;
      }

      if (runData == null) {
         runData = new RunData();
      }

      runData.helper = new ContentProvider(new ContentRef(this.source));
      return runData;
   }
}
