/*
 * Builds the account screen content from the server, using the stored country code and the
 * selected address's coordinates, and returns null when there is no usable address. On the way it
 * copies configuration values into preferences, the analytics helpers and InternalLogger, and
 * stores the user from the first profile section. Afterwards it rewrites the response's content
 * list: defaults when the server sent nothing, a logout entry for a signed-in user, and always a
 * version label at the end.
 */
package get.dukan.grocerydelivery.app.domain.usecase.account

import android.content.Context
import com.dallevik.core.enum_.AccountContentComponent
import com.dallevik.core.enum_.EnabledStatus
import com.dallevik.core.util.LangHelper
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.domain.repository.account.AccountRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.presentation.util.analytics.AdjustHelper
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshHelper
import get.dukan.grocerydelivery.app.presentation.util.cpc.InternalLogger
import get.dukan.grocerydelivery.app.presentation.util.version

class GetAccountUseCase(
    private val accountRepository: AccountRepository,
    private val savedAddressUseCase: GetSavedAddressUseCase,
    private val preferenceRepository: PreferenceRepository,
    private val userRepository: UserRepository,
    private val context: Context
) {
    suspend operator fun invoke(): LegoResponse? {
        // The stored country code is sent as the city argument of getAccount.
        val selectedCity = preferenceRepository.getCountryCode()

        // Every return of the fetched response happens inside this block, so falling out of it
        // reaches the null return below.
        savedAddressUseCase.addressRepository.getSelectedAddress()?.let { selectedAddress ->
            val latitude = selectedAddress.lat
            val longitude = selectedAddress.lng
            // Both coordinates must be present; a missing one skips the request entirely and
            // yields null.
            if (latitude != null && longitude != null) {
                // The side effects run inside also, so the same response object is returned with
                // its content list replaced; absent offer labels are stored as an empty list.
                return accountRepository.getAccount(
                    latitude.toString(),
                    longitude.toString(),
                    selectedCity
                ).also { accountResponse ->
                    preferenceRepository.setOfferLabels(accountResponse.configurationData?.offerLabels
                        ?: emptyList())
                    // Nothing is written when the rate is absent; a present rate is converted to
                    // Double before storing.
                    accountResponse.configurationData?.configurationUtils?.usdExchangeRate?.let { usdExchangeRate ->
                        preferenceRepository.setUsdExchangeRate(usdExchangeRate.toDouble())
                    }

                    // Apply analytics configurations
                    accountResponse.configurationData?.isPushwooshEnabled?.let { pushwooshStatus ->
                        PushwooshHelper.applyPushEnabledStatus(
                            pushwooshStatus,
                            userRepository.getUser()
                        )
                    }

                    // The Adjust status is also stored as the Adjust-enabled flag; only ENABLED
                    // stores true.
                    accountResponse.configurationData?.isAdjustEnabled?.let { adjustStatus ->
                        AdjustHelper.applyEnabledStatus(adjustStatus, context)
                        preferenceRepository.setAdjustEnabled(EnabledStatus.ENABLED == adjustStatus)
                    }

                    // These two thresholds go to properties of InternalLogger rather than to
                    // preferences, and are set only when the response carries them.
                    accountResponse.configurationData?.clickReportClickCountThreshold?.let { maxBatchSize ->
                        InternalLogger.maxBatchSize = maxBatchSize.toInt()
                    }

                    // The seconds value is assigned with only a toLong conversion and no unit
                    // change.
                    accountResponse.configurationData?.clickReportTimeThresholdInSeconds?.let { timeThreshold ->
                        InternalLogger.retryDelay = timeThreshold.toLong()
                    }

                    // if there is a profile content item in the response
                    accountResponse.contentItems.firstOrNull { it is LegoContentItem.ProfileSection }
                        ?.let { firstItem ->
                            (firstItem as? LegoContentItem.ProfileSection)?.let { profileSection ->
                                profileSection.userInfo?.let { userInfo ->
                                    userRepository.setUser(userInfo)
                                }
                            }
                        }

                    // fill account with default entries if the response has none
                    var accountContentList = accountResponse.contentItems.toMutableList()
                    // Defaults are added only when the server sent no items: a profile section
                    // holding the current user, then Language, then About Us. Each title is Arabic
                    // text or English, chosen by LangHelper.isArabic.
                    if (accountContentList.isEmpty()) {
                        // profile section with the current user
                        accountContentList.add(
                            LegoContentItem.ProfileSection(
                                userInfo = userRepository.getUser()
                            )
                        )

                        // Language
                        val languageText = if (LangHelper.isArabic()) {
                            "اللغة"
                        } else {
                            "Language"
                        }
                        accountContentList.add(
                            LegoContentItem.MyAccountGenericEntry(
                                component = AccountContentComponent.LANGUAGE,
                                title = languageText
                            )
                        )

                        val aboutUs = if (LangHelper.isArabic()) {
                            "عن ريحان"
                        } else {
                            "Learn more about us"
                        }

                        // About Us
                        accountContentList.add(
                            LegoContentItem.MyAccountGenericEntry(
                                component = AccountContentComponent.ABOUT_US,
                                title = aboutUs
                            )
                        )
                    }

                    // Logout is appended after either the server items or the defaults, but only
                    // when a user exists.
                    if (userRepository.hasUser()) {
                        val logoutText = if (LangHelper.isArabic()) "تسجيل الخروج" else "Logout"
                        accountContentList.add(
                            LegoContentItem.MyAccountGenericEntry(
                                component = AccountContentComponent.LOGOUT,
                                title = logoutText,
                            )
                        )
                    }


                    // The version label is always the last entry; for example, a version of 2.3.0
                    // becomes the label V2.3.0.
                    val versionWithPrefix = "V" + version
                    accountContentList.add(LegoContentItem.VersionLabel(version = versionWithPrefix))
                    // The response keeps a read-only copy of the built list, replacing the items
                    // it arrived with.
                    accountResponse.contentItems = accountContentList.toList()
                }
            }
        }

        // no selected address or no coordinates
        return null
    }
}
