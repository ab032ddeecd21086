/*
 * Robolectric tests that drive MainActivity only through clicks on its six pick views and the
 * tutorial clip, with the computer's random pick fixed beforehand, then read back score texts,
 * highlight colours, the clip shown and the Pop or PopFinish intents it starts. The play helper
 * fixes the computer's pick and clicks one pick. The innings helper plays a whole innings through
 * play. Each test starts from the activity that launch builds before it.
 */
package com.beltatix.aayush.iplgameschool;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One test a job of ../shared/JOBS.md, then the rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Replaced before every test by launch; a test that calls launch itself continues on a
     * brand-new activity.
     */
    MainActivity game;

    @Before
    public void launch() {
        // setup runs the activity through create, start and resume, so the rules dialog and ad
        // load have already happened when a test begins.
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the player's pick while the computer's random pick is comp. */
    void play(int pick, int comp) {
        // nextInt ignores its bound and returns comp - 1, so play(3, 5) makes it return 4, which
        // the board then shows as a computer pick of 5.
        game.rand = new Random() {
            @Override
            public int nextInt(int bound) {
                return comp - 1;
            }
        };
        TextView[] picks = {game.one, game.two, game.three, game.four, game.five, game.six};
        // Picks are 1-based; a pick outside 1 to 6 throws ArrayIndexOutOfBoundsException here.
        picks[pick - 1].performClick();
    }

    /** Scores runs, then loses three wickets: either innings, batting or bowling. */
    void innings(int runs) {
        // The computer's pick must differ from the player's or this ball would be a wicket:
        // innings(1) plays 1 against 2, any other run count against 1.
        play(runs, runs == 1 ? 2 : 1);
        // Equal picks are a wicket each, and the third ends the innings.
        for (int pick = 1; pick <= 3; pick++) play(pick, pick);
    }

    Intent started() {
        // Each call takes the intent off the queue, so a later call sees only newer starts, or
        // null if none.
        return shadowOf(game).getNextStartedActivity();
    }

    int colour(View view) {
        // Fails with ClassCastException if the view's background is not a GradientDrawable.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void launchHidesTheBarShowsTheRulesAndLoadsTheAd() {
        assertFalse(game.getSupportActionBar().isShowing());
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertTrue(((TextView) rules.findViewById(android.R.id.message)).getText().toString()
                .startsWith("* Your Batting First"));
        assertFalse(shadowOf(rules).isCancelable());
        rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work queued on the main looper so the dialog's dismissal has taken effect before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rules.isShowing());
        assertNotNull(game.findViewById(R.id.adView1).getBackground());
        ViewGroup board = (ViewGroup) game.gif_tutorial.getParent();
        // Being the last child, the tutorial clip draws above every other view on the board.
        assertSame(game.gif_tutorial, board.getChildAt(board.getChildCount() - 1));
        assertNotNull(game.gif_tutorial.getDrawable());
    }

    @Test
    public void tutorialHidesOnTheFifthTapNotBefore() {
        for (int tap = 0; tap < 4; tap++) game.gif_tutorial.performClick();
        assertEquals(View.VISIBLE, game.gif_tutorial.getVisibility());
        game.gif_tutorial.performClick();
        assertEquals(View.GONE, game.gif_tutorial.getVisibility());
    }

    @Test
    public void battingHighlightsThePickPlaysItsClipAndAddsTheRuns() {
        play(3, 5);
        assertEquals(0xFFD32F2F, colour(game.three));
        assertEquals(Color.WHITE, game.three.getCurrentTextColor());
        for (TextView other : new TextView[] {game.one, game.two, game.four, game.five, game.six}) {
            assertEquals(0xFFFFF3C4, colour(other));
            assertEquals(Color.BLACK, other.getCurrentTextColor());
        }
        assertSame(game.gifFour, game.givImageView.getDrawable());
        assertEquals("5\n-", game.scoreBoard.getText().toString());
        assertEquals(" 3\nRun", game.userselect.getText().toString());
        // Wickets come first, runs second: no wicket yet and 3 runs.
        assertEquals("0 - 3", game.total.getText().toString());
        play(6, 1);
        assertSame(game.gifSix, game.givImageView.getDrawable());
        play(1, 2);
        assertSame(game.gifFromResource, game.givImageView.getDrawable());
        // Runs add up over the three balls: 3 + 6 + 1 = 10.
        assertEquals("0 - 10", game.total.getText().toString());
        launch();
        // No runs carry over from the previous activity, so the fresh total is just this ball's 2.
        play(2, 1);
        assertEquals("0 - 2", game.total.getText().toString());
    }

    @Test
    public void wicketShowsOutAndTakesBackTheRunJustAdded() {
        play(2, 5);
        play(4, 4);
        assertEquals("4\nOut", game.scoreBoard.getText().toString());
        assertEquals(" 4\nOut", game.userselect.getText().toString());
        assertSame(game.gifOut, game.givImageView.getDrawable());
        // The 4 was added and then taken back on the wicket, leaving 2 runs from the first ball
        // and 1 wicket.
        assertEquals("1 - 2", game.total.getText().toString());
    }

    @Test
    public void thirdWicketSetsTheTargetAndSwapsTheInnings() {
        innings(6);
        // The target is the six runs of the first innings.
        assertEquals(" 6", game.towin.getText().toString());
        assertEquals("Comp Score", game.yourscore.getText().toString());
        assertEquals("Select Ball from 1-6", game.commentator.getText().toString());
        assertEquals(0, game.totalScore);
        assertEquals(0, game.playerWicket);
        Intent pop = started();
        assertEquals(Pop.class.getName(), pop.getComponent().getClassName());
        assertEquals("Your Bowling", pop.getStringExtra("message"));
        assertTrue(pop.getBooleanExtra("flag", false));
        play(4, 2);
        assertEquals("2\nRun", game.scoreBoard.getText().toString());
        assertEquals(" 4\n-", game.userselect.getText().toString());
        // The total rises by the player's pick of 4, while the board shows the computer's 2 as a
        // run.
        assertEquals("0 - 4", game.total.getText().toString());
    }

    @Test
    public void popShowsTheBowlingClipFillsItsWindowAndClosesOnATap() {
        innings(6);
        Pop pop = Robolectric.buildActivity(Pop.class, started()).setup().get();
        TextView message = pop.findViewById(R.id.popup);
        assertEquals("Your Bowling", message.getText().toString());
        assertNull(message.getBackground());
        assertNotNull(((pl.droidsonroids.gif.GifImageView) pop.findViewById(R.id.gifmessage)).getDrawable());
        DisplayMetrics dm = new DisplayMetrics();
        pop.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams window = pop.getWindow().getAttributes();
        assertEquals(dm.widthPixels, window.width);
        // The height is cast down to whole pixels, so a display 1000 pixels high gives a window
        // 700 high.
        assertEquals((int) (dm.heightPixels * .7), window.height);
        pop.findViewById(R.id.rl).performClick();
        assertTrue(pop.isFinishing());
    }

    @Test
    public void popWithoutFlagHidesItsClip() {
        // With no flag extra, getBooleanExtra falls back to false, the case this test covers.
        Intent intent = new Intent(game, Pop.class).putExtra("message", "Your Bowling");
        Pop pop = Robolectric.buildActivity(Pop.class, intent).setup().get();
        assertEquals(View.GONE, pop.findViewById(R.id.gifmessage).getVisibility());
        assertNotNull(pop.findViewById(R.id.popup).getBackground());
    }

    /** Plays the second innings: the computer scores runs, then loses three wickets. */
    Intent secondInnings(int target, int runs) {
        // The first innings sets the target; the next line discards its Pop intent so the returned
        // intent is the one started at the game's end.
        innings(target);
        started();
        innings(runs);
        return started();
    }

    @Test
    public void bowlingPlaysTheBowlingClipAndTheGameEndsWithAWin() {
        innings(6);
        started();
        // The computer's pick of 1 differs from the player's 5, so no wicket falls.
        play(5, 1);
        assertSame(game.gifBall, game.givImageView.getDrawable());
        assertEquals("0 - 5", game.total.getText().toString());
        // Three wickets end the chase at 5 runs, one short of the target of 6, which the game
        // scores as a win for the player.
        for (int pick = 1; pick <= 3; pick++) play(pick, pick);
        Intent finish = started();
        assertEquals(PopFinish.class.getName(), finish.getComponent().getClassName());
        assertEquals("You Win", finish.getStringExtra("message"));
        assertTrue(game.isFinishing());
        assertEquals(0, game.totalScore);
    }

    @Test
    public void aTieLoses() {
        // Equalling the target of 6 is not enough for a win, so a tie ends as a loss.
        assertEquals("You Lose", secondInnings(6, 6).getStringExtra("message"));
    }

    @Test
    public void popFinishShowsTheResultAndStartsAFreshGame() {
        PopFinish result = Robolectric.buildActivity(PopFinish.class, secondInnings(6, 5)).setup().get();
        assertEquals("You Win", ((TextView) result.findViewById(R.id.popup)).getText().toString());
        assertNotNull(((pl.droidsonroids.gif.GifImageView) result.findViewById(R.id.gifmessage)).getDrawable());
        result.findViewById(R.id.button).performClick();
        assertTrue(result.isFinishing());
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The new game is built from PopFinish's own intent, and its total starts from zero.
        game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        play(2, 1);
        assertEquals("0 - 2", game.total.getText().toString());
    }
}
