package com.ixritec.common.network.models.cybersport

/**
 * ONLINE marks a streamer with the live label in the top list.
 */
enum class CybersportUserState { ONLINE, OFFLINE }
