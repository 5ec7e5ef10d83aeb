/*
 * Gives ConfigProvider implementers one static mutable state, created holding a ValueHolder of 0.
 */
package unnamed;

public abstract class ConfigHolder4 implements ConfigProvider {
    public static final MutableState2 defaultValue = MutableStates.mutableStateOf(new ValueHolder(0));
}
