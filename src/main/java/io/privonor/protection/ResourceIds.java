package io.privonor.protection;

public final class ResourceIds {
    /**
     * Compile-time constant, so callers inline this resource id when they are compiled.
     */
    public final static int themeId = 2131034117;
}
