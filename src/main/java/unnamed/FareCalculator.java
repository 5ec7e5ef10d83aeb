/*
 * Prices a journey candidate and builds legs for it, using the network, fare rules, fare matrices,
 * transfer fares and station names held in one FareData. computeFares walks the candidate's legs,
 * picks exactly one fare rule per ride, and merges consecutive rides into groups unless a
 * connection breaks them. It prices each group through lookupFare and parseFare, subtracts
 * transfer fares between adjacent groups, and writes the total and per-group results back onto the
 * candidate. The leg helpers build transit legs from trip times and re-time flexible legs around a
 * fixed one, keeping every time within one day.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FareCalculator {
    public final FareData data;

    public FareCalculator(FareData fareData) {
        this.data = fareData;
    }

    // Re-times the flexible legs before and after the given index so they connect to the new leg.
    // Returns null if any neighbouring leg is fixed or cannot be shifted into a valid time range.
    public static Itinerary realignAround(Itinerary itinerary, int index, Leg leg) {
        // Walks backwards from the leg before index, keeping each earlier leg's duration and
        // making it arrive exactly when the following leg departs. Example: the new leg departs at
        // 3600 and the previous leg ran 1000 to 1600, so it is moved to 3000 to 3600; the next
        // earlier leg must then arrive at 3000.
        int departure = leg.departure;
        ArrayList<Leg> before = new ArrayList<>();
        for (int n = index - 1; n > -1; n--) {
            Leg previous = (Leg) itinerary.legs.get(n);
            if (!previous.flexible) return null;
            int start = departure - (previous.arrival - previous.departure);
            Leg moved = withTimes(previous, start, departure);
            if (moved == null) return null;
            // Inserting at the front keeps the earlier legs in their original order even though
            // the loop runs backwards.
            before.add(0, moved);
            departure = start;
        }

        // Later legs are chained forward the same way: each keeps its duration and departs when
        // the previous one arrives.
        int arrival = leg.arrival;
        ArrayList<Leg> after = new ArrayList<>();
        int size = itinerary.legs.size();
        for (int n = index + 1; n < size; n++) {
            Leg next = (Leg) itinerary.legs.get(n);
            if (!next.flexible) return null;
            int end = next.arrival - next.departure + arrival;
            Leg moved = withTimes(next, arrival, end);
            if (moved == null) return null;
            after.add(moved);
            arrival = end;
        }

        // The result holds as many legs as the input, with the given leg at the same index in
        // place of the one that was there.
        Itinerary result = new Itinerary(null, null, null, 7);
        result.legs.addAll(before);
        result.legs.add(leg);
        result.legs.addAll(after);
        return result;
    }

    // An addon rule applies to the base rule whose id it references.
    public static boolean matchesStop(FareRule addon, FareRule base) {
        // A rule with neither addon matrix set is never treated as an addon of another rule.
        if (addon.addonFareMatrix.length() == 0 && addon.alternateAddonFareMatrix.length() == 0) {
            return false;
        }
        // base.id is compared as text, so baseRuleId must hold the decimal form of the id.
        return addon.baseRuleId.equals(String.valueOf(base.id));
    }

    public static Leg withTimes(Leg leg, int departure, int arrival) {
        // Builds a copy with new times, passing true as the first constructor argument where
        // createSegment passes false. It returns null when departure is after arrival or either
        // time is outside the day range.
        if (departure <= arrival && isValidTime(departure) && isValidTime(arrival)) {
            return new Leg(true, leg.fromStop, leg.toStop, leg.fromIndex, leg.toIndex, leg.routeId, leg.tripId, departure, arrival);
        }
        return null;
    }

    // Times are seconds within one day.
    public static boolean isValidTime(int seconds) {
        // Both ends are inclusive, so 86400 is accepted.
        return seconds >= 0 && seconds <= 86400;
    }

    public static ArrayList<Integer> parseIntList(String s) {
        ArrayList<Integer> list = new ArrayList<>();
        // An empty string yields an empty list. Empty pieces are skipped and each remaining piece
        // is trimmed; a piece that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        if (s.length() != 0) {
            for (String part : (List<String>) StringSplitter.split(s, new char[]{}, 0, 6)) {
                if (part.length() != 0) {
                    list.add(Integer.valueOf(Integer.parseInt(StringSplitter.trim(part).toString())));
                }
            }
        }
        return list;
    }

    public static Leg findTransitLeg(Itinerary itinerary) {
        int index = transitLegIndex(itinerary);
        // Returns null both when no leg is fixed and when more than one is.
        if (index < 0) {
            return null;
        }
        return (Leg) itinerary.legs.get(index);
    }

    // Index of the only non-flexible leg, or -1 if there is none or more than one.
    public static int transitLegIndex(Itinerary itinerary) {
        int size = itinerary.legs.size();
        int found = -1;
        // Example: flexible, fixed, flexible gives 1; fixed, flexible, fixed gives -1 because a
        // second fixed leg is found.
        for (int n = 0; n < size; n++) {
            if (!((Leg) itinerary.legs.get(n)).flexible) {
                if (found >= 0) {
                    return -1;
                }
                found = n;
            }
        }
        return found;
    }

    public final Leg createSegment(Route route, TripTime trip, int fromIndex, int toIndex) {
        FareData data = this.data;
        // Departure is taken at the boarding position and arrival at the alighting position of the
        // same trip. Times outside the day, or an arrival before the departure, yield null.
        int departure = RouteGraphUtils.departureAt((TransitNetwork) data.network, trip, fromIndex);
        int arrival = RouteGraphUtils.arrivalAt((TransitNetwork) data.network, trip, toIndex);
        if (isValidTime(departure) && isValidTime(arrival) && departure <= arrival) {
            return new Leg(false,
                    RouteGraphUtils.stopAt((TransitNetwork) data.network, route, fromIndex),
                    RouteGraphUtils.stopAt((TransitNetwork) data.network, route, toIndex),
                    fromIndex, toIndex, route.id, trip.id, departure, arrival);
        }
        return null;
    }

    public final void computeFares(CandidateInfo candidate, boolean useAddonPricing) {
        // groups collects fare groups in ride order and currentGroup is the last one.
        // ongoingTransfer records that a connection since the last ride forbids extending that
        // group.
        ArrayList<DistinctItemCollector> groups = new ArrayList<>();
        DistinctItemCollector currentGroup = null;
        boolean ongoingTransfer = false;

        for (LegItem leg : candidate.legs) {
            if (leg.type == LegType.CONNECTION) {
                int mode = leg.transferMode;
                // A connection with mode 2 always breaks the group, mode 1 breaks it only when
                // addon pricing is off, and any other mode leaves the group open.
                if ((mode != 2)
                        ? (mode == 1 && !useAddonPricing)
                        : true)
                    ongoingTransfer = true;
                continue;
            }

            int lineId = leg.lineId;
            int fromId = leg.fromStop;
            int toId = leg.toStop;

            FareRule rule = null;
            // A rule matches when its line list contains the ride's line and its stop list is
            // empty or contains both the boarding and alighting stop. More than one matching rule,
            // or none, throws IllegalStateException, so fare data must map each ride to exactly
            // one rule.
            for (FareRule fr : (List<FareRule>) data.fareRules) {
                ArrayList<Integer> lines = parseIntList(fr.lineIds);
                if (!lines.contains(lineId)) continue;
                ArrayList<Integer> froms = parseIntList(fr.stopIds);
                if (!froms.isEmpty() && !(froms.contains(fromId) && froms.contains(toId))) continue;
                if (rule != null)
                    throw new IllegalStateException("Ambiguous fare rule: line=" + lineId + ", from=" + fromId + "" + toId);
                rule = fr;
            }
            if (rule == null)
                throw new IllegalStateException("Fare rule not found: line=" + lineId + ", from=" + fromId + "" + toId);

            RuleMatch newMatch = new RuleMatch();
            newMatch.rule = rule;
            newMatch.fromStop = fromId;
            newMatch.toStop = toId;
            newMatch.fare = 0L;

            // Try to extend current group
            if (currentGroup != null && !ongoingTransfer) {
                ArrayList<RuleMatch> groupCollectors = currentGroup.matches;
                boolean sameId = false;
                for (RuleMatch rm : groupCollectors) {
                    if (rm.rule.id == rule.id) {
                        sameId = true;
                        break;
                    }
                }
                boolean related = false;
                if (!sameId) {
                    FareRule newRule = newMatch.rule;
                    for (FareRule existing : currentGroup.rules()) {
                        if (matchesStop(existing, newRule) || matchesStop(newRule, existing)) {
                            related = true;
                            break;
                        }
                    }
                }
                if (sameId || related) {
                    // Find RuleMatch with same ruleId in the group
                    RuleMatch existingMatch = null;
                    for (RuleMatch rm : groupCollectors) {
                        if (rm.rule.id == newMatch.rule.id) {
                            existingMatch = rm;
                            break;
                        }
                    }
                    // A repeated rule extends its existing match to the new alighting stop instead
                    // of adding a second match. One rule over consecutive rides is thus priced
                    // from its first boarding stop to its last alighting stop.
                    if (existingMatch != null) {
                        existingMatch.toStop = newMatch.toStop;
                    } else {
                        groupCollectors.add(newMatch);
                    }
                    currentGroup.destination = newMatch.toStop;
                    ongoingTransfer = false;
                    continue;
                }
            }

            // Start a new group
            DistinctItemCollector ng = new DistinctItemCollector(newMatch);
            groups.add(ng);
            currentGroup = ng;
            ongoingTransfer = false;
        }

        // Resolve fares for each group
        for (DistinctItemCollector fg : groups) {
            for (RuleMatch rm : fg.matches) {
                long gf;

                // Check addon
                FareRule matched = null;
                // A match counts as an addon when its rule is an addon of another rule in the same
                // group. It is then priced only from the addon matrices, trying the alternate one
                // first when useAddonPricing is set.
                for (FareRule fr2 : fg.rules()) {
                    if (fr2.id == rm.rule.id) continue;
                    if (matchesStop(rm.rule, fr2)) {
                        matched = fr2;
                        break;
                    }
                }

                if (matched != null) {
                    FareRule ar = rm.rule;
                    int f = rm.fromStop, t = rm.toStop;
                    Long val = null;
                    if (useAddonPricing)
                        val = lookupFare(f, t, ar.alternateAddonFareMatrix);
                    if (val != null) {
                        gf = val;
                    } else {
                        Long aa = lookupFare(f, t, ar.addonFareMatrix);
                        if (aa != null) {
                            gf = aa;
                        } else {
                            AppLogger.warn("Invalid fare addon rule: " + ar.name);
                            // Returning here leaves the candidate's totalFare and fares untouched
                            // by this call, since both are written only after every group is
                            // priced.
                            return;
                        }
                    }
                } else {
                    // Ordinary rules try, in order, the alternate matrix and the alternate flat
                    // fare (both only when useAddonPricing is set), then the fare matrix, then the
                    // flat fare; the first value found is used.
                    FareRule r = rm.rule;
                    int f = rm.fromStop, t = rm.toStop;
                    Long val = null;

                    if (useAddonPricing)
                        val = lookupFare(f, t, r.alternateFareMatrix);

                    if (val != null) {
                        gf = val;
                    } else {
                        String af = (useAddonPricing && r.alternateFare.length() != 0) ? r.alternateFare : null;
                        Long adj = af != null ? parseFare(af) : null;
                        if (adj != null) {
                            gf = adj;
                        } else {
                            Long ms = lookupFare(f, t, r.fareMatrix);
                            if (ms != null) {
                                gf = ms;
                            } else {
                                Long p = (r.fare.length() == 0) ? null : parseFare(r.fare);
                                if (p != null) {
                                    gf = p;
                                } else {
                                    AppLogger.warn("Invalid fare rule: " + r.name);
                                    return;
                                }
                            }
                        }
                    }
                }

                rm.fare = gf;
            }

            // The group total is the sum of its matches' fares, in the hundredths returned by
            // parseFare.
            long totalPrice = 0L;
            for (RuleMatch rm : fg.matches)
                totalPrice += rm.fare;
            fg.total = totalPrice;
        }

        // Apply basic fare transfers
        Set<PairKey> resolved = new LinkedHashSet<>();
        long tf = 0L;
        for (int i = 0; i < groups.size() - 1; i++) {
            DistinctItemCollector left = groups.get(i);
            DistinctItemCollector right = groups.get(i + 1);
            TransferFare match = null;
            for (FareRule la : left.rules()) {
                for (FareRule ra : right.rules()) {
                    for (TransferFare conn : (List<TransferFare>) data.transferFares) {
                        if (conn.fromRuleId == la.id && conn.toRuleId == ra.id) {
                            match = conn;
                            break;
                        }
                    }
                    if (match != null) break;
                }
                if (match != null) break;
            }
            if (match != null) {
                String af = match.alternateFare;
                String ffs = match.fare;
                int key1 = match.fromRuleId;
                int key2 = match.toRuleId;
                PairKey pk = new PairKey(key1, key2);
                if (resolved.add(pk)) {
                    // tf accumulates the amounts that are subtracted from the sum of group totals.
                    long price = (useAddonPricing && af.length() > 0) ? parseFare(af) : parseFare(ffs);
                    tf += price;
                }
            }
        }

        // Set minFare
        Long minFare;
        if (groups.isEmpty()) minFare = null;
        else {
            long sum = 0L;
            for (DistinctItemCollector fg : groups) sum += fg.total;
            // Example: group totals of 300 and 250 with one transfer fare of 100 give 450. A
            // result below zero is clamped to 0, and a candidate with no rides gets null.
            minFare = Math.max(0L, sum - tf);
        }
        candidate.summary.totalFare = minFare;

        // Build fareResults
        ArrayList<FareResult> fareResults = new ArrayList<>();
        // Results are numbered from 1 in group order and list each rule id once, in the order
        // first seen.
        int resultIndex = 1;
        for (DistinctItemCollector fg : groups) {
            int o = fg.origin;
            int de = fg.destination;
            LinkedHashSet<Integer> idSet = new LinkedHashSet<>();
            ArrayList<Integer> uniqueIds = new ArrayList<>();
            for (RuleMatch rm : fg.matches) {
                if (idSet.add(rm.rule.id)) {
                    uniqueIds.add(rm.rule.id);
                }
            }
            fareResults.add(new FareResult(resultIndex++, o, de, new ArrayList<>(uniqueIds), fg.total));
        }
        candidate.fares = new ArrayList<>(fareResults);
    }

    public static long parseFare(String s) {
        // Returns the amount in hundredths. After trimming and removing commas, an optional
        // leading minus is dropped and the rest is split into a whole part and an optional
        // fractional part of at most two digits. Any malformed input logs a warning and returns 0.
        String t0 = StringSplitter.trim(s).toString();
        String mappedString = StringEquals.replace(t0, ",", "");
        if (mappedString.length() == 0) {
            AppLogger.warn("Invalid fare value: " + s);
            return 0L;
        }

        boolean neg = StringEquals.startsWith(mappedString, "-", false);
        String normalized = neg ? StringSplitter.drop(1, mappedString) : mappedString;
        List<String> parts = StringSplitter.split(normalized, new char[]{}, 0, 6);
        if (parts.size() > 2 || parts.get(0).length() == 0) {
            AppLogger.warn("Invalid fare value: " + s);
            return 0L;
        }

        String wholePart = parts.get(0);
        Long whole = StringEquals.toLongOrNull(10, wholePart);
        if (whole == null) {
            AppLogger.warn("Invalid fare value: " + s);
            return 0L;
        }

        String frac = (parts.size() == 2) ? parts.get(1) : "";
        if (frac.length() > 2) {
            AppLogger.warn("Invalid fare value: " + s);
            return 0L;
        }

        for (int i = 0; i < frac.length(); i++) {
            char c = frac.charAt(i);
            // The range '0' up to but not including ':' is exactly the ten ASCII digits.
            if (c < '0' || c >= ':') {
                AppLogger.warn("Invalid fare value: " + s);
                return 0L;
            }
        }

        java.lang.CharSequence padded;
        // The fractional part is right-padded with zeros to two digits, so a fraction of 5 counts
        // as 50 and an empty one as 0.
        if (frac.length() >= 2) {
            padded = frac.subSequence(0, frac.length());
        } else {
            StringBuilder sb = new StringBuilder(2);
            padded = sb;
            sb.append(frac);
            int pad = 2 - frac.length();
            if (1 <= pad) {
                int i = 1;
                while (true) {
                    sb.append('0');
                    if (i == pad) break;
                    i++;
                }
            }
        }
        String fracStr = padded.toString();
        long fracPart = Long.parseLong(fracStr.length() == 0 ? "0" : fracStr);
        // Example: whole part 12 and fraction 5 give 12 * 100 + 50 = 1250, or -1250 when a leading
        // minus was dropped.
        long raw = whole * 100L + fracPart;
        return neg ? -raw : raw;
    }

    public final Long lookupFare(int fromStop, int toStop, String matrixKey) {
        // An empty key means the rule has no such matrix and gives null. An unknown key logs a
        // warning and also gives null, so callers move on to the next pricing source.
        if (matrixKey.length() == 0) {
            return null;
        }
        FareMatrix matrix = (FareMatrix) ((Map) data.fareMatrices).get(matrixKey);
        if (matrix != null) {
            ArrayList stopIds = matrix.stopIds;
            int fromIdx = stopIds.indexOf(fromStop);
            int toIdx = stopIds.indexOf(toStop);
            String cell;
            // A stop missing from the matrix's stop list is treated like an empty cell, and an
            // empty cell throws IllegalStateException rather than falling back.
            if (fromIdx >= 0 && toIdx >= 0) {
                cell = (String) ((List) matrix.rows.get(fromIdx)).get(toIdx);
            } else {
                cell = "";
            }
            if (cell.length() == 0) {
                throw new IllegalStateException("Fare not found: " + matrixKey + ", from=" + fromStop + "" + toStop);
            }
            return parseFare(cell);
        }
        AppLogger.warn("Fare matrix not loaded: ".concat(matrixKey));
        return null;
    }

    public final Leg findBestTransfer(Leg node, int earliestTime, HashSet visited) {
        ArrayList<RouteCandidate> connections = findConnections(node);

        Leg best = null;
        for (RouteCandidate conn : connections) {
            // findEarliestTrip picks a trip for each candidate run, given earliestTime and
            // visited. The best segment departs earliest, with ties going to the earlier arrival;
            // null is returned when no run yields a valid segment.
            TripTime trip = RouteGraphUtils.findEarliestTrip((TransitNetwork) data.network, conn.route, conn.fromIndex, earliestTime, visited);
            if (trip != null) {
                Leg segment = createSegment(conn.route, trip, conn.fromIndex, conn.toIndex);
                if (segment != null) {
                    if (best == null
                            || segment.departure < best.departure
                            || (segment.departure == best.departure && segment.arrival < best.arrival)) {
                        best = segment;
                    }
                }
            }
        }
        return best;
    }

    // Other runs of the same line that serve the leg's stops in the same direction.
    public final ArrayList<RouteCandidate> findConnections(Leg leg) {
        ArrayList<RouteCandidate> list = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        FareData data = this.data;
        Route legRoute = RouteGraphUtils.routeById((TransitNetwork) data.network, leg.routeId);
        // Direction comes from the leg's positions: an alighting position at or after the boarding
        // one means the target stop is searched later along the route.
        boolean forward = leg.toIndex >= leg.fromIndex;
        // The stop's routes are a slice of network.stopRoutes starting at routeOffset with
        // routeCount entries; each entry gives a route and the stop's position on it.
        int offset = ((TransitNetwork) data.network).stops[leg.fromStop].routeOffset;
        int count = ((TransitNetwork) data.network).stops[leg.fromStop].routeCount;
        for (int n = 0; n < count; n++) {
            TransitNetwork network = (TransitNetwork) data.network;
            StopRouteRef ref = network.stopRoutes[offset + n];
            int routeIndex = ref.routeIndex;
            int position = ref.position;
            Route route = network.routes[routeIndex];
            if (route.lineId == legRoute.lineId) {
                int target = leg.toStop;
                int found = -1;
                if (forward) {
                    int stopCount = route.stopCount;
                    for (int p = position + 1; p < stopCount; p++) {
                        if (RouteGraphUtils.stopAt((TransitNetwork) data.network, route, p) == target) {
                            found = p;
                            break;
                        }
                    }
                } else {
                    for (int p = position - 1; p > -1; p--) {
                        if (RouteGraphUtils.stopAt((TransitNetwork) data.network, route, p) == target) {
                            found = p;
                            break;
                        }
                    }
                }
                // Only the first stop found in the search direction is kept, and the
                // route:position:found key drops repeated candidates.
                if (found >= 0 && seen.add(route.id + ":" + position + ":" + found)) {
                    list.add(new RouteCandidate(route, position, found));
                }
            }
        }
        return list;
    }

    public final String stopName(int stopId) {
        // An id outside the station list is returned as its number. Otherwise the first non-blank
        // of nameCn, nameEn and name is used, falling back to the number.
        if (stopId < 0 || stopId >= ((List) data.stations).size()) return String.valueOf(stopId);
        StationRow stop = (StationRow) ((List) data.stations).get(stopId);
        String[] candidates = new String[]{stop.nameCn, stop.nameEn, stop.name, String.valueOf(stopId)};
        for (String s : candidates) {
            if (!StringSplitter.isBlank(s)) return s;
        }
        return "";
    }
}
