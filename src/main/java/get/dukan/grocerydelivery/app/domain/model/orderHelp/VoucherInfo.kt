/*
 * Pairs a voucher code with the informational text shown for it.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

class VoucherInfo(val code: String, val infoText: String)
