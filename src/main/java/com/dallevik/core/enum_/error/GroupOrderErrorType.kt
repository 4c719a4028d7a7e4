/*
 * Pairs each group order failure with a string in code. In every constant, code is the constant's
 * name in lower case, so CANNOT_CHECKOUT_WITH_EMPTY_CART carries
 * "cannot_checkout_with_empty_cart". UNKNOWN follows the same pattern with "unknown".
 */
package com.dallevik.core.enum_.error

/** Error codes the server returns for failed group order actions. */
enum class GroupOrderErrorType(val code: String) {
    CANCELLED("cancelled"),
    EXPIRED("expired"),
    NOT_FOUND("not_found"),
    GUEST_EXCLUSIVE_ACTION("guest_exclusive_action"),
    HOST_EXCLUSIVE_ACTION("host_exclusive_action"),
    PARTICIPANT_IS_NOT_A_MEMBER_OF_THIS_GROUP("participant_is_not_a_member_of_this_group"),
    HOST_STATUS_UPDATE_NOT_ALLOWED("host_status_update_not_allowed"),
    CANNOT_MARK_AS_READY_WITH_EMPTY_CART("cannot_mark_as_ready_with_empty_cart"),
    HOST_CANNOT_LEAVE_THE_GROUP_ORDER("host_cannot_leave_the_group_order"),
    WAIT_BEFORE_LEAVING_LOCKED_GROUP_ORDER_AS_PARTICIPANT("wait_before_leaving_locked_group_order_as_participant"),
    CANNOT_CHECKOUT_WITH_EMPTY_CART("cannot_checkout_with_empty_cart"),
    GROUP_MUST_BE_LOCKED_BEFORE_PROCEEDING_FURTHER("group_must_be_locked_before_proceeding_further"),
    PARTICIPANT_SELF_REMOVAL_NOT_ALLOWED("participant_self_removal_not_allowed"),
    ALL_PARTICIPANTS_MUST_BE_READY_BEFORE_PLACING_ORDER("all_participants_must_be_ready_before_placing_order"),
    CANNOT_PLACE_GROUP_ORDER_WITHOUT_ANY_PARTICIPATING_GUESTS("cannot_place_group_order_without_any_participating_guests"),
    CANNOT_PLACE_GROUP_ORDER_WITH_EMPTY_CART("cannot_place_group_order_with_empty_cart"),
    CANNOT_DELETE_WITH_ASSOCIATED_ORDER("cannot_delete_with_associated_order"),
    GROUP_MUST_BE_LOCKED_BEFORE_UNLOCKING("group_must_be_locked_before_unlocking"),

    UNKNOWN("unknown");

    /**
     * This empty companion object gives other files a receiver for extension functions called on
     * GroupOrderErrorType itself.
     */
    companion object
}
