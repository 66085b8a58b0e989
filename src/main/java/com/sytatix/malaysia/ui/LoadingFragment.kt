/*
 * Shows a loading screen that asks the activity-scoped SharedViewModel to load data and reacts to
 * its isDataLoaded value. A true value moves on to home. A false value reveals a retry panel,
 * whose button hides the panel again and requests another load. The observer is attached before
 * the first load request, so the result of that request reaches this view.
 */
package com.sytatix.malaysia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.sytatix.malaysia.R
import com.sytatix.malaysia.databinding.FragmentLoadingBinding
import com.sytatix.malaysia.viewmodel.SharedViewModel

class LoadingFragment : Fragment() {

    private lateinit var layout: FragmentLoadingBinding
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        layout = FragmentLoadingBinding.inflate(layoutInflater)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        layout.loadingRetryButton.setOnClickListener {

            layout.loadingRetryLayout.visibility = View.GONE
            sharedViewModel.loadData(requireActivity())
        }

        sharedViewModel.isDataLoaded.observe(viewLifecycleOwner) {

            // The view model is shared with the activity, so a value already set by an earlier
            // load is delivered as soon as observation starts.
            if (it) findNavController().navigate(R.id.loading_to_home)
            else layout.loadingRetryLayout.visibility = View.VISIBLE
        }

        sharedViewModel.loadData(requireActivity())
    }
}
