// Stand-in for the cloud messaging client's handler callback (short name): a Handler.Callback.
package com.google.android.gms.cloudmessaging;

import android.os.Handler;

public interface g_2 extends Handler.Callback {
}
