// Stand-in for AndroidX appcompat: AppCompatActivity is the lifecycle-owning ComponentActivity the screens extend.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {
}
