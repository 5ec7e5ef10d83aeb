/*
 * A contract for items that expose a numeric id and a display name.
 */
package unnamed;

public interface Labeled {
   int getId();

   String getName();
}
