/*
 * AdConfig variant whose builder records ad size choices as enum constants, plus a listener, with
 * a shared default configuration built once at class load. Callers set the builder's size and
 * listener fields, and build wraps the builder in a SizedAdConfig. toBuilder returns the stored
 * builder, or a fresh one with default sizes.
 */
package unnamed;

public final class SizedAdConfig extends AdConfig {
	/**
	 * It is declared before defaultConfig's static block, so it is already set when that block
	 * assigns it; Java runs static initializers in textual order.
	 */
	public static final InlineAdCallback defaultListener = new DefaultAdListener();

	@Deprecated
	public enum AdSizeSmart {
		BANNER(320, 50, "320x50"),
		MEDIUM_RECTANGLE(300, 250, "300x250"),
		LARGE_BANNER(320, 100, "320x100"),
		SMART_BANNER(-1, -2, "smart_banner"),
		NATIVE_STYLE(-3, -4, "fluid"),
		NATIVE_LARGE(-1, 400, "large"),
		NATIVE_MEDIUM(-1, 150, "medium"),
		NATIVE_SMALL(-1, 100, "small");

		/**
		 * The constructor keeps none of its arguments, so only the constant's identity reaches the
		 * builder.
		 */
		AdSizeSmart(int width, int height, String origin) {
		}
	}

	@Deprecated
	public enum AdSizeExtended {
		BANNER(320, 50, "320x50"),
		COVER(300, 157, "300x157"),
		MREC(300, 250, "300x250"),
		NATIVE_LARGE(-1, 400, "large"),
		NATIVE_MEDIUM(-1, 150, "medium"),
		NATIVE_SMALL(-1, 100, "small");

		AdSizeExtended(int width, int height, String origin) {
		}
	}

	@Deprecated
	public enum AdSizeLarge {
		BANNER(320, 50, "320x50"),
		LARGE_BANNER(320, 90, "320x90"),
		MEDIUM_RECTANGLE(300, 250, "300x250"),
		NATIVE_LARGE(-1, 400, "large"),
		NATIVE_MEDIUM(-1, 150, "medium"),
		NATIVE_SMALL(-1, 100, "small");

		AdSizeLarge(int width, int height, String origin) {
		}
	}

	@Deprecated
	public enum AdSizeMedium {
		BANNER(320, 50, "320x50"),
		MEDIUM_RECTANGLE(300, 250, "300x250"),
		NATIVE_LARGE(-1, 400, "large"),
		NATIVE_MEDIUM(-1, 150, "medium"),
		NATIVE_SMALL(-1, 100, "small");

		AdSizeMedium(int width, int height, String origin) {
		}
	}

	@Deprecated
	public enum AdSizeBanner {
		BANNER(320, 50, "320x50"),
		LARGE_BANNER(320, 100, "320x100"),
		MEDIUM_RECTANGLE(300, 250, "300x250"),
		NATIVE_LARGE(-1, 400, "large"),
		NATIVE_MEDIUM(-1, 150, "medium"),
		NATIVE_SMALL(-1, 100, "small");

		AdSizeBanner(int width, int height, String origin) {
		}
	}

	/**
	 * The builder holds one constant each from this set and from AdSizeFluid and AdSizeBasic.
	 */
	public enum AdSizeHeight {
		BANNER_HEIGHT_50(320, 50, "320x50"),
		BANNER_HEIGHT_90(320, 90, "320x90"),
		RECTANGLE_HEIGHT_250(300, 250, "300x250"),
		NATIVE_LARGE(-1, 400, "large"),
		NATIVE_MEDIUM(-1, 150, "medium"),
		NATIVE_SMALL(-1, 100, "small");

		AdSizeHeight(int width, int height, String origin) {
		}
	}

	public enum AdSizeFluid {
		FLUID(-3, -4, "fluid"),
		MEDIUM_RECTANGLE(300, 250, "300x250"),
		LARGE_BANNER(320, 100, "320x100"),
		SMART_BANNER(-1, -2, "smart_banner"),
		NATIVE_LARGE(-1, 400, "large"),
		NATIVE_MEDIUM(-1, 150, "medium"),
		NATIVE_SMALL(-1, 100, "small");

		AdSizeFluid(int width, int height, String origin) {
		}
	}

	public enum AdSizeBasic {
		BANNER(320, 50, "320x50"),
		NATIVE_LARGE(-1, 400, "large"),
		NATIVE_BANNER(-1, 150, "medium");

		AdSizeBasic(int width, int height, String origin) {
		}
	}

	public static final SizedAdConfig defaultConfig;

	static {
		// The shared default uses NATIVE_SMALL for the fluid and height sizes, NATIVE_BANNER for
		// the native size, and defaultListener.
		AdConfigBuilder builder = new AdConfigBuilder();
		builder.fluidSize = AdSizeFluid.NATIVE_SMALL;
		builder.heightSize = AdSizeHeight.NATIVE_SMALL;
		builder.nativeSize = AdSizeBasic.NATIVE_BANNER;
		AdSizeBanner bannerSize = AdSizeBanner.NATIVE_SMALL;
		builder.listener = defaultListener;
		defaultConfig = builder.build();
	}


	// the second parameter is not used
	public SizedAdConfig(AdConfigItem b, DefaultAdListener marker) {
		super(b);
	}

	/**
	 * Mutable builder. Fluid starts at SMART_BANNER and smart at BANNER, and the constructor sets
	 * height to NATIVE_MEDIUM and native to NATIVE_BANNER.
	 */
	public static class AdConfigBuilder extends AdConfigItem {
		public AdSizeHeight heightSize;

		@Deprecated
		public AdSizeSmart smartSize = AdSizeSmart.BANNER;

		public AdSizeFluid fluidSize = AdSizeFluid.SMART_BANNER;

		public AdSizeBasic nativeSize;

		public AdConfigBuilder() {
			AdSizeBanner bannerSize = AdSizeBanner.BANNER;
			heightSize = AdSizeHeight.NATIVE_MEDIUM;
			AdSizeLarge largeSize = AdSizeLarge.BANNER;
			AdSizeMedium mediumSize = AdSizeMedium.BANNER;
			AdSizeExtended extendedSize = AdSizeExtended.NATIVE_MEDIUM;
			nativeSize = AdSizeBasic.NATIVE_BANNER;
		}

		/**
		 * Both setters write the inherited field and return this, so calls can be chained.
		 */
		@Override
		public AdConfigItem setDefaultListener(InlineAdCallback listener) {
			this.listener = listener;
			return this;
		}

		@Override
		public AdConfigItem setContainer(AdContainer container) {
			this.container = container;
			return this;
		}

		@Override
		public SizedAdConfig build() {
			// Passes this builder itself to the AdConfig constructor; no copy is made here.
			return new SizedAdConfig(this, null);
		}

	}

	/**
	 * When AdConfig holds a builder, it is returned as is, and the cast throws ClassCastException
	 * if it is some other AdConfigItem type. Otherwise a fresh builder with the constructor
	 * defaults is returned.
	 */
	public AdConfigBuilder toBuilder() {
		if (this.builder != null) {
			return (AdConfigBuilder) this.builder;
		} else {
			return new AdConfigBuilder();
		}
	}
}
