/*
 * Keeps a chat room service in step with membership events from the chat SDK for one group id, and
 * ignores events for other groups. When another user leaves, is kicked or is banned, that user is
 * removed through the service. When the signed-in user is kicked or banned, USER_OUT_ROOM is
 * broadcast instead. Joins by others are checked against their metadata signature and broadcast as
 * a JSON user record. Scope changes to admin or participant update the AdminRoom cache, the
 * RoomItem admin flags and local broadcasts.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.Action;
import com.cometchat.chat.models.Group;
import com.cometchat.chat.models.User;

import com.google.common.base.SharedHelpers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import my.game.sntat.Entity.AdminRoom;
import my.game.sntat.Entity.OtherUsers;

import org.json.JSONObject;

public final class RoomGroupListener extends CometChat.GroupListener {
    /**
     * Supplies the application context, both DAOs and removeRoomMember, and every handler reads
     * it.
     */
    public final RoomChattingService service;
    public final String groupId;

    @Override
    public final void onGroupMemberLeft(Action action, User leavingUser, Group leftGroup) {
        // Leaves from other groups are ignored.
        if (leftGroup.getGuid().equals(this.groupId)) {
            this.service.removeRoomMember(this.groupId, leavingUser.getUid());
        }
    }

    @Override
    public final void onGroupMemberScopeChanged(Action action, User changedUser, User admin, String scopeChangedTo, String scopeChangedFrom, Group group) {
        super.onGroupMemberScopeChanged(action, changedUser, admin, scopeChangedTo, scopeChangedFrom, group);
        if (group.getGuid().equals(this.groupId)) {
            if (scopeChangedTo.equals("admin")) {
                // When another user's uid is involved, it is cached in AdminRoom if unknown for this room, then
                // NOTIF_ADMIN_ADD is broadcast with that uid.
                if (!admin.getUid().equals(Utils.getCurrentUserNotif(this.service.getApplicationContext(), "service").getUserCodeParrainage())) {
                    if (LiveVar.getAdminRoomByUserId(admin.getUid(), this.groupId) == null) {
                        long taskId = TaskIdGenerator.nextId();
                        Disposable d = SharedHelpers.onIoThread(this.service.adminRoomDao.add(new AdminRoom(this.groupId,
                                admin.getUid())))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposeTaskAction(taskId, 17), new DisposeErrorConsumer(taskId, 18));
                        LiveVar.addDisposableTaskInfo(d, taskId);
                    }

                    Intent i = new Intent("NOTIF_ADMIN_ADD");
                    i.putExtra("codeParrainage", admin.getUid());
                    Utils.getLocalBroadcastManager(this.service.getApplicationContext()).sendBroadcast(i);
                } else if (admin.getUid().equals(Utils.getCurrentUserNotif(this.service.getApplicationContext(), "service").getUserCodeParrainage())) {
                    for (RoomItem element : Utils.setAllRoom) {
                        if (element.roomId.equals(this.groupId)) {
                            long taskId = TaskIdGenerator.nextId();
                            Disposable d = SharedHelpers.onIoThread(this.service.roomDao.setRoomAdmin(this.groupId, "true"))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DisposeTaskAction(taskId, 19), new DisposeErrorConsumer(taskId, 19));
                            LiveVar.addDisposableTaskInfo(d, taskId);
                            element.isAdmin = "true";
                        }
                    }

                    if (LiveVar.getAdminRoomByUserId(admin.getUid(), this.groupId) == null) {
                        long taskId = TaskIdGenerator.nextId();
                        Disposable d = SharedHelpers.onIoThread(this.service.adminRoomDao.add(new AdminRoom(this.groupId, admin.getUid())))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposeTaskAction(taskId, 20), new DisposeErrorConsumer(taskId, 20));
                        LiveVar.addDisposableTaskInfo(d, taskId);
                    }

                    // USER_CHANGE_STATE_TO_ADMIN carries the string "true" here and "false" in the
                    // participant branch.
                    Intent i = new Intent("USER_CHANGE_STATE_TO_ADMIN");
                    i.putExtra("USERCHANGESTATETOADMIN", "true");
                    Utils.getLocalBroadcastManager(this.service.getApplicationContext()).sendBroadcast(i);
                }
            }

            // Checked separately from "admin", so any scope other than these two changes nothing.
            if (scopeChangedTo.equals("participant")) {
                if (admin.getUid().equals(Utils.getCurrentUserNotif(this.service.getApplicationContext(), "service").getUserCodeParrainage())) {
                    // When the signed-in user is demoted, the super-admin flag is cleared as well.
                    Utils.setIsSuperAdmin("false", this.service.getApplicationContext());
                    Intent i = new Intent("USER_CHANGE_STATE_TO_ADMIN");
                    i.putExtra("USERCHANGESTATETOADMIN", "false");

                    for (RoomItem element : Utils.setAllRoom) {
                        if (element.roomId.equals(this.groupId)) {
                            long taskId = TaskIdGenerator.nextId();
                            Disposable d = SharedHelpers.onIoThread(this.service.roomDao.setRoomAdmin(this.groupId, "false"))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DisposeTaskAction(taskId, 21), new DisposeErrorConsumer(taskId, 21));
                            LiveVar.addDisposableTaskInfo(d, taskId);
                            element.isAdmin = "false";
                        }
                    }

                    // The AdminRoom row is deleted without a cache lookup, unlike the insert path,
                    // which checks LiveVar first.
                    long taskId = TaskIdGenerator.nextId();
                    Disposable d = SharedHelpers.onIoThread(this.service.adminRoomDao.delete(new AdminRoom(this.groupId, admin.getUid())))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposeTaskAction(taskId, 22), new DisposeErrorConsumer(taskId, 22));
                    LiveVar.addDisposableTaskInfo(d, taskId);
                    // The broadcast goes out as soon as the writes are queued, and those writes
                    // may still be running on the IO thread.
                    Utils.getLocalBroadcastManager(this.service.getApplicationContext()).sendBroadcast(i);
                } else {
                    long taskId = TaskIdGenerator.nextId();
                    Disposable d = SharedHelpers.onIoThread(this.service.adminRoomDao.delete(new AdminRoom(this.groupId, admin.getUid())))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposeTaskAction(taskId, 18), new DisposeErrorConsumer(taskId, 17));
                    LiveVar.addDisposableTaskInfo(d, taskId);
                    Intent i = new Intent("NOTIF_ADMIN_REMOVE");
                    i.putExtra("codeParrainage", admin.getUid());
                    Utils.getLocalBroadcastManager(this.service.getApplicationContext()).sendBroadcast(i);
                }
            }

        }
    }

    @Override
    public final void onGroupMemberJoined(Action action, User joinedUser, Group joinedGroup) {
        // The signed-in user's own join is skipped, as are joins to other groups.
        if (joinedGroup.getGuid().equals(this.groupId) && !Utils.getCurrentUserNotif(this.service.getApplicationContext(), "service").getUserCodeParrainage().equals(joinedUser.getUid())) {
            try {
                // The signature covers the metadata without its signature field; a failed check
                // sends nothing, and a missing key or JSON error is swallowed by the outer catch.
                if (Utils.verifySignature(io.opentelemetry.sdk.internal.CommonHelpers.metadataWithoutSignature(joinedUser.getMetadata()), joinedUser.getMetadata().getString("signature"), this.service.getApplicationContext())) {
                    String fromTop = "none";
                    String link = "false";

                    // fromTop and link are optional, so a missing key keeps the defaults "none"
                    // and "false".
                    try {
                        fromTop = joinedUser.getMetadata().getString("fromTop");
                    } catch (Exception e) {
                    }

                    try {
                        link = joinedUser.getMetadata().getString("link");
                    } catch (Exception e) {
                    }

                    // name and avatar are required; getString throws when either is missing, and
                    // the whole event is then dropped.
                    JSONObject userJson = (new OtherUsers(joinedUser.getMetadata().getString("name"), joinedUser.getUid(), joinedUser.getMetadata().getString("avatar"), link, fromTop)).objectToJson();
                    Intent i = new Intent("RESULT_LIST_USER_PUB");
                    i.putExtra("RESULTLISTUSERPUB", userJson.toString());
                    i.putExtra("userCodeParrainage", joinedUser.getUid());
                    Utils.getLocalBroadcastManager(this.service.getApplicationContext()).sendBroadcast(i);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public final void onGroupMemberKicked(Action action, User kickedUser, User kickedBy, Group kickedFrom) {
        super.onGroupMemberKicked(action, kickedUser, kickedBy, kickedFrom);
        if (kickedFrom.getGuid().equals(this.groupId)) {
            try {
                // A kick of another user is handled like a leave, and only a kick of the signed-in
                // user tells the UI to exit the room.
                if (!kickedUser.getUid().equals(Utils.getCurrentUserNotif(this.service.getApplicationContext(), "service").getUserCodeParrainage())) {
                    this.service.removeRoomMember(this.groupId, kickedUser.getUid());
                } else {
                    Intent i = new Intent("USER_OUT_ROOM");
                    Utils.getLocalBroadcastManager(this.service.getApplicationContext()).sendBroadcast(i);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public final void onGroupMemberBanned(Action action, User bannedUser, User bannedBy, Group bannedFrom) {
        super.onGroupMemberBanned(action, bannedUser, bannedBy, bannedFrom);
        if (bannedFrom.getGuid().equals(this.groupId)) {
            try {
                // Same split as for kicks: other users are removed, and the signed-in user's own
                // ban sends USER_OUT_ROOM.
                if (!bannedUser.getUid().equals(Utils.getCurrentUserNotif(this.service.getApplicationContext(), "service").getUserCodeParrainage())) {
                    this.service.removeRoomMember(this.groupId, bannedUser.getUid());
                } else {
                    Intent i = new Intent("USER_OUT_ROOM");
                    Utils.getLocalBroadcastManager(this.service.getApplicationContext()).sendBroadcast(i);
                }
            } catch (Exception e) {
            }

        }
    }

    public RoomGroupListener(RoomChattingService service, String groupId) {
        this.service = service;
        this.groupId = groupId;
    }
}
