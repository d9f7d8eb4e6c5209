// Stand-in for LoopingViewPager (no registry serves it): the pager of dialog_webview, a plain ViewPager.
package com.asksira.loopingviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Unlike LoopingViewPager, pages here do not loop.
 */
class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
