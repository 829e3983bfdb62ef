// Stand-in for the chat SDK's CustomMessage: a custom type and its JSON data.
package com.cometchat.chat.models;

import org.json.JSONObject;

public class CustomMessage extends BaseMessage {
    private JSONObject customData;

    public CustomMessage(String receiverUid, String receiverType, String customType, JSONObject customData) {
        super(receiverUid, customType, receiverType, "custom");
        this.customData = customData;
    }

    public JSONObject getCustomData() { return customData; }
    public void setCustomData(JSONObject customData) { this.customData = customData; }
}
