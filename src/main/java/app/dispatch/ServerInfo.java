/*
 * Self-typed registry; register pairs a class with an ObjectEncoder accepting it or a supertype,
 * returning T so calls can chain.
 */
package app.dispatch;

import com.google.firebase.encoders.ObjectEncoder;

public interface ServerInfo<T extends ServerInfo<T>>{
<U>T register(Class<U> clc,ObjectEncoder<? super U> reader);
}
