/*
 * Shows the splash screen, checks the purchase state, uses remote config to decide which ads to
 * preload, and routes the user onward once they tap the start button. `onCreate` runs the billing
 * setup first, then the ad setup, then a 7.5-second timer that reveals the button. The click
 * handler combines the runtime permission check, the stored permission flag, network state and
 * purchase state to pick `IndexActivity` or `PermissionActivity`. The splash interstitial loaded
 * in `remoteConfigAds` may be shown before the next screen opens. The native ad views in
 * `binding.nativeLayout` are shown or hidden by several methods, which all use the same pair of
 * views.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.aemerse.iap.DataWrappers
import com.aemerse.iap.IapConnector
import com.aemerse.iap.SubscriptionServiceListener
import com.elbedex.magnifyingglass.magnifier.flashlight.GlobalApplication
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.OpenApp
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.refreshAd
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivitySplashScreenBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beGone
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beVisible
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.checkPermission
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isAlreadyPurchased
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isInternetAvailable
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.setSafeOnClickListener
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.updateSubscriptionStatus
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.SharedPref
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient
import dev.garroren.florisboard.banglakeyboard.ads.AdsManagerInterstitial

class SplashScreen : BaseClass() {
    private var iapConnector: IapConnector? = null

    private var isFromNotification = false

    /**
     * Inflated lazily on first access, which is the `setContentView` call; every later access
     * reuses that instance, so all view changes apply to the displayed layout.
     */
    private val binding: ActivitySplashScreenBinding by lazy {
        ActivitySplashScreenBinding.inflate(layoutInflater)
    }

    /**
     * Set only by the `refreshAd` callback. It is checked before a native request, so once a load
     * succeeds another config callback won't start a new one, while a failed load leaves it false
     * and allows a retry.
     */
    var nativeLoaded = false
    var sharedPref: SharedPref? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        OpenApp.shouldShowOpenApp = false

        // When offline, the native ad placeholder is hidden at once, before any config or ad work
        // starts.
        if (!isInternetAvailable(this)) {
            binding.nativeLayout.apply {
                shimmerContainerSetting.beGone()
                adFrame.beGone()
            }
        }

        // Billing setup runs before the ad setup, but subscription restoration reports back
        // asynchronously, so `setRemoteAds` reads whatever purchase status is stored at this
        // moment.
        initPremium()
        setRemoteAds()

        // The start button only becomes visible when this timer fires, so the click routing below
        // is reachable only after the delay.
        handler()

        binding.letStartBtn.setSafeOnClickListener {

            setLocale()

            // When the permission is already granted, the user goes straight to `IndexActivity`,
            // with an interstitial first only if online and not purchased.
            if (checkPermission(this)) {

                if (isInternetAvailable(this) && isAlreadyPurchased(this)==false) {

                    AdsManagerInterstitial.showSplashInterstitial(this) {
                        startActivity(Intent(this, IndexActivity::class.java))
                    }

                } else {
                    startActivity(Intent(this, IndexActivity::class.java))
                }
            } else {

                // When the permission is missing, the stored `Constants.permission` flag decides
                // the target. If the flag is true, `IndexActivity` opens even though
                // `checkPermission` returned false.
                if (isInternetAvailable(this) && isAlreadyPurchased(this)==false) {

                    AdsManagerInterstitial.showSplashInterstitial(this) {
                        if (getPref.getBoolean(
                                Constants.permission, false
                            )
                        ) {

                            startActivity(Intent(this, IndexActivity::class.java))

                        } else {
                            startActivity(
                                Intent(
                                    this, PermissionActivity::class.java
                                )
                            )
                        }
                    }

                } else {

                    if (getPref.getBoolean(
                            Constants.permission, false
                        )
                    ) {

                        startActivity(Intent(this, IndexActivity::class.java))

                    } else {

                        startActivity(Intent(this, PermissionActivity::class.java))

                    }

                }
            }
        }


    }

    private fun setRemoteAds() {
        // Ads are configured only for a user who is online and not purchased; in every other case
        // the native container is hidden and no config is fetched.
        if (!isAlreadyPurchased(this)  && isInternetAvailable(this)) {
            remoteConfigAds()
        } else {
            binding.nativeLayout.apply {
                shimmerContainerSetting.beGone()
                adFrame.beGone()
            }
        }
    }

    private fun remoteConfigAds() {
        Log.d("calledddddddddd", "remoteConfigAds: ")
        // Each flag in the returned config is checked on its own, so any combination of app-open,
        // interstitial and native ads can be enabled.
        RemoteClient.getSplashRemoteConfig(this) { config ->
            Log.d("remoteData", "$config")
            config.run {
                //App open
                if (appOpenId.value) {
                    GlobalApplication.appOpen = OpenApp(GlobalApplication.context as GlobalApplication)
                    OpenApp.isShowingAd = true
                }
                //Splash Interstitial
                if (splashInterstitialId.value) {
                    Log.d("calledddddddddd", "remoteConfigAds:SPLASH INTERSTITIAL AD ")
                    // Preloads the ad that the start-button handler later shows through
                    // `showSplashInterstitial`. The load callback is empty, so nothing here waits
                    // for the load to finish.
                    AdsManagerInterstitial.loadSplashInterstitial(this@SplashScreen) {}
                }
                //Main Interstitial
                if (mainInterstitialId.value) {
                    Log.d("calledddddddddd", "remoteConfigAds:SPLASH MAIN INTERSTITIAL AD")
                    AdsManagerInterstitial.loadInterstitial(this@SplashScreen)
                }
                //native
                if (splashNativeId.value) {
                    // The shimmer and frame are made visible before the request starts;
                    // `refreshAd` receives the shimmer, the small native layout, the frame and the
                    // splash native unit id.
                    binding.nativeLayout.apply {
                        shimmerContainerSetting.beVisible()
                        adFrame.beVisible()
                    }
                    if (splashNativeId.value) {
                        if (!nativeLoaded) {

                            Log.d("dsfsdfdfs", "onCreate: Connection observer inside")

                            refreshAd(
                                this@SplashScreen,
                                binding.nativeLayout.shimmerContainerSetting,
                                R.layout.native_ad_small,
                                binding.nativeLayout.adFrame,
                                resources.getString(R.string.admob_native_splash)
                            ) { isLoaded ->
                                if (isLoaded) {
                                    Log.d("dsfsdfdfs", "onCreate: Connection observer IF")
                                    nativeLoaded = true
                                } else {
                                    Log.d("dsfsdfdfs", "onCreate: Connection observer ELSE")
                                    nativeLoaded = false
                                }
                            }
                        }
                    } else {
                        binding.nativeLayout.shimmerContainerSetting.beGone()
                        binding.nativeLayout.adFrame.beGone()
                    }
                } else {
                    // With the native flag off, both views are hidden, so no empty placeholder
                    // remains on screen.
                    binding.nativeLayout.shimmerContainerSetting.beGone()
                    binding.nativeLayout.adFrame.beGone()
                }

                if (subscription.value){

                }
            }
        }
    }

    private fun initPremium() {

        // Both lists hold the same two product keys, so each key is registered with the connector
        // as a consumable and as a subscription.
        val consumablesList = listOf(
            Constants.monthlyProductId, "yearly_sub"
        )
        val subscriptionList = listOf(
            Constants.monthlyProductId, "yearly_sub"
        )

        iapConnector = IapConnector(
            context = this,
            consumableKeys = consumablesList,
            subscriptionKeys = subscriptionList,
            key = Constants.billingKey,
            enableLogging = true
        )

        // Keeps the stored subscription status in step with the store: a restored subscription
        // marks the user as purchased. An empty purchase list clears a stored purchased status, so
        // later `isAlreadyPurchased` checks stop treating the user as premium.
        iapConnector?.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                updateSubscriptionStatus(this@SplashScreen, true)
            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
            }

            override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.SkuDetails>) {
            }

            override fun onEmptyPurchasedList() {
                if (isAlreadyPurchased(this@SplashScreen)) {
                    updateSubscriptionStatus(this@SplashScreen, false)
                }
            }
        })
    }

    private fun handler() {
        // `Looper.myLooper()` is the main looper here because this runs from `onCreate`. After
        // 7500 ms the loader becomes `INVISIBLE`, keeping its layout space, and the start button
        // appears.
        Handler(Looper.myLooper()!!).postDelayed({

            binding.loading.visibility = View.INVISIBLE
            binding.letStartBtn.visibility = View.VISIBLE
        }, 7500)
    }

    override fun onResume() {
        super.onResume()
    }
}
