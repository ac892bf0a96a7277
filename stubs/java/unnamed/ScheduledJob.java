// Stand-in for firebase-jobdispatcher's JobParameters (jobdispatcher is not served).
package unnamed;

public interface ScheduledJob {
}
