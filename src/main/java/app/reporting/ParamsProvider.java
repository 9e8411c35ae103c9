/*
 * Contract for objects that supply a map of string request parameters.
 */
package app.reporting;

import java.util.Map;

public interface ParamsProvider {
    
    Map<String, String> getParams();
}
