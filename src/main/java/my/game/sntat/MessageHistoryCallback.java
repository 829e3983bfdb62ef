/*
 * Converts one fetched page of CometChat messages into rows on ChattingPrivateActivity. It then
 * re-sorts the activity's whole list by timestamp, refreshes its adapter and scrolls to the newest
 * row. Each message passes two separate type checks, and the metadata values "type" and
 * "typeStory" choose which AudioItem constructor and arguments are used. A JSON key missing in a
 * branch drops only that message, because every getString call runs before the add.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.BaseMessage;
import com.cometchat.chat.models.MediaMessage;
import com.cometchat.chat.models.TextMessage;

import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a page of CometChat history into AudioItem entries appended to the activity's list.
 * Only TextMessage and MediaMessage are converted; every other message kind is skipped.
 */
public final class MessageHistoryCallback extends CometChat.CallbackListener<List<BaseMessage>> {
    /**
     * The activity whose messages list, adapter and messageList view this callback reads and
     * changes.
     */
    public final ChattingPrivateActivity activity;

    public MessageHistoryCallback(ChattingPrivateActivity chattingPrivateActivity) {
        this.activity = chattingPrivateActivity;
    }

    @Override
    public void onSuccess(List<BaseMessage> list) {
        // Messages are appended in the order received; the sort after the loop sets the final
        // order.
        for (BaseMessage next : list) {
            // mediaBorder is reset to "false" for every message, so a border from one message
            // never carries into the next.
            String mediaBorder = "false";
            if (next instanceof TextMessage) {
                String textBorder = "false";
                // Catching Exception covers both a missing "border" key and a null metadata
                // object; either way the border stays "false".
                try {
                    textBorder = next.getMetadata().getString("border");
                } catch (Exception ignored) {
                }

                // Messages without metadata are treated as plain private messages.
                if (next.getMetadata() == null) {
                    JSONObject metadata = new JSONObject();
                    try {
                        metadata.put("type", "msgPV");
                    } catch (JSONException ignored) {
                    }
                    // setMetadata changes the message itself, so the later getString("type") reads
                    // "msgPV" and takes the non-story branch.
                    next.setMetadata(metadata);
                }

                try {
                    String type = next.getMetadata().getString("type");

                    // Story text messages use the 16-argument constructor, which adds date, image,
                    // type, typeStory, text and color.
                    if (type.equals("msgStory")) {
                        String typeStory = next.getMetadata().getString("typeStory");
                        // typeStory "text" passes the fixed literal "bgdhgd" as the image
                        // argument; any other typeStory value is read as an image story using
                        // metadata["imageStory"].
                        if (typeStory.equals("text")) {
                            String date = next.getMetadata().getString("date");
                            // If date, text or color is missing, getString throws JSONException
                            // before add runs, and the outer catch drops the message without a
                            // row.
                            this.activity.messages.add(new AudioItem(
                                    String.valueOf(next.getId()),
                                    ((TextMessage) next).getText(),
                                    next.getSender().getUid(),
                                    String.valueOf(next.getSentAt()),
                                    next.getSender().getAvatar(),
                                    next.getSender().getName(),
                                    date,
                                    "bgdhgd",
                                    next.getMetadata().getString("type"),
                                    next.getMetadata().getString("typeStory"),
                                    next.getMetadata().getString("text"),
                                    next.getMetadata().getString("color"),
                                    null,
                                    null,
                                    next.getSentAt(),
                                    textBorder
                            ));
                        } else {
                            String date = next.getMetadata().getString("date");
                            String imageStory = next.getMetadata().getString("imageStory");
                            this.activity.messages.add(new AudioItem(
                                    String.valueOf(next.getId()),
                                    ((TextMessage) next).getText(),
                                    next.getSender().getUid(),
                                    String.valueOf(next.getSentAt()),
                                    next.getSender().getAvatar(),
                                    next.getSender().getName(),
                                    date,
                                    imageStory,
                                    next.getMetadata().getString("type"),
                                    next.getMetadata().getString("typeStory"),
                                    next.getMetadata().getString("text"),
                                    next.getMetadata().getString("color"),
                                    null,
                                    null,
                                    next.getSentAt(),
                                    textBorder
                            ));
                        }
                    } else {
                        // Non-story text uses the shorter AudioItem constructor. sentAt is
                        // passed both as its decimal text and as the raw long.
                        this.activity.messages.add(new AudioItem(
                                String.valueOf(next.getId()),
                                ((TextMessage) next).getText(),
                                next.getSender().getUid(),
                                String.valueOf(next.getSentAt()),
                                next.getSender().getAvatar(),
                                next.getSender().getName(),
                                next.getMetadata().getString("type"),
                                null,
                                null,
                                next.getSentAt(),
                                textBorder
                        ));
                    }
                } catch (JSONException ignored) {
                }
            }
            // This is a separate check, not an else-if; a media message gets its own border
            // variable and metadata default.
            if (next instanceof MediaMessage) {
                try {
                    mediaBorder = next.getMetadata().getString("border");
                } catch (Exception ignored) {
                }
                // Same default as for text: null metadata becomes {"type":"msgPV"} on the message
                // itself.
                if (next.getMetadata() == null) {
                    JSONObject metadata = new JSONObject();
                    try {
                        metadata.put("type", "msgPV");
                    } catch (JSONException ignored) {
                    }
                    next.setMetadata(metadata);
                }
                try {
                    // Outside stories, audio and other media differ in one place. Audio passes the
                    // attachment URL as the ninth argument with null as the eighth; other media
                    // pass it as the eighth with null as the ninth.
                    if (next.getType().equals("audio")) {
                        if (next.getMetadata().getString("type").equals("msgStory")) {
                            if (next.getMetadata().getString("typeStory").equals("text")) {
                                String date = next.getMetadata().getString("date");
                                // Media story rows carry an empty string as message text, since
                                // there is no TextMessage text to read.
                                this.activity.messages.add(new AudioItem(
                                        String.valueOf(next.getId()),
                                        "",
                                        next.getSender().getUid(),
                                        String.valueOf(next.getSentAt()),
                                        next.getSender().getAvatar(),
                                        next.getSender().getName(),
                                        date,
                                        "bgdhgd",
                                        next.getMetadata().getString("type"),
                                        next.getMetadata().getString("typeStory"),
                                        next.getMetadata().getString("text"),
                                        next.getMetadata().getString("color"),
                                        null,
                                        null,
                                        next.getSentAt(),
                                        mediaBorder));
                            } else {
                                String date = next.getMetadata().getString("date");
                                String imageStory = next.getMetadata().getString("imageStory");
                                this.activity.messages.add(new AudioItem(
                                        String.valueOf(next.getId()),
                                        "",
                                        next.getSender().getUid(),
                                        String.valueOf(next.getSentAt()),
                                        next.getSender().getAvatar(),
                                        next.getSender().getName(),
                                        date,
                                        imageStory,
                                        next.getMetadata().getString("type"),
                                        next.getMetadata().getString("typeStory"),
                                        next.getMetadata().getString("text"),
                                        next.getMetadata().getString("color"),
                                        null,
                                        null,
                                        next.getSentAt(),
                                        mediaBorder));
                            }
                        } else {
                            // Locals are read in this order, so a missing "type" key throws before
                            // getAttachment is reached and no row is added.
                            String id = String.valueOf(next.getId());
                            String uid = next.getSender().getUid();
                            String avatar = next.getSender().getAvatar();
                            String name = next.getSender().getName();
                            String type = next.getMetadata().getString("type");
                            String fileUrl = ((MediaMessage) next).getAttachment().getFileUrl();
                            String sentAtText = String.valueOf(next.getSentAt());
                            long sentAt = next.getSentAt();
                            this.activity.messages.add(new AudioItem(
                                    id, "", uid,
                                    sentAtText,
                                    avatar,
                                    name,
                                    type,
                                    null,
                                    fileUrl,
                                    sentAt, mediaBorder));
                        }
                    } else {
                        if (next.getMetadata().getString("type").equals("msgStory")) {
                            if (next.getMetadata().getString("typeStory").equals("text")) {
                                String date = next.getMetadata().getString("date");
                                this.activity.messages.add(new AudioItem(
                                        String.valueOf(next.getId()),
                                        "",
                                        next.getSender().getUid(),
                                        String.valueOf(next.getSentAt()),
                                        next.getSender().getAvatar(),
                                        next.getSender().getName(),
                                        date,
                                        "bgdhgd",
                                        next.getMetadata().getString("type"),
                                        next.getMetadata().getString("typeStory"),
                                        next.getMetadata().getString("text"),
                                        next.getMetadata().getString("color"),
                                        null,
                                        null,
                                        next.getSentAt(),
                                        mediaBorder));
                            } else {
                                String date = next.getMetadata().getString("date");
                                String imageStory = next.getMetadata().getString("imageStory");
                                this.activity.messages.add(new AudioItem(
                                        String.valueOf(next.getId()),
                                        "",
                                        next.getSender().getUid(),
                                        String.valueOf(next.getSentAt()),
                                        next.getSender().getAvatar(),
                                        next.getSender().getName(),
                                        date,
                                        imageStory,
                                        next.getMetadata().getString("type"),
                                        next.getMetadata().getString("typeStory"),
                                        next.getMetadata().getString("text"),
                                        next.getMetadata().getString("color"),
                                        null,
                                        null,
                                        next.getSentAt(),
                                        mediaBorder));
                            }
                        } else {
                            // Non-audio, non-story media put the file URL in the eighth argument.
                            this.activity.messages.add(new AudioItem(
                                    String.valueOf(next.getId()),
                                    "",
                                    next.getSender().getUid(),
                                    String.valueOf(next.getSentAt()),
                                    next.getSender().getAvatar(),
                                    next.getSender().getName(),
                                    next.getMetadata().getString("type"),
                                    ((MediaMessage) next).getAttachment().getFileUrl(),
                                    null,
                                    next.getSentAt(),
                                    mediaBorder));
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
        }

        // Sorts the entire list, including rows added by earlier pages, oldest timestamp first.
        // Every element must be an AudioItem, or the cast throws ClassCastException.
        this.activity.messages.sort(Comparator.comparingLong(message -> ((AudioItem) message).timestamp));

        // Notified after sorting so the adapter binds rows in their final order.
        this.activity.adapter.notifyDataSetChanged();
        try {
            // Scrolls only when the adapter has rows; with 20 messages it scrolls to position 19.
            // Any exception here is swallowed, so scrolling cannot interrupt loading.
            if (this.activity.adapter.getItemCount() != 0) {
                this.activity.messageList.scrollToPosition(this.activity.messages.size() - 1);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetch errors are ignored: no row is added, no toast is shown and the adapter is not
     * notified.
     */
    @Override
    public void onError(CometChatException cometChatException) {
    }
}
