/*
 * An empty final class that declares no fields or methods.
 */
package adsdk.api;

public final class StyleReader {
}
