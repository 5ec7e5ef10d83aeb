/*
 * Value holder for a link between two stops with type, fare-reset, distance and time fields.
 * Equality and hashing use all six ints, so two nodes with the same fields are equal and hash
 * alike.
 */
package unnamed;

public final class ConnectionNode {
   public int fromStopId;
   public int toStopId;
   public int type;
   public int fareReset;
   public int distance;
   public int time;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConnectionNode)) {
         return false;
      } else {
         ConnectionNode node = (ConnectionNode) other;
         if (fromStopId != node.fromStopId) {
            return false;
         } else if (toStopId != node.toStopId) {
            return false;
         } else if (type != node.type) {
            return false;
         } else if (fareReset != node.fareReset) {
            return false;
         } else if (distance != node.distance) {
            return false;
         } else {
            return time == node.time;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 31, letting int overflow wrap. With every field 1, the
      // result goes 1, 32, 993, 30784, 954305, 29583456.
      int result = fromStopId;
      result = result * 31 + toStopId;
      result = result * 31 + type;
      result = result * 31 + fareReset;
      result = result * 31 + distance;
      result = result * 31 + time;
      return result;
   }

   @Override
   public final String toString() {
      // Copies fields into locals first; the output reads like "ConnectionNode(fromStopId=1,
      // toStopId=2, ...)".
      int from = fromStopId;
      int to = toStopId;
      int nodeType = type;
      int reset = fareReset;
      int length = distance;
      int duration = time;
      StringBuilder builder = new StringBuilder("ConnectionNode(fromStopId=");
      builder.append(from).append(", toStopId=").append(to).append(", type=").append(nodeType).append(", fareReset=")
            .append(reset).append(", distance=").append(length).append(", time=").append(duration).append(")");
      return builder.toString();
   }
}
