/*
 * Holds a map of FriendshipStatus values keyed by string, plus a status string. Both are lateinit
 * with private setters, so any getter, equals, hashCode or toString call made before they are set
 * throws UninitializedPropertyAccessException.
 */
package com.priverex.follower.model.show_many

class ShowManyResponse {
    lateinit var friendship_statuses: Map<String, FriendshipStatus>
        private set
    lateinit var status: String
        private set
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowManyResponse) return false

        // Map equality compares entries, so this relies on FriendshipStatus.equals for each value.
        if (friendship_statuses != other.friendship_statuses) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the map and status hashes in the same order that equals checks them.
        var result = friendship_statuses.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowManyResponse(friendship_statuses=$friendship_statuses, status=$status)"
    }
}
