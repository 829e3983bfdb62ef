/*
 * Recycles cache resources either directly or through a main-thread Handler, and also holds a
 * string and a flag that toString prints. Kind 2 builds the Handler that recycle casts target to.
 * The string constructor sets kind 0, which is the only kind toString formats.
 */
package app.cache.engine;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.ResourceRecyclerCallback;

public final class ResourceRecycler {

    public final int kind;

    public Object target;
    public boolean recycling;

    public ResourceRecycler(int type) {
        kind = type;
        switch (kind) {
            case 2:
                target = new Handler(Looper.getMainLooper(), new ResourceRecyclerCallback());
                break;

            default:
                recycling = false;
        }
    }

    public ResourceRecycler(String str, boolean flag) {
        kind = 0;
        target = str;
        recycling = flag;
    }

    /**
     * A call made while another recycle on this instance is running, or one marked internal, is
     * posted to the Handler as message 1 instead, so resource.recycle never runs nested.
     */
    public synchronized void recycle(Resource<?> resource, boolean isInternal) {
        // Nested or internal recycling is deferred to the main-thread handler
        if (recycling || isInternal) {
            ((Handler) target).obtainMessage(1, resource).sendToTarget();
        } else {
            recycling = true;
            resource.recycle();
            recycling = false;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                String str = (String) target;
                boolean flag = recycling;
                // For target "a" and flag true the result is "{a}true".
                StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 7);
                sb.append("{");
                sb.append(str);
                sb.append("}");
                sb.append(flag);
                return sb.toString();
        }
        return super.toString();
    }
}
