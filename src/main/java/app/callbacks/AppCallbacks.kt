package app.callbacks

import offers.OfferProvider
import offers.OfferProviderManager

/**
 * Этот класс содержит глобальные поля, которые должны быть проинициализированы из самого приложения.
 * Приложение должно вызвать [AppCallbacks.init()] в своём коде достаточно рано.
 */
object AppCallbacks {
  lateinit var startGameActivity: () -> Unit
  lateinit var getGdpr: () -> Boolean
  lateinit var offerwallsNameMap: Map<OfferProvider, String>

  fun init(
    getGdpr: () -> Boolean,
    startGameActivity: () -> Unit,
    offerwallsNameMap: Map<OfferProvider, String>,
  ) {
    // Reading any of these before init throws UninitializedPropertyAccessException.
    this.startGameActivity = startGameActivity
    this.getGdpr = getGdpr
    this.offerwallsNameMap = offerwallsNameMap
    // The manager is created here if it does not exist yet, so its providers get their labels.
    val ks = OfferProviderManager.getInstance()
    if (ks != null) ks.applyProviderLabels()
  }
}
