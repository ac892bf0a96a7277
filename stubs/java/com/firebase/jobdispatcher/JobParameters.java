// Stand-in for firebase-jobdispatcher's JobParameters (jobdispatcher is not served).
package com.firebase.jobdispatcher;

public interface JobParameters {
}
