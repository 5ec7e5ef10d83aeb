/*
 * Value object for one route option. It holds an id, an index, departure and arrival seconds, a
 * duration, an optional fare, a transfer count, a distance, highlight and advantage lists, and a
 * list of legs. The time-text methods wrap seconds into one day and format them as hours and
 * minutes. getTimePoints walks the legs and collects non-negative values, dropping consecutive
 * repeats. buildTimeline turns the first and last of these, plus the boundaries between trip
 * segments, into departure, transfer and arrival markers. equals and hashCode cover all eleven
 * fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RoutePlanSnapshot {
    public final String id;
    public final int index;
    public final int departureTimeSeconds;
    public final int arrivalTimeSeconds;
    public final int durationSeconds;
    /**
     * May be null; equals and hashCode both accept a null fare, and hashCode counts it as 0.
     */
    public final Long fareAmount;
    public final int transferCount;
    public final int distanceMeters;
    public final ArrayList highlights;
    public final ArrayList advantages;
    public final ArrayList legs;

    public RoutePlanSnapshot(String routeId, int i, int i2, int i3, int i4, Long l, int i5, int i6, ArrayList highlights, ArrayList advantages, ArrayList legs) {
        // getClass() null-checks the id, so a null id throws NullPointerException.
        routeId.getClass();
        this.id = routeId;
        this.index = i;
        this.departureTimeSeconds = i2;
        this.arrivalTimeSeconds = i3;
        this.durationSeconds = i4;
        this.fareAmount = l;
        this.transferCount = i5;
        this.distanceMeters = i6;
        this.highlights = highlights;
        this.advantages = advantages;
        this.legs = legs;
    }

    public static final void addTime(int relativeSeconds, ArrayList list) {
        // Negative values are skipped, and a value equal to the current last element is not
        // appended. So only consecutive repeats are dropped: adding 5, 5, 7, 5 gives [5, 7, 5].
        if (relativeSeconds >= 0) {
            Integer lastElement = (Integer) Collections2.lastElement(list);
            if (lastElement == null || lastElement.intValue() != relativeSeconds) {
                list.add(Integer.valueOf(relativeSeconds));
            }
        }
    }

    public static final void addTransferStop(int firstPoint, int lastPoint, ArrayList list, int i) {
        boolean z = false;
        // A marker is added only when i is non-negative, differs from the first and last points,
        // and is not already present as a stationId. For example, with first 10, last 50 and an
        // existing 20, i = 20 is skipped and i = 30 is added.
        if (i >= 0 && i != firstPoint && i != lastPoint) {
            if (!list.isEmpty()) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    if (((RouteStationMarker) list.get(i2)).stationId == i) {
                        z = true;
                        break;
                    }
                }
            }
            if (!z) {
                list.add(new RouteStationMarker(i, StationKind.TRANSFER));
            }
        }
    }

    public final String arrivalTimeText() {
        int secondsOfDay = this.arrivalTimeSeconds;
        // -1 yields an empty string. Any other value, negative values included, is wrapped into
        // one day below.
        if (secondsOfDay == -1) {
            return "";
        }
        // Java % keeps the sign, so negatives are shifted up. For example, -60 becomes 86340,
        // giving hour 23 and minute 59, and 90061 becomes 3661, giving hour 1 and minute 1.
        int i = secondsOfDay % 86400;
        if (i < 0) {
            i += 86400;
        }
        int i2 = i / 3600;
        int i3 = (i % 3600) / 60;
        // Hours and minutes are each padded to two characters and joined with a colon; seconds are
        // dropped.
        String str = StringSplitter.padLeft(2, String.valueOf(i2));
        String substring = StringSplitter.padLeft(2, String.valueOf(i3));
        return Formatter2.join(str, ":", substring);
    }

    public final String departureTimeText() {
        int secondsOfDay = this.departureTimeSeconds;
        // Same handling as arrivalTimeText, applied to the departure seconds.
        if (secondsOfDay == -1) {
            return "";
        }
        int i = secondsOfDay % 86400;
        if (i < 0) {
            i += 86400;
        }
        int i2 = i / 3600;
        int i3 = (i % 3600) / 60;
        String str = StringSplitter.padLeft(2, String.valueOf(i2));
        String substring = StringSplitter.padLeft(2, String.valueOf(i3));
        return Formatter2.join(str, ":", substring);
    }

    public final ArrayList getTimePoints() {
        ArrayList arrayList = new ArrayList();
        ArrayList legs = this.legs;
        int size = legs.size();
        // Legs are walked in order. A trip contributes its start index, each stop's stationId,
        // then its end index; a walk contributes its from stop and then its to stop.
        for (int i = 0; i < size; i++) {
            RoutePlanLeg leg = (RoutePlanLeg) legs.get(i);
            if (leg instanceof TripSegment) {
                TripSegment trip = (TripSegment) leg;
                addTime(trip.startIndex, arrayList);
                ArrayList stops = trip.stops;
                int size2 = stops.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    addTime(((RoutePlanStop) stops.get(i2)).stationId, arrayList);
                }
                addTime(trip.endIndex, arrayList);
            } else {
                if (!(leg instanceof WalkSegment)) {
                    // A leg of any other type logs and makes the whole result null, not a partial
                    // list.
                    AppLogger.logUnexpected();
                    return null;
                }
                WalkSegment walk = (WalkSegment) leg;
                addTime(walk.fromStop, arrayList);
                addTime(walk.toStop, arrayList);
            }
        }
        return arrayList;
    }

    public final List buildTimeline() {
        Integer num = (Integer) Collections2.firstElement(getTimePoints());
        // No first point yields an empty timeline.
        if (num == null) {
            return EmptyList.INSTANCE;
        }
        int eventTimeSeconds = num.intValue();
        // The points are recomputed here to read the last one, so the first and last come from
        // separate walks over the same legs.
        int eventTimeSeconds2 = ((Number) Collections2.requireLastElement(getTimePoints())).intValue();
        ArrayList events = new ArrayList();
        events.add(new RouteStationMarker(eventTimeSeconds, StationKind.DEPARTURE));
        // Each adjacent pair of trips offers the earlier trip's end and the later trip's start as
        // transfer candidates. With zero or one trip the bound is at most 0, so no transfers are
        // added. For example, trips ending at 20 and starting at 25 add 20 and 25 if both are
        // neither the first nor the last point.
        int size = getTransfers().size() - 1;
        for (int i = 0; i < size; i++) {
            addTransferStop(eventTimeSeconds, eventTimeSeconds2, events, ((TripSegment) getTransfers().get(i)).endIndex);
            addTransferStop(eventTimeSeconds, eventTimeSeconds2, events, ((TripSegment) getTransfers().get(i + 1)).startIndex);
        }
        // A route whose first and last points are equal gets only the departure marker.
        if (eventTimeSeconds2 != eventTimeSeconds) {
            events.add(new RouteStationMarker(eventTimeSeconds2, StationKind.ARRIVAL));
        }
        return events;
    }

    /**
     * Keeps only TripSegment legs, in leg order; walk legs are left out.
     */
    public final ArrayList getTransfers() {
        ArrayList arrayList = new ArrayList();
        ArrayList legs = this.legs;
        int size = legs.size();
        for (int i = 0; i < size; i++) {
            Object obj = legs.get(i);
            if (obj instanceof TripSegment) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public final boolean hasAdvantage(Navigation sortMode, Advantage advantage) {
        // A null sortMode throws NullPointerException here.
        sortMode.getClass();
        // Only the highlights list is checked, not advantages, and a missing advantage returns
        // false for every mode.
        if (this.highlights.contains(advantage)) {
            // Ordinal 0 accepts any highlighted advantage, 1 accepts departure or arrival time, 2
            // accepts transfers, and 3 accepts fare. Any other ordinal logs and returns false.
            int ordinal = sortMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            AppLogger.logUnexpected();
                            return false;
                        }
                        return advantage == Advantage.FARE;
                    }
                    return advantage == Advantage.TRANSFERS;
                }
                return advantage == Advantage.DEPARTURE_TIME || advantage == Advantage.ARRIVAL_TIME;
            }
            return true;
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoutePlanSnapshot) {
                RoutePlanSnapshot routePlanSnapshot = (RoutePlanSnapshot) obj;
                return RouteUiKt.equalsNullSafe(this.id, routePlanSnapshot.id) && this.index == routePlanSnapshot.index && this.departureTimeSeconds == routePlanSnapshot.departureTimeSeconds && this.arrivalTimeSeconds == routePlanSnapshot.arrivalTimeSeconds && this.durationSeconds == routePlanSnapshot.durationSeconds && RouteUiKt.equalsNullSafe(this.fareAmount, routePlanSnapshot.fareAmount) && this.transferCount == routePlanSnapshot.transferCount && this.distanceMeters == routePlanSnapshot.distanceMeters && this.highlights.equals(routePlanSnapshot.highlights) && this.advantages.equals(routePlanSnapshot.advantages) && this.legs.equals(routePlanSnapshot.legs);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded with multiplier 31, transferCount before distanceMeters, then the
        // three lists, which keeps hashCode consistent with equals.
        int hashCode = this.id.hashCode() * 31;
        int i = StringFormat.combineHash(this.index, hashCode, 31);
        int i2 = StringFormat.combineHash(this.departureTimeSeconds, i, 31);
        int i3 = StringFormat.combineHash(this.arrivalTimeSeconds, i2, 31);
        int i4 = StringFormat.combineHash(this.durationSeconds, i3, 31);
        Long l = this.fareAmount;
        int hashCode2 = (i4 + (l == null ? 0 : l.hashCode())) * 31;
        int i5 = StringFormat.combineHash(this.distanceMeters, StringFormat.combineHash(this.transferCount, hashCode2, 31), 31);
        return this.legs.hashCode() + ((this.advantages.hashCode() + ((this.highlights.hashCode() + i5) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("RoutePlanSnapshot(id=");
        sb.append(this.id);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(", departureTimeSeconds=");
        // appendFields receives the departure value, the arrival label and value, and the duration
        // label, so the next append writes only the duration value.
        Formatter2.appendFields(sb, this.departureTimeSeconds, ", arrivalTimeSeconds=", this.arrivalTimeSeconds, ", durationSeconds=");
        sb.append(this.durationSeconds);
        sb.append(", fareAmount=");
        sb.append(this.fareAmount);
        sb.append(", transferCount=");
        Formatter2.appendFields(sb, this.transferCount, ", distanceMeters=", this.distanceMeters, ", highlights=");
        sb.append(this.highlights);
        sb.append(", advantages=");
        sb.append(this.advantages);
        sb.append(", legs=");
        sb.append(this.legs);
        sb.append(")");
        return sb.toString();
    }
}
