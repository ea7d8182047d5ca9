/*
 * Holds process-wide state that the menu activity reads: the shared preferences file with its
 * single editor, the text-to-speech sound flag, the ads flag and the ad helpers. On creation it
 * opens preferences, initializes the mobile ads library with a list of test devices and builds the
 * ad helpers. It also registers itself for activity callbacks and process lifecycle events. The
 * activity callbacks only record the most recently started activity, which onStart uses to show an
 * app-open ad when the process comes to the foreground. It also reports whether a usable network
 * connection exists.
 */
package com.belveren.picturesudokuforkids

import ads.AdInitializer
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.ui.helpers.AppOpenAdManager
import callbacks.AdCompleteListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import java.util.Arrays

class MainTTSApplication : Application(), Application.ActivityLifecycleCallbacks,DefaultLifecycleObserver {

    /**
     * Created once in onCreate and used by onStart to show app-open ads.
     */
    lateinit var  appOpenAdManager: AppOpenAdManager
    /**
     * Holds the last activity that reached onStart. It is null until some activity has started.
     */
    var currentActivity: Activity? = null

    var adInitializer: AdInitializer? = null

    lateinit var sharedPreferences: SharedPreferences
    /**
     * A single shared editor. Callers write through it and then call apply or commit themselves,
     * as the menu does.
     */
    lateinit var sharedPreferencesEditor: SharedPreferences.Editor
    var ttsSoundEnabled = true

    /**
     * Fixed to true, so every ads check in the menu and in onStart passes.
     */
    val adsEnabled = true
    var counter: Int = 0

    val textPart1 = "a"
    val textPart2 = "B"
    val textPart3 = "N"
    val textPart4 = "r"
    val textPart5 = "K"
    val textPart6 = "E"
    val textPart7 = "s"
    val textPart8 = "a"
    val textPart9 = "E"
    val textPart10 = "g"
    val textPart11 = "t"
    val textPart12 = "i"
    val textPart13 = "L"
    val textPart14 = "E"
    val textPart15 = "L"
    val textPart16 = "A"



    @Override
    override fun attachBaseContext(base:Context) {
        super.attachBaseContext(base);
        // Installs multidex support as soon as a base context exists, before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    override fun onCreate() {
        super<Application>.onCreate()

        // Opens a private file named after the package with a _preferences suffix. That is the
        // same name the platform's default preferences use, so settings written through either
        // route match.
        sharedPreferences =baseContext.getSharedPreferences(
            baseContext.packageName + "_preferences", Context.MODE_PRIVATE
        )
        sharedPreferencesEditor = sharedPreferences.edit()

        MobileAds.initialize(this);

        // Devices with these ids receive test ads instead of live ones.
        val MY_TEST_IDS = Arrays.asList("529447CBFC56449ABD3485687A14C6B6", "3393448A7B07F89228694BFD2C0BEE12", "62C9D87BE6B992B329A968D1196CF462")

        // Set your test devices.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(MY_TEST_IDS).build());



        adInitializer = AdInitializer(this)

        // Registering for both activity callbacks and the process lifecycle lets onStart know
        // which activity is in front when the app returns to the foreground.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this); // listen for when the app moves to the foreground or background

        appOpenAdManager =  AppOpenAdManager(this)


    }

    @Override
    override fun onActivityCreated(activity:Activity, savedInstanceState: Bundle?) {

    }

    @Override
    override fun onActivityStarted(activity:Activity) {

        // This is the only activity callback with a body; the activity it records is what onStart
        // shows the ad over.
        currentActivity = activity
    }

    @Override
    override fun onActivityResumed(activity: Activity) {

    }

    @Override
    override fun onActivityPaused(activity: Activity) {

    }

    @Override
    override fun onActivityStopped(activity: Activity) {

    }

    @Override
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    @Override
    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onCreate(owner: LifecycleOwner) {

    }
    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
    /**
     * Runs when the process moves to the foreground. If no activity has started yet, nothing
     * happens. localClassName is the class name relative to the package, so a game activity in the
     * package root matches MainActivitySudokuGame exactly.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Shows an app open ad when the app comes to the foreground, except over the game screen
        if (currentActivity != null) {

            if (currentActivity?.localClassName.equals("MainActivitySudokuGame")) {
                return
            } else if (adsEnabled) {

                appOpenAdManager.showAdIfAvailable(
                    currentActivity!!,
                    AdCompleteListener(1)
                )
            }
        }
    }

    /**
     * On API 23 and later it checks the active network's capabilities and accepts Wi-Fi, cellular
     * or Ethernet transports. On older versions it checks the active network info type for Wi-Fi
     * or mobile, so Ethernet yields false there. With no active network the result is false on
     * both paths.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var result = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?: return false
            result = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else // for SDK VERSION < Build.VERSION_CODES.M
        {

            connectivityManager.apply {
                connectivityManager.activeNetworkInfo?.run {
                    result = when (type) {
                        ConnectivityManager.TYPE_WIFI -> true
                        ConnectivityManager.TYPE_MOBILE -> true
                        else -> false
                    }
                }
            }
        }
        return result
    }

}
