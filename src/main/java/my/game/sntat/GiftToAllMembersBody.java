package my.game.sntat;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of FileUploadServiceChatRoom.sendGiftToAllMember: the fields of sendGiftToFriend under
 * the same keys, with the ids of every member of the room in place of the one friend.
 */
public final class GiftToAllMembersBody {
    @SerializedName("id_friend")
    public String[] memberIds;
    @SerializedName("id_cadeaux")
    public String giftId;
    @SerializedName("multi_gift")
    public String count;
    @SerializedName("ELXLV5FRLGKTVG")
    public String roomId;
    @SerializedName("fromDate")
    public String fromDate;
    @SerializedName("SXHBBSHBDHSEJD")
    public String type;

    public GiftToAllMembersBody(String[] memberIds, String giftId, String count, String roomId, String fromDate, String type) {
        this.memberIds = memberIds;
        this.giftId = giftId;
        this.count = count;
        this.roomId = roomId;
        this.fromDate = fromDate;
        this.type = type;
    }
}
