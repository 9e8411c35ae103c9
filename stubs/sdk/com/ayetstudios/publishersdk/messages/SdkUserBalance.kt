// Stand-in for the ayeT SDK's user balance message (the SDK is not served by any registry).
package com.ayetstudios.publishersdk.messages

class SdkUserBalance(val availableBalance: Int, val spentBalance: Int, val pendingBalance: Int)
