// Stand-in for the Facebook gaming services dialog ContextCreateDialog: b keeps the Graph response it answered with.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextCreateDialog {
    public GraphResponse response;

    public static void b(ContextCreateDialog dialog, GraphResponse response) { dialog.response = response; }
}
