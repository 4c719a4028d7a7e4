package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

enum class ParticipantStatus(val status: String) {
    READY("ready"),
    NOT_READY("not_ready");

    companion object {
        /**
         * Matching is exact and case-sensitive, and unknown strings fall back to NOT_READY.
         */
        fun getStatus(status: String): ParticipantStatus = values().find { it.status == status } ?: NOT_READY
    }
}
