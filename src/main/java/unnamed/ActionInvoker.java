/*
 * Adapts a composable content call to a two-argument function. The constructor captures a view
 * model, the search and loading flags and five callbacks. invoke passes them, with the Composer it
 * receives, to Alignment2.content and returns Unit.
 */
package unnamed;

public final class ActionInvoker implements SuspendFunction2 {
   public final AppListViewModel viewModel;
   public final boolean isSearchMode;
   public final boolean isLoading;
   /**
    * onSearchToggle and onSettingsClick are no-argument Callbacks, while the three item actions
    * below are ActionCallbacks that take an argument.
    */
   public final Callback onSearchToggle;
   public final ActionCallback onItemClicked;
   public final ActionCallback onBookmarkToggle;
   public final ActionCallback onToggleEnabled;
   public final Callback onSettingsClick;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The change flags handed on are derived from ComposeUtils.changedFlags(9) on every call.
      int changedFlags = ComposeUtils.changedFlags(9);
      Alignment2.content(this.viewModel, this.isSearchMode, this.isLoading, this.onSearchToggle, this.onItemClicked, this.onBookmarkToggle, this.onToggleEnabled, this.onSettingsClick, composer, changedFlags);
      return Unit.INSTANCE;
   }

   public ActionInvoker(AppListViewModel viewModel, boolean isSearchMode, boolean isLoading, Callback onSearchToggle, ActionCallback onItemClicked, ActionCallback onBookmarkToggle, ActionCallback onToggleEnabled, Callback onSettingsClick, int changed) {
      this.viewModel = viewModel;
      this.isSearchMode = isSearchMode;
      this.isLoading = isLoading;
      this.onSearchToggle = onSearchToggle;
      this.onItemClicked = onItemClicked;
      this.onBookmarkToggle = onBookmarkToggle;
      this.onToggleEnabled = onToggleEnabled;
      this.onSettingsClick = onSettingsClick;
   }
}
