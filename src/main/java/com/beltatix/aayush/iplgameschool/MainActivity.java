/*
 * Runs a hand-cricket game in two innings against a random computer pick: the player bats first,
 * then bowls while the computer bats toward the first-innings total. Each tap on one of six number
 * views sets the run value and draws the computer's value from 1 to 6. It then adds the runs,
 * restyles the buttons, plays a GIF and passes both values to sameNum. Equal values make a wicket,
 * and sameNum takes those runs back. At three wickets it either swaps roles and opens Pop, or
 * compares the totals and opens PopFinish, with all game state kept in fields shared by the click
 * listeners.
 */
package com.beltatix.aayush.iplgameschool;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity {
TextView userselect,scoreBoard,one,two,three,four,five,six,total,towin, commentator,yourscore;
        GifDrawable gifFromResource,gifBall,gifFour,gifSix,gifOut,gifResourceTutorial;
        GifImageView givImageView,gif_tutorial;
        Random rand = new Random();
        /**
         * Wickets that end an innings; sameNum compares playerWicket against this limit.
         */
        int number_of_wicket=3;
        /**
         * Wickets fallen in the current innings, whichever side is batting; set back to 0 when an
         * innings ends.
         */
        int playerWicket = 0;
        int comWicket;
        int scoreSelected =0;
        /**
         * Runs of the innings being played. Each MainActivity starts its game from 0.
         */
        int totalScore=0;
        /**
         * Target taken from the first-innings total when roles swap; the second innings is decided
         * by comparing it with totalScore.
         */
        int intToWin=0;
        /**
         * Taps on the tutorial overlay so far; the overlay hides after the fifth.
         */
        int tutorialPreventclick=0;
        boolean playerIsPlaying = true;
        boolean is2ndInning = false;
        /**
         * Labels printed under the two picks; they swap to "-" and "Run" for the second innings so
         * the run label follows the batting side.
         */
        String playerRun = "Run";
        String compRun = "-";
private AdView mAdView,mAdView1;
ValueAnimator animator;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmm);
        getSupportActionBar().hide();
        // Counts from 1 to 7; only startCountAnimation drives it.
        animator = ValueAnimator.ofInt(1, 7);
        userselect = (TextView)findViewById(R.id.userselect);
        scoreBoard = (TextView)findViewById(R.id.scoreBoard);
        one = (TextView)findViewById(R.id.one);
        two = (TextView)findViewById(R.id.two);
        three = (TextView)findViewById(R.id.three);
        four = (TextView)findViewById(R.id.four);
        five = (TextView)findViewById(R.id.five);
        six = (TextView)findViewById(R.id.six);
        total = (TextView)findViewById(R.id.total);
        towin = (TextView)findViewById(R.id.towin);
        commentator = (TextView)findViewById(R.id.commentator);
        yourscore = (TextView) findViewById(R.id.textView2);

        AdRequest adRequest = new AdRequest.Builder()
        .build();
        mAdView = (AdView) findViewById(R.id.adView1);
                mAdView.loadAd(adRequest);

        // The rules dialog is shown each time the activity is created.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("* Your Batting First\n\n* 3 Wickets per Inning \n\n* If computer and player selects the same number its a wicket");
        // Not cancelable, so only the Demo button, which just closes it, dismisses the rules.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
        "Demo",
        new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();

        gif_tutorial = (GifImageView)findViewById(R.id.tutorial);
        // Kept above the game views so the tutorial GIF covers them until it is tapped away.
        gif_tutorial.bringToFront();
        givImageView = (GifImageView)findViewById(R.id.gifpl);

        //Choosing gif image..
        try {
        gifResourceTutorial = new GifDrawable( getResources(), R.drawable.tutorial );
        gifFromResource = new GifDrawable( getResources(), R.drawable.one );
        // Each game GIF plays once; the click handlers call reset() to replay it from the first
        // frame.
        gifFromResource.setLoopCount(1);
        gifFour = new GifDrawable( getResources(), R.drawable.four );
        gifFour.setLoopCount(1);
        gifSix = new GifDrawable( getResources(), R.drawable.six );
        gifSix.setLoopCount(1);
        gifBall = new GifDrawable( getResources(), R.drawable.bowling );
        gifBall.setLoopCount(1);
        gifOut = new GifDrawable( getResources(), R.drawable.out );
        gifOut.setLoopCount(1);
        }catch (IOException e){
        e.printStackTrace();
        }

        gif_tutorial.setImageDrawable(gifResourceTutorial);
        givImageView.setImageDrawable(gifFromResource);
        givImageView.setFreezesAnimation(false);
        gif_tutorial.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View view) {
        tutorialPreventclick++;
        // The counter reaches 5 on the fifth tap, which is when the overlay goes away.
        if (tutorialPreventclick>4) {
        gif_tutorial.setVisibility(View.GONE);
        }
        }
        });
        //if  comp selected and player selected the same number then wicket

        one.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View view) {
        // The six listeners differ only in run value, GIF and the index passed to
        // textChangebackground, which is the value minus 1.
        scoreSelected =1;

        // The second innings always shows the bowling GIF; in the first, values 1 and 2 use the
        // one GIF, 3 and 4 the four GIF, and 5 and 6 the six GIF.
        if (is2ndInning) {
        givImageView.setImageDrawable(gifBall);
        gifBall.reset();
        }
        else {
        givImageView.setImageDrawable(gifFromResource);
        gifFromResource.reset();
        }
    textChangebackground(0);

        // nextInt(6) yields 0 to 5, so the computer's pick is 1 to 6.
        int i = rand.nextInt(6)+1;

        // Runs are added before the wicket check, and sameNum subtracts them again on a match.
        // With 10 runs and both picking 1, the score shows 11, then drops back to 10 with one more
        // wicket.
        totalScore+=scoreSelected;
        // The scoreline reads wickets, then runs.
        total.setText(playerWicket + " - " + totalScore);
        Log.i("ssss", " "+scoreSelected);
        scoreBoard.setText(i+"\n"+compRun);
        userselect.setText(" "+scoreSelected+"\n"+playerRun);
        // Passes this button's fixed value; it equals scoreSelected here.
        sameNum(i,1);

        }
        });

        two.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View view) {
        scoreSelected =2;
        if (is2ndInning) {
        givImageView.setImageDrawable(gifBall);
        gifBall.reset();
        }
        else {
        givImageView.setImageDrawable(gifFromResource);
        gifFromResource.reset();
        }
    textChangebackground(1);


        int i = rand.nextInt(6)+1;

        totalScore+=scoreSelected;
        total.setText(playerWicket + " - " + totalScore);

        scoreBoard.setText(i+"\n"+compRun);
        userselect.setText(" "+scoreSelected+"\n"+playerRun);
        sameNum(i,2);

        }
        });

        three.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View view) {
        scoreSelected =3;
        if (is2ndInning) {
        givImageView.setImageDrawable(gifBall);
        gifBall.reset();
        }
        else {
        givImageView.setImageDrawable(gifFour);
        gifFour.reset();
        }
    textChangebackground(2);

        int i = rand.nextInt(6)+1;

        totalScore+=scoreSelected;
        total.setText(playerWicket + " - " + totalScore);

        scoreBoard.setText(i+"\n"+compRun);
        userselect.setText(" "+scoreSelected+"\n"+playerRun);

        // The out check runs last, so its Out texts overwrite the pick texts set just above.
        sameNum(i,3);
        }
        });

        four.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View view) {
        scoreSelected =4;
        if (is2ndInning) {
        givImageView.setImageDrawable(gifBall);
        gifBall.reset();
        }
        else {
        givImageView.setImageDrawable(gifFour);
        gifFour.reset();
        }   textChangebackground(3);

        int i = rand.nextInt(6)+1;

        totalScore+=scoreSelected;
        total.setText(playerWicket + " - " + totalScore);

        scoreBoard.setText(i+"\n"+compRun);
        userselect.setText(" "+scoreSelected+"\n"+playerRun);
        sameNum(i,4);
        }
        });

        five.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View view) {
        scoreSelected =5;
        if (is2ndInning) {
        givImageView.setImageDrawable(gifBall);
        gifBall.reset();
        }
        else {
        givImageView.setImageDrawable(gifSix);
        gifSix.reset();
        }   textChangebackground(4);

        int i = rand.nextInt(6)+1;

        totalScore+=scoreSelected;
        total.setText(playerWicket + " - " + totalScore);

        scoreBoard.setText(i+"\n"+compRun);
        userselect.setText(" "+scoreSelected+"\n"+playerRun);
        sameNum(i,5);
        }
        });

        six.setOnClickListener(new View.OnClickListener(){

@Override
public void onClick(View view) {
        scoreSelected =6;
        if (is2ndInning) {
        givImageView.setImageDrawable(gifBall);
        gifBall.reset();
        }
        else {
        givImageView.setImageDrawable(gifSix);
        gifSix.reset();
        }   textChangebackground(5);

        int i = rand.nextInt(6)+1;

        totalScore+=scoreSelected;
        total.setText(playerWicket + " - " + totalScore);

        scoreBoard.setText(i+"\n"+compRun);
        userselect.setText(" "+scoreSelected+"\n"+playerRun);

        sameNum(i,6);
        }
        });

        }

/**
 * Cycles scoreBoard through the animator's values 1 to 7 every 800 ms, repeating until
 * stopAnimation ends it.
 */
private void startCountAnimation() {

        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
@Override
public void onAnimationUpdate(ValueAnimator animation) {
        Log.i("checkThis"," "+animation.getAnimatedValue().toString());
        scoreBoard.setText(animation.getAnimatedValue().toString());
        }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.start();

        }
private void stopAnimation() {
        animator.end();
        }

/**
 * Handles a ball after its runs were added: i is the computer's pick and player the tapped value.
 * On a wicket it shows Out and plays the out GIF. While playerIsPlaying it also removes this
 * ball's runs and counts the wicket. The wicket that reaches the limit in the first innings sets
 * the target and opens Pop; in the second innings it opens PopFinish with the result.
 */
private void sameNum(int i,int player) {
        if (i==player) {
        scoreBoard.setText(i+"\nOut");
        userselect.setText(" "+scoreSelected+"\nOut");
        // animation out
        givImageView.setImageDrawable(gifOut);
        gifOut.reset();
        if(playerIsPlaying){
        Log.i("debug", " 194");
        playerWicket++;
        // Removes the runs the click handler added for this ball, so a wicket ball scores nothing.
        totalScore-=player;
        total.setText(playerWicket + " - " + totalScore);
        // With number_of_wicket at 3 this fires on the third wicket; >= also covers any higher
        // count.
        if (playerWicket>=number_of_wicket) {
        Log.i("debug", " 199");
        if (is2ndInning){
        Log.i("Error", "Win=" + intToWin +" total "+totalScore);
        // totalScore here is the computer's innings, and it must stay below the target for the
        // player to win; a tie falls to the lose branch. With a target of 20 and the computer all
        // out for 20, 20 > 20 is false, so the result is You Lose.
        if(intToWin>totalScore){
        commentator.setText("You   Win");
        Intent in = new Intent(this, PopFinish.class);
        in.putExtra("message","You Win");
        in.putExtra("flag",false);
        MainActivity.this.startActivity(in);
        // finish() does not return early, so the lines after the if/else still run on this
        // instance.
        MainActivity.this.finish();

        }else {
        commentator.setText("You   lose");
        Intent in = new Intent(this, PopFinish.class);
        in.putExtra("message","You Lose");
        in.putExtra("flag",false);
        MainActivity.this.startActivity(in);
        MainActivity.this.finish();
        }
        // Clears the game state.
        number_of_wicket=3;
        playerWicket=0;
        comWicket=0;
        scoreSelected=0;
        totalScore=0;
        intToWin=0;
        playerIsPlaying = true;
        is2ndInning = false;
        towin.setText(" "+0);
        Log.i("debug", " 203");
        }else {

            // Roles swap: the player now bowls, so the run label moves to the computer's side.
            playerRun="-";
            compRun="Run";
            yourscore.setText("Comp Score");
            Intent in = new Intent(this, Pop.class);
        in.putExtra("message","Your Bowling");
        // A true flag makes Pop show the bowling GIF.
        in.putExtra("flag",true);
        startActivity(in);
            towin.setText(" "+totalScore);
            // The first-innings total becomes the target shown in towin, and totalScore restarts
            // to count the computer's runs.
            intToWin=totalScore;
            totalScore=0;
            commentator.setText("Select Ball from 1-6");
            }
        // This runs after either branch above, so the next innings has is2ndInning set and counts
        // wickets from 0.
        is2ndInning=true;
        Log.i("debug", " 212");
        playerWicket=0;

        }
        }
        }
        }

        /**
         * Highlights the tapped number: pos 0 to 5 picks one to six, which gets the red rounded
         * background with white text. The other five get the rounded colour background with black
         * text. A pos outside 0 to 5 throws ArrayIndexOutOfBoundsException.
         */
        public void textChangebackground(int pos){
          Log.i("Error"," pos  "+pos);
            TextView[] textBackground={one,two,three,four,five,six};
            TextView back= textBackground[pos];
            back.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.roundred));
            back.setTextColor(Color.parseColor("#FFFFFF"));
            for (int i=0;i<textBackground.length;i++){
            if (i!=pos) {
                back=textBackground[i];
                back.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.roundedcolour));
                back.setTextColor(Color.parseColor("#000000"));
            }
            }

        }


        }
