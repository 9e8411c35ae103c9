// Stand-in for the ayeT SDK's balance callback (the SDK is not served by any registry).
package com.ayetstudios.publishersdk.interfaces

import com.ayetstudios.publishersdk.messages.SdkUserBalance

interface UserBalanceCallback {
    fun userBalanceChanged(userBalance: SdkUserBalance)
    fun userBalanceInitialized(userBalance: SdkUserBalance)
    fun initializationFailed()
}
