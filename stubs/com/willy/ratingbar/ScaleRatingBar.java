// Stand-in for the willy rating bar (no registry serves it): the rating bar of dialog_rate_app.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No scaling animation, unlike the library.
 */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
