/*
 * Shows one donation entry from intent extras: the description text, an id, and an images JSON
 * array. An empty array hides the slider and shows a default picture. Otherwise the code builds a
 * map of slide position to URL and adds one slider view per entry, each with a click listener that
 * receives its position. The donate button gets a listener built with this activity, and back
 * navigation returns to the donation list.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.HashMap;

import logging.SystemLogSink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.constraintlayout.core.state.InsetsErrorListener;
import androidx.media3.exoplayer.analytics.FacebookProfileCallback;

public class DetailsDonateActivity extends AppCompatActivity {

    public SliderLayout sliderLayout;
    public ShapeableImageView donateImage ;
    public TextView descriptionText,donateButton;
    public EditText donateEditText;
    public String donateId;
    public AlertDialog dialog;
    /**
     * Maps slide position to image URL; keys run from 0 to n-1 in the order of the JSON array.
     */
    public final HashMap<Integer,String> imageUrls=new HashMap<Integer,String>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_details_donate);
        // Insets are applied to the root view; the same root gets the night-mode background below.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral),
                new InsetsErrorListener(22));
        sliderLayout=(SliderLayout) findViewById(R.id.sliderLayout);
        donateImage=(ShapeableImageView) findViewById(R.id.imageDonate);
        descriptionText=(TextView) findViewById(R.id.descriptionDonate);
        donateEditText=(EditText) findViewById(R.id.donateET);
        donateButton=(TextView) findViewById(R.id.makeDonate);
        NestedScrollView layoutGeneral= (NestedScrollView) findViewById(R.id.layoutGeneral);
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode= nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        if (isDarkMode){
            layoutGeneral.setBackgroundResource(2131231108);

        }
        else{
            layoutGeneral.setBackgroundResource(2131230839);

        }

        // Accordion transitions, a bottom-centred indicator, and 4000 ms per slide.
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new SystemLogSink(29));
        sliderLayout.setDuration(4000);

        // The "images" extra must be JSON array text whose entries are objects with an "image"
        // field.
        String imagesString=getIntent().getExtras().getString("images");
        descriptionText.setText(getIntent().getExtras().getString("description"));
        donateId=getIntent().getExtras().getString("id");
        // A JSONException ends processing silently. Because every URL is read before any slide is
        // added, one entry without "image" means no slide is added, and the default image is not
        // shown either.
        try {
            JSONArray imagesList= new JSONArray(imagesString);
            // With an empty array, the slider is hidden and the donate_default drawable is loaded
            // into the separate image view, which is made visible.
            if (imagesList.length()==0){
                sliderLayout.setVisibility(View.GONE);
                Glide.with(getApplicationContext()).load(R.drawable.donate_default).into(donateImage);
                donateImage.setVisibility(View.VISIBLE);
            }
            else {
                // Collect the image URLs, then create a DefaultSliderView for every image
                for (int index=0 ; index < imagesList.length() ; index++) {
                    JSONObject data;
                    data = (JSONObject) imagesList.getJSONObject(index);
                    imageUrls.put(index,data.getString("image"));
                }
                for (Integer i : imageUrls.keySet()) {
                    // initialize a slider view
                    BaseSliderView sliderView = new DefaultSliderView(DetailsDonateActivity.this);
                    // Fit scaling; the click listener receives this activity and the slide's key
                    // i.
                    sliderView
                            .image(imageUrls.get(i))
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .setOnSliderClickListener(new FacebookProfileCallback(21,this,i));

                    sliderLayout.addSlider(sliderView);

                }

            }
        } catch (JSONException  e) {
        }
        // The donate button's handler receives this activity, whose fields hold the entered amount
        // and donateId.
        donateButton.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(this,13));


    }

    @Override
    public final void onBackPressed() {
        // Back always opens DonateActivity and finishes this screen.
        startActivity(new Intent(getApplicationContext(),DonateActivity.class));
        DetailsDonateActivity.this.finish();
    }
}
