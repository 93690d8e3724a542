/*
 * Lets the user create or edit a profile's name, image, lock and watch grade, and delete it. Input
 * flows to ProfileEditViewModel: the name through a debounced text flow, and the image and new
 * password through activity results with request codes 101 and 100. The view model answers through
 * uiState, which renderUiState draws, and through sideEffect, which handleSideEffect turns into an
 * activity result plus finish(), a jump to MainActivity, or an error dialog. Every back path first
 * asks viewModel.isChanged() and, if it is true, shows a confirmation dialog. Companion helpers
 * start the screen for a result and read the name and image back out of that result.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile

import analytics.ProfileEvent
import analytics.ScreenView
import unnamed.ScreenTransition as AnimationType
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.core.ui.model.TransitionAnimation
import common.AccessibilityUtils
import unnamed.launchActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityProfileEditBinding
import unnamed.TdsDialogFactory
import unnamed.ApiException
import extension.ThrottledClick
import extension.collectDebounced
import net.cj.cjhv.gs.tving.common.util.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.ProfileType
import unnamed.AdultGrade as WatchGradeType
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import com.ralromex.web.scaleup.TvingWebActivity
import com.ralromex.web.scaleup.type.WebViewType
import unnamed.ScreenName
import state.ProfileEditSideEffect
import state.ProfileEditUiState
import unnamed.EventSender
import net.cj.cjhv.gs.tving.common.util.ViewUtils
import java.util.regex.Pattern

/**
 * Every setup step and collector reads binding, so it must be assigned in onCreate before any of
 * them run.
 */
@AndroidEntryPoint
class ProfileEditActivity : Hilt_ProfileEditActivity() {

    private lateinit var binding: ActivityProfileEditBinding

    @Inject
    lateinit var sendEvent: EventSender

    private val viewModel: ProfileEditViewModel by viewModels()

    /**
     * Each insertion is tested as a whole: if the inserted text matches the pattern, null keeps
     * it, and otherwise the empty string drops the whole insertion. On a deletion the source is
     * empty, so the match fails, but replacing nothing with nothing still lets the deletion go
     * through.
     */
    private val nameFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (!Pattern.compile(
                "^[ a-zA-Z0-9\uac00-\ud7a3\u3131-\u314e\u314f-\u3163\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$"
            ).matcher(source).matches()
        ) "" else null
    }

    /**
     * A touch that starts outside the focused EditText's on-screen bounds takes focus away from
     * that field. The event is still passed on to super, so the view that was touched handles it
     * as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                // The raw coordinates are screen coordinates, matching the global rect, so the
                // check holds whatever view the touch lands on.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    currentFocus.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed child screen changes nothing, for either request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // 100 is the code toggleProtection uses for the password screen. The switch is set
            // from the view model instead of being forced on, so it only turns on if the password
            // was actually accepted.
            100 -> {
                val newPassword = ProfileInputPasswordActivity.getNewPassword(data)
                viewModel.setPassword(newPassword)
                binding.switchLock.isChecked = viewModel.isLockEnabled()
                sendEvent.send(
                    ProfileEvent.ProfileEdit.ProtectionToggled(
                        enabled = binding.switchLock.isChecked
                    )
                )
            }

            // 101 is the code onImageClick uses. A missing or empty image extra is ignored.
            // setImage must run before loadThumbnail, because loadThumbnail loads the view model's
            // URL rather than its argument.
            101 -> {
                data?.getStringExtra("INTENT_EXTRA_IMAGE")?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                    viewModel.setImage(imageUrl)
                    loadThumbnail(imageUrl)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Unsaved edits lead to a confirm dialog instead of leaving at once.
        if (viewModel.isChanged()) {
            showBackConfirmDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The screen-view event is sent once per onCreate, so a recreated activity sends it again.
        sendEvent.send(ScreenView(ScreenName.Profile.Edit))

        setupScreen()
        setupContentDescriptions()

        observeFlows()
    }

    private fun setupScreen() {
        ViewUtils.setStatusBarColor(this, R.color.black)
        window.navigationBarColor = getColor(R.color.transparent)

        setupTitle()
        setupClickListeners()
        observeNameInput()
        setupWatchGradeRow()
        // The profile load starts here, and its result reaches the UI through the uiState
        // collector started in observeFlows.
        viewModel.loadProfile()
        binding.layoutInfo.visibility = View.GONE
    }

    private fun observeFlows() {
        lifecycleScope.launch {
            // Side effects are handled only while the activity is STARTED, so finish() calls and
            // dialogs do not run while it is in the background. uiState and analytics are
            // collected from CREATED onward.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect { handleSideEffect(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect { renderUiState(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.analyticsEvents.collect { sendEvent.send(it) }
            }
        }
    }

    private fun handleSideEffect(sideEffect: ProfileEditSideEffect) {
        // Each Success result returns RESULT_OK with the profile number as a string, the name and
        // the image, then finishes. Each Failure shows the server's detail message when there is
        // one, and the fixed message otherwise.
        when (sideEffect) {
            is ProfileEditSideEffect.CreateResult -> {
                when (sideEffect) {
                    is ProfileEditSideEffect.CreateResult.Success -> {
                        val resultIntent = Intent().apply {
                            putExtra("INTENT_EXTRA_PROFILE_NO", sideEffect.profileNo.toString())
                            putExtra("INTENT_EXTRA_PROFILE_NAME", sideEffect.profileName)
                            putExtra("INTENT_EXTRA_PROFILE_IMAGE", sideEffect.image)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                    is ProfileEditSideEffect.CreateResult.Failure ->
                        sideEffect.cause.showFailure(getString(R.string.profile_message_failed_create_profile))
                }
            }
            is ProfileEditSideEffect.UpdateResult -> {
                when (sideEffect) {
                    is ProfileEditSideEffect.UpdateResult.Success -> {
                        val resultIntent = Intent().apply {
                            putExtra("INTENT_EXTRA_PROFILE_NO", sideEffect.profileNo.toString())
                            putExtra("INTENT_EXTRA_PROFILE_NAME", sideEffect.profileName)
                            putExtra("INTENT_EXTRA_PROFILE_IMAGE", sideEffect.image)
                            // Only an update also returns the profile token, which is read from
                            // the view model at the moment of success.
                            putExtra("INTENT_EXTRA_PROFILE_TOKEN", viewModel.getProfileToken())
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                    is ProfileEditSideEffect.UpdateResult.Failure ->
                        sideEffect.cause.showFailure(getString(R.string.profile_message_failed_update_profile))
                }
            }
            is ProfileEditSideEffect.DeleteResult -> {
                when (sideEffect) {
                    is ProfileEditSideEffect.DeleteResult.Success -> {
                        val resultIntent = Intent().apply {
                            putExtra("INTENT_EXTRA_PROFILE_NO", sideEffect.profileNo.toString())
                            putExtra("INTENT_EXTRA_PROFILE_NAME", sideEffect.profileName)
                            putExtra("INTENT_EXTRA_PROFILE_IMAGE", sideEffect.image)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                    is ProfileEditSideEffect.DeleteResult.Navigate -> {
                        // With CLEAR_TOP, if MainActivity is already in the task, every activity
                        // above it is removed, this one included. SINGLE_TOP reuses that instance
                        // instead of creating a new one.
                        launchActivity(
                            MainActivity::class.java,
                            flags = listOf(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                        )
                    }
                    is ProfileEditSideEffect.DeleteResult.Failure ->
                        sideEffect.cause.showFailure(getString(R.string.profile_message_failed_delete_profile))
                }
            }
        }
    }

    private fun renderUiState(uiState: ProfileEditUiState) {
        when (uiState) {
            is ProfileEditUiState.Loading -> {
            }

            is ProfileEditUiState.Loaded -> {
                val profile = uiState.profile

                val profileType = profile.profileType
                // The delete link starts hidden (see setupClickListeners). It is shown only when
                // editing a profile that is not MASTER, and nothing here hides it again.
                if (profileType != ProfileType.MASTER && !viewModel.isCreateMode()) {
                    binding.textDeleteProfile.visibility = View.VISIBLE
                }

                // Only update name if it differs from what the user is currently typing
                val currentName = binding.editName.text.toString()
                // Rewriting the text on every state would move the cursor and feed the text flow
                // again. Skipping equal text avoids a loop from updateName back to setText.
                if (currentName != profile.profileName) {
                    binding.editName.setText(profile.profileName)
                }

                // The when has no else branch, so a new WatchGradeType value will fail to compile
                // until it is given a label here.
                val gradeText = when (profile.watchGrade) {
                    WatchGradeType.ALL -> getString(R.string.watch_grade_all)
                    WatchGradeType.OVER_SEVEN -> getString(R.string.watch_grade_over_seven)
                    WatchGradeType.OVER_TWELVE -> getString(R.string.watch_grade_over_twelve)
                    WatchGradeType.OVER_FIFTEEN -> getString(R.string.watch_grade_over_fifteen)
                    WatchGradeType.OVER_NINETEEN -> getString(R.string.watch_grade_over_nineteen)
                }
                binding.textWatchGrade.setText(gradeText)
                updateProtectionState()

                loadThumbnail(profile.imageUrl)
            }

            is ProfileEditUiState.Error -> {
                // Without profile data the screen cannot go on: dismissing the message closes the
                // activity.
                showMsgBox(
                    nMsgBoxID = -1,
                    strMsg = getString(R.string.profile_message_failed_get_profile_info),
                    primaryButtonText = getString(R.string.scaleup_common_ok),
                    isForceClose = false,
                    isCancelable = true,
                    onDismiss = {
                        finish()
                    }
                )
            }
        }
    }

    private fun setupContentDescriptions() {
        // Back button
        binding.buttonBack.apply {
            AccessibilityUtils.setClickLabel(this, getString(R.string.content_description_back))
            contentDescription = getString(R.string.content_description_back)
        }

        // Profile image edit button
        binding.buttonEditImage.apply {
            // The click label and the spoken description use different strings: one names the
            // action, the other names the control.
            AccessibilityUtils.setClickLabel(this, getString(R.string.content_description_edit_profile))
            contentDescription = getString(R.string.content_description_image_profile_setting)
        }
    }

    fun setupTitle() {
        if (viewModel.isCreateMode()) {
            binding.textTitle.setText(R.string.profile_create_profile)
        } else {
            binding.textTitle.setText(R.string.profile_edit_profile)
        }
        // Tapping the title acts like the back button.
        binding.textTitle.setOnClickListener(::onTitleButtonClick)
    }

    private fun setupClickListeners() {
        val binding = this.binding

        // A tap on empty background hides the keyboard for the name field.
        binding.root.let { rootLayout ->
            rootLayout.setOnClickListener {
                val context = rootLayout.context
                val editViewCtx = this.binding.editName
                ViewUtils.hideKeyboard(context, editViewCtx)
            }
            rootLayout.requestFocus()
        }

        binding.buttonBack.setOnClickListener(::onBackOrCloseClick)

        // Saving goes through ThrottledClick instead of a plain listener, because each accepted
        // tap triggers a create or update request.
        ThrottledClick.setOnClickListener(binding.textButtonOk, ::onSaveClick)

        binding.buttonEditImage.setOnClickListener(::onImageClick)

        binding.layoutContent.setOnClickListener(::onNameFieldClick)

        binding.layoutLock.setOnClickListener(::onProtectClick)

        binding.textDeleteProfile.apply {
            setOnClickListener(::onDeleteClick)
            // The existing paint flags are kept and underline is added. The link stays GONE until
            // renderUiState decides to show it.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            visibility = View.GONE
        }
    }

    private fun submitProfileName() {
        // Trimming drops every character at or below space, so control characters go too. For
        // example, "  A " becomes "A", with length 1.
        val profileName = binding.editName.text.toString().trim { it <= ' ' }
        val length = profileName.length

        // The submit event is sent before validation, so names that are rejected are logged as
        // well.
        sendEvent.send(
            ProfileEvent.ProfileEdit.NameSubmitted(
                name = profileName,
                protectionEnabled = binding.switchLock.isChecked
            )
        )

        // The allowed length is 2 to 10 inclusive. The upper bound matches the LengthFilter(10) on
        // the field, so only the lower bound can fail in practice, and "A" shows the naming-rule
        // dialog.
        if (length in 2..10) {
            if (viewModel.isCreateMode()) {
                sendEvent.send(ProfileEvent.ProfileCreate.NameCreated)
                viewModel.createProfile(profileName)
            } else {
                viewModel.updateProfile(profileName)
            }
        } else {
            showMessageDialog(getString(R.string.profile_desc_name_creation_rule))
        }
    }

    private fun showDeleteConfirmDialog() {
        // Showing a dialog fragment on a finishing activity is skipped.
        if (!isFinishing) {
            val dialog = TdsDialogFactory.create(
                TdsDialogData(
                    title = TdsDialogData.Title(
                        text = getString(R.string.profile_msg_confirm_delete_profile_title)
                    ),
                    description = getString(R.string.profile_msg_confirm_delete_profile_desc),
                    secondaryButtonAction = TdsDialogData.ButtonAction(
                        UiText.Raw(getString(R.string.common_cancel))
                    ),
                    primaryButtonAction = TdsDialogData.ButtonAction(
                        UiText.Raw(getString(R.string.common_confirm)),
                        action = {
                            sendEvent.send(ProfileEvent.ProfileEdit.DeleteConfirmed)
                            viewModel.deleteProfile()
                        }
                    )
                )
            )

            dialog.show(supportFragmentManager)
        }
    }

    fun observeNameInput() {
        // The filters run in order, so the length cap trims an insertion before the character
        // check sees it.
        binding.editName.filters = arrayOf(InputFilter.LengthFilter(10), nameFilter)
        val binding = this.binding
        // The collector lives in lifecycleScope until the activity is destroyed, and each value
        // reaches updateName only after 500 ms with no further change.
        lifecycleScope.launch {
            binding.editName
                .textChangesFlow()
                .collectDebounced(500L) { viewModel.updateName(it.toString()) }
        }
    }

    // Emits the current text first, then every later change
    private fun EditText.textChangesFlow(): Flow<CharSequence?> =
        callbackFlow {
            // trySend does not suspend, so it can be called from the text-watcher callback. When
            // the collector is cancelled, awaitClose removes the watcher so it does not stay
            // attached to the field.
            val watcher = doAfterTextChanged { trySend(it) }
            awaitClose { removeTextChangedListener(watcher) }
        }.onStart { emit(text) }

    private fun loadThumbnail(imagePath: String?) {
        // The argument only decides whether anything loads. The URL actually shown comes from the
        // view model, with a circle-border drawable as the placeholder.
        if (imagePath.isNullOrEmpty()) return
        ImageLoader.load(binding.imageThumbnail, viewModel.getImageUrl(), R.drawable.bg_white_circle_border_4)
    }

    private fun openWatchGradeWeb() {
        val mpwWatchGradeUrl = viewModel.getProfileToken()
        // The web screen receives the profile token, or an empty string when the token is null,
        // and opens with a bottom-to-top slide.
        launchActivity(
            TvingWebActivity::class.java,
            extras = mapOf(
                "KEY_WEB_VIEW_TYPE" to WebViewType.ACCOUNT_PROFILE_WATCH_GRADE,
                "INTENT_EXTRA_PROFILE_TOKEN" to (mpwWatchGradeUrl ?: ""),
                "KEY_TRANSITION_ANIMATION" to TransitionAnimation(
                    enterAnim = AnimationType.ENTER_SLIDE_BOTTOM_TO_TOP,
                    exitAnim = AnimationType.EXIT_SLIDE_TOP_TO_BOTTOM
                )
            )
        )
    }

    private fun setupWatchGradeRow() {
        // The watch-grade row is hidden when creating a profile, and its click opens the web page
        // otherwise.
        binding.layoutWatchGrade.visibility = if (viewModel.isCreateMode()) View.GONE else View.VISIBLE

        binding.layoutWatchGrade.setOnClickListener {
            openWatchGradeWeb()
        }
    }

    private fun updateProtectionState() {
        val isMasterProfile = viewModel.isLockVisible()
        // When the lock row is hidden, the switch is forced off so its state cannot claim a lock
        // the user cannot see.
        if (isMasterProfile) {
            binding.switchLock.isChecked = viewModel.isLockEnabled()
            binding.layoutLock.visibility = View.VISIBLE
        } else {
            binding.switchLock.isChecked = false
            binding.layoutLock.visibility = View.GONE
        }
    }

    private fun toggleProtection() {
        val isMaster = viewModel.isLockEnabled()
        // Turning the lock off happens at once. Turning it on opens the password screen, and the
        // switch changes only in onActivityResult after an OK result, so it stays off if the user
        // backs out.
        if (isMaster) {
            viewModel.clearLock()
            binding.switchLock.isChecked = false
            sendEvent.send(
                ProfileEvent.ProfileEdit.ProtectionToggled(
                    enabled = binding.switchLock.isChecked
                )
            )
        } else {
            ProfileInputPasswordActivity.startForResultOnly(this, 100)
        }
    }

    private fun Exception.showFailure(defaultMessage: String) {
        // The detail message of an ApiException wins. Any other exception, or an ApiException with
        // a null detail, falls back to the message passed in.
        showMessageDialog((this as? ApiException)?.detailMessage ?: defaultMessage)
    }

    private fun showMessageDialog(message: String) {
        showMsgBox(
            nMsgBoxID = -1,
            strMsg = message,
            primaryButtonText = getString(R.string.scaleup_common_ok),
            isForceClose = false,
            isCancelable = true
        )
    }

    private fun showBackConfirmDialog() {
        if (!isFinishing) {
            // OK finishes the activity and drops unsaved edits. Cancel keeps the user on the
            // screen.
            showMsgBox(
                nMsgBoxID = -1,
                strMsg = backConfirmMessage,
                secondaryButtonText = getString(R.string.scaleup_common_cancel),
                primaryButtonText = getString(R.string.scaleup_common_ok),
                isForceClose = false,
                isCancelable = true,
                onClickPrimaryButton = { finish() }
            )
        }
    }

    private val backConfirmMessage: String
        get() = getString(R.string.profile_msg_confirm_back_previous_alert)

    private fun onTitleButtonClick(view: View) {
        // This is the same check as onBackPressed, but it calls finish() directly instead of the
        // system back handling.
        if (viewModel.isChanged()) {
            showBackConfirmDialog()
        } else {
            finish()
        }
    }

    private fun onBackOrCloseClick(view: View) {
        if (viewModel.isChanged()) {
            showBackConfirmDialog()
        } else {
            finish()
        }
    }

    private fun onSaveClick(view: View) {
        submitProfileName()
    }

    private fun onImageClick(view: View) {
        ProfileImageListActivity.start(this, 101)
    }

    private fun onNameFieldClick(view: View) {
        ViewUtils.hideKeyboard(this, binding.editName)
    }

    private fun onProtectClick(view: View) {
        toggleProtection()
    }

    private fun onDeleteClick(view: View) {
        showDeleteConfirmDialog()
    }

    companion object {

        fun startForEdit(activity: Activity?, requestCode: Int, profileNo: String?, profileToken: String?) {
            // A null activity starts nothing. CLEAR_TOP removes activities above an existing
            // instance of this screen in the task.
            val intent = if (activity != null) Intent(activity, ProfileEditActivity::class.java) else null
            intent?.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("INTENT_EXTRA_PROFILE_NO", profileNo)
                putExtra("INTENT_EXTRA_PROFILE_TOKEN", profileToken)
            }
            activity?.startActivityForResult(intent, requestCode)
        }

        fun startWithPassword(
            activity: Activity?,
            requestCode: Int,
            profileNo: String?,
            profileToken: String?,
            password: String?,
        ) {
            val intent = if (activity != null) Intent(activity, ProfileEditActivity::class.java) else null
            intent?.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("INTENT_EXTRA_PROFILE_NO", profileNo)
                putExtra("INTENT_EXTRA_PROFILE_TOKEN", profileToken)
                // Same as startForEdit, with the password added as an extra.
                putExtra("INTENT_EXTRA_PROFILE_PWD", password)
            }
            activity?.startActivityForResult(intent, requestCode)
        }

        fun start(activity: Activity?, requestCode: Int) {
            // No profile number or token is passed, unlike the other starters.
            val intent = if (activity != null) Intent(activity, ProfileEditActivity::class.java) else null
            intent?.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            activity?.startActivityForResult(intent, requestCode)
        }

        /** From a fragment (the older My page): the edit screen of that profile, its result back to the fragment. */
        @JvmStatic
        fun start(fragment: Fragment?, requestCode: Int, profileNo: String?) {
            if (fragment == null) return
            // The result is delivered to the fragment's onActivityResult rather than the hosting
            // activity's.
            Intent(fragment.context, ProfileEditActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("INTENT_EXTRA_PROFILE_NO", profileNo)
                fragment.startActivityForResult(this, requestCode)
            }
        }

        fun getProfileName(intent: Intent?): String? {
            // Reads the extra that handleSideEffect puts on success. It is null for a null intent
            // or a result without that extra.
            return intent?.getStringExtra("INTENT_EXTRA_PROFILE_NAME")
        }

        fun getProfileImage(intent: Intent?): String? {
            return intent?.getStringExtra("INTENT_EXTRA_PROFILE_IMAGE")
        }
    }
}
