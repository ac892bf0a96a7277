package unnamed;

/**
 * Style options of an inline ad.
 */
public class AdContainer {
    public boolean iconColorEnabled;
    public int iconColor;
    /** The ad view may be recycled in a list: its video only pauses when detached. */
    public boolean adRecyclable;
    /** The container brings its own views: the ad is handed over without a layout. */
    public boolean customLayout;
}
