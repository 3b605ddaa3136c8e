/*
 * Fills the welcome layout with the current user's full name and a circular profile image. A press
 * of the start button sets isNextButtonClicked to true on a view model scoped to the host
 * activity, so code sharing that activity, not this fragment, reacts to the press.
 */
package com.velsator.welcome_screen.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velsator.core.user
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.welcome_screen.R
import com.velsator.welcome_screen.databinding.FragmentWelcomeBinding
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel
import com.wada811.viewbindingktx.viewBinding

class WelcomeFragment : Fragment(R.layout.fragment_welcome) {

    private val binding: FragmentWelcomeBinding by viewBinding(FragmentWelcomeBinding::bind)
    private val viewModel: WelcomeScreenHomeViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Runs after the layout given to the constructor is inflated, which is when the binding can
     * reach its views; the views are filled before the click listener is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLang()
        populateUi()
        initListener()
    }


    private fun initListener() = with(binding) {
        btnStart.setBounceClickListener {
            viewModel.isNextButtonClicked.value = true
        }
    }


    private fun populateUi() = with(binding) {
        with(user) {
            binding.userName.text = fullName
            ivProfileImage.loadDrawable(imageName, isCircle = true)
        }
    }


    private fun initLang() {}

}
