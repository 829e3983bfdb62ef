/*
 * Handles clicks on ModuleSupportActivity according to action: 0 and 1 both reload the support
 * content through loadSupport. Any other value opens profilActivity and finishes the support
 * screen.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class ModuleClickListener implements View.OnClickListener {
    public final int action;
    public final ModuleSupportActivity activity;

    public ModuleClickListener(ModuleSupportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View unused) {
        ModuleSupportActivity moduleSupport = activity;
        switch (action) {
            case 1:
                int pagination1 = ModuleSupportActivity.defaultIndex;
                moduleSupport.loadSupport();
                return;
            case 0:
                int pagination2 = ModuleSupportActivity.defaultIndex;
                moduleSupport.loadSupport();
                return;
            default:
                int pagination3 = ModuleSupportActivity.defaultIndex;
                moduleSupport.getClass();
                // The profile screen is started with the application context, then the support
                // activity is finished, so Back does not return to it.
                moduleSupport.startActivity(new Intent(moduleSupport.getApplicationContext(), profilActivity.class));
                moduleSupport.finish();
        }
    }
}
