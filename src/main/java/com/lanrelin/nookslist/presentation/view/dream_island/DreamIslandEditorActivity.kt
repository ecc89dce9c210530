/*
 * Creates or edits a dream island record. In edit mode the record handed over through
 * EventBusManager fills the form; otherwise the form starts empty. Submitting copies the fields
 * into the DreamIsland, checks them, and asks DreamIslandViewModel to create or update it with the
 * picked image file. Delete goes through a confirm dialog to the view model. Observers on the view
 * model's update and delete streams show progress, return the record as JSON plus a Mode through
 * setResult, and finish.
 */
package com.lanrelin.nookslist.presentation.view.dream_island

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.viewmodule.SingleImageController
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_dream_island_editor.*
import kotlinx.android.synthetic.main.include_action_bar_title.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class DreamIslandEditorActivity : BaseActivity() {

    companion object {
        const val REQUEST_UPDATE = 9992
    }

    /**
     * Assigned in init(), which must run before any click handler or onActivityResult touches it.
     */
    private lateinit var singleImageController: SingleImageController
    private val viewModel: DreamIslandViewModel by viewModel()
    /**
     * Non-null from the bus means edit mode; in create mode it stays null until parseDreamIsland
     * builds a new one on submit.
     */
    private var dreamIsland: DreamIsland? = null
    /**
     * Set once in init from whether a record arrived, so a record created later by
     * parseDreamIsland does not switch the screen to edit mode.
     */
    private var isEdit: Boolean = false

    /**
     * Sent back under the "mode" extra so the caller can tell whether to add, replace or remove
     * the returned record.
     */
    enum class Mode { INSERT, UPDATE, DELETE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dream_island_editor)
        Glide.with(mActivity).load(R.mipmap.dream_placeholder).into(iv_image)
        // Must run before init(), which derives isEdit from this value.
        dreamIsland = EventBusManager.getInstance().clearAccept(DreamIsland::class.java)

        // init sets isEdit and the image controller before setDreamIsland and the listeners rely
        // on them.
        init()
        setDreamIsland()
        setClickListeners()
        subscribeObservers()
    }

    private fun init() {
        isEdit = dreamIsland != null

        singleImageController = SingleImageController(this, object : SingleImageController.ImageFileChanged {
            override fun onImageFileChanged() {
                // The clear button is shown only while a picked file exists.
                iv_clear_image.isVisibleWhen(singleImageController.file != null)
                if (singleImageController.file != null) {
                    // Skipping the disk and memory caches makes Glide read the picked file itself
                    // rather than a cached copy: every crop is written to the same file.
                    Glide.with(mActivity).load(singleImageController.file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(iv_image)
                } else {
                    // Falls back to the placeholder, not to the record's stored imageUrl.
                    Glide.with(mActivity).load(R.mipmap.dream_placeholder).into(iv_image)
                }
            }
        })

        tv_action_bar_title.text = getString(R.string.dream_island_editor)
        // btn_submit copies this label, so both buttons read "modify" in edit mode and "submit"
        // otherwise.
        btn_right_top.text = getString(if (isEdit) R.string.modify else R.string.submit)
        btn_submit.text = btn_right_top.text

        //edit mode 인 경우 delete 버튼 visible
        btn_delete.isVisibleWhen(isEdit)

        val warning = getString(R.string.dream_island_warning)
        val warningStrong = getString(R.string.dream_island_warning_strong)
        // The style covers the first warningStrong.length characters of warning, so the strong
        // phrase is expected to be its prefix; with a 5-character phrase, characters 0–4 become
        // colored and bold.
        val spannable = SpannableString(warning)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.ee586d)),
            0,
            warningStrong.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, warningStrong.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tv_warning.text = spannable
    }

    /**
     * EventBus로 전달받은 DreamIsland를 화면에 출력합니다 (edit 모드에서만 동작).
     */
    private fun setDreamIsland() {
        dreamIsland?.let {
            et_title.setText(it.title)
            // The 12-character code is split across three 4-character fields: characters 0–3, 4–7
            // and 8–11. A null code leaves all three empty.
            et_code0.setText(it.code?.substring(0, 4))
            et_code1.setText(it.code?.substring(4, 8))
            et_code2.setText(it.code?.substring(8, 12))
            et_desc.setText(it.description)
            // The record's image replaces the placeholder only when it has a URL, and only then is
            // the clear button shown.
            if (it.imageUrl != null) Glide.with(mActivity).load(it.imageUrl).into(iv_image)
            iv_clear_image.isVisibleWhen(it.imageUrl != null)
        }
    }

    private fun setClickListeners() {
        btn_back.setOnClickListener { onBackPressed() }
        et_title.setClearButton(iv_clear_title)
        et_desc.setClearButton(iv_clear_desc)
        iv_image.setOnClickListener {
            // Taps within 1000 ms of the last accepted tap are ignored. mLastClickTime is shared
            // by the image and both submit buttons, so a tap at 5000 ms blocks any of them at 5600
            // ms and allows one at 6100 ms.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            openImagePicker()
        }
        iv_clear_image.setOnClickListener { singleImageController.clearImage() }
        btn_right_top.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            submit()
        }
        btn_submit.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            submit()
        }
        btn_delete.setOnClickListener {
            // The confirmed delete uses the loaded record's id; the button is only visible in edit
            // mode.
            mDialog = DialogManager.getInstance()
                .createConfirmDialog(mActivity, getString(R.string.dialog_sure_delete), object : DialogClick<Int> {
                    override fun onDialogClick(result: Int) {
                        viewModel.deleteDreamIsland(dreamIsland?.id)
                    }
                })
            mDialog?.show()
        }
    }

    private fun submit() {
        // Parsing first makes isValid check the current text, and in create mode it creates the
        // record that the !! calls below rely on.
        parseDreamIsland()
        if (isValid()) {
            if (isEdit) {
                // The file is null when no new image was picked.
                viewModel.updateDreamIsland(dreamIsland?.id,
                        dreamIsland!!, singleImageController.file)
            } else {
                viewModel.createDreamIsland(dreamIsland!!, singleImageController.file)
            }
        }
    }

    private fun subscribeObservers() {
        //insert / update
        viewModel.update.observe(this, Observer {
            // LOADING opens a loading dialog kept in mDialog; SUCCESS and FAILED dismiss it.
            when (it.status) {
                LoadingState.Status.LOADING -> {
                    mDialog = DialogManager.getInstance().createLoadingDialog(mActivity)
                    mDialog?.show()
                }

                LoadingState.Status.SUCCESS -> {
                    mDialog?.dismiss()
                    Toaster.show(applicationContext, R.string.toast_completed)
                    val intent = Intent()
                    val gson = Gson()
                    // The saved record from the view model is returned as JSON, which the caller
                    // has to parse back into a DreamIsland.
                    intent.putExtra("dreamIsland", gson.toJson(it.data!!))
                    intent.putExtra("mode", if (isEdit) Mode.UPDATE else Mode.INSERT)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                LoadingState.Status.FAILED -> {
                    mDialog?.dismiss()
                    // Shows the error's code, or 0 when there is no throwable.
                    Toaster.show(applicationContext, R.string.error_unknown, it.throwable?.code ?: 0)
                }
            }
        })
        //delete
        viewModel.delete.observe(this, Observer {
            when (it.status) {
                LoadingState.Status.SUCCESS -> {
                    Toaster.show(applicationContext, R.string.toast_completed)
                    // Returns the record as loaded here, JSON encoded under the same keys as
                    // insert and update.
                    intent.putExtra("dreamIsland", Gson().toJson(dreamIsland))
                    intent.putExtra("mode", Mode.DELETE)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                LoadingState.Status.FAILED -> {
                    Toaster.show(applicationContext, R.string.error_unknown, it.throwable?.code ?: 0)
                }
            }
        })
    }

    /**
     * In edit mode this overwrites the loaded object in place, so fields the form doesn't show,
     * such as id and imageUrl, are kept.
     */
    private fun parseDreamIsland() {
        if (dreamIsland == null) dreamIsland = DreamIsland()
        dreamIsland?.let {
            it.title = et_title.text.toString()
            it.description = et_desc.text.toString()
            // For example, "1234" + "5678" + "9012" gives "123456789012"; shorter pieces give a
            // shorter code, which isValid rejects.
            it.code = et_code0.text.toString() + et_code1.text + et_code2.text
        }
    }

    private fun isValid(): Boolean {
        dreamIsland?.let {
            // The code must be exactly 12 characters long.
            if (it.code == null || it.code?.length != 12) {
                Toaster.show(applicationContext, R.string.error_dream_island_code)
                return false
            }
            // The title needs at least 3 characters, and a null title counts as 0: "ab" is
            // rejected, "abc" passes.
            if ((it.title?.length ?: 0) <= 2) {
                Toaster.show(applicationContext, R.string.error_title_length)
                return false
            }
        } ?: return false
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the controller gets its picker result and can fire onImageFileChanged.
        singleImageController.onActivityResult(requestCode, resultCode, data)
    }

}
