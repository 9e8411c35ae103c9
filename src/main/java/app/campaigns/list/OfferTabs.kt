/*
 * Maps two tab titles to indices 0 and 1, with reversedTabIds swapping them.
 */
package app.campaigns.list

object OfferTabs {
         val tabIds = mapOf("All offers" to 0,
                                "Android" to 1)

         val reversedTabIds = mapOf("All offers" to 1,
                                        "Android" to 0)

}
