/*
 * Emptiness checks that accept null: a null map counts as empty, so isNotEmpty(null) is false.
 */
package app.reporting;

import java.util.Map;

public class MapUtils {
    
    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }
    
    public static boolean isNotEmpty(Map customParams) {
        return !isEmpty(customParams);
    }
}
