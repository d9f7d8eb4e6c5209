/*
 * Routes Android view clicks to one shared listener. Each instance keeps a source id and forwards
 * every click, with that id and the clicked view, to the listener.
 */
package com.priverex.follower.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null listener passed to the constructor throws here on the first click.
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
