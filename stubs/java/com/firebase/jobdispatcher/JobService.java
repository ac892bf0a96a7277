// Stand-in for firebase-jobdispatcher's JobService (jobdispatcher is not served).
package com.firebase.jobdispatcher;

import android.app.Service;

/**
 * Declares no onStartJob, unlike the library.
 */
public abstract class JobService extends Service {

    /** The job is done. */
    public static final int RESULT_SUCCESS = 0;

    /** The job is to be run again. */
    public static final int RESULT_FAIL_RETRY = 1;

    /** Asked to stop a running job; true asks for it to be run again later. */
    public abstract boolean onStopJob(JobParameters job);

    /** Told how a job ended. */
    public interface JobCallback {
        void sendResult(int result);
    }
}
