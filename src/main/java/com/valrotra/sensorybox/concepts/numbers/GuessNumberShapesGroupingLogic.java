package com.valrotra.sensorybox.concepts.numbers;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrotra.sensorybox.concepts.R;
import com.valrotra.sensoryboxservers.MediaConstants;
import com.valrotra.sensoryboxservers.ProcessMessageActivity;
import com.valrotra.soundpool.SoundPoolManager;

/**
 * The rules of the number-shape game: a selected number is shown as a group of shapes and said,
 * and the player's guess is judged against the number to guess (compared without ".png").
 */
public class GuessNumberShapesGroupingLogic {
    private final Activity activity;
    private final IGuessNumberShapeConceptLookup guessNumberShapeConceptLookup;
    private final ImageView itemDrawableView;
    private SoundPoolManager soundPoolManager;
    private String correctNumber = "";

    public GuessNumberShapesGroupingLogic(Activity activity, IGuessNumberShapeConceptLookup guessNumberShapeConceptLookup) {
        this.activity = activity;
        this.guessNumberShapeConceptLookup = guessNumberShapeConceptLookup;
        itemDrawableView = activity.findViewById(R.id.itemDrawableView);
    }

    /** Sets the lookup's first background on the root view of the activity's layout. */
    public void initBackground1() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(0).setBackgroundResource(guessNumberShapeConceptLookup.getBackground1ResId());
    }

    public void setSoundPoolManager(SoundPoolManager soundPoolManager) {
        this.soundPoolManager = soundPoolManager;
    }

    /** Shows the shapes image of the number and plays its sound. */
    public String selectedNumber(String number) {
        String name = resourceNameLookUp(number);
        itemDrawableView.setImageResource(guessNumberShapeConceptLookup.getNumberShapesDrawableResId(name));
        soundPoolManager.playSound(guessNumberShapeConceptLookup.getNumberSoundResId(name));
        return ProcessMessageActivity.REQ_SUC;
    }

    /** Sets the number to guess. */
    public String correctItem(String number) {
        correctNumber = resourceNameLookUp(number);
        return ProcessMessageActivity.REQ_SUC;
    }

    public boolean isCorrectItem(String number) {
        return resourceNameLookUp(number).equals(correctNumber);
    }

    public void onWinCorrectItem() {
        soundPoolManager.playSound(guessNumberShapeConceptLookup.getWinSoundResId());
    }

    public void playLoseSound() {
        soundPoolManager.playSound(guessNumberShapeConceptLookup.getLoseSoundResId());
    }

    public void onLoadGame() {
        soundPoolManager.playSound(guessNumberShapeConceptLookup.getButtonSoundResId());
    }

    /** Sets the music volume to the given fraction; a value that does not parse sets the default. */
    public String audioVolume(String data) {
        MediaConstants.setMainStreamVolume(activity, data);
        return ProcessMessageActivity.REQ_SUC;
    }

    /** Stops the sounds this logic played; the shared sound pool stays. */
    public void release() {
        if (soundPoolManager != null)
            soundPoolManager.stop();
    }

    private static String resourceNameLookUp(String fileName) {
        return fileName.replace(".png", "");
    }
}
