package com.valrotra.sensorybox.concepts.guess_game_with_choices;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valrotra.expansion.Expansion;
import com.valrotra.layouts.hud.GameHUD;
import com.valrotra.sensoryboxservers.ProcessMessageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The guess game's rules with the round's choices: the player picks a choice by its number.
 * Images come from the expansion file when it has them, else from the lookup.
 */
public class GuessConceptLogic extends com.valrotra.sensorybox.concepts.guess.GuessConceptLogic {
    private final Expansion expansion;
    private List<String> items = new ArrayList<>();

    public GuessConceptLogic(Activity activity, IGuessConceptLookup guessConceptLookup, Context context, Expansion expansion) {
        super(activity, guessConceptLookup, context);
        this.expansion = expansion;
    }

    public GuessConceptLogic(Activity activity, IGuessConceptLookup guessConceptLookup, Context context, GameHUD gameHUD) {
        super(activity, guessConceptLookup, context, gameHUD);
        this.expansion = null;
    }

    @Override
    protected void showItem(String itemName) {
        Drawable drawable = expansion == null ? null : expansion.getDrawable(itemName);
        if (drawable != null)
            itemDrawableView.setImageDrawable(drawable);
        else
            super.showItem(itemName);
    }

    /** Stores the round's choices, given in order as "a,b,c". */
    public String Items(String commaSeparatedItems) {
        items = Arrays.asList(commaSeparatedItems.split(","));
        return ProcessMessageActivity.REQ_SUC;
    }

    /** Judges the k-th choice (from 1) as a selection; a k outside the choices answers 577. */
    public String NumberOfSelectedItem(String number) {
        int index = Integer.parseInt(number) - 1;
        if (index < 0 || index >= items.size())
            return ProcessMessageActivity.REQ_ERR_UNEXPECTED_PARAM;
        return userSelect(items.get(index));
    }
}
