// Stand-in for the chat SDK's AppSettings: the region and connection choices given at init.
package com.cometchat.chat.core;

public class AppSettings {
    private final String region;
    private final boolean presenceForAllUsers, autoEstablishSocketConnection;

    AppSettings(AppSettingsBuilder b) {
        region = b.region; presenceForAllUsers = b.presence; autoEstablishSocketConnection = b.autoSocket;
    }

    public String getRegion() { return region; }
    public boolean isPresenceForAllUsers() { return presenceForAllUsers; }
    public boolean isAutoEstablishSocketConnection() { return autoEstablishSocketConnection; }

    public static class AppSettingsBuilder {
        String region;
        boolean presence, autoSocket = true;

        public AppSettingsBuilder subscribePresenceForAllUsers() { presence = true; return this; }
        public AppSettingsBuilder setRegion(String region) { this.region = region; return this; }
        public AppSettingsBuilder autoEstablishSocketConnection(boolean auto) { autoSocket = auto; return this; }
        /**
         * Region and socket choices are only stored here: this stub's CometChat.init ignores them,
         * while the real SDK uses the region to reach its servers.
         */
        public AppSettings build() { return new AppSettings(this); }
    }
}
