/*
 * Pairs a property reference with a label; the one-argument constructor takes the label from the
 * reference's name field, so the reference must be a NamedSourceBase.
 */
package unnamed;

public final class NamedSource {
   public final PropertyReferenceBase source;
   public final String label;

   public NamedSource(PropertyReferenceBase source, String label) {
      this.source = source;
      this.label = label;
   }

   public NamedSource(PropertyReferenceBase source) {
      String label = ((NamedSourceBase)source).name;
      this.source = source;
      this.label = label;
   }
}
