package my.game.sntat;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Opened with no extras from the "add comment" text of the reactions list (UsersLikeActivity).
 * Nothing in the tree reads or calls anything on it, so it only shows its page; back returns to
 * the list.
 */
public class AddCommentDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_comment_detail);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        findViewById(R.id.closePage).setOnClickListener(v -> finish());
    }
}
