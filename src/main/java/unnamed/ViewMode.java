/*
 * Three view modes; serializerProvider is built at class load by RankingUtils.create with
 * LazyMode.PUBLICATION and a mode 7 Serializer.
 */
package unnamed;

@SerializableType
public enum ViewMode {
    DETAIL,
    METRO,
    NETWORK;

    public static final ViewModeCompanion Companion = new ViewModeCompanion();

    public static final InputMethodProvider serializerProvider = RankingUtils.create(LazyMode.PUBLICATION, new Serializer((byte) 7));

    ViewMode() {
    }
}
