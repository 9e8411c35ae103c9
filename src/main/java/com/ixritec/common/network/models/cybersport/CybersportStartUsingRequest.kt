package com.ixritec.common.network.models.cybersport

/**
 * Body of twitch/start; the session tells the server who starts, so it carries no fields.
 */
class CybersportStartUsingRequest
