/*
 * Single-argument callback whose kind, fixed at construction, selects one of many unrelated
 * behaviors in apply. Kinds 0 and 1 are predicates: they clear a validity flag that flows to the
 * final Boolean result. Kinds 18 and 22 return true outright. The other branches update
 * graphics-node layers, set semantics properties, build fade animation specs, extract keys or
 * labels, recycle cached bitmaps or add descriptor elements. Branches that act only by side effect
 * return Unit.INSTANCE.
 */
package unnamed;

import cn.sytevan.sytevan.MainActivity;

import java.util.Map;

public final class EventHandler implements ActionCallback {

    public final byte kind;

    public EventHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first) {
        byte kind = this.kind;
        // Starts true, and only kinds 0 and 1 can clear it. They are also the only branches that
        // reach the Boolean.valueOf at the end.
        boolean valid = true;
        GraphicsLayerHandle handle = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                StationRow row = (StationRow) first;
                row.getClass();
                double latitude = row.latitude;
                double longitude = row.longitude;
                // Accepts a point only when both values are finite, latitude lies in -90..90,
                // longitude lies in -180..180, and the point is not exactly 0,0. The MAX_VALUE
                // checks reject infinities, and they reject NaN because NaN fails every
                // comparison. For example, 48.85, 2.35 passes, while 0.0, 0.0 and 91.0, 10.0 both
                // give false.
                if (Math.abs(latitude) <= Double.MAX_VALUE && Math.abs(longitude) <= Double.MAX_VALUE && -90.0 <= latitude && latitude <= 90.0
                        && -180.0 <= longitude && longitude <= 180.0 && (latitude != 0.0 || longitude != 0.0)) {
                    break;
                }
                valid = false;
                break;
            }
            case 1: {
                NearbyStation station = (NearbyStation) first;
                station.getClass();
                // A distance of 1999 is valid; 2000 or more gives false.
                if (station.distanceMeters < 2000) {
                    break;
                }
                valid = false;
                break;
            }
            case 2: {
                GraphicsNode node = (GraphicsNode) first;
                // Nodes that are not attached are left alone.
                if (!node.isAttached()) {
                    return unit;
                }
                NodeCoordinator coordinator = node.coordinator;
                // A detached coordinator is not touched. When the spec supplies a layer, the
                // coordinator only invalidates it. With no draw block, the cached draw state,
                // parameters and block are cleared before invalidating. Otherwise the state and
                // parameters are cleared, the layer is updated for the node, and only then is the
                // new draw block stored.
                if (!coordinator.detached) {
                    ActionCallback drawBlock = node.spec.drawBlock();
                    if (node.spec.layer() != null) {
                        coordinator.invalidateLayer();
                        return unit;
                    }
                    if (drawBlock == null) {
                        coordinator.drawState = null;
                        coordinator.drawParams = null;
                        coordinator.drawBlock = null;
                        coordinator.invalidateLayer();
                        return unit;
                    }
                    coordinator.drawState = null;
                    coordinator.drawParams = null;
                    coordinator.updateLayer(node, 9223372034707292159L, 0L);
                    coordinator.drawBlock = drawBlock;
                    return unit;
                }
                return unit;
            }
            case 3: {
                GraphicsNode node = (GraphicsNode) first;
                if (!node.isAttached()) {
                    return unit;
                }
                // Reattaches the cached layer for this node's key: the handle is looked up in the
                // coordinator's cache, released from the tracker, attached, then retained. A
                // missing key, cache or handle makes this a no-op.
                LayerKey key = node.layerKey;
                if (key != null) {
                    NodeCoordinator coordinator = node.coordinator;
                    LayerMap cache = coordinator.layerCache;
                    if (cache != null) {
                        handle = (GraphicsLayerHandle) cache.get(key);
                    }
                    if (handle != null) {
                        BackgroundTintHelper tracker = coordinator.layerTracker;
                        if (tracker != null) {
                            tracker.release(key);
                        }
                        coordinator.attachLayer(handle);
                        handle.retain();
                        return unit;
                    }
                    return unit;
                }
                return unit;
            }
            case 4: {
                Long l = (Long) first;
                l.getClass();
                return unit;
            }
            case 5: {
                SemanticsReceiver receiver = (SemanticsReceiver) first;
                int i = MainActivity.DEFAULT_MODE;
                receiver.getClass();
                Marker[] markers = SemanticsAccessors.properties;
                // Marks the receiver with the HEADING semantics property, using Unit as its value.
                receiver.set(SemanticsProperties.HEADING, unit);
                return unit;
            }
            case 6: {
                ((SemanticsReceiver) first).getClass();
                return unit;
            }
            case 7: {
                ((SemanticsReceiver) first).getClass();
                return unit;
            }
            case 8: {
                ((SemanticsReceiver) first).getClass();
                return unit;
            }
            case 9: {
                ContentScope scope = (ContentScope) first;
                scope.getClass();
                // Enter and exit use the same tween(150, 6, null) spec, so the fades are
                // symmetric. The pair is then applied with a size spec keyed by a CompositionKey
                // of kind 15.
                EnterSpec enter = Transitions.fadeIn(CoroutineLaunch.tween(150, 6, null), 2);
                ExitSpec exit = Transitions.fadeOut(CoroutineLaunch.tween(150, 6, null), 2);
                SourceHolder transform = new SourceHolder(enter, exit);
                CompositionKey key = new CompositionKey((byte) 15);
                return scope.using(transform, new SizeSpec(key));
            }
            case 10: {
                ScreenEvent event = (ScreenEvent) first;
                event.getClass();
                // Wraps the single event in a one-element list.
                return IndexOverflow.singletonList(event);
            }
            case 11: {
                SizeHolder size = (SizeHolder) first;
                return unit;
            }
            case 12: {
                ((MetroOpening) first).getClass();
                // Every opening gets the same constant label, whatever its fields.
                return "opening";
            }
            case 13: {
                ((SemanticsReceiver) first).getClass();
                return unit;
            }
            case 14: {
                MetroOpening opening = (MetroOpening) first;
                opening.getClass();
                // Builds a per-item key from the "item:" prefix and the opening's id.
                return Formatter2.concat("item:", opening.id);
            }
            case 15: {
                Map.Entry entry = (Map.Entry) first;
                entry.getClass();
                // Kinds 15 and 16 behave identically: each unwraps a map entry to its CacheEntry3
                // value.
                return (CacheEntry3) entry.getValue();
            }
            case 16: {
                Map.Entry entry = (Map.Entry) first;
                entry.getClass();
                return (CacheEntry3) entry.getValue();
            }
            case 17: {
                CacheEntry3 entry = (CacheEntry3) first;
                entry.getClass();
                // Frees the bitmap's pixel memory, so the entry's bitmap must not be drawn after
                // this.
                entry.bitmap.recycle();
                return unit;
            }
            case 18: {
                first.getClass();
                return Boolean.TRUE;
            }
            case 19: {
                Long l = (Long) first;
                // Returns the same Long; unboxing it only forces a null check.
                l.longValue();
                return l;
            }
            case 20: {
                return ((TileInfo) first).key;
            }
            case 21: {
                RankEntry rank = (RankEntry) first;
                rank.getClass();
                return rank.entry.id;
            }
            case 22: {
                StateValue value = (StateValue) first;
                return Boolean.TRUE;
            }
            case 23: {
                // Delegates to SemanticsAccessors.applyDefaults for the receiver.
                SemanticsAccessors.applyDefaults((SemanticsReceiver) first);
                return unit;
            }
            case 24: {
                SemanticsReceiver receiver = (SemanticsReceiver) first;
                Marker[] markers = SemanticsAccessors.properties;
                // Marks the receiver as a selectable group, with Unit as the value.
                receiver.set(SemanticsProperties.SELECTABLE_GROUP, unit);
                return unit;
            }
            case 25: {
                ((SemanticsReceiver) first).getClass();
                return unit;
            }
            case 26: {
                IntervalValue interval = (IntervalValue) first;
                // Writes the interval in half-open form; start 3 and end 7 give "[3, 7)".
                return Formatter2.concatAll("[", interval.start, ", ", interval.end, ")");
            }
            case 27: {
                ItemSource source = (ItemSource) first;
                return new ItemAdapter(source);
            }
            default: {
                // Adds a string-typed "type" element and a "value" element whose descriptor is
                // built under the name "Any" with no children. Execution then continues into case
                // 28 and returns Unit.
                DescriptorBuilder builder = (DescriptorBuilder) first;
                builder.element("type", StringSerializer.descriptor);
                builder.element("value", MutableStates.buildDescriptor("Any", new Descriptor[0]));
            }
            case 28:
                return unit;
        }
        // Only kinds 0 and 1 leave the switch by break, so only they return this flag.
        return Boolean.valueOf(valid);
    }
}
