/*
 * Package-private Provider with no behavior. Its constructor ignores the EmptyHolder it is given,
 * which may be null.
 */
package app.util;

final class NoOpProvider implements Provider {

    NoOpProvider(EmptyHolder ctx) {}

}
