// Stand-in for the chat SDK's Group: guid, name, type and the uids of its members, kept in memory.
package com.cometchat.chat.models;

import java.util.LinkedHashSet;
import java.util.Set;

public class Group extends AppEntity {
    private String guid, name, groupType;
    /** Uids of the members, in joining order. */
    public final Set<String> members = new LinkedHashSet<>();

    public Group(String guid, String name, String groupType, String password) {
        this.guid = guid; this.name = name; this.groupType = groupType;
    }

    public String getGuid() { return guid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGroupType() { return groupType; }
    public int getMembersCount() { return members.size(); }
    public boolean isJoined(String uid) { return members.contains(uid); }
}
