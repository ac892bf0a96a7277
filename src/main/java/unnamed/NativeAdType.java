package unnamed;

/** Layout of a house (MAD) ad. */
public enum NativeAdType {
    /**
     * NativeMAdTask builds ad ids and cache names from these ordinals, so keep this order.
     */
    TYPE_NATIVE, TYPE_BANNER, TYPE_NATIVE_BANNER
}
