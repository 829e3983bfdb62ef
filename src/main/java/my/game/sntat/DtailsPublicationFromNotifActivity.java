package my.game.sntat;

import androidx.appcompat.app.AppCompatActivity;

public class DtailsPublicationFromNotifActivity extends AppCompatActivity {
}
