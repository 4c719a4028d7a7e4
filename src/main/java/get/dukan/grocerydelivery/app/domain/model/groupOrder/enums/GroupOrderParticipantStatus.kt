/*
 * Pairs each participant readiness state with its lowercase string code.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.enums

enum class GroupOrderParticipantStatus(val status: String) {
    READY("ready"),
    NOT_READY("not_ready");
}
