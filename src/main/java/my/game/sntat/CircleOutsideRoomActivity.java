/*
 * Shows the four players of a game round around a roulette wheel, marking eliminated players, and
 * fetches the current user's balance for the point display. The rotate methods spin the wheel
 * between fixed angle pairs for "user1" to "user4" and, 2000 ms later, post a runnable that
 * carries either the game id and the player index or the end angle. gameReceiver is registered on
 * each resume for the END_GAME, START_GAME, RESULT_CURRENT_USER and CANCEL_GAME broadcasts and is
 * unregistered on back and on destroy. onCreate reads Utils.listGameurs by index 0 to 3, so that
 * list must hold at least four players before this screen opens.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.ScreenEventReceiver;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceUserManagment;

public class CircleOutsideRoomActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0x0;
    public ShapeableImageView userImage1, userImage2, userImage3, userImage4;
    public LinearLayout userLayout1, userLayout2, userLayout3, userLayout4;
    public TextView nameView1, nameView2, nameView3, nameView4;
    public TextView referralView1, referralView2, referralView3, referralView4;
    public RelativeLayout winnerLayout, loserLayout;
    public TextView quitView, diamondAmountView, pointAmountView;

    public RouletteWheelView rouletteWheel;
    /**
     * Replaced with a fresh list in onCreate before the eight wheel segments are added.
     */
    public ArrayList<IntPair> wheelItems = new ArrayList<>();

    public ImageView outUserImage1, outUserImage2, outUserImage3, outUserImage4;

    /**
     * Requests the current user by id; only sold2 reaches the callback, and onCreate passes the
     * point view as sold2.
     */
    public final void loadPopupUser(TextView sold, TextView sold2){

        CircleOutsideRoomCallback callback = new CircleOutsideRoomCallback(0x0, this, sold2);

        FileUploadServiceUserManagment service = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());

        service.getUserByIdInPopup(Utils.getCurrentUser().getUserId(), "fdgftfh").enqueue(callback);

    }

    /**
     * Each known code maps to a (start, end) angle pair and a player index 0 to 3 that
     * CodeMatchRunnable receives with the game id. For "user2" the wheel spins from 225 to 45 and
     * index 1 is posted. Any other code falls to default, which neither spins nor posts anything.
     */
    public final void rotateWheelToWinner(String gameId, String code) {
        float start;
        float end;
        switch (code) {
            case "user1":
                //gameur1
                start = 45f;
                end = 135f;
                rouletteWheel.spin(start, end);
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread with one, such as the main thread; the runnable fires 2000 ms after
                // the spin starts.
                new Handler().postDelayed(new CodeMatchRunnable(CircleOutsideRoomActivity.this, gameId, 0), 2000);
                break;

            case "user2":
                //gameur2
                start = 225f;
                end = 45f;
                rouletteWheel.spin(start, end);
                new Handler().postDelayed(new CodeMatchRunnable(CircleOutsideRoomActivity.this, gameId, 1), 2000);
                break;

            case "user3":
                start = 45f;
                end = 315f;
                rouletteWheel.spin(start, end);
                new Handler().postDelayed(new CodeMatchRunnable(CircleOutsideRoomActivity.this, gameId, 2), 2000);
                break;

            case "user4":
                start = 315f;
                end = 135f;
                rouletteWheel.spin(start, end);
                new Handler().postDelayed(new CodeMatchRunnable(CircleOutsideRoomActivity.this, gameId, 3), 2000);
                break;

            default:
                break;
        }
    }

    /**
     * Uses the same angle pairs as rotateWheelToWinner but posts the end angle instead of a player
     * index, always with mode 0. Unlike the winner version, an unknown value still spins with (0,
     * 0) and posts a runnable carrying end 0.
     */
    public final void rotateWheelToUser(String select) {
        float start;
        float end;
        switch (select) {
        case "user1":
        //gameur1
        start = 45f;
        end = 135f;
        rouletteWheel.spin(start, end);
        new Handler().postDelayed(new ActivityFloatRunnable(CircleOutsideRoomActivity.this, end, 0), 2000);
        break;
        
        case "user2":
        //gameur2
        start = 225f;
        end = 45f;
        rouletteWheel.spin(start, end);
        new Handler().postDelayed(new ActivityFloatRunnable(CircleOutsideRoomActivity.this, end, 0), 2000);
        break;
        
        case "user3":
        start = 45f;
        end = 315f;
        rouletteWheel.spin(start, end);
        new Handler().postDelayed(new ActivityFloatRunnable(CircleOutsideRoomActivity.this, end, 0), 2000);
        break;
        
        case "user4":
        start = 315f;
        end = 135f;
        rouletteWheel.spin(start, end);
        new Handler().postDelayed(new ActivityFloatRunnable(CircleOutsideRoomActivity.this, end, 0), 2000);
        break;
        
        default:
        start = 0f;
        end = 0f;
        rouletteWheel.spin(start, end);
        new Handler().postDelayed(new ActivityFloatRunnable(CircleOutsideRoomActivity.this, end, 0), 2000);
        break;
        }
    }

    /**
     * A single receiver serves all four game broadcasts; its mode 14 is fixed when the activity is
     * constructed.
     */
    public final ScreenEventReceiver gameReceiver = new ScreenEventReceiver(CircleOutsideRoomActivity.this, 14);

    @Override
    public final void onBackPressed() {
        // Back skips the default handling: the receiver is dropped first so no game broadcast
        // reaches a finishing screen, then the user returns explicitly to ChoixChatGame.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(gameReceiver);
        Intent intent= new Intent(getApplicationContext(), ChoixChatGame.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        // Game events keep arriving while the screen is paused; the receiver goes with the screen.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(gameReceiver);
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // onPause does not unregister here, so the receiver is removed first on every resume;
        // otherwise repeated resumes would stack duplicate registrations and deliver each
        // broadcast more than once.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(gameReceiver);
        IntentFilter filter2 = new IntentFilter("END_GAME");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(gameReceiver, filter2);
        IntentFilter filter3 = new IntentFilter("START_GAME");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(gameReceiver, filter3);
        IntentFilter filter4 = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(gameReceiver, filter4);
        IntentFilter filter5 = new IntentFilter("CANCEL_GAME");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(gameReceiver, filter5);
        // The receiver is registered before the current-user request is made, so a
        // RESULT_CURRENT_USER broadcast sent in reply is not missed.
        Utils.getCurrentUserNotif(getApplicationContext(),"init");

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_circle_outside_room);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        nameView1 = findViewById(R.id.nameGameur1);
        nameView2 = findViewById(R.id.nameGameur2);
        nameView3 = findViewById(R.id.nameGameur3);
        nameView4 = findViewById(R.id.nameGameur4);
        referralView1 = findViewById(R.id.codeParrinageGameur1);
        referralView2 = findViewById(R.id.codeParrinageGameur2);
        referralView3 = findViewById(R.id.codeParrinageGameur3);
        referralView4 = findViewById(R.id.codeParrinageGameur4);
        userImage1 = findViewById(R.id.userimage1);
        userImage2 = findViewById(R.id.userimage2);
        userImage3 = findViewById(R.id.userimage3);
        userImage4 = findViewById(R.id.userimage4);
        userLayout1 = findViewById(R.id.layoutUser1);
        userLayout2 = findViewById(R.id.layoutUser2);
        userLayout3 = findViewById(R.id.layoutUser3);
        userLayout4 = findViewById(R.id.layoutUser4);
        winnerLayout = findViewById(R.id.layoutWinner);
        loserLayout = findViewById(R.id.layoutLoser);
        quitView = findViewById(R.id.quitGame);
        diamondAmountView = findViewById(R.id.montantDiamon);
        pointAmountView = findViewById(R.id.montantPoint);

        rouletteWheel = findViewById(R.id.rouletteWheel);
        outUserImage1 = findViewById(R.id.outUser1);
        outUserImage2 = findViewById(R.id.outUser2);
        outUserImage3 = findViewById(R.id.outUser3);
        outUserImage4 = findViewById(R.id.outUser4);

        // Eight segments alternate between two colors; even positions all use the check icon and
        // odd positions use check2, cancel, cancel2 and cancel3 in that order.
        wheelItems = new ArrayList<>();

        // Ajoutez des items avec des couleurs et des icônes
        wheelItems.add(new IntPair(Color.parseColor("#ecbf42"), R.drawable.check));
        wheelItems.add(new IntPair(Color.parseColor("#a90405"), R.drawable.check2));
        wheelItems.add(new IntPair(Color.parseColor("#ecbf42"), R.drawable.check));
        wheelItems.add(new IntPair(Color.parseColor("#a90405"), R.drawable.cancel));
        wheelItems.add(new IntPair(Color.parseColor("#ecbf42"), R.drawable.check));
        wheelItems.add(new IntPair(Color.parseColor("#a90405"), R.drawable.cancel2));
        wheelItems.add(new IntPair(Color.parseColor("#ecbf42"), R.drawable.check));
        wheelItems.add(new IntPair(Color.parseColor("#a90405"), R.drawable.cancel3));

        // Items are set before start() is called at the end of onCreate, so the wheel starts with
        // all eight segments.
        rouletteWheel.setItems(wheelItems);

        // Starts the balance request early; the views it fills are already bound above.
        loadPopupUser(diamondAmountView, pointAmountView);

        // Index 0 to 3 map to rows 1 to 4; fewer than four entries in listGameurs throws
        // IndexOutOfBoundsException, and a null state throws NullPointerException at the equals
        // check.
        nameView1.setText(Utils.listGameurs.get(0).getName());
        referralView1.setText(Utils.listGameurs.get(0).getCodeparrainageSpecial());
        Glide.with(getApplicationContext()).load(Utils.listGameurs.get(0).getImage()).into(userImage1);

        // Only the exact state "eliminated" gives the loser gradient and shows the out marker; any
        // other state gets the normal background and hides the marker with GONE.
        if (Utils.listGameurs.get(0).getState().equals("eliminated")) {
            userLayout1.setBackgroundResource(R.drawable.losergradient);
            outUserImage1.setVisibility(View.VISIBLE);
        } else {
            userLayout1.setBackgroundResource(R.drawable.buttonbackground_in_chatroom);
            outUserImage1.setVisibility(View.GONE);
        }

        nameView2.setText(Utils.listGameurs.get(1).getName());
        referralView2.setText(Utils.listGameurs.get(1).getCodeparrainageSpecial());
        Glide.with(getApplicationContext()).load(Utils.listGameurs.get(1).getImage()).into(userImage2);
        if (Utils.listGameurs.get(1).getState().equals("eliminated")) {
            userLayout2.setBackgroundResource(R.drawable.losergradient);
            outUserImage2.setVisibility(View.VISIBLE);
        } else {
            userLayout2.setBackgroundResource(R.drawable.buttonbackground_in_chatroom);
            outUserImage2.setVisibility(View.GONE);
        }

        nameView3.setText(Utils.listGameurs.get(2).getName());
        referralView3.setText(Utils.listGameurs.get(2).getCodeparrainageSpecial());
        Glide.with(getApplicationContext()).load(Utils.listGameurs.get(2).getImage()).into(userImage3);
        if (Utils.listGameurs.get(2).getState().equals("eliminated")) {
            userLayout3.setBackgroundResource(R.drawable.losergradient);
            outUserImage3.setVisibility(View.VISIBLE);
        } else {
            userLayout3.setBackgroundResource(R.drawable.buttonbackground_in_chatroom);
            outUserImage3.setVisibility(View.GONE);
        }

        nameView4.setText(Utils.listGameurs.get(3).getName());
        referralView4.setText(Utils.listGameurs.get(3).getCodeparrainageSpecial());
        Glide.with(getApplicationContext()).load(Utils.listGameurs.get(3).getImage()).into(userImage4);
        if (Utils.listGameurs.get(3).getState().equals("eliminated")) {
            userLayout4.setBackgroundResource(R.drawable.losergradient);
            outUserImage4.setVisibility(View.VISIBLE);
        } else {
            userLayout4.setBackgroundResource(R.drawable.buttonbackground_in_chatroom);
            outUserImage4.setVisibility(View.GONE);
        }

        rouletteWheel.start();

        // Mode 2 selects the quit behavior of the shared ActivityClickListener.
        quitView.setOnClickListener(new ActivityClickListener(CircleOutsideRoomActivity.this, 2));

    }
}
