package unnamed;

/**
 * Marks the map whose entries are posted as form fields.
 */
public @interface ParamMap {
}
