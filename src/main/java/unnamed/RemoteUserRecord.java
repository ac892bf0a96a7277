package unnamed;

/**
 * A remote user of a media session, as the platform of the running API level describes it.
 */
public interface RemoteUserRecord {
}
