/*
 * Defines one boolean flag, off by default, through the shared flag factory.
 */
package unnamed;

public final class InstanceIdFlags {
   public static final Flag disableFirebaseInstanceIdFlag = Flags.factory.define("measurement.integration.disable_firebase_instance_id", false);

}
