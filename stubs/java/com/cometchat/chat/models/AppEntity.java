// Stand-in for the chat SDK's AppEntity: what a conversation is with (a User or a Group).
package com.cometchat.chat.models;

public abstract class AppEntity {
}
