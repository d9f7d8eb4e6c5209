// Stand-in for RoundKornerLayout (no registry serves it): the rounded dialog roots and the detail card.
// Plain layouts: the corners are not clipped.
package com.jcminarro.roundkornerlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout

class RoundKornerRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)

class RoundKornerLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
