package my.game.sntat;

import androidx.appcompat.app.AppCompatActivity;

public class AddCommentDetailActivity extends AppCompatActivity {
}
