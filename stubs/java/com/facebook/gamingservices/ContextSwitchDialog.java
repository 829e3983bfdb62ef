// Stand-in for the Facebook gaming services dialog ContextSwitchDialog: b keeps the Graph response it answered with.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextSwitchDialog {
    public GraphResponse response;

    public static void b(ContextSwitchDialog dialog, GraphResponse response) { dialog.response = response; }
}
