/*
 * An abstract factory that subclasses implement to build a PlanSerializer from a list of statuses.
 */
package unnamed;

import java.util.List;

public abstract class StateFactory {
   public abstract PlanSerializer createState(List statuses);
}
