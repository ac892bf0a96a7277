package unnamed;

/** Which SDK native format a network serves. */
public enum AdMode {
    /**
     * Constant order sets ordinal() and values(); reordering changes both.
     */
    OFF, UNIFIED
}
