/*
 * Immutable holder of five strings fixed at construction; @Keep stops code shrinking from renaming
 * its underscored fields.
 */
package com.priverex.follower.model;

import androidx.annotation.Keep;

@Keep
public class Parameters {
    private final String _csrftoken;
    private final String _uid;
    private final String _uuid;
    private final String radio_type;
    private final String user_id;

    /**
     * All arguments are strings, so order matters: uid comes second and csrfToken fourth.
     */
    public Parameters(String uuid, String uid, String userId, String csrfToken, String radioType) {
        this._uuid = uuid;
        this._uid = uid;
        this.user_id = userId;
        this._csrftoken = csrfToken;
        this.radio_type = radioType;
    }
}
