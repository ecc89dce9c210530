/*
 * Startup screen that decides whether to show an update prompt before moving on to MainActivity.
 * onCreate fetches Firebase Remote Config and reads "force_update_version". The update dialog
 * appears only when the fetch succeeds, the value is non-empty, VersionHelper.compareVersion
 * accepts it against the locally stored version, and VersionHelper.isUpdateRequired agrees. Every
 * other branch, including a failed fetch, calls next() directly. Confirming the dialog saves the
 * version so the same prompt is not repeated, then also calls next(), which routes through
 * AdLoader before opening MainActivity.
 */
package com.lanrelin.nookslist.presentation.view.other

import android.os.Bundle

import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.VersionHelper
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SplashActivity : BaseActivity() {
    /**
     * Nullable so next() can fall back to opening MainActivity directly when no loader exists.
     */
    private var adLoader: AdLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adLoader = AdLoader(this)
        // A cache expiration of zero makes every launch ask the server instead of reusing recently
        // fetched values.
        FirebaseRemoteConfig.getInstance().fetch(0).addOnCompleteListener(object: OnCompleteListener<Void> {
            override fun onComplete(it: Task<Void>) {
                if(it.isSuccessful) {
                    // Activating is what makes the values just fetched visible to getString;
                    // without it, the read below would return the previously active values.
                    FirebaseRemoteConfig.getInstance().activateFetched()
                    val version = FirebaseRemoteConfig.getInstance().getString("force_update_version")
                    if (version.isNotEmpty()) {
                        // When nothing has been saved yet the stored version defaults to "0.0.0",
                        // so a first launch compares the remote value against that.
                        if(VersionHelper.compareVersion(version, storage.getString("force_update_version", "0.0.0") ?: "0.0.0")) {
                            if(VersionHelper.isUpdateRequired(this@SplashActivity, version)) {
                                mDialog = DialogManager.getInstance().createUpdateDialog(this@SplashActivity, object : DialogClick<Int> {
                                    // The negative choice only calls super: the dialog is not
                                    // dismissed and next() is not called, so the app stays on this
                                    // screen.
                                    override fun onDialogClickNegative() {
                                        super.onDialogClickNegative()
                                    }

                                    override fun onDialogClick(result: Int) {
                                        super.onDialogClick(result)
                                        mDialog?.dismiss()
                                        // Remember the version already prompted for so it is not asked again
                                        storage.put("force_update_version", version)
                                        next()
                                    }
                                })
                                mDialog?.show()
                            } else {
                                next()
                            }
                        } else {
                            next()
                        }
                    } else {
                        next()
                    }
                } else {
                    next()
                }
            }
        })
    }

    fun next() {
        // MainActivity is opened from the loader's onNext callback rather than right away, so
        // navigation waits for AdLoader to finish with the interstitial.
        adLoader?.showFanInterstitial(40, object : AdLoader.AdCallback {
            override fun onNext() {
                open(MainActivity::class.java, true, true)
            }
        })
        // This branch runs only when adLoader is null, the case where the safe call above did
        // nothing, and opens MainActivity directly.
        adLoader ?: run { open(MainActivity::class.java, true, true) }
    }

}
