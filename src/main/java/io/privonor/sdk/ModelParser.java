package io.privonor.sdk;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

class ModelParser {
    /**
     * Returns null for null input or when the model cannot be built. A JSONException thrown inside
     * the model's constructor is passed on to the caller.
     */
    static <T extends BasePrivonorModel> T parseModel(JSONObject jsonObject, Class<T> clazz) throws JSONException {
        T model = null;

        if (jsonObject == null) {
            return null;
        }

        try {
            // Every model class must declare a constructor that takes a JSONObject; without one
            // the lookup fails and null is returned.
            Constructor<T> classConstructor = clazz.getDeclaredConstructor(JSONObject.class);
            model = classConstructor.newInstance(jsonObject);
        } catch (InvocationTargetException e) {
            // Reflection wraps constructor exceptions, so the cause is unwrapped to keep parse
            // errors visible to callers.
            if (e.getCause() instanceof JSONException) {
                throw (JSONException) e.getCause();
            }
            Logger.error("Privonor", e);
        } catch (Exception e) {
            Logger.error("Privonor", e);
        }

        return model;
    }
}
