/*
 * Lists OTP delivery channels, each paired with its lowercase wire string.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

enum class OTPChannel(val channel: String) {
    SMS("sms"),
    WHATSAPP("whatsapp"),
    SMS_AND_WHATSAPP("sms_and_whatsapp")
}
