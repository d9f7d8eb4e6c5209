/*
 * Exposes one process-wide PublishSubject, so any code can post to, or observe, the same untyped
 * stream.
 */
package com.priverex.follower.utils;

import io.reactivex.subjects.PublishSubject;

public abstract class RxAndroid {
    /**
     * Late subscribers miss earlier items.
     */
    private static final PublishSubject subject = PublishSubject.create();

    public static PublishSubject getSubject() {
        return subject;
    }
}
