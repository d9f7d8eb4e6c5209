/*
 * Gives dialogs a typed view binding. Subclasses pass their binding's inflate function, and
 * onCreate builds the view, then calls initData and listener in that order. binding is lateinit,
 * so touching it before onCreate throws.
 */
package com.priverex.follower.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.priverex.follower.R

/**
 * A plain dialog on a view binding: the binding is made when the dialog is first shown, then
 * initData and listener run.
 */
abstract class BaseDialog<B : ViewBinding>(
    context: Context,
    private val inflate: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) -> B
) : Dialog(context, R.style.DialogTheme) {
    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the dialog's window supplies the layout params.
        binding = inflate(layoutInflater, null, false)
        setContentView(binding.root)
        initData()
        listener()
    }

    protected abstract fun initData()

    protected abstract fun listener()
}
