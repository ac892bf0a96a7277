package unnamed;

/**
 * A container with its own colours (0 = the layout's): for the active and inactive states and the
 * primary, secondary and tertiary texts.
 */
public class StyledAdContainer extends AdContainer {
    public int activeAttr, inactiveAttr, primaryAttr, secondaryAttr, tertiaryAttr;

    /**
     * A set colour wins, and 0 falls back to defaultValue. For example, (0, 5, x) gives 5.
     */
    public int resolveAttr(int attr, int defaultValue, int argument) {
        return attr != 0 ? attr : defaultValue;
    }
}
