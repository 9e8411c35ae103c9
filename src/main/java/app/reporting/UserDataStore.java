package app.reporting;

/** The user data sent with the next request, as the X-User-Data parameter. */
public final class UserDataStore {
    private UserDataStore() {
    }

    public static final class UserDataHolder {
        /**
         * Volatile, so a value set on one thread is seen by a request built on another.
         */
        private static volatile String userData;

        private UserDataHolder() {
        }

        public static String getUserData() {
            return userData;
        }

        public static void setUserData(String data) {
            userData = data;
        }

        /**
         * After reset, getUserData returns null, as it does before any set.
         */
        public static void reset() {
            userData = null;
        }
    }
}
