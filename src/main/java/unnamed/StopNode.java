/*
 * Mutable record of seven int fields: three ids and two offset and count pairs. equals compares
 * all seven fields, hashCode chains them through StringFormat.hashStep, and toString prints them
 * through Formatter2.
 */
package unnamed;

public final class StopNode {
   public int stopId;
   public int lineId;
   public int stationId;
   public int connectionsOffset;
   public int connectionsCount;
   public int stopRoutesOffset;
   public int stopRoutesCount;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StopNode)) {
         return false;
      } else {
         StopNode that = (StopNode)other;
         if (this.stopId != that.stopId) {
            return false;
         } else if (this.lineId != that.lineId) {
            return false;
         } else if (this.stationId != that.stationId) {
            return false;
         } else if (this.connectionsOffset != that.connectionsOffset) {
            return false;
         } else if (this.connectionsCount != that.connectionsCount) {
            return false;
         } else if (this.stopRoutesOffset != that.stopRoutesOffset) {
            return false;
         } else {
            return this.stopRoutesCount == that.stopRoutesCount;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The chain is built inside out from stopId. Integer.hashCode(stopId)*31 seeds it, each
      // hashStep folds in the next field in declaration order with multiplier 31, and
      // stopRoutesCount is added last with no multiply.
      return Integer.hashCode(this.stopRoutesCount) + StringFormat.hashStep(this.stopRoutesOffset, StringFormat.hashStep(this.connectionsCount, StringFormat.hashStep(this.connectionsOffset, StringFormat.hashStep(this.stationId, StringFormat.hashStep(this.lineId, Integer.hashCode(this.stopId) * 31, 31), 31), 31), 31), 31);
   }

   @Override
   public final String toString() {
      int stopId = this.stopId;
      int lineId = this.lineId;
      int stationId = this.stationId;
      int connectionsOffset = this.connectionsOffset;
      int connectionsCount = this.connectionsCount;
      int stopRoutesOffset = this.stopRoutesOffset;
      int stopRoutesCount = this.stopRoutesCount;
      // Each label and value are appended in pairs across newBuilder and two appendFields calls.
      // finish appends the last value and the closing parenthesis.
      StringBuilder builder = Formatter2.newBuilder("StopNode(stopId=", stopId, ", lineId=", lineId, ", stationId=");
      Formatter2.appendFields(builder, stationId, ", connectionsOffset=", connectionsOffset, ", connectionsCount=");
      Formatter2.appendFields(builder, connectionsCount, ", stopRoutesOffset=", stopRoutesOffset, ", stopRoutesCount=");
      return Formatter2.finish(builder, stopRoutesCount, ")");
   }
}
