// Stand-in for firebase-jobdispatcher's JobService, under the short names the app was built with (jobdispatcher is not served).
package com.firebase.jobdispatcher;

import android.app.Service;

import unnamed.ScheduledJob;

public abstract class JobService extends Service {

    /** Asked to stop a running job; true asks for it to be run again later. */
    public abstract boolean b(ScheduledJob job);

    /** Told how a job ended: 0 done, 1 run it again. */
    public interface a {
        void a(int result);
    }
}
