package com.ixritec.common.network.models.cybersport

/**
 * Body of twitch/start: the channel the signed-in user streams on.
 */
class CybersportStartUsingRequest(val channelUrl: String)
