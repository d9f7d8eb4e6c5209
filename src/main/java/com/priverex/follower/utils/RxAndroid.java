package com.priverex.follower.utils;

import io.reactivex.subjects.PublishSubject;

public abstract class RxAndroid {
    /**
     * Despite the name, this is a PublishSubject: late subscribers miss earlier items.
     */
    private static final PublishSubject behaviorSubject = PublishSubject.create();

    public static PublishSubject getSubject() {
        return behaviorSubject;
    }
}
