/*
 * Runs a timed quiz question screen. onCreate reads a parcelable question list from the
 * questionArray extra and shows the first question either as four choices (type "Choix") or as
 * true/false. It also wires ChoiceClickListener modes 0 to 6 to the answer and change-question
 * controls and starts a CountdownTickHandler. Each choose method shows pBar, locks the answer
 * buttons, cancels the timer and sends the answer with questionCode through sendResponse, whose
 * reply goes to ResponseHandler. A CurrentUserReceiver listens for RESULT_CURRENT_USER broadcasts
 * while the screen is in front, and the first onStart after any onPause sends the player to
 * FalseResponseActivity.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Optional;

import my.game.sntat.Model.FileUploadServiceGame;
import retrofit2.Call;

public class questionGameActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public ProgressBar progressBar1, progressBar11, pBar;
    public LinearLayout layoutVF, layoutChoix, layoutChangeQuestion;
    public TextView  questionVF, questionChoix, choix1TV, choix2TV, choix3TV, choix4TV, trueTV, falseTV, counterTV, counterTV1;
    public ImageView  changeQstIV;
    /**
     * Holds the running countdown. Every answer method cancels it, and goToFalseResponse cancels
     * it when it is set.
     */
    public CountDownTimer timer = null;
    /**
     * Code of the question on screen, sent with every answer. It stays "0" when no questions
     * arrive.
     */
    public String questionCode = "0";
    /**
     * Untyped list of FallbackParcelable items, so each element is cast when read.
     */
    public final ArrayList questions = new ArrayList();
    /**
     * Set in onPause and not reset anywhere in this class, so after any pause the next onStart
     * ends the question.
     */
    public boolean paused = false;

    /**
     * Registered in onPostResume and unregistered in onPause, on back press or in goToFalseResponse.
     */
    public final CurrentUserReceiver resultReceiver = new CurrentUserReceiver(this, 26);




    @Override
    public final void onBackPressed() {

        // The receiver is unregistered before leaving. super is not called, so default back
        // handling does not run; back always opens AcceuilActivity and finishes this screen.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);

        Intent i = new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_question_game);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(6));

        // Initialize UI components
        pBar = findViewById(R.id.pBar);
        progressBar1 = findViewById(R.id.progressBar1);
        progressBar11 = findViewById(R.id.progressBar11);
        layoutVF = findViewById(R.id.layoutVF);
        questionVF = findViewById(R.id.questionVF);
        trueTV = findViewById(R.id.trueTV);
        falseTV = findViewById(R.id.falseTV);
        layoutChoix = findViewById(R.id.layoutChoix);
        questionChoix = findViewById(R.id.questionChoix);
        choix1TV = findViewById(R.id.choix1TV);
        choix2TV = findViewById(R.id.choix2TV);
        choix3TV = findViewById(R.id.choix3TV);
        choix4TV = findViewById(R.id.choix4TV);
        counterTV = findViewById(R.id.counterET);
        counterTV1 = findViewById(R.id.counterET1);
        changeQstIV = findViewById(R.id.changeQstIV);
        layoutChangeQuestion = findViewById(R.id.layoutChangeQuestion);

        // Set up progress bars
        progressBar1.setMax(10);
        progressBar11.setMax(10);

        // Set up layout background
        ScrollView layoutGeneral = findViewById(R.id.layoutGeneral);
        // uiMode is masked to its night bits, so tq_back2 is used only when night mode is reported
        // as yes. Both "no" and "undefined" fall to tq_back.
        boolean nightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (nightMode) {
            layoutGeneral.setBackgroundResource(R.drawable.tq_back2);
        } else {
            layoutGeneral.setBackgroundResource(R.drawable.tq_back);
        }

        // Set up choice button listeners
        choix1TV.setOnClickListener(new ChoiceClickListener(this, 0));
        choix2TV.setOnClickListener(new ChoiceClickListener(this, 1));
        choix3TV.setOnClickListener(new ChoiceClickListener(this, 2));
        choix4TV.setOnClickListener(new ChoiceClickListener(this, 3));
        trueTV.setOnClickListener(new ChoiceClickListener(this, 4));
        falseTV.setOnClickListener(new ChoiceClickListener(this, 5));

        // start() returns the timer itself, which is kept in timer so the answer methods can
        // cancel it. It starts before the questions are read, so it runs even when none arrive.
        timer = new CountdownTickHandler(this, 10000, 5).start();

        if (getIntent().hasExtra("questionArray")) {

            // The extra must hold a parcelable ArrayList; hasExtra checks only that the key is
            // present.
            questions.addAll(getIntent().getParcelableArrayListExtra("questionArray")); // Retrieve the ArrayList

        }

        // With an empty list, no question text is set and questionCode stays "0".
        if (!questions.isEmpty()) {

            questionCode = ((FallbackParcelable)questions.get(0)).code;

            // Any type other than exactly "Choix" is shown as a true/false question.
            if (((FallbackParcelable)questions.get(0)).type.equals("Choix")) {

                layoutChoix.setVisibility(View.VISIBLE);
                layoutVF.setVisibility(View.GONE);

                questionChoix.setText(((FallbackParcelable)questions.get(0)).question);
                choix1TV.setText(((FallbackParcelable)questions.get(0)).choice1);
                choix2TV.setText(((FallbackParcelable)questions.get(0)).choice2);
                choix3TV.setText(((FallbackParcelable)questions.get(0)).choice3);
                choix4TV.setText(((FallbackParcelable)questions.get(0)).choice4);
            } else {

                layoutChoix.setVisibility(View.GONE);
                layoutVF.setVisibility(View.VISIBLE);

                questionVF.setText(((FallbackParcelable)questions.get(0)).question);
            }
        }
        changeQstIV.setOnClickListener(new ChoiceClickListener(this, 6));
    }


    /**
     * Each chooseChoice method highlights its own button and disables all four choice buttons, so
     * a second tap cannot send another answer. It then cancels the timer and sends the button's
     * visible text.
     */
    public final void chooseChoice1() {

        pBar.setVisibility(View.VISIBLE);
        choix1TV.setBackground(ContextCompat.getDrawable(this, R.drawable.rnd_green_box2));
        choix1TV.setClickable(false);
        choix2TV.setClickable(false);
        choix3TV.setClickable(false);
        choix4TV.setClickable(false);
        timer.cancel();
        sendResponse(choix1TV.getText().toString());
    }

    public final void chooseChoice2() {

        pBar.setVisibility(View.VISIBLE);
        choix2TV.setBackground(ContextCompat.getDrawable(this, R.drawable.rnd_green_box2));
        choix1TV.setClickable(false);
        choix2TV.setClickable(false);
        choix3TV.setClickable(false);
        choix4TV.setClickable(false);
        timer.cancel();
        sendResponse(choix2TV.getText().toString());
    }

    public final void chooseChoice3() {

        pBar.setVisibility(View.VISIBLE);
        choix3TV.setBackground(ContextCompat.getDrawable(this, R.drawable.rnd_green_box2));
        choix1TV.setClickable(false);
        choix2TV.setClickable(false);
        choix3TV.setClickable(false);
        choix4TV.setClickable(false);
        timer.cancel();
        sendResponse(choix3TV.getText().toString());
    }

    public final void chooseChoice4() {

        pBar.setVisibility(View.VISIBLE);
        choix4TV.setBackground(ContextCompat.getDrawable(this, R.drawable.rnd_green_box2));
        choix1TV.setClickable(false);
        choix2TV.setClickable(false);
        choix3TV.setClickable(false);
        choix4TV.setClickable(false);
        timer.cancel();
        sendResponse(choix4TV.getText().toString());
    }
    public final void chooseTrue() {

        pBar.setVisibility(View.VISIBLE);
        trueTV.setBackground(ContextCompat.getDrawable(this, 2131231985));
        trueTV.setClickable(false);
        falseTV.setClickable(false);
        timer.cancel();
        // True/false answers send the fixed strings Vrai and Faux rather than any button text.
        sendResponse("Vrai");
    }

    public final void chooseFalse() {

        pBar.setVisibility(View.VISIBLE);
        falseTV.setBackground(ContextCompat.getDrawable(this, R.drawable.rnd_red_box2));
        trueTV.setClickable(false);
        falseTV.setClickable(false);
        timer.cancel();
        sendResponse("Faux");
    }

    public final void loadAideQuestion() {

        // Needs a token and user id; without them getCurrentUserNotif is called with the tag
        // getAideQuestion.
        if (Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {

            Optional foundItem = this.questions.stream().filter(
                    new io.opentelemetry.api.common.RoomOrQuestionMatch(this, 6)).findFirst();
            // RoomOrQuestionMatch with mode 6 picks the first matching question, and its list
            // index, not its code, is sent to getAideQuestion. If nothing matches, Optional.get
            // throws NoSuchElementException.
            int questionIndex = this.questions.indexOf(foundItem.get()); // Get the index
            
            FileUploadServiceGame fileUploadService = (FileUploadServiceGame) ServiceFactory.createGameService(getApplicationContext());
            Call<ResponseApiRetrofit> call = fileUploadService.getAideQuestion(Utils.getCurrentUser().getUserId(), questionIndex);
            // ApiResponseCallback4 receives the same index together with mode 2.
            call.enqueue(new ApiResponseCallback4(questionIndex, 2, this));
        }
        else {
            Utils.getCurrentUserNotif(getApplicationContext(), "getAideQuestion");
        }
    }

    /**
     * finish() only marks the activity to close, so the unregister, the FalseResponseActivity
     * launch and the later calls still run.
     */
    public final void goToFalseResponse() {

        if (timer != null) {
            timer.cancel();
        }
        finish();
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
        Intent intent = new Intent(getApplicationContext(), FalseResponseActivity.class);
        startActivity(intent);
        finish();
    }

    public final void sendResponse(String response) {

        FileUploadServiceGame fileUploadService = (FileUploadServiceGame) ServiceFactory.createGameService(getApplicationContext());
        Call<ResponseApiRetrofit> call = fileUploadService.sendResponseCheck(Utils.getCurrentUser().getUserId(), response, questionCode);
        // The call runs asynchronously, and ResponseHandler with mode 6 receives the reply.
        call.enqueue(new ResponseHandler(this, 6));

    }

    @Override
    public final void onPause() {
        super.onPause();
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
        // The receiver is dropped on every pause, so broadcasts are not delivered while the screen
        // is in the background.
        paused = true;
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        final IntentFilter intentSFilter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(resultReceiver, intentSFilter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs again after onStop, so this fires when the user returns to the screen. A
        // first start has paused false and continues normally.
        if(paused){
            goToFalseResponse();
        }
    }
}
