package com.ixritec.common.network.models.base

/**
 * A server object that carries its own texts, keyed like "message.withdrawal_hint".
 */
interface LocalizedDto {
    /**
     * Maps a text key to its text; a key that is missing has no text here.
     */
    val localizations: Map<String, String>
}
