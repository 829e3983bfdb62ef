package my.game.sntat;

/**
 * JSON body of FileUploadServiceChatRoom.sendGiftToAllMember. No code builds one yet, so it holds
 * no members.
 */
public final class GiftToAllMembersBody {
}
