/*
 * BaseMultiDexApplication creates one instance with the application as context, and get fetches it
 * back from any context. Retrofit is built lazily on first use and then shared. The database
 * accessor, the repositories and every retrofit.create call run again on each read, so view models
 * built here never share a repository instance. factory decides by exact class: the listed view
 * models are built here, and anything else, subclasses included, goes to the delegate.
 */
package app.res

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.GetLocationInjector
import app.map.LastTrackingInjector
import app.map.MapFragment
import app.map.MapFragmentInjector
import app.map.TrackerYouInjector
import app.repository.AuthRepository
import app.repository.EventApi
import app.repository.EventRepository
import app.repository.PlanApi
import app.repository.PlanRepository
import app.repository.TrackerRepository
import app.repository.UpdateRepository
import app.repository.UserApi
import app.repository.UserRepository
import app.sim.SimSelectionInjector
import app.sim.SimViewModel
import app.ui.dialog.RulesDialogInjector
import app.ui.dialog.ShareDialogInjector
import app.ui.intro.PermissionsSliderFragment
import app.ui.intro.PermissionsSliderFragmentInjector
import app.ui.intro.SliderFragmentOne
import app.ui.intro.SliderFragmentOneInjector
import app.ui.intro.SliderFragmentTwo
import app.ui.intro.SliderFragmentTwoInjector
import app.ui.intro.SlidersActivityInjector
import app.ui.intro.SupportSliderFragment
import app.ui.intro.SupportSliderFragmentInjector
import app.ui.purchase.CreditCardInjector
import app.ui.purchase.PayActivityInjector
import app.ui.purchase.PaymentWayInjector
import app.ui.purchase.PlansInjector
import app.ui.purchase.PremiumCheckInjector
import app.ui.purchase.TransactionHistoryInjector
import app.ui.splash.SplashActivityInjector
import app.util.PreferenceStore
import app.viewmodel.CreditCardViewModel
import app.viewmodel.EventViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.PremiumViewModel
import app.viewmodel.SignUpViewModel
import app.viewmodel.TrackListViewModel
import app.viewmodel.TrackerViewModel
import app.viewmodel.TrackerYouViewModel
import app.viewmodel.UserViewModel
import core.FragmentDrawerInjector
import core.FragmentSupportInjector
import core.MainFragmentInjector
import dagger.hilt.internal.GeneratedComponentManager
import ir.fennevel.android.data.local.AppRepository
import ir.fennevel.android.ui.FragmentDrawer
import ir.fennevel.android.ui.FragmentSupport
import ir.fennevel.android.ui.MainFragment
import ir.fennevel.android.ui.account.FragmentLogin
import ir.fennevel.android.ui.account.FragmentSMSValidation
import ir.fennevel.android.ui.activity.ActivitySplash
import ir.fennevel.android.ui.dialog.DialogRules
import ir.fennevel.android.ui.dialog.DialogShare
import ir.fennevel.android.ui.dialog.simcard.SimSelectionBottomSheetDialog
import ir.fennevel.android.ui.intro.ActivitySliders
import ir.fennevel.android.ui.location.DialogGetLocation
import ir.fennevel.android.ui.location.DialogLastTracking
import ir.fennevel.android.ui.location.FragmentTrackerYou
import ir.fennevel.android.ui.purchase.ActivityPay
import ir.fennevel.android.ui.purchase.ChoosePaymentWayFragment
import ir.fennevel.android.ui.purchase.CreditCardPaymentWayFragment
import ir.fennevel.android.ui.purchase.FragmentCheckIsPremium
import ir.fennevel.android.ui.purchase.FragmentPlans
import ir.fennevel.android.ui.purchase.FragmentTransactionHistory
import login.LoginFragmentInjector
import login.SmsValidationFragmentInjector
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The application's one component. It injects every activity and fragment base (none of them has
 * injected members, so each inject method has nothing to set) and builds the view models with
 * their repositories: the DAOs from AppRepository, the backend APIs from one Retrofit instance.
 */
class AppComponent(private val context: Context) :
    SplashActivityInjector, SlidersActivityInjector, PayActivityInjector,
    FragmentDrawerInjector, MainFragmentInjector, FragmentSupportInjector,
    LoginFragmentInjector, SmsValidationFragmentInjector, RulesDialogInjector, ShareDialogInjector,
    SimSelectionInjector, SliderFragmentOneInjector, SliderFragmentTwoInjector, SupportSliderFragmentInjector,
    PermissionsSliderFragmentInjector, MapFragmentInjector, GetLocationInjector, LastTrackingInjector,
    TrackerYouInjector, PremiumCheckInjector, PlansInjector, TransactionHistoryInjector,
    CreditCardInjector, PaymentWayInjector {

    /**
     * baseUrl is read only once, here, so setting the property after the first network access does
     * not change this component's calls.
     */
    private val retrofit: Retrofit by lazy {
        // Gson parses every response body. Relative service paths such as user/register resolve
        // under the base. Retrofit rejects a base that doesn't end in a slash, so a bad property
        // value throws when this block first runs.
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
    }
    /**
     * This is a getter, so getInstance runs on every read, and the DAOs come from whatever it
     * returns.
     */
    private val database get() = AppRepository.getInstance(context)
    /**
     * A new UpdateRepository is built on each read, holding the tracking DAO and the plan and user
     * services. TrackerViewModel, TrackListViewModel and HomeViewModel each get their own.
     */
    private val updateRepository
        get() = UpdateRepository(database.getTrackingDao(), retrofit.create(PlanApi::class.java), retrofit.create(UserApi::class.java))
    /**
     * Also rebuilt on each read, so every view model that uses events gets a separate one.
     */
    private val eventRepository get() = EventRepository(retrofit.create(EventApi::class.java))

    /**
     * Builds the app's view models; any other class goes to the default factory.
     */
    fun factory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The ViewModelProvider calls this when it holds no stored instance of modelClass, and it
        // keeps what this returns.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Matching is by Class equality, so a subclass of a listed view model is not built
            // here.
            val viewModel: ViewModel = when (modelClass) {
                // SignUpViewModel is the only view model that is also handed the context, which is
                // the application that BaseMultiDexApplication passed in.
                SignUpViewModel::class.java -> SignUpViewModel(AuthRepository(retrofit.create(UserApi::class.java)), context)
                // Gets a new PreferenceStore over the held context.
                SimViewModel::class.java -> SimViewModel(PreferenceStore(context))
                TrackerViewModel::class.java -> TrackerViewModel(updateRepository)
                // Gets its own UpdateRepository plus a new EventRepository.
                TrackListViewModel::class.java -> TrackListViewModel(updateRepository, eventRepository)
                TrackerYouViewModel::class.java -> TrackerYouViewModel(TrackerRepository(database.getTrackerYouDao()))
                // Its PlanRepository gets a plan service created just for it.
                PremiumViewModel::class.java -> PremiumViewModel(PlanRepository(retrofit.create(PlanApi::class.java)), eventRepository)
                UserViewModel::class.java -> UserViewModel(UserRepository(database.getTrustUserDao()))
                CreditCardViewModel::class.java -> CreditCardViewModel()
                // Gets its own UpdateRepository and a new UserRepository over the trust-user DAO.
                HomeViewModel::class.java -> HomeViewModel(updateRepository, UserRepository(database.getTrustUserDao()))
                EventViewModel::class.java -> EventViewModel(eventRepository)
                else -> return delegate.create(modelClass)
            }
            // Every branch builds an instance of exactly modelClass, so the cast always succeeds;
            // the else branch has already returned.
            return modelClass.cast(viewModel)!!
        }
    }

    /**
     * These are no-ops, so they can be called any number of times and in any order without
     * changing the screen.
     */
    override fun injectSplash(activity: ActivitySplash) {}
    override fun injectSliders(activity: ActivitySliders) {}
    override fun injectPayActivity(activity: ActivityPay) {}
    override fun injectFragmentDrawer(fragment: FragmentDrawer) {}
    override fun injectMainFragment(fragment: MainFragment) {}
    override fun injectFragmentSupport(fragment: FragmentSupport) {}
    override fun injectFragmentLogin(fragment: FragmentLogin) {}
    override fun injectFragmentSMSValidation(fragment: FragmentSMSValidation) {}
    override fun injectRules(fragment: DialogRules) {}
    override fun injectShare(fragment: DialogShare) {}
    override fun injectSimSelection(fragment: SimSelectionBottomSheetDialog) {}
    override fun injectSliderFragmentOne(fragment: SliderFragmentOne) {}
    override fun injectSliderFragmentTwo(fragment: SliderFragmentTwo) {}
    override fun injectSupportSliderFragment(fragment: SupportSliderFragment) {}
    override fun injectPermissionsSliderFragment(fragment: PermissionsSliderFragment) {}
    override fun injectMapFragment(fragment: MapFragment) {}
    override fun injectDialogGetLocation(fragment: DialogGetLocation) {}
    override fun injectDialogLastTracking(fragment: DialogLastTracking) {}
    override fun injectFragmentTrackerYou(fragment: FragmentTrackerYou) {}
    override fun injectDialogCheckIsPremium(fragment: FragmentCheckIsPremium) {}
    override fun injectDialogPlans(fragment: FragmentPlans) {}
    override fun injectDialogTransactionHistory(fragment: FragmentTransactionHistory) {}
    override fun injectDialogCreditCard(fragment: CreditCardPaymentWayFragment) {}
    override fun injectChoosePaymentFragment(fragment: ChoosePaymentWayFragment) {}

    /**
     * get and baseUrl are reachable without an instance, and baseUrl is evaluated again on every
     * read.
     */
    companion object {
        /**
         * The backend's base URL: the system property fennevel.api when set (the start command
         * and the tests point it at the local backend), else the production prefix.
         */
        val baseUrl: String get() = System.getProperty("fennevel.api") ?: "https://api.example/api/v1/"

        /**
         * This works only when the application context implements GeneratedComponentManager and
         * its component is an AppComponent, as in BaseMultiDexApplication; otherwise one of the
         * casts throws ClassCastException. Any context of the app can be passed, because
         * applicationContext is used.
         */
        @JvmStatic
        fun get(context: Context): AppComponent = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }
}
