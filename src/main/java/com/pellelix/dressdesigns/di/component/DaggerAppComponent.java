/*
 * Builds the app's object graph and hands objects to the application, its main activity and seven
 * fragments. builder() takes the Application, and build() creates the component, whose initialize
 * chains providers from that Application down to one cached DataManager. inject(DressDesigns)
 * gives the app a dispatcher keyed by activity class. That dispatcher creates a
 * MainActivitySubcomponent for each MainActivity, which injects the activity's view model and a
 * second dispatcher keyed by fragment class. Each fragment subcomponent builds a fresh view model
 * from the shared DataManager and gives the fragment a ViewModelProvider.Factory for it, so the
 * activity must be injected before its fragments.
 */
package com.pellelix.dressdesigns.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pellelix.dressdesigns.DressDesigns;
import com.pellelix.dressdesigns.DressDesigns_MembersInjector;
import com.pellelix.dressdesigns.data.AppDataManager;
import com.pellelix.dressdesigns.data.AppDataManager_Factory;
import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.data.sources.db.AppDatabase;
import com.pellelix.dressdesigns.data.sources.db.AppDbHelper;
import com.pellelix.dressdesigns.data.sources.db.AppDbHelper_Factory;
import com.pellelix.dressdesigns.data.sources.db.DbHelper;
import com.pellelix.dressdesigns.data.sources.local.AppLocalHelper;
import com.pellelix.dressdesigns.data.sources.local.AppLocalHelper_Factory;
import com.pellelix.dressdesigns.data.sources.local.LocalHelper;
import com.pellelix.dressdesigns.data.sources.network.ApiHelper;
import com.pellelix.dressdesigns.data.sources.network.AppApiHelper;
import com.pellelix.dressdesigns.data.sources.network.AppApiHelper_Factory;
import com.pellelix.dressdesigns.data.sources.prefs.AppPreferencesHelper;
import com.pellelix.dressdesigns.data.sources.prefs.AppPreferencesHelper_Factory;
import com.pellelix.dressdesigns.data.sources.prefs.PreferencesHelper;
import com.pellelix.dressdesigns.di.builder.ActivityBuilder_BindMainActivity;
import com.pellelix.dressdesigns.di.module.AppModule;
import com.pellelix.dressdesigns.di.module.AppModule_ProvideApiHelperFactory;
import com.pellelix.dressdesigns.di.module.AppModule_ProvideAppDatabaseFactory;
import com.pellelix.dressdesigns.di.module.AppModule_ProvideContextFactory;
import com.pellelix.dressdesigns.di.module.AppModule_ProvideDataManagerFactory;
import com.pellelix.dressdesigns.di.module.AppModule_ProvideDatabaseNameFactory;
import com.pellelix.dressdesigns.di.module.AppModule_ProvideDbHelperFactory;
import com.pellelix.dressdesigns.di.module.AppModule_ProvideLocalHelperFactory;
import com.pellelix.dressdesigns.di.module.AppModule_ProvidePreferenceNameFactory;
import com.pellelix.dressdesigns.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.pellelix.dressdesigns.di.module.AppModule_ProvideSchedulerProviderFactory;
import com.pellelix.dressdesigns.ui.main.MainActivity;
import com.pellelix.dressdesigns.ui.main.MainActivityModule;
import com.pellelix.dressdesigns.ui.main.MainActivityModule_ProvideMainViewModelFactory;
import com.pellelix.dressdesigns.ui.main.MainActivity_MembersInjector;
import com.pellelix.dressdesigns.ui.main.MainViewModel;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragment;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragmentModule;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragmentModule_BrandsViewModelFactory;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragmentModule_ProvideBrandsViewModelFactory;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragmentProvider_ProvideBrandsFragmentFactory;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragment_MembersInjector;
import com.pellelix.dressdesigns.ui.main.brands.BrandsViewModel;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragment;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragmentModule;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragmentModule_DetailViewModelFactory;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragmentModule_ProvideDetailViewModelFactory;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragmentProvider_ProvideDetailFragmentFactory;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragment_MembersInjector;
import com.pellelix.dressdesigns.ui.main.detail.DetailViewModel;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragment;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragmentModule;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragmentModule_ExploreViewModelFactory;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragmentModule_ProvideExploreViewModelFactory;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragmentProvider_ProvideExploreFragmentFactory;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragment_MembersInjector;
import com.pellelix.dressdesigns.ui.main.explore.ExploreViewModel;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragment;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragmentModule;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragmentModule_FavouritesViewModelFactory;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragmentModule_ProvideFavouritesViewModelFactory;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragmentProvider_ProvideFavouritesFragmentFactory;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragment_MembersInjector;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesViewModel;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragment;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragmentModule;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragmentModule_FeedsViewModelFactory;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragmentModule_ProvideFeedsViewModelFactory;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragmentProvider_ProvideFeedsFragmentFactory;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragment_MembersInjector;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsViewModel;
import com.pellelix.dressdesigns.ui.main.home.HomeFragment;
import com.pellelix.dressdesigns.ui.main.home.HomeFragmentModule;
import com.pellelix.dressdesigns.ui.main.home.HomeFragmentModule_HomeViewModelFactory;
import com.pellelix.dressdesigns.ui.main.home.HomeFragmentModule_ProvideHomeViewModelFactory;
import com.pellelix.dressdesigns.ui.main.home.HomeFragmentProvider_ProvideHomeFragmentFactory;
import com.pellelix.dressdesigns.ui.main.home.HomeFragment_MembersInjector;
import com.pellelix.dressdesigns.ui.main.home.HomeViewModel;
import com.pellelix.dressdesigns.ui.main.profile.ProfileFragment;
import com.pellelix.dressdesigns.ui.main.profile.ProfileFragmentModule;
import com.pellelix.dressdesigns.ui.main.profile.ProfileFragmentModule_ProfileViewModelFactory;
import com.pellelix.dressdesigns.ui.main.profile.ProfileFragmentModule_ProvideProfileViewModelFactory;
import com.pellelix.dressdesigns.ui.main.profile.ProfileFragmentProvider_ProvideProfileFragmentFactory;
import com.pellelix.dressdesigns.ui.main.profile.ProfileFragment_MembersInjector;
import com.pellelix.dressdesigns.ui.main.profile.ProfileViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings are silenced because providers typed to one specific
 * subcomponent builder are cast to raw Provider before being put into maps whose values are typed
 * as providers of AndroidInjector.Factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Kept after construction because the main view model and every fragment view model call the
  // scheduler provider method on this module directly each time, with no cached provider in
  // between.
  private final AppModule appModule;

  // Not cached: every get returns a new MainActivitySubcomponentBuilder, so each MainActivity
  // instance is seeded into its own builder and its own subcomponent.
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  // Returns the exact Application passed to Builder.application; it is the root that the context
  // and every helper below are derived from.
  private Provider<Application> applicationProvider;

  // Cached context shared by the database, preferences, api and local helpers and by the data
  // manager.
  private Provider<Context> provideContextProvider;

  // Not wrapped in DoubleCheck, so each get calls the module method again. Its only reader is the
  // cached database provider, which in practice asks for it once per component.
  private Provider<String> provideDatabaseNameProvider;

  // Cached, so a single AppDatabase is opened for the component's lifetime no matter how many
  // consumers ask.
  private Provider<AppDatabase> provideAppDatabaseProvider;

  // The concrete helper and the DbHelper binding derived from it are each cached, giving one
  // instance per layer for the component's lifetime.
  private Provider<AppDbHelper> appDbHelperProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  // Same shape as the database name: uncached, read by the cached preferences helper factory.
  private Provider<String> providePreferenceNameProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<AppLocalHelper> appLocalHelperProvider;

  private Provider<LocalHelper> provideLocalHelperProvider;

  // Cached concrete manager built from the context and the four helper bindings above.
  private Provider<AppDataManager> appDataManagerProvider;

  // Cached DataManager binding: the main view model and all seven fragment view models receive
  // this same instance.
  private Provider<DataManager> provideDataManagerProvider;

  // Private so components are only made through Builder.build, which has already checked that the
  // Application is present.
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    // The module is stored as well as passed on, because initialize uses it only to build
    // factories while the view model methods call it later.
    this.appModule = appModuleParam;
    initialize(appModuleParam, applicationParam);

  }

  // Entry point for creating the component; the caller must set an Application before build.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Only MainActivity is registered at this level, so the activity dispatcher finds a factory for
  // no other activity class.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // singletonMap suffices because there is exactly one entry; the raw cast lets the specific
    // builder provider stand as a provider of AndroidInjector.Factory.
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  // Builds a new dispatcher on each call. The string-keyed map is empty, so lookups go only by the
  // class keys from the map above.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Assigns the providers in dependency order: each factory captures the provider fields it needs
  // at creation time, so a field read before it is assigned would be captured as null. For example
  // provideAppDatabaseProvider needs provideDatabaseNameProvider and provideContextProvider to be
  // set on the two lines before it.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // Anonymous provider so that each get makes a fresh builder; a shared builder would carry one
    // activity's seed instance over into the next build.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    // Wraps the given object as a provider that hands back that same object; no caching wrapper is
    // needed.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck computes the value on the first get and then returns it on every later get, with
    // locking so concurrent first calls still produce one instance.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
    // Left uncached, matching the field comment above.
    this.provideDatabaseNameProvider = AppModule_ProvideDatabaseNameFactory.create(appModuleParam);
    // Depends on the name and the context, which are both assigned above; the database is created
    // lazily on the first get, not here.
    this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(appModuleParam, provideDatabaseNameProvider, provideContextProvider));
    // The concrete database helper reads the cached database provider.
    this.appDbHelperProvider = DoubleCheck.provider(AppDbHelper_Factory.create(provideAppDatabaseProvider));
    // The DbHelper binding is derived from the concrete helper and cached again, so the interface
    // view is fixed after its first lookup.
    this.provideDbHelperProvider = DoubleCheck.provider(AppModule_ProvideDbHelperFactory.create(appModuleParam, appDbHelperProvider));
    // Like the database name, this provider is uncached and consumed by one cached factory.
    this.providePreferenceNameProvider = AppModule_ProvidePreferenceNameFactory.create(appModuleParam);
    // The preferences helper needs both the context and the preference name.
    this.appPreferencesHelperProvider = DoubleCheck.provider(AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider));
    // Binds the concrete preferences helper to the PreferencesHelper type and caches the result.
    this.providePreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferencesHelperFactory.create(appModuleParam, appPreferencesHelperProvider));
    // The api helper is built from the context alone.
    this.appApiHelperProvider = DoubleCheck.provider(AppApiHelper_Factory.create(provideContextProvider));
    this.provideApiHelperProvider = DoubleCheck.provider(AppModule_ProvideApiHelperFactory.create(appModuleParam, appApiHelperProvider));
    // The local helper is built from the context alone, like the api helper.
    this.appLocalHelperProvider = DoubleCheck.provider(AppLocalHelper_Factory.create(provideContextProvider));
    this.provideLocalHelperProvider = DoubleCheck.provider(AppModule_ProvideLocalHelperFactory.create(appModuleParam, appLocalHelperProvider));
    // Combines the context with all four helper bindings, so this line must stay after all of
    // them. Nothing is built until the first get on the data manager chain, which first happens
    // during MainActivity injection.
    this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(provideContextProvider, provideDbHelperProvider, providePreferencesHelperProvider, provideApiHelperProvider, provideLocalHelperProvider));
    // Last link of the chain; the inner subcomponents reach it through this field.
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(appModuleParam, appDataManagerProvider));
  }

  // Called by the application once the component is built; it only sets the activity dispatcher on
  // the app.
  @Override
  public void inject(DressDesigns app) {
    injectDressDesigns(app);
  }

  // Gives the app a newly built activity dispatcher and returns the same instance; inject ignores
  // the return value.
  private DressDesigns injectDressDesigns(DressDesigns instance) {
    DressDesigns_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  // Collects the Application and produces the component; the module is not supplied by callers.
  private static final class Builder implements AppComponent.Builder {
    /**
     * No method of this builder assigns it, so build always creates a default AppModule.
     */
    private AppModule appModule;

    private Application application;

    /**
     * Rejects null at once through checkNotNull, so a missing Application surfaces here rather
     * than later in build.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build(

    ) {
      // Falls back to a module created with its no-argument constructor.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Fails if application(...) was never called, so no component can exist without an
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build makes a new component with new caches; two components do not share a
      // DataManager.
      return new DaggerAppComponent(appModule, application);
    }
  }

  // Inner class so the subcomponent it builds, also inner, can reach the root's DataManager
  // provider and module.
  private final class MainActivitySubcomponentBuilder extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    /**
     * Never set by this builder, so build always supplies a new MainActivityModule.
     */
    private MainActivityModule mainActivityModule;

    /**
     * Must be provided through seedInstance before build; build fails when it is absent.
     */
    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build(

    ) {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      // Checks that seedInstance was called; otherwise building the activity subcomponent fails.
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(mainActivityModule, seedInstance);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Null is rejected when the seed is given, not when build runs.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // One instance per MainActivity. It injects the activity and holds the seven fragment builder
  // providers that its fragment dispatcher uses.
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private final MainActivityModule mainActivityModule;

    /**
     * Each of the seven fragment builder providers below returns a new builder per get, so each
     * fragment instance is seeded separately.
     */
    private Provider<HomeFragmentProvider_ProvideHomeFragmentFactory.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

    private Provider<ExploreFragmentProvider_ProvideExploreFragmentFactory.ExploreFragmentSubcomponent.Builder> exploreFragmentSubcomponentBuilderProvider;

    private Provider<BrandsFragmentProvider_ProvideBrandsFragmentFactory.BrandsFragmentSubcomponent.Builder> brandsFragmentSubcomponentBuilderProvider;

    private Provider<FeedsFragmentProvider_ProvideFeedsFragmentFactory.FeedsFragmentSubcomponent.Builder> feedsFragmentSubcomponentBuilderProvider;

    private Provider<FavouritesFragmentProvider_ProvideFavouritesFragmentFactory.FavouritesFragmentSubcomponent.Builder> favouritesFragmentSubcomponentBuilderProvider;

    private Provider<DetailFragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.Builder> detailFragmentSubcomponentBuilderProvider;

    private Provider<ProfileFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;

    /**
     * Runs when the activity dispatcher builds this subcomponent for one MainActivity.
     */
    private MainActivitySubcomponentImpl(MainActivityModule mainActivityModuleParam,
        MainActivity mainActivity) {
      this.mainActivityModule = mainActivityModuleParam;
      initialize(mainActivityModuleParam, mainActivity);

    }

    /**
     * The seven providers assigned here do not depend on one another or on root state, so their
     * order does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityModule mainActivityModuleParam,
        final MainActivity mainActivity) {
      this.homeFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentProvider_ProvideHomeFragmentFactory.HomeFragmentSubcomponent.Builder>() {
        @Override
        public HomeFragmentProvider_ProvideHomeFragmentFactory.HomeFragmentSubcomponent.Builder get(
            ) {
          return new HomeFragmentSubcomponentBuilder();
        }
      };
      this.exploreFragmentSubcomponentBuilderProvider = new Provider<ExploreFragmentProvider_ProvideExploreFragmentFactory.ExploreFragmentSubcomponent.Builder>() {
        @Override
        public ExploreFragmentProvider_ProvideExploreFragmentFactory.ExploreFragmentSubcomponent.Builder get(
            ) {
          return new ExploreFragmentSubcomponentBuilder();
        }
      };
      this.brandsFragmentSubcomponentBuilderProvider = new Provider<BrandsFragmentProvider_ProvideBrandsFragmentFactory.BrandsFragmentSubcomponent.Builder>() {
        @Override
        public BrandsFragmentProvider_ProvideBrandsFragmentFactory.BrandsFragmentSubcomponent.Builder get(
            ) {
          return new BrandsFragmentSubcomponentBuilder();
        }
      };
      this.feedsFragmentSubcomponentBuilderProvider = new Provider<FeedsFragmentProvider_ProvideFeedsFragmentFactory.FeedsFragmentSubcomponent.Builder>() {
        @Override
        public FeedsFragmentProvider_ProvideFeedsFragmentFactory.FeedsFragmentSubcomponent.Builder get(
            ) {
          return new FeedsFragmentSubcomponentBuilder();
        }
      };
      this.favouritesFragmentSubcomponentBuilderProvider = new Provider<FavouritesFragmentProvider_ProvideFavouritesFragmentFactory.FavouritesFragmentSubcomponent.Builder>() {
        @Override
        public FavouritesFragmentProvider_ProvideFavouritesFragmentFactory.FavouritesFragmentSubcomponent.Builder get(
            ) {
          return new FavouritesFragmentSubcomponentBuilder();
        }
      };
      this.detailFragmentSubcomponentBuilderProvider = new Provider<DetailFragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.Builder>() {
        @Override
        public DetailFragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.Builder get(
            ) {
          return new DetailFragmentSubcomponentBuilder();
        }
      };
      this.profileFragmentSubcomponentBuilderProvider = new Provider<ProfileFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder>() {
        @Override
        public ProfileFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder get(
            ) {
          return new ProfileFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the view model first and then the fragment dispatcher. Fragments can only be injected
     * after this, because their lookups go through the dispatcher injected here.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainViewModel(instance, getMainViewModel());
      MainActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Each call builds a new MainViewModel from the cached DataManager and a scheduler provider
     * taken from the root module method each time, with no caching in this class.
     */
    private MainViewModel getMainViewModel() {
      return MainActivityModule_ProvideMainViewModelFactory.proxyProvideMainViewModel(mainActivityModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
    }

    /**
     * Eight class keys: MainActivity plus seven fragment classes, matching the presized capacity
     * of 8. For example a HomeFragment is looked up under HomeFragment.class and gets a new
     * HomeFragmentSubcomponentBuilder from its provider.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(ExploreFragment.class, (Provider) exploreFragmentSubcomponentBuilderProvider).put(BrandsFragment.class, (Provider) brandsFragmentSubcomponentBuilderProvider).put(FeedsFragment.class, (Provider) feedsFragmentSubcomponentBuilderProvider).put(FavouritesFragment.class, (Provider) favouritesFragmentSubcomponentBuilderProvider).put(DetailFragment.class, (Provider) detailFragmentSubcomponentBuilderProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new fragment dispatcher per call; it is built once for each MainActivity injection, and
     * its string-keyed map is empty.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Builder for one HomeFragment; the fragment dispatcher reaches it through
     * homeFragmentSubcomponentBuilderProvider.
     */
    private final class HomeFragmentSubcomponentBuilder extends HomeFragmentProvider_ProvideHomeFragmentFactory.HomeFragmentSubcomponent.Builder {
      private HomeFragmentModule homeFragmentModule;

      private HomeFragment seedInstance;

      @Override
      public HomeFragmentProvider_ProvideHomeFragmentFactory.HomeFragmentSubcomponent build(

      ) {
        // No method here sets the module, so it is always newly created for each build.
        if (homeFragmentModule == null) {
          this.homeFragmentModule = new HomeFragmentModule();
        }
        // Fails when no HomeFragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, HomeFragment.class);
        return new HomeFragmentSubcomponentImpl(homeFragmentModule, seedInstance);
      }

      @Override
      public void seedInstance(HomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds only its module; nothing is cached, so each inject builds a new view model.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeFragmentProvider_ProvideHomeFragmentFactory.HomeFragmentSubcomponent {
      private final HomeFragmentModule homeFragmentModule;

      private HomeFragmentSubcomponentImpl(HomeFragmentModule homeFragmentModuleParam,
          HomeFragment homeFragment) {
        this.homeFragmentModule = homeFragmentModuleParam;

      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * Gives the fragment a factory rather than the view model itself; the fragment gets its view
       * model through that factory.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectMViewModelFactory(instance, getFactory());
        return instance;
      }

      /**
       * New HomeViewModel per call, backed by the root's shared DataManager and a fresh call to
       * the scheduler provider method.
       */
      private HomeViewModel getHomeViewModel() {
        return HomeFragmentModule_HomeViewModelFactory.proxyHomeViewModel(homeFragmentModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
      }

      /**
       * Wraps the view model just built, so each injected HomeFragment gets a factory tied to its
       * own view model.
       */
      private ViewModelProvider.Factory getFactory() {
        return HomeFragmentModule_ProvideHomeViewModelFactory.proxyProvideHomeViewModel(homeFragmentModule, getHomeViewModel());
      }
    }

    /**
     * Same shape as the home builder, for ExploreFragment.
     */
    private final class ExploreFragmentSubcomponentBuilder extends ExploreFragmentProvider_ProvideExploreFragmentFactory.ExploreFragmentSubcomponent.Builder {
      private ExploreFragmentModule exploreFragmentModule;

      private ExploreFragment seedInstance;

      @Override
      public ExploreFragmentProvider_ProvideExploreFragmentFactory.ExploreFragmentSubcomponent build(

      ) {
        // The module is always created here, since no setter exists on this builder.
        if (exploreFragmentModule == null) {
          this.exploreFragmentModule = new ExploreFragmentModule();
        }
        // build fails if seedInstance was never called with an ExploreFragment.
        Preconditions.checkBuilderRequirement(seedInstance, ExploreFragment.class);
        return new ExploreFragmentSubcomponentImpl(exploreFragmentModule, seedInstance);
      }

      @Override
      public void seedInstance(ExploreFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Like the home subcomponent, it stores only the module and makes new objects on each
     * injection.
     */
    private final class ExploreFragmentSubcomponentImpl implements ExploreFragmentProvider_ProvideExploreFragmentFactory.ExploreFragmentSubcomponent {
      private final ExploreFragmentModule exploreFragmentModule;

      private ExploreFragmentSubcomponentImpl(ExploreFragmentModule exploreFragmentModuleParam,
          ExploreFragment exploreFragment) {
        this.exploreFragmentModule = exploreFragmentModuleParam;

      }

      @Override
      public void inject(ExploreFragment fragment) {
        injectExploreFragment(fragment);
      }

      private ExploreFragment injectExploreFragment(ExploreFragment instance) {
        // Injects a factory built around a view model created for this call.
        ExploreFragment_MembersInjector.injectMViewModelFactory(instance, getFactory());
        return instance;
      }

      private ExploreViewModel getExploreViewModel() {
        // Each call uses the shared DataManager from the root, so the explore view model sees the
        // same data layer as the other screens.
        return ExploreFragmentModule_ExploreViewModelFactory.proxyExploreViewModel(exploreFragmentModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
      }

      private ViewModelProvider.Factory getFactory() {
        // Built from getExploreViewModel on each call; nothing is reused between fragments.
        return ExploreFragmentModule_ProvideExploreViewModelFactory.proxyProvideExploreViewModel(exploreFragmentModule, getExploreViewModel());
      }
    }

    /**
     * Builder for BrandsFragment, handed out new by brandsFragmentSubcomponentBuilderProvider.
     */
    private final class BrandsFragmentSubcomponentBuilder extends BrandsFragmentProvider_ProvideBrandsFragmentFactory.BrandsFragmentSubcomponent.Builder {
      private BrandsFragmentModule brandsFragmentModule;

      private BrandsFragment seedInstance;

      @Override
      public BrandsFragmentProvider_ProvideBrandsFragmentFactory.BrandsFragmentSubcomponent build(

      ) {
        // Falls back to a new BrandsFragmentModule, the only way the module gets set.
        if (brandsFragmentModule == null) {
          this.brandsFragmentModule = new BrandsFragmentModule();
        }
        // A missing BrandsFragment seed makes build fail.
        Preconditions.checkBuilderRequirement(seedInstance, BrandsFragment.class);
        return new BrandsFragmentSubcomponentImpl(brandsFragmentModule, seedInstance);
      }

      @Override
      public void seedInstance(BrandsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Carries only its module; the brands view model is created anew per inject.
     */
    private final class BrandsFragmentSubcomponentImpl implements BrandsFragmentProvider_ProvideBrandsFragmentFactory.BrandsFragmentSubcomponent {
      private final BrandsFragmentModule brandsFragmentModule;

      private BrandsFragmentSubcomponentImpl(BrandsFragmentModule brandsFragmentModuleParam,
          BrandsFragment brandsFragment) {
        this.brandsFragmentModule = brandsFragmentModuleParam;

      }

      @Override
      public void inject(BrandsFragment fragment) {
        injectBrandsFragment(fragment);
      }

      private BrandsFragment injectBrandsFragment(BrandsFragment instance) {
        // The factory is the only member set on BrandsFragment here.
        BrandsFragment_MembersInjector.injectMViewModelFactory(instance, getFactory());
        return instance;
      }

      private BrandsViewModel getBrandsViewModel() {
        // Reads the cached DataManager and calls the root module for a scheduler provider on each
        // call.
        return BrandsFragmentModule_BrandsViewModelFactory.proxyBrandsViewModel(brandsFragmentModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
      }

      private ViewModelProvider.Factory getFactory() {
        // Wraps the freshly built brands view model.
        return BrandsFragmentModule_ProvideBrandsViewModelFactory.proxyProvideBrandsViewModel(brandsFragmentModule, getBrandsViewModel());
      }
    }

    /**
     * Builder for FeedsFragment, following the same build and seed rules as the other fragment
     * builders.
     */
    private final class FeedsFragmentSubcomponentBuilder extends FeedsFragmentProvider_ProvideFeedsFragmentFactory.FeedsFragmentSubcomponent.Builder {
      private FeedsFragmentModule feedsFragmentModule;

      private FeedsFragment seedInstance;

      @Override
      public FeedsFragmentProvider_ProvideFeedsFragmentFactory.FeedsFragmentSubcomponent build(

      ) {
        // The module is always newly made, since no setter exists.
        if (feedsFragmentModule == null) {
          this.feedsFragmentModule = new FeedsFragmentModule();
        }
        // Fails without a seeded FeedsFragment.
        Preconditions.checkBuilderRequirement(seedInstance, FeedsFragment.class);
        return new FeedsFragmentSubcomponentImpl(feedsFragmentModule, seedInstance);
      }

      @Override
      public void seedInstance(FeedsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds only the module; feeds view models are not cached.
     */
    private final class FeedsFragmentSubcomponentImpl implements FeedsFragmentProvider_ProvideFeedsFragmentFactory.FeedsFragmentSubcomponent {
      private final FeedsFragmentModule feedsFragmentModule;

      private FeedsFragmentSubcomponentImpl(FeedsFragmentModule feedsFragmentModuleParam,
          FeedsFragment feedsFragment) {
        this.feedsFragmentModule = feedsFragmentModuleParam;

      }

      @Override
      public void inject(FeedsFragment fragment) {
        injectFeedsFragment(fragment);
      }

      private FeedsFragment injectFeedsFragment(FeedsFragment instance) {
        // Sets the view model factory on the fragment, created per call.
        FeedsFragment_MembersInjector.injectMViewModelFactory(instance, getFactory());
        return instance;
      }

      private FeedsViewModel getFeedsViewModel() {
        // The feeds view model shares the root DataManager with the other screens.
        return FeedsFragmentModule_FeedsViewModelFactory.proxyFeedsViewModel(feedsFragmentModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
      }

      private ViewModelProvider.Factory getFactory() {
        // Each factory wraps the single view model built just before it.
        return FeedsFragmentModule_ProvideFeedsViewModelFactory.proxyProvideFeedsViewModel(feedsFragmentModule, getFeedsViewModel());
      }
    }

    /**
     * Builder for FavouritesFragment; favouritesFragmentSubcomponentBuilderProvider returns a new
     * one per lookup.
     */
    private final class FavouritesFragmentSubcomponentBuilder extends FavouritesFragmentProvider_ProvideFavouritesFragmentFactory.FavouritesFragmentSubcomponent.Builder {
      private FavouritesFragmentModule favouritesFragmentModule;

      private FavouritesFragment seedInstance;

      @Override
      public FavouritesFragmentProvider_ProvideFavouritesFragmentFactory.FavouritesFragmentSubcomponent build(

      ) {
        // A new FavouritesFragmentModule is created, since nothing else assigns this field.
        if (favouritesFragmentModule == null) {
          this.favouritesFragmentModule = new FavouritesFragmentModule();
        }
        // build fails if seedInstance was never called with a FavouritesFragment.
        Preconditions.checkBuilderRequirement(seedInstance, FavouritesFragment.class);
        return new FavouritesFragmentSubcomponentImpl(favouritesFragmentModule, seedInstance);
      }

      @Override
      public void seedInstance(FavouritesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stores only the module; each injection builds its own view model.
     */
    private final class FavouritesFragmentSubcomponentImpl implements FavouritesFragmentProvider_ProvideFavouritesFragmentFactory.FavouritesFragmentSubcomponent {
      private final FavouritesFragmentModule favouritesFragmentModule;

      private FavouritesFragmentSubcomponentImpl(
          FavouritesFragmentModule favouritesFragmentModuleParam,
          FavouritesFragment favouritesFragment) {
        this.favouritesFragmentModule = favouritesFragmentModuleParam;

      }

      @Override
      public void inject(FavouritesFragment fragment) {
        injectFavouritesFragment(fragment);
      }

      private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
        // Injects the factory produced for this fragment instance.
        FavouritesFragment_MembersInjector.injectMViewModelFactory(instance, getFactory());
        return instance;
      }

      private FavouritesViewModel getFavouritesViewModel() {
        // Built from the shared DataManager and a scheduler provider obtained from the root
        // module.
        return FavouritesFragmentModule_FavouritesViewModelFactory.proxyFavouritesViewModel(favouritesFragmentModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
      }

      private ViewModelProvider.Factory getFactory() {
        // Wraps the newly made favourites view model.
        return FavouritesFragmentModule_ProvideFavouritesViewModelFactory.proxyProvideFavouritesViewModel(favouritesFragmentModule, getFavouritesViewModel());
      }
    }

    /**
     * Builder for DetailFragment, with the same rules as the other fragment builders.
     */
    private final class DetailFragmentSubcomponentBuilder extends DetailFragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.Builder {
      private DetailFragmentModule detailFragmentModule;

      private DetailFragment seedInstance;

      @Override
      public DetailFragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent build(

      ) {
        // The module is always created here.
        if (detailFragmentModule == null) {
          this.detailFragmentModule = new DetailFragmentModule();
        }
        // Fails when no DetailFragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, DetailFragment.class);
        return new DetailFragmentSubcomponentImpl(detailFragmentModule, seedInstance);
      }

      @Override
      public void seedInstance(DetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Only the module is kept; no view model is reused between injections.
     */
    private final class DetailFragmentSubcomponentImpl implements DetailFragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent {
      private final DetailFragmentModule detailFragmentModule;

      private DetailFragmentSubcomponentImpl(DetailFragmentModule detailFragmentModuleParam,
          DetailFragment detailFragment) {
        this.detailFragmentModule = detailFragmentModuleParam;

      }

      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      private DetailFragment injectDetailFragment(DetailFragment instance) {
        // Sets the factory member on the DetailFragment.
        DetailFragment_MembersInjector.injectMViewModelFactory(instance, getFactory());
        return instance;
      }

      private DetailViewModel getDetailViewModel() {
        // New DetailViewModel per call, over the root's cached DataManager.
        return DetailFragmentModule_DetailViewModelFactory.proxyDetailViewModel(detailFragmentModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
      }

      private ViewModelProvider.Factory getFactory() {
        // Wraps the view model from getDetailViewModel made for this injection.
        return DetailFragmentModule_ProvideDetailViewModelFactory.proxyProvideDetailViewModel(detailFragmentModule, getDetailViewModel());
      }
    }

    /**
     * Builder for ProfileFragment, returned new from profileFragmentSubcomponentBuilderProvider.
     */
    private final class ProfileFragmentSubcomponentBuilder extends ProfileFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder {
      private ProfileFragmentModule profileFragmentModule;

      private ProfileFragment seedInstance;

      @Override
      public ProfileFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent build(

      ) {
        // No setter exists, so a new ProfileFragmentModule is always made.
        if (profileFragmentModule == null) {
          this.profileFragmentModule = new ProfileFragmentModule();
        }
        // build fails if seedInstance was never called with a ProfileFragment.
        Preconditions.checkBuilderRequirement(seedInstance, ProfileFragment.class);
        return new ProfileFragmentSubcomponentImpl(profileFragmentModule, seedInstance);
      }

      @Override
      public void seedInstance(ProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Last of the seven fragment subcomponents; it keeps only its module.
     */
    private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent {
      private final ProfileFragmentModule profileFragmentModule;

      private ProfileFragmentSubcomponentImpl(ProfileFragmentModule profileFragmentModuleParam,
          ProfileFragment profileFragment) {
        this.profileFragmentModule = profileFragmentModuleParam;

      }

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        // Injects a factory around a profile view model built for this call.
        ProfileFragment_MembersInjector.injectMViewModelFactory(instance, getFactory());
        return instance;
      }

      private ProfileViewModel getProfileViewModel() {
        // Uses the same cached DataManager as every other screen, plus a scheduler provider from
        // the root module.
        return ProfileFragmentModule_ProfileViewModelFactory.proxyProfileViewModel(profileFragmentModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
      }

      private ViewModelProvider.Factory getFactory() {
        // Each injected ProfileFragment gets a factory bound to its own freshly built view model.
        return ProfileFragmentModule_ProvideProfileViewModelFactory.proxyProvideProfileViewModel(profileFragmentModule, getProfileViewModel());
      }
    }
  }
}
