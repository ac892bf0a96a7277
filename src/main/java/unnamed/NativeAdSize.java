/*
 * Three size choices for a native ad layout, from large to small.
 */
package unnamed;

public enum NativeAdSize {
    NATIVE_LARGE, NATIVE_MEDIUM, NATIVE_SMALL
}
