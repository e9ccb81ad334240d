/*
 * Builds and holds the app's object graph with Dagger: app-wide services are created once per
 * component and cached, while each of ten activities gets a fresh presenter whenever it is
 * injected. AppComponentBuilder fills in three modules, the private constructor runs initialize,
 * and initialize chains the providers so each later one reads earlier ones; no service object
 * exists until something calls get(). inject(ScannrApp) gives the app a dispatching injector
 * backed by a map from activity class to a subcomponent builder. When an activity is injected, a
 * new builder is seeded with it and builds an inner subcomponent, which reads this component's
 * cached providers to create a presenter and set it on the activity. Presenters that take
 * schedulers, preferences, analytics, the string formatter or the licence manager all receive the
 * same instances from one component.
 */
package co.taltevio.scannr.di;

import android.app.Activity;
import android.content.Context;

import co.taltevio.scannr.AppInjectors;
import co.taltevio.scannr.ScannrApp;
import co.taltevio.scannr.analytics.AppsFlyerTrackerFactory;
import co.taltevio.scannr.analytics.EventTracker;
import co.taltevio.scannr.di.statistics.PurchaseInteractorImpl;
import co.taltevio.scannr.di.statistics.ProfileInteractorImpl;
import co.taltevio.scannr.di.statistics.SubscriptionInteractorImpl;
import co.taltevio.scannr.di.statistics.ScanSubmitterImpl;
import co.taltevio.scannr.di.statistics.LicenceInteractorFactory;
import co.taltevio.scannr.di.statistics.UserInteractorImpl;
import co.taltevio.scannr.di.statistics.UserLookupImpl;
import co.taltevio.scannr.di.results.LicenseCheck;
import co.taltevio.scannr.di.results.RepositorySourceFactory;
import co.taltevio.scannr.di.results.UserAgentInterceptorFactory;
import co.taltevio.scannr.di.results.ScannrApi;
import co.taltevio.scannr.di.results.UserAgentInterceptor;
import co.taltevio.scannr.di.scan.LicenceManager;
import co.taltevio.scannr.di.scan.LicenceManagerFactory;
import co.taltevio.scannr.di.processing.SharedPreferencesStoreFactory;
import co.taltevio.scannr.di.processing.Preferences;
import co.taltevio.scannr.di.activities.ChooseLicenceActivitySubcomponent;
import co.taltevio.scannr.di.activities.ForgotPasswordActivitySubcomponent;
import co.taltevio.scannr.di.activities.LoginActivitySubcomponent;
import co.taltevio.scannr.di.activities.RegisterActivitySubcomponent;
import co.taltevio.scannr.di.activities.ResetPasswordActivitySubcomponent;
import co.taltevio.scannr.di.activities.ScanActivitySubcomponent;
import co.taltevio.scannr.di.activities.SendScanActivitySubcomponent;
import co.taltevio.scannr.di.activities.SettingsActivitySubcomponent;
import co.taltevio.scannr.di.activities.SplashActivitySubcomponent;
import co.taltevio.scannr.di.activities.StatisticsActivitySubcomponent;
import co.taltevio.scannr.di.module.ApiModule;
import co.taltevio.scannr.di.module.ApiServiceProvider;
import co.taltevio.scannr.di.module.ApplicationModule;
import co.taltevio.scannr.di.module.PreferencesProvider;
import co.taltevio.scannr.di.module.CheckoutProvider;
import co.taltevio.scannr.di.module.BillingProvider;
import co.taltevio.scannr.di.module.ContextProvider;
import co.taltevio.scannr.di.module.StringFormatterProvider;
import co.taltevio.scannr.di.module.HttpClientProvider;
import co.taltevio.scannr.di.module.MainSchedulerProvider;
import co.taltevio.scannr.di.module.IoSchedulerProvider;
import co.taltevio.scannr.di.module.LicenseCheckProvider;
import co.taltevio.scannr.di.module.ResourcesProvider;
import co.taltevio.scannr.di.module.RetrofitProvider;
import co.taltevio.scannr.di.module.LicenceManagerProvider;
import co.taltevio.scannr.di.module.SchedulerModule;
import co.taltevio.scannr.di.module.AnalyticsProvider;
import co.taltevio.scannr.ui.choose_licence.ChooseLicenceActivity;
import co.taltevio.scannr.ui.choose_licence.ChooseLicenceInjector;
import co.taltevio.scannr.ui.choose_licence.LicensePresenter;
import co.taltevio.scannr.ui.forgot_password.ForgotPasswordActivity;
import co.taltevio.scannr.ui.forgot_password.ForgotPasswordInjector;
import co.taltevio.scannr.ui.forgot_password.ForgotPasswordPresenter;
import co.taltevio.scannr.ui.login.LoginActivity;
import co.taltevio.scannr.ui.login.LoginInjector;
import co.taltevio.scannr.ui.login.LoginPresenter;
import co.taltevio.scannr.ui.register.RegisterActivity;
import co.taltevio.scannr.ui.register.RegisterInjector;
import co.taltevio.scannr.ui.register.RegisterPresenter;
import co.taltevio.scannr.ui.reset_password.ResetPasswordActivity;
import co.taltevio.scannr.ui.reset_password.ResetPasswordInjector;
import co.taltevio.scannr.ui.reset_password.ResetPasswordPresenter;
import co.taltevio.scannr.ui.scan.ScanActivity;
import co.taltevio.scannr.ui.scan.ScanInjector;
import co.taltevio.scannr.ui.scan.ScanPresenter;
import co.taltevio.scannr.ui.send_scan_results.SendScanActivity;
import co.taltevio.scannr.ui.send_scan_results.SendScanInjector;
import co.taltevio.scannr.ui.send_scan_results.SendScanPresenter;
import co.taltevio.scannr.ui.settings.SettingsActivity;
import co.taltevio.scannr.ui.settings.SettingsInjector;
import co.taltevio.scannr.ui.settings.SettingsPresenter;
import co.taltevio.scannr.ui.shared.messages.ResourceStringFormatterFactory;
import co.taltevio.scannr.ui.shared.messages.StringFormatter;
import co.taltevio.scannr.ui.splash.SplashActivity;
import co.taltevio.scannr.ui.splash.SplashInjector;
import co.taltevio.scannr.ui.splash.SplashPresenter;
import co.taltevio.scannr.ui.statistics.StatisticsActivity;
import co.taltevio.scannr.ui.statistics.StatisticsInjector;
import co.taltevio.scannr.ui.statistics.StatisticsPresenter;
import co.taltevio.scannr.utils.Analytics;
import co.taltevio.scannr.utils.AnalyticsFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The type Dagger app component.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Each field is assigned exactly once, in initialize during construction, and none is
     * reassigned afterwards, so every subcomponent reads the providers exactly as initialize left
     * them.
     */
    private Provider<StringFormatter> stringFormatterProvider;
    /**
     * Held only so initialize can pass it to licenceManagerFactory; nothing in this class calls
     * its get() directly.
     */
    private LicenceInteractorFactory licenceInteractorFactory;
    /**
     * Uncached factory that is read only through licenceManagerProvider, which caches what it
     * produces, so one LicenceManager exists per component.
     */
    private LicenceManagerFactory licenceManagerFactory;
    private Provider<LicenceManager> licenceManagerProvider;
    private Provider<LicenseCheck> licenseCheckProvider;
    private Provider<Preferences> preferencesProvider;
    /**
     * None of the ten builder providers is cached: each get() returns a new builder, so every
     * activity instance gets its own subcomponent and its own presenter.
     */
    private Provider<SplashActivitySubcomponent.Builder> splashBuilderProvider;
    private Provider<LoginActivitySubcomponent.Builder> loginBuilderProvider;
    private Provider<RegisterActivitySubcomponent.Builder> registerBuilderProvider;
    private Provider<ForgotPasswordActivitySubcomponent.Builder> forgotPasswordBuilderProvider;
    private Provider<ChooseLicenceActivitySubcomponent.Builder> chooseLicenceBuilderProvider;
    private Provider<ScanActivitySubcomponent.Builder> scanBuilderProvider;
    private Provider<SettingsActivitySubcomponent.Builder> settingsBuilderProvider;
    private Provider<ResetPasswordActivitySubcomponent.Builder> resetPasswordBuilderProvider;
    private Provider<SendScanActivitySubcomponent.Builder> sendScanBuilderProvider;
    private Provider<StatisticsActivitySubcomponent.Builder> statisticsBuilderProvider;
    private AnalyticsFactory analyticsFactory;
    private Provider<Analytics> analyticsProvider;
    private Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    private Provider<OkHttpClient> httpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ScannrApi> apiServiceProvider;
    /**
     * The two scheduler providers are cached separately, so each yields one Scheduler per
     * component; every presenter that takes them receives io first, then main.
     */
    private Provider<io.reactivex.Scheduler> ioSchedulerProvider;
    private Provider<io.reactivex.Scheduler> mainSchedulerProvider;
    private Provider<Context> contextProvider;
    /**
     * Plain factory over contextProvider; eventTrackerProvider wraps it, and that wrapper is the
     * only field read when a tracker is handed out.
     */
    private AppsFlyerTrackerFactory eventTrackerFactory;
    private Provider<EventTracker> eventTrackerProvider;
    private Provider<org.solovyev.android.checkout.Billing> billingProvider;
    private Provider<org.solovyev.android.checkout.Checkout> checkoutProvider;
    private ResourcesProvider resourcesProvider;
    private ResourceStringFormatterFactory stringFormatterFactory;

    /**
     * Create app component .
     *
     * @return the app component
     */
    public static AppComponent create() {
        // Each call makes a new component with its own caches, so objects from two components are
        // never the same instance; code that needs a single app-wide graph must keep one component
        // and reuse it.
        return new AppComponentBuilder().build();
    }

    /**
     * Builds a new injector over a new map on every call; injectApp is its only caller, so exactly
     * one is made per inject(ScannrApp).
     */
    private DispatchingAndroidInjector<Activity> dispatchingActivityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    /**
     * Maps each activity class to the provider of its subcomponent builder; the dispatching
     * injector looks up the injected activity's class here to find its factory. Storing providers
     * rather than builders means a builder is only created when an activity is actually injected.
     * An activity class without an entry has no factory in this map, so adding a screen needs both
     * a subcomponent and a put here.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        // Sized for the ten entries added below, one per activity subcomponent.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(10);
        mapBuilder.put(SplashActivity.class, splashBuilderProvider);
        mapBuilder.put(LoginActivity.class, loginBuilderProvider);
        mapBuilder.put(RegisterActivity.class, registerBuilderProvider);
        mapBuilder.put(ForgotPasswordActivity.class, forgotPasswordBuilderProvider);
        mapBuilder.put(ChooseLicenceActivity.class, chooseLicenceBuilderProvider);
        mapBuilder.put(ScanActivity.class, scanBuilderProvider);
        mapBuilder.put(SettingsActivity.class, settingsBuilderProvider);
        mapBuilder.put(ResetPasswordActivity.class, resetPasswordBuilderProvider);
        mapBuilder.put(SendScanActivity.class, sendScanBuilderProvider);
        mapBuilder.put(StatisticsActivity.class, statisticsBuilderProvider);
        return mapBuilder.build();
    }

    /**
     * Order matters. Each provider field is read when it is passed to a later factory, so it must
     * be assigned first, or the later factory captures null. The chains are preferences to
     * interceptor to HTTP client to Retrofit to ScannrApi; context to billing and resources;
     * billing to checkout; resources to the string formatter; ScannrApi to the licence interactor
     * and licence manager factories to the licence manager.
     */
    private void initialize(final AppComponentBuilder builder) {
        // Assigned first because userAgentInterceptorProvider and the licence manager factory both
        // take it as input.
        this.preferencesProvider = DoubleCheck.provider(
                PreferencesProvider.create(builder.applicationModule));
        // Each builder provider is an anonymous Provider that constructs a new inner builder;
        // because the builders are inner classes they are bound to this component, so the
        // subcomponents they build read this component's cached providers.
        this.splashBuilderProvider = new Provider<SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivitySubcomponent.Builder get() {
                // For example, two launches of SplashActivity call get() twice and receive two
                // separate builders, hence two subcomponents and two presenters.
                return new SplashSubcomponentBuilder();
            }
        };
        this.loginBuilderProvider = new Provider<LoginActivitySubcomponent.Builder>() {
            @Override
            public LoginActivitySubcomponent.Builder get() {
                return new LoginSubcomponentBuilder();
            }
        };
        this.registerBuilderProvider = new Provider<RegisterActivitySubcomponent.Builder>() {
            @Override
            public RegisterActivitySubcomponent.Builder get() {
                return new RegisterSubcomponentBuilder();
            }
        };
        this.forgotPasswordBuilderProvider = new Provider<ForgotPasswordActivitySubcomponent.Builder>() {
            @Override
            public ForgotPasswordActivitySubcomponent.Builder get() {
                return new ForgotPasswordSubcomponentBuilder();
            }
        };
        this.chooseLicenceBuilderProvider = new Provider<ChooseLicenceActivitySubcomponent.Builder>() {
            @Override
            public ChooseLicenceActivitySubcomponent.Builder get() {
                return new ChooseLicenceSubcomponentBuilder();
            }
        };
        this.scanBuilderProvider = new Provider<ScanActivitySubcomponent.Builder>() {
            @Override
            public ScanActivitySubcomponent.Builder get() {
                return new ScanSubcomponentBuilder();
            }
        };
        this.settingsBuilderProvider = new Provider<SettingsActivitySubcomponent.Builder>() {
            @Override
            public SettingsActivitySubcomponent.Builder get() {
                return new SettingsSubcomponentBuilder();
            }
        };
        this.resetPasswordBuilderProvider = new Provider<ResetPasswordActivitySubcomponent.Builder>() {
            @Override
            public ResetPasswordActivitySubcomponent.Builder get() {
                return new ResetPasswordSubcomponentBuilder();
            }
        };
        this.sendScanBuilderProvider = new Provider<SendScanActivitySubcomponent.Builder>() {
            @Override
            public SendScanActivitySubcomponent.Builder get() {
                return new SendScanSubcomponentBuilder();
            }
        };
        this.statisticsBuilderProvider = new Provider<StatisticsActivitySubcomponent.Builder>() {
            @Override
            public StatisticsActivitySubcomponent.Builder get() {
                return new StatisticsSubcomponentBuilder();
            }
        };
        // Not cached here. It is only passed on to the analytics provider, which is cached.
        this.analyticsFactory = AnalyticsFactory.create(SharedPreferencesStoreFactory.getInstance());
        // Cached: the app and every presenter that takes analytics receive the one instance
        // created on the first get().
        this.analyticsProvider = DoubleCheck.provider(
                AnalyticsProvider.create(builder.applicationModule, analyticsFactory));
        // Cached interceptor built from the cached Preferences; the HTTP client below is built
        // with it.
        this.userAgentInterceptorProvider =
                DoubleCheck.provider(
                        UserAgentInterceptorFactory.create(
                                this.preferencesProvider));
        // Each of these three steps wraps the previous cached provider, so the first get() on
        // apiServiceProvider builds the interceptor, the client, Retrofit and the API in that
        // order, and every later call reuses all four.
        this.httpClientProvider = DoubleCheck.provider(
                HttpClientProvider.create(
                        builder.apiModule,
                        userAgentInterceptorProvider));
        this.retrofitProvider = DoubleCheck.provider(
                RetrofitProvider.create(
                        builder.apiModule,
                        httpClientProvider));
        this.apiServiceProvider = DoubleCheck.provider(
                ApiServiceProvider.create(
                        builder.apiModule,
                        retrofitProvider));
        // Both schedulers come from the same SchedulerModule instance but are cached as two
        // separate objects.
        this.ioSchedulerProvider = DoubleCheck.provider(
                IoSchedulerProvider.create(builder.schedulerModule));
        this.mainSchedulerProvider = DoubleCheck.provider(
                MainSchedulerProvider.create(builder.schedulerModule));
        // Assigned before eventTrackerFactory, billingProvider and resourcesProvider, which read it.
        this.contextProvider = DoubleCheck.provider(
                ContextProvider.create(
                        builder.applicationModule));
        // Uncached factory over the cached context; the next line wraps it in DoubleCheck so the
        // event tracker is created once and shared by the scan, choose-licence and splash
        // presenters.
        this.eventTrackerFactory = AppsFlyerTrackerFactory.create(contextProvider);
        this.eventTrackerProvider = DoubleCheck.provider((Provider) eventTrackerFactory);
        // The Billing handed to ChooseLicenceActivity is the same one the Checkout below is built
        // from.
        this.billingProvider = DoubleCheck
                .provider(BillingProvider.create(
                        builder.applicationModule,
                        contextProvider));
        // Depends on billingProvider, so it must follow it.
        this.checkoutProvider = DoubleCheck
                .provider(
                        CheckoutProvider.create(
                                builder.applicationModule,
                                billingProvider));
        // Not cached at this level. It feeds the string formatter factory only.
        this.resourcesProvider = ResourcesProvider.create(builder.applicationModule, contextProvider);
        // Uncached; its only reader is the string formatter provider assigned next, which caches
        // the result.
        this.stringFormatterFactory = ResourceStringFormatterFactory.create(resourcesProvider);
        // Cached result of the resources-to-string-formatter chain. Every presenter receiving
        // stringFormatterProvider gets this one instance.
        this.stringFormatterProvider = DoubleCheck.provider(
                StringFormatterProvider.create(builder.applicationModule, stringFormatterFactory));
        // Needs apiServiceProvider, so it must come after the Retrofit chain.
        this.licenceInteractorFactory = LicenceInteractorFactory.create(apiServiceProvider);
        // Combines a licence interactor, which the licence interactor factory builds over the
        // shared API, with the cached Preferences; it is used only through the cached
        // licenceManagerProvider.
        this.licenceManagerFactory = LicenceManagerFactory.create((Provider) licenceInteractorFactory, preferencesProvider);
        this.licenceManagerProvider =
                DoubleCheck.provider(
                        LicenceManagerProvider.create(
                                builder.applicationModule,
                                licenceManagerFactory));
        // Cached; built from the application module and the RepositorySourceFactory instance, and
        // read only by the send-scan presenter.
        this.licenseCheckProvider = DoubleCheck.provider(LicenseCheckProvider.create(builder.applicationModule,
                RepositorySourceFactory.getInstance()));
    }

    /**
     * Fills the app's three injected members through AppInjectors; each get() may be the first use
     * of its provider and so create that object. The activity injector is new on each call, while
     * preferences and analytics are the cached instances.
     */
    private ScannrApp injectApp(ScannrApp app) {
        AppInjectors.setPreferenceStorage(app, preferencesProvider.get());
        AppInjectors.setActivityInjector(app, dispatchingActivityInjector());
        AppInjectors.setAnalytics(app, analyticsProvider.get());
        return app;
    }

    @Override
    public void inject(ScannrApp app) {
        // The app receives its activity injector only here, so dispatching activity injection
        // through the app depends on this having run first.
        injectApp(app);
    }

    @Override
    public Retrofit getRetrofit() {
        // The first call also builds the interceptor and HTTP client; later calls return the same
        // Retrofit.
        return retrofitProvider.get();
    }

    @Override
    public ScannrApi getApiService() {
        // The same instance every screen's interactor wraps: interactors are new per presenter,
        // but they all share this one API object.
        return apiServiceProvider.get();
    }

    @Override
    public Preferences getPreferences() {
        // Returns the same cached Preferences that the app and the presenters receive.
        return preferencesProvider.get();
    }

    /**
     * Private so construction goes through AppComponentBuilder.build, which ensures all three
     * modules are set before initialize reads them.
     */
    private AppComponentImpl(AppComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * Every subcomponent below follows one pattern: its builder stores the seeded activity, the
     * constructor copies it, and inject builds a new presenter and sets it on the activity through
     * that screen's Injector helper.
     */
    private final class StatisticsSubcomponentImpl implements StatisticsActivitySubcomponent {
        /**
         * Set once from the builder; a subcomponent only ever serves the single activity it was
         * seeded with.
         */
        private StatisticsActivity activity;

        private StatisticsSubcomponentImpl(StatisticsSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final StatisticsSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * A new presenter on each call; only the string formatter is shared with other screens.
         */
        private StatisticsPresenter createPresenter() {
            return new StatisticsPresenter(activity, AppComponentImpl.this.stringFormatterProvider.get());
        }

        /**
         * Returns the instance it was given; inject ignores the result.
         */
        private StatisticsActivity injectActivity(StatisticsActivity instance) {
            StatisticsInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(StatisticsActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * This builder is the factory registered in the activity map; dagger.android's Builder.create
     * calls seedInstance and then build, so each builder serves one activity.
     */
    private final class StatisticsSubcomponentBuilder
            extends StatisticsActivitySubcomponent.Builder {
        private StatisticsActivity activity;

        @Override
        public StatisticsActivitySubcomponent build() {
            // Guards against build() being called without seedInstance(); the message names the
            // activity class.
            if (activity == null) {
                throw new IllegalStateException(
                        StatisticsActivity.class.getCanonicalName() + " must be set");
            }
            return new StatisticsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StatisticsActivity instance) {
            // A null activity fails here with a NullPointerException, before build() is reached.
            Preconditions.checkNotNull(instance);
            this.activity = (StatisticsActivity) instance;
        }
    }

    /**
     * The send-scan presenter is the only one that receives the cached licence check.
     */
    private final class SendScanSubcomponentImpl implements SendScanActivitySubcomponent {
        private SendScanActivity activity;

        private SendScanSubcomponentImpl(SendScanSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final SendScanSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * A new submitter per presenter, wrapping the shared API; nothing here keeps it after the
         * presenter is built.
         */
        private ScanSubmitterImpl createScanSubmitter() {
            return new ScanSubmitterImpl(AppComponentImpl.this.apiServiceProvider.get());
        }

        /**
         * Argument order must match the SendScanPresenter constructor; both schedulers have the
         * same type, so swapping io and main would still compile.
         */
        private SendScanPresenter createPresenter() {
            return new SendScanPresenter(activity, AppComponentImpl.this.preferencesProvider.get(),
                    createScanSubmitter(),
                    AppComponentImpl.this.ioSchedulerProvider.get(),
                    AppComponentImpl.this.mainSchedulerProvider.get(),
                    AppComponentImpl.this.stringFormatterProvider.get(),
                    AppComponentImpl.this.licenseCheckProvider.get(),
                    AppComponentImpl.this.analyticsProvider.get());
        }

        private SendScanActivity injectActivity(SendScanActivity instance) {
            SendScanInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(SendScanActivity activity) {
            injectActivity(activity);
        }
    }

    private final class SendScanSubcomponentBuilder
            extends SendScanActivitySubcomponent.Builder {
        private SendScanActivity activity;

        @Override
        public SendScanActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        SendScanActivity.class.getCanonicalName() + " must be set");
            }
            return new SendScanSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SendScanActivity instance) {
            Preconditions.checkNotNull(instance);
            this.activity = (SendScanActivity) instance;
        }
    }

    private final class ResetPasswordSubcomponentImpl implements ResetPasswordActivitySubcomponent {
        private ResetPasswordActivity activity;

        private ResetPasswordSubcomponentImpl(ResetPasswordSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final ResetPasswordSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * Returns a new SubscriptionInteractorImpl wrapping the shared API; the presenter built
         * next is the only holder of it.
         */
        private SubscriptionInteractorImpl createResetPasswordInteractor() {
            return new SubscriptionInteractorImpl(AppComponentImpl.this.apiServiceProvider.get());
        }

        /**
         * Here preferences come after the schedulers, whereas the send-scan presenter takes them
         * before; each call follows its own presenter's constructor order.
         */
        private ResetPasswordPresenter createPresenter() {
            return new ResetPasswordPresenter(activity, createResetPasswordInteractor(),
                    AppComponentImpl.this.ioSchedulerProvider.get(),
                    AppComponentImpl.this.mainSchedulerProvider.get(),
                    AppComponentImpl.this.preferencesProvider.get(),
                    AppComponentImpl.this.stringFormatterProvider.get(),
                    AppComponentImpl.this.analyticsProvider.get());
        }

        private ResetPasswordActivity injectActivity(ResetPasswordActivity instance) {
            ResetPasswordInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(ResetPasswordActivity activity) {
            injectActivity(activity);
        }
    }

    private final class ResetPasswordSubcomponentBuilder
            extends ResetPasswordActivitySubcomponent.Builder {
        private ResetPasswordActivity activity;

        @Override
        public ResetPasswordActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        ResetPasswordActivity.class.getCanonicalName() + " must be set");
            }
            return new ResetPasswordSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ResetPasswordActivity instance) {
            Preconditions.checkNotNull(instance);
            this.activity = (ResetPasswordActivity) instance;
        }
    }

    private final class SettingsSubcomponentImpl implements SettingsActivitySubcomponent {
        private SettingsActivity activity;

        private SettingsSubcomponentImpl(SettingsSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final SettingsSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * The settings presenter takes no schedulers and no API-backed interactor, so injecting it
         * builds at most the preferences and analytics, never the HTTP or Retrofit chain.
         */
        private SettingsPresenter createPresenter() {
            return new SettingsPresenter(activity,
                    AppComponentImpl.this.preferencesProvider.get(),
                    AppComponentImpl.this.analyticsProvider.get());
        }

        private SettingsActivity injectActivity(SettingsActivity instance) {
            SettingsInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectActivity(activity);
        }
    }

    private final class SettingsSubcomponentBuilder extends SettingsActivitySubcomponent.Builder {
        private SettingsActivity activity;

        @Override
        public SettingsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        SettingsActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsActivity instance) {
            Preconditions.checkNotNull(instance);
            this.activity = (SettingsActivity) instance;
        }
    }

    private final class ScanSubcomponentImpl implements ScanActivitySubcomponent {
        private ScanActivity activity;

        private ScanSubcomponentImpl(ScanSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final ScanSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * Besides the common services, this presenter gets the cached LicenceManager and event
         * tracker; the first LicenceManager get() can build the whole API chain, because its
         * factory depends on the licence interactor factory, which depends on the API. For
         * example, opening the scan screen twice gives two ScanPresenter objects but one
         * LicenceManager.
         */
        private ScanPresenter createPresenter() {
            return new ScanPresenter(activity,
                    AppComponentImpl.this.ioSchedulerProvider.get(),
                    AppComponentImpl.this.mainSchedulerProvider.get(),
                    AppComponentImpl.this.preferencesProvider.get(),
                    AppComponentImpl.this.stringFormatterProvider.get(),
                    AppComponentImpl.this.analyticsProvider.get(),
                    AppComponentImpl.this.licenceManagerProvider.get(),
                    AppComponentImpl.this.eventTrackerProvider.get());
        }

        /**
         * The presenter and the activity both call licenceManagerProvider.get(). Because it is
         * cached, they hold the same LicenceManager.
         */
        private ScanActivity injectActivity(ScanActivity instance) {
            // The presenter is set first; the LicenceManager read that follows returns the same
            // instance the presenter already holds.
            ScanInjector.injectPresenter(instance, createPresenter());
            ScanInjector
                    .injectLicenceManager(instance,
                            AppComponentImpl.this.licenceManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(ScanActivity activity) {
            injectActivity(activity);
        }
    }

    private final class ScanSubcomponentBuilder extends ScanActivitySubcomponent.Builder {
        private ScanActivity activity;

        @Override
        public ScanActivitySubcomponent build() {
            // Same seeding rule as the other builders: inject through create, or seed before
            // build.
            if (activity == null) {
                throw new IllegalStateException(ScanActivity.class.getCanonicalName() + " must be set");
            }
            return new ScanSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ScanActivity instance) {
            Preconditions.checkNotNull(instance);
            this.activity = (ScanActivity) instance;
        }
    }

    private final class ChooseLicenceSubcomponentImpl implements ChooseLicenceActivitySubcomponent {
        private ChooseLicenceActivity activity;

        private ChooseLicenceSubcomponentImpl(ChooseLicenceSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final ChooseLicenceSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * The LicenceManager passed here is the same instance the scan screen holds, so both
         * screens act on one licence state object per component.
         */
        private LicensePresenter createPresenter() {
            return new LicensePresenter(activity,
                    AppComponentImpl.this.preferencesProvider.get(),
                    AppComponentImpl.this.stringFormatterProvider.get(),
                    createPurchaseInteractor(),
                    AppComponentImpl.this.licenceManagerProvider.get(),
                    AppComponentImpl.this.ioSchedulerProvider.get(),
                    AppComponentImpl.this.mainSchedulerProvider.get(),
                    AppComponentImpl.this.analyticsProvider.get(),
                    AppComponentImpl.this.eventTrackerProvider.get());
        }

        /**
         * Separate from the splash screen's purchase interactor; each screen builds its own over
         * the shared API.
         */
        private PurchaseInteractorImpl createPurchaseInteractor() {
            return new PurchaseInteractorImpl(AppComponentImpl.this.apiServiceProvider.get());
        }

        /**
         * The presenter is injected before the billing. Both are plain field injections with no
         * dependency between them.
         */
        private ChooseLicenceActivity injectActivity(ChooseLicenceActivity instance) {
            // The presenter is created fresh here, while the Billing set next is the
            // component-wide cached one.
            ChooseLicenceInjector.injectPresenter(instance, createPresenter());
            // The same Billing the Splash checkout was built from.
            ChooseLicenceInjector
                    .injectBilling(instance,
                            AppComponentImpl.this.billingProvider.get());
            return instance;
        }

        @Override
        public void inject(ChooseLicenceActivity activity) {
            injectActivity(activity);
        }
    }

    private final class ChooseLicenceSubcomponentBuilder
            extends ChooseLicenceActivitySubcomponent.Builder {
        private ChooseLicenceActivity activity;

        @Override
        public ChooseLicenceActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        ChooseLicenceActivity.class.getCanonicalName() + " must be set");
            }
            return new ChooseLicenceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ChooseLicenceActivity instance) {
            Preconditions.checkNotNull(instance);
            this.activity = (ChooseLicenceActivity) instance;
        }
    }

    private final class ForgotPasswordSubcomponentImpl
            implements ForgotPasswordActivitySubcomponent {
        private ForgotPasswordActivity activity;

        private ForgotPasswordSubcomponentImpl(ForgotPasswordSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final ForgotPasswordSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * A new UserLookupImpl per presenter, over the shared API.
         */
        private UserLookupImpl createUserLookup() {
            return new UserLookupImpl(AppComponentImpl.this.apiServiceProvider.get());
        }

        /**
         * Follows the same argument order as the register and login presenters: interactor, io,
         * main, preferences, formatter, analytics.
         */
        private ForgotPasswordPresenter createPresenter() {
            return new ForgotPasswordPresenter(activity, createUserLookup(),
                    AppComponentImpl.this.ioSchedulerProvider.get(),
                    AppComponentImpl.this.mainSchedulerProvider.get(),
                    AppComponentImpl.this.preferencesProvider.get(),
                    AppComponentImpl.this.stringFormatterProvider.get(),
                    AppComponentImpl.this.analyticsProvider.get());
        }

        private ForgotPasswordActivity injectActivity(ForgotPasswordActivity instance) {
            ForgotPasswordInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(ForgotPasswordActivity activity) {
            injectActivity(activity);
        }
    }

    private final class ForgotPasswordSubcomponentBuilder
            extends ForgotPasswordActivitySubcomponent.Builder {
        private ForgotPasswordActivity activity;

        @Override
        public ForgotPasswordActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        ForgotPasswordActivity.class.getCanonicalName() + " must be set");
            }
            return new ForgotPasswordSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ForgotPasswordActivity instance) {
            Preconditions.checkNotNull(instance);
            this.activity = (ForgotPasswordActivity) instance;
        }
    }

    private final class RegisterSubcomponentImpl implements RegisterActivitySubcomponent {
        private RegisterActivity activity;

        private RegisterSubcomponentImpl(RegisterSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final RegisterSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * A new ProfileInteractorImpl per presenter, over the shared API.
         */
        private ProfileInteractorImpl createRegisterInteractor() {
            return new ProfileInteractorImpl(AppComponentImpl.this.apiServiceProvider.get());
        }

        private RegisterPresenter createPresenter() {
            return new RegisterPresenter(activity, createRegisterInteractor(),
                    AppComponentImpl.this.ioSchedulerProvider.get(),
                    AppComponentImpl.this.mainSchedulerProvider.get(),
                    AppComponentImpl.this.preferencesProvider.get(),
                    AppComponentImpl.this.stringFormatterProvider.get(),
                    AppComponentImpl.this.analyticsProvider.get());
        }

        private RegisterActivity injectActivity(RegisterActivity instance) {
            RegisterInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectActivity(activity);
        }
    }

    private final class RegisterSubcomponentBuilder extends RegisterActivitySubcomponent.Builder {
        private RegisterActivity activity;

        @Override
        public RegisterActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        RegisterActivity.class.getCanonicalName() + " must be set");
            }
            return new RegisterSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterActivity instance) {
            Preconditions.checkNotNull(instance);
            this.activity = (RegisterActivity) instance;
        }
    }

    private final class LoginSubcomponentImpl implements LoginActivitySubcomponent {
        private LoginActivity activity;

        private LoginSubcomponentImpl(LoginSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final LoginSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * A new UserInteractorImpl per presenter, over the shared API.
         */
        private UserInteractorImpl createUserInteractor() {
            return new UserInteractorImpl(AppComponentImpl.this.apiServiceProvider.get());
        }

        /**
         * The final argument reads analyticsProvider unqualified; inside this inner class it
         * resolves to the component's field, the same one the qualified reads use.
         */
        private LoginPresenter createPresenter() {
            return new LoginPresenter(activity, createUserInteractor(),
                    AppComponentImpl.this.ioSchedulerProvider.get(),
                    AppComponentImpl.this.mainSchedulerProvider.get(),
                    AppComponentImpl.this.preferencesProvider.get(),
                    AppComponentImpl.this.stringFormatterProvider.get(), analyticsProvider.get());
        }

        private LoginActivity injectActivity(LoginActivity instance) {
            LoginInjector.injectPresenter(instance,
                    createPresenter());
            return instance;
        }

        @Override
        public void inject(LoginActivity activity) {
            injectActivity(activity);
        }
    }

    private final class LoginSubcomponentBuilder extends LoginActivitySubcomponent.Builder {
        private LoginActivity activity;

        @Override
        public LoginActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginActivity instance) {
            Preconditions.checkNotNull(instance);
            this.activity = (LoginActivity) instance;
        }
    }

    /**
     * The splash screen gets both a presenter and the cached checkout.
     */
    private final class SplashSubcomponentImpl implements SplashActivitySubcomponent {
        private SplashActivity activity;

        private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final SplashSubcomponentBuilder builder) {
            this.activity = builder.activity;
        }

        /**
         * Built the same way as in the choose-licence subcomponent, but a separate object for each
         * splash presenter.
         */
        private PurchaseInteractorImpl createPurchaseInteractor() {
            return new PurchaseInteractorImpl(AppComponentImpl.this.apiServiceProvider.get());
        }

        /**
         * The splash presenter takes no string formatter or analytics: only preferences, a
         * purchase interactor, both schedulers and the event tracker.
         */
        private SplashPresenter createPresenter() {
            return new SplashPresenter(activity,
                    AppComponentImpl.this.preferencesProvider.get(),
                    createPurchaseInteractor(),
                    AppComponentImpl.this.ioSchedulerProvider.get(),
                    AppComponentImpl.this.mainSchedulerProvider.get(),
                    AppComponentImpl.this.eventTrackerProvider.get());
        }

        /**
         * Calling checkoutProvider.get() here may be the first use of the checkout chain,
         * creating the billing and then the checkout.
         */
        private SplashActivity injectActivity(SplashActivity instance) {
            SplashInjector.injectPresenter(instance, createPresenter());
            // The Checkout is cached, so every SplashActivity launch within one component receives
            // the same instance.
            SplashInjector.injectCheckout(instance, AppComponentImpl.this.checkoutProvider.get());
            return instance;
        }

        @Override
        public void inject(SplashActivity activity) {
            injectActivity(activity);
        }
    }

    private final class SplashSubcomponentBuilder extends SplashActivitySubcomponent.Builder {
        private SplashActivity activity;

        @Override
        public SplashActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            Preconditions.checkNotNull(instance);
            this.activity = (SplashActivity) instance;
        }
    }

    /**
     * The type Dagger dagger app component builder.
     */
    public static final class AppComponentBuilder {
        /**
         * Modules still null at build() time are replaced with new defaults; no method in this
         * class sets them otherwise, so build() creates a fresh one of each.
         */
        private ApplicationModule applicationModule;
        private ApiModule apiModule;
        private SchedulerModule schedulerModule;

        /**
         * Build dagger app component.
         *
         * @return the dagger app component
         */
        public AppComponent build() {
            // Defaulting each module here lets initialize read builder.applicationModule,
            // apiModule and schedulerModule without null checks.
            if (applicationModule == null) {
                this.applicationModule = new ApplicationModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            // Passes itself so initialize can read the three modules; the component does not keep
            // the builder after construction.
            return new AppComponentImpl(this);
        }

        /**
         * Private, so AppComponentImpl.create() is the only place a builder is made.
         */
        private AppComponentBuilder() {
        }
    }
}
