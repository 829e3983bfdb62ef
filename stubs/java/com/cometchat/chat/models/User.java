// Stand-in for the chat SDK's User: uid, name, avatar, link and metadata, kept in memory.
package com.cometchat.chat.models;

import org.json.JSONObject;

public class User extends AppEntity {
    private String uid, name, avatar, link;
    private JSONObject metadata;

    public User() {}

    public User(String uid, String name) { this.uid = uid; this.name = name; }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public JSONObject getMetadata() { return metadata; }
    public void setMetadata(JSONObject metadata) { this.metadata = metadata; }
}
