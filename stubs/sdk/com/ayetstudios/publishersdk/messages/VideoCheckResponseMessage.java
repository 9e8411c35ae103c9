// Stand-in for ayeT's com.ayetstudios.publishersdk.messages.VideoCheckResponseMessage (the ayeT
// publisher SDK is not served): the answer to a video availability check.
package com.ayetstudios.publishersdk.messages;

public class VideoCheckResponseMessage extends messages.BaseMessage {
}
