/*
 * Puts the stored user data into the context params under X-User-Data when it is not empty. It
 * calls reset every time, even when nothing was added.
 */
package app.reporting;

public class UserDataStep implements RequestStep {
    
    @Override public void apply(AdRequest2 request, RequestContext context) {
        String tracer = UserDataStore.UserDataHolder.getUserData();
        if (Util.StringUtils.isNotEmpty(tracer)) {
            context.params.put("X-User-Data", tracer);
        }
        UserDataStore.UserDataHolder.reset();
    }
}
