/*
 * Handles ads for one screen, and the "purchased" flag that BillingModule stores turns them off.
 * Construction loads the banner at once; the screen then calls update on resume and onDestroy at
 * its end. Each interstitial call rolls a chance, loads a fresh ad, shows it when it loads, and
 * always gets the caller going again through AdCallback. The banner is held through a
 * WeakReference, so every use reads it again and does nothing once it is gone.
 */
package com.lanrelin.nookslist.presentation.resource

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.lanrelin.nookslist.presentation.resource.util.TestUtil
import com.lanrelin.nookslist.presentation.resource.util.Util

import java.lang.ref.WeakReference

/**
 * Loads the screen's banner into adView (shown in bannerContainer) and shows interstitials by
 * chance. No ad is loaded once "purchased" is stored.
 */
class AdLoader(
    private val context: Context,
    private val bannerContainer: LinearLayout?,
    private val adView: WeakReference<AdView>?
) {
    /**
     * Use this for interstitials only: with no banner view, init's loadBanner returns at once.
     */
    constructor(context: Context) : this(context, null, null)
    constructor(context: Context, adView: WeakReference<AdView>) : this(context, null, adView)

    /**
     * onNext always runs once: when the ad closes, or at once when none is shown or loaded.
     */
    interface AdCallback {
        fun onNext()
    }

    /**
     * Each AdLoader opens its own AppStorage, so the purchase flag is read again on every check
     * and a purchase shows up without recreating the loader.
     */
    private val storage = AppStorage(context)
    /**
     * Kept only so that onDestroy and the next showFanInterstitial can destroy the last Audience
     * Network ad; AdMob interstitials are not kept.
     */
    private var fanInterstitial: com.facebook.ads.InterstitialAd? = null

    init {
        loadBanner()
    }

    /**
     * getBoolean returns null for a key that was never stored, hence the comparison with true.
     */
    private fun isPurchased() = storage.getBoolean("purchased") == true

    private fun loadBanner() {
        val view = adView?.get() ?: return
        if (isPurchased()) {
            hideBanner()
            return
        }
        // Banner and container keep their layout visibility until an ad actually loads; a failed
        // load hides both.
        view.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                view.visibility = View.VISIBLE
                bannerContainer?.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                hideBanner()
            }
        })
        view.loadAd(AdRequest.Builder().build())
    }

    private fun hideBanner() {
        adView?.get()?.visibility = View.GONE
        bannerContainer?.visibility = View.GONE
    }

    /**
     * On resume: hides the banner once purchased, else resumes it.
     */
    fun update() {
        // A purchase made while the screen was away takes effect here: the banner is hidden and
        // destroyed instead of resumed.
        if (isPurchased()) {
            hideBanner()
            adView?.get()?.destroy()
        } else {
            adView?.get()?.resume()
        }
    }

    /**
     * Call once when the screen ends; clearing fanInterstitial stops a later showFanInterstitial
     * from destroying the same ad twice.
     */
    fun onDestroy() {
        adView?.get()?.destroy()
        fanInterstitial?.destroy()
        fanInterstitial = null
    }

    /**
     * With a chance of percent %, loads an AdMob interstitial and shows it when loaded.
     */
    fun showInterstitial(percent: Int, callback: AdCallback?) {
        // A purchase, or a false roll from Util.getRandom(percent), skips the ad, and the callback
        // still runs so the caller's flow continues.
        if (isPurchased() || !Util.getRandom(percent)) {
            callback?.onNext()
            return
        }
        // A new AdMob interstitial is made on every call and shown as soon as it loads, so it can
        // appear some time after the call returns.
        val interstitial = InterstitialAd(context)
        interstitial.setAdUnitId(if (TestUtil.isAdTestMode) ADMOB_INTERSTITIAL_TEST else ADMOB_INTERSTITIAL)
        interstitial.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                interstitial.show()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                callback?.onNext()
            }

            override fun onAdClosed() {
                callback?.onNext()
            }
        })
        interstitial.loadAd(AdRequest.Builder().build())
    }

    /**
     * The same with an Audience Network interstitial.
     */
    fun showFanInterstitial(percent: Int, callback: AdCallback?) {
        if (isPurchased() || !Util.getRandom(percent)) {
            callback?.onNext()
            return
        }
        // Only one Audience Network ad lives at a time: the previous one is destroyed before the
        // new one takes its place in fanInterstitial.
        fanInterstitial?.destroy()
        val interstitial = com.facebook.ads.InterstitialAd(
            context,
            if (TestUtil.isAdTestMode) FAN_INTERSTITIAL_TEST else FAN_INTERSTITIAL
        )
        fanInterstitial = interstitial
        interstitial.setAdListener(object : InterstitialAdListener {
            override fun onAdLoaded() {
                interstitial.show()
            }

            override fun onError(message: String?) {
                callback?.onNext()
            }

            override fun onInterstitialDismissed() {
                callback?.onNext()
            }
        })
        interstitial.loadAd()
    }

    companion object {
        // The release unit ids are not in the sources: placeholders. The test ids are the ones
        // the SDKs publish for testing.
        private const val ADMOB_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000"
        private const val ADMOB_INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712"
        private const val FAN_INTERSTITIAL = "0000000000000000_0000000000000000"
        private const val FAN_INTERSTITIAL_TEST = "IMG_16_9_APP_INSTALL#0000000000000000_0000000000000000"
    }
}
