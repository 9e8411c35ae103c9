/*
 * Lists the offer sources that the offer manager can key its adapters by.
 */
package offers

enum class OfferProvider {
    UNITYADS, FYBER, PLANB, AYET, TAPRESEARCH, TAPJOY, ADGEM, ADGATE, PRIVONOR, MINI_GAMES, MONLIX, POLLFISH
}
