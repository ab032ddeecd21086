/*
 * Shows a popup with the Intent's "message" extra, sized to the full screen width and 70% of its
 * height. When the "flag" extra is true, it drops the text background and plays the bowling GIF.
 * Otherwise, including when the extra is absent, the GIF view is hidden. Tapping the root layout
 * closes it.
 */
package com.beltatix.aayush.iplgameschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class Pop extends Activity {
        GifDrawable gifFromResource;

        @Override
protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.pop);

        Intent i = getIntent();
        String message = i.getStringExtra("message");
        boolean flag = i.getBooleanExtra("flag",false);

        TextView textView = (TextView)findViewById(R.id.popup);
        textView.setText(message);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl);
                rl.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        Pop.this.finish();

        }
        });
        // Applied after setContentView; height*.7 is truncated to int, so 1920 px gives 1344.
        getWindow().setLayout(width,(int)(height*.7));

        GifImageView givImageView = (GifImageView)findViewById(R.id.gifmessage);
        if(flag){
        textView.setBackground(null);
        try {
        gifFromResource = new GifDrawable( getResources(), R.drawable.bowling );
        }catch (IOException e){
        // The IOException is only printed, and the image view then gets a null drawable.
        e.printStackTrace();
        }
        givImageView.setImageDrawable(gifFromResource);

        }else{
        givImageView.setVisibility(View.GONE);
        }


        }
        }
