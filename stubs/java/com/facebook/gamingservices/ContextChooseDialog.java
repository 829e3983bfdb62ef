// Stand-in for the Facebook gaming services dialog ContextChooseDialog: onCloudResponse keeps
// the Graph response its request from the cloud answered with.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextChooseDialog {
    public GraphResponse response;

    public void onCloudResponse(GraphResponse response) { this.response = response; }
}
