package app.requests;

/** HTTP method of a survey API request. */
public enum RequestMethod {
    /**
     * Not a default; a request is GET only after setMethod.
     */
    TRRequestHTTPTypeGET,
    /**
     * The default method of every ApiRequest.
     */
    TRRequestHTTPTypePOST
}
