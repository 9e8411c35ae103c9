package app.dispatch;

import app.styles.StyleReader;

/**
 * The self-bounded type parameter lets register return the concrete implementation for chained
 * calls.
 */
public interface ServerInfo<T extends ServerInfo<T>>{
<U>T register(Class<U> clc,StyleReader<? super U> reader);
}
