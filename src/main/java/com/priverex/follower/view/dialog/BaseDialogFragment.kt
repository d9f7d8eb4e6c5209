/*
 * Dialog fragments built on a view binding. onCreate gives the dialog a no-title style, and
 * onCreateView makes the binding. initView, initData and listener are then called in that order
 * once the view exists. A new binding replaces the old one each time the view is recreated.
 */
package com.priverex.follower.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.priverex.follower.R

/**
 * A dialog fragment on a view binding. initView, initData and listener run from onViewCreated, so
 * they may observe with viewLifecycleOwner.
 */
abstract class BaseDialogFragment<B : ViewBinding>(
    private val inflate: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) -> B
) : DialogFragment() {
    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the fragment builds its dialog, for the style to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the root to the container
        // itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        listener()
    }

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun listener()
}
