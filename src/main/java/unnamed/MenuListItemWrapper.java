/*
 * Final WrapperBase subclass whose constructor only passes WrappedInfo up.
 */
package unnamed;

public final class MenuListItemWrapper extends WrapperBase {
   public MenuListItemWrapper(WrappedInfo info) {
      super(info);
   }
}
