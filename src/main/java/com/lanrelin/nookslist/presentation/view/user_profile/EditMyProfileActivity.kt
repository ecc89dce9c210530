/*
 * Lets the user edit their cached profile and send it to the server through UserProfileViewModel.
 * init fills the form from the User cached in storage under "user", splitting the 12-character
 * friend and design codes into three 4-character fields, and wires the buttons. Saving rebuilds a
 * User from the form on top of the cached one and passes it, with storage.uid, to the view model.
 * The profileUpdate observer then reacts to the outcome. The picker module must be built in init
 * before any listener or parse call uses it.
 */
package com.lanrelin.nookslist.presentation.view.user_profile

import android.os.Bundle
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.user.User
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RegularEditText
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.viewmodule.DateTimePickerModule
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for editing user profiles
 */
class EditMyProfileActivity : BaseActivity() {

    private val userProfileViewModel: UserProfileViewModel by viewModel()
    /**
     * Set first thing in init. The realtime button, parseUserProfile and the snapshot restore all
     * read it, so it must exist before any of them run.
     */
    private lateinit var dateTimePickerModule: DateTimePickerModule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_my_profile)
        init()
    }

    private fun init() {
        // The picker drives the date and time fields and starts with a delta of 0L, the same value
        // the realtime button restores.
        dateTimePickerModule = DateTimePickerModule(
            this,
            findViewById<RegularEditText>(R.id.et_date),
            findViewById<RegularEditText>(R.id.et_time),
            0L
        )
        findViewById<RoundBoldTextView>(R.id.tv_action_bar_title).text =
            getString(R.string.my_profile)
        findViewById<BoldTextView>(R.id.btn_right_top).text = getString(R.string.save)
        findViewById<RegularTextView>(R.id.btn_load_realtime).setOnClickListener {
            dateTimePickerModule.updateTime(0L)
        }
        findViewById<BoldTextView>(R.id.btn_right_top).setOnClickListener {
            updateUserProfile(parseUserProfile())
        }
        // The local copy is written and the screen closed once the server has saved the update
        // (the form still holds what was sent); a failed save shows the error and keeps the form.
        userProfileViewModel.profileUpdate.observe(this, Observer {
            when (it.status) {
                LoadingState.Status.SUCCESS -> {
                    storage.put("user", parseUserProfile())
                    Toaster.show(applicationContext, R.string.toast_completed)
                    finish()
                }
                // Falls back to 19500 when there is no throwable or it carries no code.
                LoadingState.Status.FAILED -> Toaster.show(applicationContext, R.string.error_unknown, it.throwable?.code ?: 19500)
                else -> {}
            }
        })
        // With no cached user the form stays empty and the picker keeps its initial 0L delta.
        val userProfileSnapshot = storage.getObject("user", User::class.java)
        if (userProfileSnapshot != null) {
            // The radio id is looked up by name, so location 1 selects rb_location1 and 0 selects
            // rb_location0. A value with no matching view gives an identifier of 0.
            findViewById<RadioGroup>(R.id.rg_location).check(
                resources.getIdentifier(
                    "rb_location" + userProfileSnapshot.location,
                    "id",
                    packageName
                )
            )
            findViewById<RegularEditText>(R.id.et_island).setText(userProfileSnapshot.island)
            findViewById<RegularEditText>(R.id.et_nickname).setText(userProfileSnapshot.nickname)
            // A code of any length other than 12 is not shown at all. For example, "123456789012"
            // fills the three fields with "1234", "5678" and "9012".
            if (userProfileSnapshot.friendCode != null && userProfileSnapshot.friendCode!!.length == 12) {
                findViewById<RegularEditText>(R.id.et_friend_code0).setText(
                    userProfileSnapshot.friendCode!!.substring(
                        0,
                        4
                    )
                )
                findViewById<RegularEditText>(R.id.et_friend_code1).setText(
                    userProfileSnapshot.friendCode!!.substring(
                        4,
                        8
                    )
                )
                findViewById<RegularEditText>(R.id.et_friend_code2).setText(
                    userProfileSnapshot.friendCode!!.substring(
                        8,
                        12
                    )
                )
            }
            // Same split as the friend code. A null or wrongly sized design code leaves its three
            // fields empty.
            if (userProfileSnapshot.designCode != null && userProfileSnapshot.designCode!!.length == 12) {
                findViewById<RegularEditText>(R.id.et_design_code0).setText(
                    userProfileSnapshot.designCode!!.substring(
                        0,
                        4
                    )
                )
                findViewById<RegularEditText>(R.id.et_design_code1).setText(
                    userProfileSnapshot.designCode!!.substring(
                        4,
                        8
                    )
                )
                findViewById<RegularEditText>(R.id.et_design_code2).setText(
                    userProfileSnapshot.designCode!!.substring(
                        8,
                        12
                    )
                )
            }
            dateTimePickerModule.updateTime(userProfileSnapshot.timeDelta)
        }
    }

    /**
     * Starts from the cached user, or from a new User if none is cached, so fields the form does
     * not show keep their stored values.
     */
    private fun parseUserProfile(): User {
        var user = storage.getObject("user", User::class.java)
        if (user == null) user = User()
        // Any selection other than rb_location1, including no selection, maps to 0.
        user.location =
            if (findViewById<RadioGroup>(R.id.rg_location).checkedRadioButtonId == R.id.rb_location1) 1 else 0
        user.island = findViewById<RegularEditText>(R.id.et_island).text.toString().trim()
        user.nickname = findViewById<RegularEditText>(R.id.et_nickname).text.toString().trim()
        // The three parts are trimmed and joined with no separator, so empty fields give a shorter
        // or empty code rather than null.
        user.friendCode =
            findViewById<RegularEditText>(R.id.et_friend_code0).text.toString().trim() +
                    findViewById<RegularEditText>(R.id.et_friend_code1).text.toString().trim() +
                    findViewById<RegularEditText>(R.id.et_friend_code2).text.toString()
                        .trim()
        user.designCode =
            findViewById<RegularEditText>(R.id.et_design_code0).text.toString().trim() +
                    findViewById<RegularEditText>(R.id.et_design_code1).text.toString().trim() +
                    findViewById<RegularEditText>(R.id.et_design_code2).text.toString()
                        .trim()
        user.timeDelta = dateTimePickerModule.getTimeDelta()
        return user
    }

    /**
     * Only starts the request. The result arrives through the profileUpdate observer set up in
     * init.
     */
    private fun updateUserProfile(user: User) {
        userProfileViewModel.updateUserProfile(storage.uid, user)
    }

}
