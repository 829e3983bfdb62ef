// Stand-in for Volley's RetryPolicy (com.android.volley): the timeout of each attempt and whether a
// timed-out request is tried again.
package com.android.volley;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /** Prepares the next attempt, or throws the error when no attempt is left. */
    void retry(VolleyError error) throws VolleyError;
}
