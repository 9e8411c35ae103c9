/*
 * Singleton whose init puts one ServerInfo, with default sizes, in the fifth bucket.
 */
package invite

object InviteLayouts : InviteLayoutRegistry() {
    init {
        addConfigs(fifthItems, ServerInfo())
    }
}
