/*
 * Hosts the app's Compose UI in an activity whose base context is rebuilt from the stored language
 * and theme before anything else runs. onCreate removes the internal restart flag, reads the
 * stored privacy state and initializes AppRuntime. It then installs the composable content,
 * reusing a ComposeView already in the content frame or attaching a new one. Finally it starts the
 * view model's data load once. isResumed is a mutable state set true in onResume and false in
 * onPause.
 */
package cn.sytevan.sytevan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;

import com.jalvovia.sytevan.R;

import java.util.Locale;

import unnamed.AppLinks;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.AppRuntime;
import unnamed.AppListViewModel;
import unnamed.AppTrace;
import unnamed.Callback;
import unnamed.ComponentActivity;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeLayoutParams;
import unnamed.ComposeView;
import unnamed.Composer;
import unnamed.ContentLambda22;
import unnamed.CoroutineLaunch;
import unnamed.Empty;
import unnamed.InitDataCoroutine;
import unnamed.InputMethodProvider;
import unnamed.LazyMode;
import unnamed.LoadState;
import unnamed.LocaleRefreshLambda;
import unnamed.MainActivityFactory;
import unnamed.MathUtils;
import unnamed.MetroHelpers;
import unnamed.MutableState2;
import unnamed.MutableStates;
import unnamed.PrivacyState;
import unnamed.RankingUtils;
import unnamed.RestartLambda;
import unnamed.RouteUiKt;
import unnamed.ScopeUpdate;
import unnamed.SiteLanguage;
import unnamed.StringResources;
import unnamed.ViewTreeViewModelStoreOwner;

public final class MainActivity extends ComponentActivity {
   public static final int $stable;
   public final MutableState2 isResumed;
   /**
    * Holds the AppListViewModel built by MainActivityFactory; getViewModel reads it through
    * getValue and casts the result.
    */
   public final InputMethodProvider viewModelLazy;

   static {
      $stable = 0;
   }

   public MainActivity() {
      this.isResumed = MutableStates.mutableStateOf(Boolean.FALSE);
      MainActivityFactory factory = new MainActivityFactory(this, (byte) 0);
      this.viewModelLazy = RankingUtils.createSorter(LazyMode.NONE, factory);
   }

   @Override
   public final void attachBaseContext(Context newBase) {
      newBase.getClass();
      SiteLanguage lang = AppPrefs.getAppLanguage(newBase);
      // Copies the incoming configuration, so only the locales and, if needed, the night mode bits
      // differ from it.
      Configuration config = new Configuration(newBase.getResources().getConfiguration());
      // Uses a single-entry locale list built from the stored language tag, so no fallback locales
      // follow it.
      LocaleList localeList = new LocaleList(new Locale[]{Locale.forLanguageTag(lang.localeTag)});
      config.setLocales(localeList);
      Number uiModeType;
      // Ordinal 0 leaves uiMode as the system reports it; 1 and 2 force
      // Configuration.UI_MODE_NIGHT_NO (16) and UI_MODE_NIGHT_YES (32).
      switch (AppPrefs.getAppTheme(newBase).ordinal()) {
         case 0:
            // Follow the system night mode
            uiModeType = null;
            break;
         case 1:
            uiModeType = 16;
            break;
         case 2:
            uiModeType = 32;
            break;
         default:
            AppLogger.fail();
            return;
      }

      if (uiModeType != null) {
         // 0x30 is UI_MODE_NIGHT_MASK. For example, uiMode 0x21 with t = 16 gives 0x21 & ~0x30 =
         // 0x01, then 0x01 | 0x10 = 0x11, which keeps the UI mode type bits.
         int t = uiModeType.intValue();
         // Replace only the night mode bits
         config.uiMode = config.uiMode & ~0x30 | t;
      }

      // Also makes this list the process default, so Locale-based formatting outside this context
      // matches the chosen language.
      LocaleList.setDefault(localeList);
      // Super attaches this rebuilt context, so resources this activity loads resolve with the new
      // locale and night mode.
      Context configContext = newBase.createConfigurationContext(config);
      super.attachBaseContext(configContext);
   }

   /**
    * Composable that remembers a LocaleRefreshLambda built from isResumed and this activity and
    * hands it to RouteUiKt.TopBarContent, rebuilding the lambda only when either input changes.
    */
   public final void LocaleEffect(int $changed, Composer $composer, boolean isResumed) {
      $composer.startRestartGroup(-1348724210);
      // Bits 1-3 record isResumed (4 changed, 2 same) and bits 4-6 record this activity (32
      // changed, 16 same), merged with the caller's $changed bits. With both unchanged and
      // $changed 0, dirty is 18, so dirty & 19 equals 18 and the second shouldExecute argument is
      // false.
      int dirty = ($composer.changed(isResumed) ? 4 : 2) | $changed | ($composer.changed(this) ? 32 : 16);
      if ($composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         boolean invalid = (dirty & 14) == 4 | $composer.changed(this);
         Object effect = $composer.rememberedValue();
         // Empty.INSTANCE means nothing has been remembered at this slot yet, so the first
         // composition always creates the lambda.
         if (invalid || effect == Empty.INSTANCE) {
            effect = new LocaleRefreshLambda(isResumed, this, (byte) 2);
            $composer.updateRememberedValue(effect);
         }
         RouteUiKt.TopBarContent((Callback) effect, $composer);
      } else {
         $composer.skipToGroupEnd();
      }

      // A non-null scope receives a RestartLambda holding this activity, isResumed and $changed,
      // so the group can be run again with the same arguments.
      ScopeUpdate scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RestartLambda(this, isResumed, $changed, (byte) 2);
      }
   }

   /**
    * Swallows a RuntimeException or LinkageError from AppRuntime.init, so onCreate continues even
    * when initialization throws.
    */
   public final void initAppRuntime() {
      try {
         int runtimeState = AppRuntime.$stable;
         Context applicationContext = getApplicationContext();
         applicationContext.getClass();
         AppRuntime.init(applicationContext);
      } catch (RuntimeException | LinkageError e) {
      }
   }

   public final AppListViewModel getViewModel() {
      return (AppListViewModel) this.viewModelLazy.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppTrace trace = AppLinks.trace;
      Intent intent = getIntent();
      intent.getClass();
      intent.getBooleanExtra("cn.sytevan.sytevan.INTERNAL_RESTART", false);
      // Removes the internal restart flag from the intent, so later reads of getIntent no longer
      // see it.
      intent.removeExtra("cn.sytevan.sytevan.INTERNAL_RESTART");
      int runtimeState = AppRuntime.$stable;
      // The privacy state is read once here and captured by the content lambda.
      PrivacyState p = AppPrefs.getPrivacy(this);
      this.initAppRuntime();
      ContentLambda22 content = new ContentLambda22(this, p, (byte) 21);
      ComposableLambdaImpl composableContent = new ComposableLambdaImpl(1344061623, true, content);
      ViewGroup.LayoutParams fillParams = ComposeLayoutParams.fillParams;
      // Reuses a ComposeView already at child 0 of the content frame, replacing its content
      // instead of adding a second view.
      View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeView existingView;
      if (childAt instanceof ComposeView) {
         existingView = (ComposeView) childAt;
      } else {
         existingView = null;
      }

      if (existingView != null) {
         existingView.setParentCompositionContext(null);
         existingView.setContent(composableContent);
      } else {
         ComposeView composeView = new ComposeView(this);
         composeView.setParentCompositionContext(null);
         composeView.setContent(composableContent);
         View decorView = this.getWindow().getDecorView();
         // Each owner tag goes on the decor view only when no owner is found there. The tags are
         // set before setContentView attaches the new ComposeView, so it can find this activity as
         // its lifecycle, view model store and saved state owner.
         if (StringResources.findLifecycleOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
         }

         if (ViewTreeViewModelStoreOwner.findStoreOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
         }

         if (MathUtils.findRegistryOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
         }

         this.setContentView(composeView, ComposeLayoutParams.fillParams);
      }

      AppListViewModel viewModel = this.getViewModel();
      Context applicationContext = getApplicationContext();
      applicationContext.getClass();
      viewModel.getClass();
      // Start loading data once, while nothing has been loaded yet
      if (viewModel.initJob == null && (LoadState) viewModel.loadState.getValue() == LoadState.Loading) {
         // Passes the application context, not the activity, to the coroutine. initJob is set
         // right away, so a later onCreate that sees the same view model does not launch a second
         // load.
         Context appContext = applicationContext.getApplicationContext();
         viewModel.initJob = CoroutineLaunch.launch(MetroHelpers.viewModelScope(viewModel), null, null, new InitDataCoroutine(appContext, viewModel, null, (byte) 1), 3);
      }
   }

   @Override
   public final void onPause() {
      // Cleared before super.onPause and set after super.onResume, so isResumed is true only while
      // the activity is fully resumed.
      this.isResumed.setValue(Boolean.FALSE);
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.isResumed.setValue(Boolean.TRUE);
   }

   @Override
   public final void onDestroy() {
      int runtimeState = AppRuntime.$stable;
      this.isChangingConfigurations();
      super.onDestroy();
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      int runtimeState = AppRuntime.$stable;
   }
}
