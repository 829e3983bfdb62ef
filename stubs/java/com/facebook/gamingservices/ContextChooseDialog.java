// Stand-in for the Facebook gaming services dialog ContextChooseDialog: b keeps the Graph response it answered with.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextChooseDialog {
    public GraphResponse response;

    public static void b(ContextChooseDialog dialog, GraphResponse response) { dialog.response = response; }
}
