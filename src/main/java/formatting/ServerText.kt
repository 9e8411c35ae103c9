package formatting

/**
 * Text from the server, for a dialog message that is read as HTML: its line breaks, written
 * as "\n" or as the escaped "\\n", become HTML breaks so they survive.
 */
fun String.toServerText(): String = replace("\\n", "<br>").replace("\n", "<br>")
