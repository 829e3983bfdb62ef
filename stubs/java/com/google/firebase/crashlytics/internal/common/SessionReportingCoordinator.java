// Stand-in for the crash reporter's session reporting: onReportSendComplete tells whether the report task succeeded
// (nothing is ever reported).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public static Boolean onReportSendComplete(SessionReportingCoordinator coordinator, Task<?> task) { return task.isSuccessful(); }
}
