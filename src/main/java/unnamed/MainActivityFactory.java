/*
 * Callback tied to one activity that the action byte selects. Action 0 returns the activity's
 * `MainViewModel`. The other actions open a legal document page and return `Unit`.
 */
package unnamed;

import cn.sytevan.sytevan.MainActivity;

public final class MainActivityFactory implements Callback {
   public final byte action;
   public final MainActivity activity;

   public MainActivityFactory(MainActivity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      MainActivity activity = this.activity;
      switch (this.action) {
         case 0: {
            // creates the activity's view model through the default provider
            ModelStore store = activity.viewModelStore();
            ModelFactory factory = activity.defaultViewModelFactory();
            ModelExtras extras = activity.defaultCreationExtras();
            ModelProvider provider = new ModelProvider(store, factory, extras);
            ClassRef modelClass = ClassRefs.of(MainViewModel.class);
            String qualifiedName = modelClass.qualifiedName();
            MainViewModel viewModel;
            if (qualifiedName != null) {
               // The key is that prefix plus the class's qualified name, so repeated calls with
               // the same store get the same stored model instead of new ones.
               viewModel = (MainViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            } else {
               // A class with no qualified name, such as a local or anonymous class, goes through
               // `Preconditions.illegalArgument` instead of the provider.
               Preconditions.illegalArgument("Local and anonymous classes can not be ViewModels");
               viewModel = null;
            }

            return viewModel;
         }
         case 1:
            // Actions 1 and 3 open the privacy document, while actions 2 and any other value open
            // the terms document.
            EntryRouter.openCityPage(activity, LegalDocument.PRIVACY);
            break;
         case 2:
            EntryRouter.openCityPage(activity, LegalDocument.TERMS);
            break;
         case 3:
            EntryRouter.openCityPage(activity, LegalDocument.PRIVACY);
            break;
         default:
            EntryRouter.openCityPage(activity, LegalDocument.TERMS);
      }

      return Unit.INSTANCE;
   }
}
