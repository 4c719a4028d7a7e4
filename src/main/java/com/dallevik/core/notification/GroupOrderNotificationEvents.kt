/*
 * Lists eleven group order event kinds, NONE included; the empty companion object lets other files
 * add companion extension functions.
 */
package com.dallevik.core.notification

enum class GroupOrderNotificationEvents {
    LOCK_GROUP,
    UNLOCK_GROUP,
    CANCEL_GROUP,
    PARTICIPANT_CART_UPDATE,
    PARTICIPANT_JOIN,
    PARTICIPANT_LEAVE,
    PARTICIPANT_READY,
    PARTICIPANT_NOT_READY,
    PARTICIPANT_REMOVED_BY_HOST,
    ORDER_PLACED,
    NONE;

    companion object
}
