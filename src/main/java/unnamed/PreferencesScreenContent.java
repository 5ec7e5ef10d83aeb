/*
 * Builds a preferences list by adding four keyed items to the given scope in a fixed order:
 * settings, metro, support and footer. Each item wraps a panel made from the stored labels,
 * actions and theme inside a compose lambda with its own constant key. The constructor only stores
 * values, and buildSettings is the one place they are read.
 */
package unnamed;

public final class PreferencesScreenContent implements ComposeFunction1 {
    public final String settingsLabel;
    public final Action settingsState;
    public final String settingsKey;
    public final Action settingsAction;
    public final String settingsHint;
    public final Action settingsToggle;
    public final ComposeLambda theme;
    public final Action metroState;
    public final Action metroAction;
    public final Action metroHint;
    public final Action supportState;
    public final Action supportAction;
    public final Action supportHint;
    public final Action supportExtra;
    public final Action supportFlags;
    public final Action supportLink;
    public final Action supportIcon;
    public final Action supportOwner;

    /**
     * The second parameter is never stored. The three strings come last in the parameter list,
     * even though the fields pair them with the settings actions.
     */
    public PreferencesScreenContent(ComposeLambda theme, Action ignoredAction, Action settingsState,
                                    Action settingsAction, Action settingsToggle, Action metroState,
                                    Action metroAction, Action metroHint, Action supportState,
                                    Action supportAction, Action supportHint, Action supportExtra,
                                    Action supportFlags, Action supportLink, Action supportIcon,
                                    Action supportOwner,
                                    String settingsLabel, String settingsKey, String settingsHint) {
        this.settingsLabel = settingsLabel;
        this.settingsState = settingsState;
        this.settingsKey = settingsKey;
        this.settingsAction = settingsAction;
        this.settingsHint = settingsHint;
        this.settingsToggle = settingsToggle;
        this.theme = theme;
        this.metroState = metroState;
        this.metroAction = metroAction;
        this.metroHint = metroHint;
        this.supportState = supportState;
        this.supportAction = supportAction;
        this.supportHint = supportHint;
        this.supportExtra = supportExtra;
        this.supportFlags = supportFlags;
        this.supportLink = supportLink;
        this.supportIcon = supportIcon;
        this.supportOwner = supportOwner;
    }

    @Override
    public Object buildSettings(Object rawScope) {
        ComposerScope scope = (ComposerScope) rawScope;
        // getClass() acts as a null check on the scope, so a null scope throws
        // NullPointerException before any item is added.
        scope.getClass();
        SettingsPanel settings = new SettingsPanel(settingsLabel, settingsState, settingsKey,
                settingsAction, settingsHint, settingsToggle, theme, (byte) 0);
        // Each item uses a distinct string key and a distinct integer lambda key, and every
        // addItem call passes 2 as its last argument. Changing a key changes which item the scope
        // treats as the same entry.
        ComposerScope.addItem(scope, "settings",
                new ComposeLambda(1668522415, true, settings), 2);

        MetroPanel metro = new MetroPanel(metroState, metroAction, metroHint, (byte) 0);
        ComposerScope.addItem(scope, "metro",
                new ComposeLambda(1972111718, true, metro), 2);

        SupportPanel support = new SupportPanel(supportState, supportAction, supportHint,
                supportExtra, supportFlags, supportLink, supportIcon, supportOwner);
        ComposerScope.addItem(scope, "support",
                new ComposeLambda(1723195623, true, support), 2);

        // The footer panel takes no stored state, only a variant byte.
        FooterPanel footer = new FooterPanel((byte) 5);
        ComposerScope.addItem(scope, "footer",
                new ComposeLambda(1474279528, true, footer), 2);

        // The unit result carries nothing; the work done is the items added to the scope.
        return EmptyResult.INSTANCE;
    }
}
