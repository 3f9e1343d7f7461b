/*
 * Shows a popup activity whose content comes entirely from the extras of the intent that started
 * it. Each text or image part is filled from its extra or hidden when that extra is empty. Tapping
 * the card or the call-to-action button opens the link extra in a viewing app. The close icon ends
 * the activity.
 */
package top.welrovik.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;

import top.welrovik.app.api.OneConnect;

public class OneConnectDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oneconnect_dialog);

        TextView
            tvPopupMessage = findViewById(R.id.tvPopupMessage),
            tvPopupTitle = findViewById(R.id.tvPopupTitle);
        ImageView
            ivPopupClose = findViewById(R.id.ivPopupClose),
            ivPopupLogo = findViewById(R.id.ivPopupLogo),
            ivPopupImage = findViewById(R.id.ivPopupImage);
        Button
            btnPopupCTA = findViewById(R.id.btnPopupCTA);
        CardView cvMain = findViewById(R.id.cvMain);
        RatingBar rbPopup = findViewById(R.id.rbPopup);


        // Each string extra must be set, even to an empty string, because every one is checked
        // with isEmpty before use, and an empty value hides the matching view.
        Intent intent = getIntent();
        final String
            message = intent.getStringExtra("MESSAGE"),
            title = intent.getStringExtra("TITLE"),
            cta_text = intent.getStringExtra("CTA_TEXT"),
            image = intent.getStringExtra("IMAGE"),
            logo= intent.getStringExtra("LOGO"),
            link = intent.getStringExtra("LINK");
        // SHOW_STAR defaults to 0 when absent, which hides the rating bar; any other value leaves
        // it as the layout defines it.
        int show_star = intent.getIntExtra("SHOW_STAR", 0);


        if(show_star == 0){
            rbPopup.setVisibility(View.GONE);
        }

        if(!message.isEmpty()){
            // The message is parsed as HTML in compact mode, so tags in it become styled text.
            tvPopupMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvPopupMessage.setVisibility(View.GONE);
        }

        if(!title.isEmpty()) {
            tvPopupTitle.setText(title);
        } else {
            tvPopupTitle.setVisibility(View.GONE);
        }

        if(!image.isEmpty()){
            // Image and logo extras are file names joined to OneConnect.url plus /uploads/, so
            // a.png loads from that base followed by /uploads/a.png; Picasso loads them
            // asynchronously.
            Picasso.get().load(OneConnect.url + "/uploads/" + image).into(ivPopupImage);
        } else {
            ivPopupImage.setVisibility(View.GONE);
        }

        if(!logo.isEmpty()){
            Picasso.get().load(OneConnect.url + "/uploads/" + logo).into(ivPopupLogo);
        } else {
            ivPopupLogo.setVisibility(View.GONE);
        }

        if(!cta_text.isEmpty()){
            btnPopupCTA.setText(cta_text);
        } else {
            btnPopupCTA.setVisibility(View.GONE);
        }

        // The card and the button both open the same link with ACTION_VIEW, and the system picks
        // the app that handles it.
        cvMain.setOnClickListener(v -> {
            Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(browserIntent);
        });

        btnPopupCTA.setOnClickListener(v -> {
            Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(browserIntent);
        });


        // The close icon finishes the activity without opening the link.
        ivPopupClose.setOnClickListener(v -> finish());
    }
}
