package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Path of an ActionApi method below the base url; AdRenderer.buildRequest reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EndpointPath {
    /**
     * Runtime retention is needed so the path can be read through reflection.
     */
    String value();
}
