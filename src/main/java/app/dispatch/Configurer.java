/*
 * Single-method callback that receives a ServerInfo to set up in place.
 */
package app.dispatch;

public interface Configurer{
void configure(ServerInfo<?> into);
}
