/*
 * Provides the protocol and host the SDK connects to, reading overrides from a bundled
 * development.conf asset. Overrides apply only when the host app is debuggable and the asset
 * loaded; otherwise getProtocol and getHost return their built-in defaults.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import app.core.SdkContext;

public final class DevConfig {

    /**
    * Constant fields.
    */
    private static final DevConfig instance = new DevConfig();

    /**
     * Stays null when loading the asset fails, which is why both getters check it before reading
     * properties.
     */
    private Properties config;

    /**
     * Runs once during class initialization, so SdkContext must already supply an application
     * context; any exception is caught and leaves config null.
     */
    private DevConfig() {
        try {
            AssetManager assetManager = SdkContext.getComponents().getAppContext().getAssets();
            InputStream inputStream = assetManager.open("development.conf");
            config = new Properties();
            config.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static DevConfig getInstance() {
        return instance;
    }

    /**
     * Checks the host app's FLAG_DEBUGGABLE on every call; a failed lookup counts as not
     * debuggable.
     */
    public boolean isDebuggable() {
            Context context = SdkContext.getComponents().getAppContext();
            try {
                ApplicationInfo appInfo =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                return ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
    }

    public String getProtocol() {
        String protocol = "https";

        // A missing or empty property keeps the default; for example, protocol=http in a
        // debuggable build yields http.
        if (isDebuggable() && config != null) {
            String protocolProperty = config.getProperty("protocol");
            if (!TextUtils.isEmpty(protocolProperty)) {
                protocol = protocolProperty;
            }
        }
        return protocol;
    }

    public String getHost () {
        String host = "www.survey-service.example";

        if (isDebuggable() && config != null) {
            String hostProperty = config.getProperty("host");
            if (!TextUtils.isEmpty(hostProperty)) {
                host = hostProperty;
            }
        }
        return host;
    }

}
