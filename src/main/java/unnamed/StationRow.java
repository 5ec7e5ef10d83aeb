/*
 * A mutable row for one station: identifiers, coordinates, map point and names in several scripts
 * and languages, with equality based on every field.
 */
package unnamed;

public final class StationRow {
   public int id;
   public String uno;
   public String name;
   public double latitude;
   public double longitude;
   public int pointX;
   public int pointY;
   public String pinyin;
   public String slug;
   public String py;
   public String nameEn;
   public String nameCn;
   public String nameTw;
   public String nameJa;
   public String search;

   /**
    * Two rows are equal only when all fifteen fields match. Coordinates use Double.compare, so NaN
    * equals NaN while 0.0 and -0.0 differ, which matches Double.hashCode. This row's String fields
    * are dereferenced, so they must be non-null.
    */
   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof StationRow) {
            StationRow other = (StationRow) obj;

            if (this.id == other.id
               && this.uno.equals(other.uno)
               && this.name.equals(other.name)
               && Double.compare(this.latitude, other.latitude) == 0
               && Double.compare(this.longitude, other.longitude) == 0
               && this.pointX == other.pointX
               && this.pointY == other.pointY
               && this.pinyin.equals(other.pinyin)
               && this.py.equals(other.py)
               && this.slug.equals(other.slug)
               && this.nameEn.equals(other.nameEn)
               && this.nameCn.equals(other.nameCn)
               && this.nameTw.equals(other.nameTw)
               && this.nameJa.equals(other.nameJa)
               && this.search.equals(other.search)) {
               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   /**
    * Folds the same fields as equals, with a factor of 31 and in a fixed order, so equal rows hash
    * alike. Every String field must be non-null here as well.
    */
   @Override
   public final int hashCode() {
      // With id 7 and a uno hash of h, the next step gives 7*31 + h = 217 + h. Int overflow in
      // later steps simply wraps.
      int result = Integer.hashCode(this.id);
      result = result * 31 + this.uno.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + Double.hashCode(this.latitude);
      result = result * 31 + Double.hashCode(this.longitude);
      result = result * 31 + Integer.hashCode(this.pointX);
      result = result * 31 + Integer.hashCode(this.pointY);
      result = result * 31 + this.pinyin.hashCode();
      result = result * 31 + this.py.hashCode();
      result = result * 31 + this.slug.hashCode();
      result = result * 31 + this.nameEn.hashCode();
      result = result * 31 + this.nameCn.hashCode();
      result = result * 31 + this.nameTw.hashCode();
      result = result * 31 + this.nameJa.hashCode();
      return result * 31 + this.search.hashCode();
   }

   /**
    * Prints each field as name=value, giving pinyin, py, slug in that order rather than the
    * declared pinyin, slug, py. Null strings print as null instead of failing.
    */
   @Override
   public final String toString() {
      int id      = this.id;
      String uuid = this.uno;
      String name = this.name;
      double lat  = this.latitude;
      double lng  = this.longitude;
      int x       = this.pointX;
      int y       = this.pointY;
      return "StationRow(id=" + id + ", uno=" + uuid + ", name=" + name
              + ", latitude=" + lat + ", longitude=" + lng
              + ", pointX=" + x + ", pointY=" + y
              + ", pinyin=" + this.pinyin + ", py=" + this.py + ", slug=" + this.slug
              + ", nameEn=" + this.nameEn + ", nameCn=" + this.nameCn + ", nameTw=" + this.nameTw
              + ", nameJa=" + this.nameJa
              + ", search=" + this.search + ")";
   }

}
