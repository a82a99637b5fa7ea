/*
 * Shows a program's header, with its image, name, author, member avatars and count, and optional
 * action buttons. The view inflates its layout into itself and wires click handlers once, at
 * construction. Taps go to whichever listener is set at that moment, so the listener can be
 * assigned later, and taps do nothing while it is null. Callers refresh the view through
 * setProgram with a header model.
 */
package com.m360.android.ui.program.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.m360.android.databinding.ViewProgramHeaderBinding
import com.m360.android.ui.program.main.model.ProgramActions
import com.m360.android.ui.program.main.model.ProgramUiModel
import com.m360.mobile.util.ui.setImage

class ProgramHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children become this ConstraintLayout's
     * content.
     */
    private val binding =
        ViewProgramHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The avatar slots in a fixed order: slot i shows the i-th user image, and any images past the
     * third are not shown.
     */
    private val userImageViews: List<ImageView> = with(binding) {
        listOf(avatar1, avatar2, avatar3)
    }

    interface Listener {
        fun onContinueClicked()
        fun onBackClicked()
        fun onProgramMembersClicked()
    }

    init {
        with(binding) {
            // Makes the button container's drawing clip to its outline, so its content follows the
            // background's shape.
            programButtonsContainer.clipToOutline = true
        }
        setListeners()
    }

    var listener: Listener? = null

    private fun setListeners() {
        // Both the start icon and the continue button report onContinueClicked.
        binding.startIconButton.setOnClickListener { listener?.onContinueClicked() }
        binding.programContinueButton.setOnClickListener { listener?.onContinueClicked() }
        binding.programBackButton.setOnClickListener { listener?.onBackClicked() }
        binding.membersContainer.setOnClickListener { listener?.onProgramMembersClicked() }
    }

    fun setProgram(program: ProgramUiModel.Header) {
        binding.programImage.setImage(program.programImage)
        binding.programName.text = program.programName
        ViewCompat.setAccessibilityHeading(binding.programName, true)
        binding.authorName.text = program.authorName

        // Example: with two user images, avatar1 and avatar2 show them, and avatar3 is hidden and
        // receives null.
        userImageViews.forEachIndexed { index, imageView ->
            val userImage = program.someUserImages.getOrNull(index)
            imageView.isVisible = userImage != null
            imageView.setImage(userImage)
        }
        // The whole picture container hides when no avatar is visible, that is, when the model has
        // no user images.
        binding.membersPictureContainer.isVisible = userImageViews.any { it.isVisible }
        binding.usersCount.text = program.userCountText

        binding.programButtonsContainer.isVisible = program.programAction != null
        // Button states are only updated when actions exist. With null, the container is hidden
        // and the buttons keep their previous state.
        if (program.programAction != null) {
            setProgramActions(program.programAction)
        }
    }

    private fun setProgramActions(programAction: ProgramActions) {
        binding.startIconButton.isVisible = programAction.isStartIconDisplayed
        binding.programContinueButton.isVisible = programAction.continueAction != null
        binding.programBackButton.isVisible = programAction.backAction != null
        // Enablement is set apart from visibility, so the continue button can be shown yet
        // disabled.
        binding.programContinueButton.isEnabled = programAction.isContinueActionEnabled

        binding.programContinueButton.setText(programAction.continueAction)
        binding.programBackButton.setText(programAction.backAction)
    }
}
