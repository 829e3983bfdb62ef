/*
 * Binder that gives bound clients the AcceuilService it was built with.
 */
package my.game.sntat;

import android.os.Binder;

public final class ServiceBinder extends Binder {
    public final AcceuilService service;

    public ServiceBinder(AcceuilService service) {
        this.service = service;
    }
}
