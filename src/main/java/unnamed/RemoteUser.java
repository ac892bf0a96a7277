package unnamed;

import android.media.session.MediaSessionManager;

/**
 * Wraps a MediaSessionManager.RemoteUserInfo built from package name, pid and uid. Two RemoteUsers
 * are equal when their wrapped infos are equal, and the hash comes only from that info, so equals
 * and hashCode agree.
 */
public final class RemoteUser implements RemoteUserRecord {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUser(String packageName, int pid, int uid) {
        userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteUser)) return false;
        RemoteUser that = (RemoteUser) o;
        return userInfo.equals(that.userInfo);
    }

    @Override
    public int hashCode() {
        return AdUtils.hashOf(new Object[]{userInfo});
    }
}
