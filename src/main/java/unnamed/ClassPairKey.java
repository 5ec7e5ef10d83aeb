/*
 * Immutable key that pairs a type with an outer class, where Unqualified.class marks a key with no
 * outer class. equals and hashCode both use the two classes, so keys can index hash-based maps.
 */
package unnamed;

public final class ClassPairKey {
   public final Class outerClass;
   public final Class type;

   public ClassPairKey(Class outerClass, Class type) {
      this.outerClass = outerClass;
      this.type = type;
   }

   public static ClassPairKey forType(Class type) {
      return new ClassPairKey(Unqualified.class, type);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && ClassPairKey.class == o.getClass()) {
         ClassPairKey other = (ClassPairKey) o;
         return this.type.equals(other.type) && this.outerClass.equals(other.outerClass);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.type.hashCode() * 31 + this.outerClass.hashCode();
   }

   @Override
   public final String toString() {
      Class type = this.type;
      Class outerClass = this.outerClass;
      // Example: forType(String.class) prints java.lang.String, while a key with an outer class
      // prints "@", the outer class name, a space, then java.lang.String.
      if (outerClass == Unqualified.class) {
         return type.getName();
      } else {
         return "@" + outerClass.getName() + " " + type.getName();
      }
   }
}
