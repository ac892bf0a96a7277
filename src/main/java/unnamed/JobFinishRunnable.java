package unnamed;

import com.firebase.jobdispatcher.JobService;

public class JobFinishRunnable implements Runnable {

    public final JobService service;
    public final ScheduledJob job;
    public final boolean success;
    public final JobService.a callback;

    public JobFinishRunnable(JobService service, ScheduledJob job, boolean success, JobService.a callback) {
        this.service = service;
        this.job = job;
        this.success = success;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This runs even when success is false; the callback gets 1 if it returned true, else 0,
        // and is called only on success.
        final boolean needsReschedule = service.b(job);
        if (success) {
            callback.a(needsReschedule ? 1 : 0);
        }
    }
}
