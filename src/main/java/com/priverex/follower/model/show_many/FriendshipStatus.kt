/*
 * Holds seven relationship flags for one account, all false by default; the class never assigns
 * them itself, and its setters are private. equals, hashCode and toString cover the same seven
 * fields, so two instances match only when every flag agrees.
 */
package com.priverex.follower.model.show_many

class FriendshipStatus {
    /**
     * Only following, incoming_request and outgoing_request can be read from outside; the other
     * four flags are private but still count in equals and hashCode.
     */
    var following: Boolean = false
        private set
    var incoming_request: Boolean = false
        private set
    private var is_bestie: Boolean = false
    private var is_private: Boolean = false
    private var is_restricted: Boolean = false
    var outgoing_request: Boolean = false
        private set
    private var is_feed_favorite: Boolean = false

    /**
     * The type check also rejects null, so comparing with null returns false before any flag is
     * read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendshipStatus) return false

        if (following != other.following) return false
        if (incoming_request != other.incoming_request) return false
        if (is_bestie != other.is_bestie) return false
        if (is_private != other.is_private) return false
        if (is_restricted != other.is_restricted) return false
        if (outgoing_request != other.outgoing_request) return false
        if (is_feed_favorite != other.is_feed_favorite) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the flags with the usual multiply-by-31 step, in the same order that equals
        // compares them, so equal instances give equal hashes.
        var result = following.hashCode()
        result = 31 * result + incoming_request.hashCode()
        result = 31 * result + is_bestie.hashCode()
        result = 31 * result + is_private.hashCode()
        result = 31 * result + is_restricted.hashCode()
        result = 31 * result + outgoing_request.hashCode()
        result = 31 * result + is_feed_favorite.hashCode()
        return result
    }

    override fun toString(): String {
        return "FriendshipStatus(following=$following, incoming_request=$incoming_request, is_bestie=$is_bestie, is_private=$is_private, is_restricted=$is_restricted, outgoing_request=$outgoing_request, is_feed_favorite=$is_feed_favorite)"
    }
}
