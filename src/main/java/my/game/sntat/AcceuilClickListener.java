/*
 * Handles the clicks on the room-list home screen. There is one listener instance per button, and
 * the int passed at construction picks the behaviour in onClick. Action 0 and the default case
 * switch between the all-rooms tab and the favourites tab: they toggle visibility, swap the tab
 * icons, set showingFavorites and rebuild the matching list from a shared Utils set in descending
 * order. Actions 1 to 3 leave for another screen, and action 4 reloads the rooms behind a modal
 * loading dialog. Everything it touches is public state of the AcceuilChatRoomActivity given to
 * the constructor.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Comparator;

import androidx.media3.datasource.cache.DialogViewHelpers;
import com.google.common.base.SharedHelpers;
import android.view.ViewGroup;

public final class AcceuilClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Values 0 to 4 select a case in onClick, and any other value selects the
     * favourites tab.
     */
    public final int action;
    public final AcceuilChatRoomActivity activity;

    public AcceuilClickListener(AcceuilChatRoomActivity acceuilChatRoomActivity, int i) {
        this.action = i;
        this.activity = acceuilChatRoomActivity;
    }

    @Override
// android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AcceuilChatRoomActivity acceuilChatRoomActivity = activity;
        switch (action) {
            case 0:
                acceuilChatRoomActivity.favoriteRoomsList.setVisibility(View.GONE);
                acceuilChatRoomActivity.allRoomsSection.setVisibility(View.VISIBLE);
                acceuilChatRoomActivity.allRoomsList.setVisibility(View.VISIBLE);
                acceuilChatRoomActivity.showingFavorites = false;
                acceuilChatRoomActivity.favoritesTabIcon.setImageResource(R.drawable.h);
                acceuilChatRoomActivity.allRoomsTabIcon.setImageResource(R.drawable.room);
                // Clearing before addAll rebuilds the list as a fresh copy of Utils.setAllRoom
                // each time the tab is opened, so repeated clicks never duplicate rooms.
                acceuilChatRoomActivity.allRooms.clear();
                ArrayList arrayList2 = acceuilChatRoomActivity.allRooms;
                arrayList2.addAll(Utils.setAllRoom);
                // reversed() puts the room with the highest ValueExtractor(3) value first.
                arrayList2.sort(Comparator.comparing(new ValueExtractor(3)).reversed());
                // The adapter renders allRooms itself, so it must be told after the sort or it
                // keeps drawing the old rows.
                acceuilChatRoomActivity.allRoomsAdapter.notifyDataSetChanged();
                break;
            case 1:
                int i2 = AcceuilChatRoomActivity.defaultFlag;
                // Only the exact, case-sensitive string "false" blocks room creation and shows the
                // limitRoom toast. Any other value, such as "true", opens CreateRoomActivity.
                if (!Utils.createRoom.equals("false")) {
                    // cleanUp runs before the next screen starts. The two lists are then emptied,
                    // and finish() removes this screen, so pressing back from the new screen does
                    // not return here. Cases 2 and 3 repeat this sequence for their own screens.
                    acceuilChatRoomActivity.cleanUp();
                    Intent intent = new Intent(acceuilChatRoomActivity.getApplicationContext(), CreateRoomActivity.class);
                    acceuilChatRoomActivity.allRooms.clear();
                    acceuilChatRoomActivity.favoriteRooms.clear();
                    acceuilChatRoomActivity.startActivity(intent);
                    acceuilChatRoomActivity.finish();
                    break;
                } else {
                    Toast.makeText(acceuilChatRoomActivity.getApplicationContext(), R.string.limitRoom, Toast.LENGTH_LONG).show();
                    break;
                }
            case 2:
                int i3 = AcceuilChatRoomActivity.defaultFlag;
                acceuilChatRoomActivity.cleanUp();
                Intent intent2 = new Intent(acceuilChatRoomActivity.getApplicationContext(), ListChatFriendActivity.class);
                acceuilChatRoomActivity.allRooms.clear();
                acceuilChatRoomActivity.favoriteRooms.clear();
                acceuilChatRoomActivity.startActivity(intent2);
                acceuilChatRoomActivity.finish();
                break;
            case 3:
                int i4 = AcceuilChatRoomActivity.defaultFlag;
                acceuilChatRoomActivity.cleanUp();
                Intent intent3 = new Intent(acceuilChatRoomActivity.getApplicationContext(), SearchFRActivity.class);
                acceuilChatRoomActivity.allRooms.clear();
                acceuilChatRoomActivity.favoriteRooms.clear();
                acceuilChatRoomActivity.startActivity(intent3);
                acceuilChatRoomActivity.finish();
                break;
            case 4:
                // Both buttons are disabled first, so a second refresh or list switch cannot start
                // while one is loading. Nothing in this listener enables them again.
                acceuilChatRoomActivity.refreshButton.setEnabled(false);
                acceuilChatRoomActivity.listButton.setEnabled(false);
                View inflate = LayoutInflater.from(acceuilChatRoomActivity).inflate(R.layout.display_load, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(acceuilChatRoomActivity);
                builder.setView(inflate);
                // Made non-cancellable on the builder and again on the built dialog, so back
                // presses and outside taps cannot close it while loading.
                builder.setCancelable(false);
                acceuilChatRoomActivity.loadingDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate, builder);
                acceuilChatRoomActivity.loadingDialog.setCancelable(false);
                // A transparent window background leaves only the inflated display_load layout
                // visible.
                SharedHelpers.setWindowColor(acceuilChatRoomActivity.loadingDialog.getWindow(), Color.TRANSPARENT);
                acceuilChatRoomActivity.loadingDialog.show();
                // The dialog is passed on so refreshRooms has the instance it was shown with. It
                // is also stored on the activity's loadingDialog field.
                acceuilChatRoomActivity.refreshRooms(acceuilChatRoomActivity.loadingDialog);
                break;
            default:
                // Any action code other than 0 to 4 shows the favourites tab. This mirrors action
                // 0, using Utils.setRoomFav and ValueExtractor(2) in descending order.
                acceuilChatRoomActivity.allRoomsList.setVisibility(View.GONE);
                acceuilChatRoomActivity.allRoomsSection.setVisibility(View.GONE);
                acceuilChatRoomActivity.favoriteRoomsList.setVisibility(View.VISIBLE);
                acceuilChatRoomActivity.showingFavorites = true;
                acceuilChatRoomActivity.allRoomsTabIcon.setImageResource(R.drawable.r);
                acceuilChatRoomActivity.favoritesTabIcon.setImageResource(R.drawable.h2);
                acceuilChatRoomActivity.favoriteRooms.clear();
                ArrayList arrayList4 = acceuilChatRoomActivity.favoriteRooms;
                arrayList4.addAll(Utils.setRoomFav);
                arrayList4.sort(Comparator.comparing(new ValueExtractor(2)).reversed());
                acceuilChatRoomActivity.favoriteRoomsAdapter.notifyDataSetChanged();
                break;
        }
    }
}
