/*
 * Builds, once at class load, a map of ColorModel converters with one entry each for base to base,
 * base to alternate, and alternate to base.
 */
package unnamed;

public abstract class TransitionTables {
   public static final IntKeyMap transitions;

   static {
      // Converters keyed by the packed ids of their source and target models
      ColorModel base = ColorModels.BASE;
      int baseId = base.id;
      IdentityConverter defaultTransition = new IdentityConverter(base, base, 1);
      int sourceId = base.id;
      ColorModel defaultState = ColorModels.ALTERNATE;
      // Every key is target id << 6 | source id. For example, source id 1 and target id 2 give 2
      // << 6 | 1 = 129.
      int toAlternateKey = defaultState.id << 6 | sourceId;
      ModelConverter toAlternate = new ModelConverter(base, defaultState, 0);
      int fromAlternateKey = defaultState.id | sourceId << 6;
      ModelConverter fromAlternate = new ModelConverter(defaultState, base, 0);
      IntKeyMap empty = IntKeyMaps.EMPTY;
      IntKeyMap map = new IntKeyMap();
      // The base-to-base key puts the same id in both halves and maps to an identity converter.
      map.put(baseId | baseId << 6, defaultTransition);
      map.put(toAlternateKey, toAlternate);
      map.put(fromAlternateKey, fromAlternate);
      transitions = map;
   }
}
