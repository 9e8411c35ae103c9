/*
 * A message with optional text, button label and URL, and a non-null id.
 */
package com.ixritec.common.network.models.main

data class InfoMessageDto(
    var text: String?,
    var button: String?,
    var url: String?,
    var id: String
)
