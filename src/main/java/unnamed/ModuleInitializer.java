/*
 * Calls Bootstrap.ensureLoaded once, when this class is first initialized.
 */
package unnamed;

public final class ModuleInitializer implements Registrable {
   static {
      Bootstrap.ensureLoaded();
   }
}
