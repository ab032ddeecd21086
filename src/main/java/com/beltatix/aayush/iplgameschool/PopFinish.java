/*
 * Shows the end-of-game result from the "message" extra above the winner GIF, which appears for a
 * win or a loss alike. Its button opens a new MainActivity and finishes this popup, so the new
 * game is left on top.
 */
package com.beltatix.aayush.iplgameschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PopFinish extends Activity {
        GifDrawable gifFromResource;

        @Override
protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.popfinish);

        Intent i = getIntent();
        String message = i.getStringExtra("message");

        TextView textView = (TextView)findViewById(R.id.popup);
        textView.setText(message );

        Button button1 = (Button)findViewById(R.id.button);
        button1.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View arg0) {
        // Starts a fresh MainActivity, whose game starts from 0.
        Intent in = new Intent(getApplicationContext(), MainActivity.class);
        PopFinish.this.startActivity(in);
        PopFinish.this.finish();
        }
        });

        GifImageView givImageView = (GifImageView)findViewById(R.id.gifmessage);

        // Drops the text's layout background, as Pop does when it shows a GIF.
        textView.setBackground(null);
        try {
        gifFromResource = new GifDrawable( getResources(), R.drawable.winner );
        }catch (IOException e){
        // The IOException is only printed, and the image view then gets a null drawable.
        e.printStackTrace();
        }

        givImageView.setImageDrawable(gifFromResource);

        }
        }
