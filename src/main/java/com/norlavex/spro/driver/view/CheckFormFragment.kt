/*
 * Shows the check form screen: it inflates its view binding in onCreateView and, once the view
 * exists, sets the host activity's title and opts this fragment into the options menu.
 */
package com.norlavex.spro.driver.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlavex.spro.databinding.FragmentCheckFormBinding

class CheckFormFragment : Fragment() {

    lateinit var binding: FragmentCheckFormBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentCheckFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.init()
    }

    private fun init() {

        // activity is null once the fragment is detached, so the title only changes while hosted.
        this.activity?.setTitle("Check Form")
        setHasOptionsMenu(true)

    }

}
