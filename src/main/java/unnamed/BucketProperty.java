/*
 * Property reference to the bucket field of TileSource. It reads the field directly instead of
 * calling the named getter, and BUCKET is the shared instance.
 */
package unnamed;

public final class BucketProperty extends PropertyRef {
   public static final BucketProperty BUCKET = new BucketProperty(TileSource.class, "bucket", "getBucket()I");

   @Override
   public final Object get(Object target) {
      return ((TileSource) target).bucket;
   }

   public BucketProperty(Class owner, String name, String signature) {
      super(owner, name, signature);
   }
}
