package my.game.sntat;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * This can be used to create a custom Capture activity.
 */
public class CustomCaptureActivity extends CaptureActivity {}
