/*
 * Supplies the app-wide Android and billing objects and maps several interfaces to their concrete
 * classes for Dagger. Context always comes from ScannrApp.instance, and Resources, Billing and
 * Checkout are derived from it in a chain, so that instance must be set before anything in the
 * graph needs them. The interface providers return their argument unchanged, so Dagger supplies
 * the concrete class under the interface type. Nothing is scoped, so each injection gets a fresh
 * Billing, Checkout and SharedPreferencesStore.
 */
package co.taltevio.scannr.di.module

import android.content.Context
import android.content.res.Resources
import co.taltevio.scannr.ScannrApp
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.processing.SharedPreferencesStore
import co.taltevio.scannr.di.results.LicenseCheck
import co.taltevio.scannr.di.results.RepositorySource
import co.taltevio.scannr.di.scan.LicenceManager
import co.taltevio.scannr.di.scan.LicenceManagerImpl
import co.taltevio.scannr.ui.shared.messages.ResourceStringFormatter
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannr.utils.Analytics
import co.taltevio.scannr.utils.FirebaseAnalyticsImpl
import co.taltevio.scannr.utils.StringDecoder
import dagger.Module
import dagger.Provides
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.Checkout

@Module
class ApplicationModule {

    @Provides
    fun provideContext(): Context = ScannrApp.instance

    /**
     * Billing is configured through BillingConfig, which is where the library gets its public key.
     */
    @Provides
    fun provideBilling(context: Context): Billing = Billing(context, BillingConfig())

    @Provides
    fun provideCheckout(billing: Billing): Checkout = Checkout.forApplication(billing)

    @Provides
    fun providePreferences(): Preferences = SharedPreferencesStore()

    @Provides
    fun provideResources(context: Context): Resources = context.getResources()

    @Provides
    fun provideAnalytics(analytics: FirebaseAnalyticsImpl): Analytics = analytics

    /**
     * A request for LicenseCheck is served by a RepositorySource, so both types reach the same
     * class.
     */
    @Provides
    fun provideLicenseCheck(repositorySource: RepositorySource): LicenseCheck = repositorySource

    @Provides
    fun provideLicenceManager(licenceManager: LicenceManagerImpl): LicenceManager = licenceManager

    @Provides
    fun provideStringFormatter(formatter: ResourceStringFormatter): StringFormatter = formatter

    /**
     * Keeps the library's default configuration and overrides only the public key.
     */
    internal class BillingConfig : Billing.DefaultConfiguration() {

        /**
         * The key is decoded from PUBLIC_JUNK and the fixed second argument on every call, with no
         * caching.
         */
        override fun getPublicKey(): String {
            return StringDecoder.decode(PUBLIC_JUNK, "co.taltevio.scannrapp")
        }

        /**
         * Each element is one string joined from several literals, and StringDecoder.decode
         * receives the four joined strings as a list in this order.
         */
        private val PUBLIC_JUNK = listOf(
            "2e26672b270c2820370a45020b0a07294b164032223e6b2f2f27262d343c16322e28272c31063b33223e6b280515110242025a11121508411e331d111225453a0f54201e2c35" +
                "7e1636332b0c455448211916491d065e5822365a5e2a0c1504244157",
            "210a2137442536242d37022a624616060729344e36203a586b0f381f1f21015a5e2613370" +
                "01e440247130a0b4323450a1359335516361b5926452b2e35493301" +
                "1a2a3b021e3f1f421f204c2e205a20184705045b5622090d330f3d5e5e23293b3d34",
            "235045062e3b4805290230212f5f1b113b2218030a243f320e2857225712312" +
                "93f075d40164a382d171811015a1a472f25001038400f1f250d205c3" +
                "f400224481622642e3f522121320463291b1724181e2e380413571b1a200c2a1d140642190a59",
            "0a5b1d101c3d0628643341240a2c3a3741355b2f1e202107043d241878" +
                "1a3f2d063c4435403410333f20050031225726641c5d015e042" +
                "12c1b360808273459172824003d451928221e05321f7d0a294a050" +
                "f403b25274c5c440b2937202a343c6f31"
        )
    }
}
