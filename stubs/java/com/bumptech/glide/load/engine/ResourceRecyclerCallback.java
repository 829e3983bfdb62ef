// Stand-in for the image loader's resource recycler callback: a message 1 carrying a Resource
// recycles it on the handler's thread.
package com.bumptech.glide.load.engine;

import android.os.Handler;
import android.os.Message;

public class ResourceRecyclerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) return false;
        ((Resource<?>) msg.obj).recycle();
        return true;
    }
}
