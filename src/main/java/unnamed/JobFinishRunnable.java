/*
 * Runnable that stops a dispatched job on its service and, only when the success flag is set,
 * reports the outcome through the job callback.
 */
package unnamed;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class JobFinishRunnable implements Runnable {

    public final JobService service;
    public final JobParameters job;
    public final boolean success;
    public final JobService.JobCallback callback;

    public JobFinishRunnable(JobService service, JobParameters job, boolean success, JobService.JobCallback callback) {
        this.service = service;
        this.job = job;
        this.success = success;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A true result from onStopJob maps to RESULT_FAIL_RETRY, and false maps to
        // RESULT_SUCCESS.
        final boolean needsReschedule = service.onStopJob(job);
        if (success) {
            callback.sendResult(needsReschedule ? JobService.RESULT_FAIL_RETRY : JobService.RESULT_SUCCESS);
        }
    }
}
