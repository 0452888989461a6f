/* Stand-in for the SDK's platform service: keeps the game's activity and shows the exit dialog. */
package com.zeus.sdk.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import word.connect.crossword.free.abc.spell.word.scrabble.R;

public class AresPlatform {

    private static final AresPlatform INSTANCE = new AresPlatform();
    private Activity activity;

    public static AresPlatform getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    public void init(Activity activity, AresInitListener listener) {
        this.activity = activity;
        listener.onInitResult(0, "success");
    }

    public void exitSDK() {
        final Activity game = activity;
        final Dialog dialog = new Dialog(game, R.style.ares_exit_dialog_style);
        dialog.setTitle(R.string.ares_exit_game);
        dialog.setContentView(R.layout.ares_exit_default);
        dialog.findViewById(R.id.ares_btn_exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                game.finish();
            }
        });
        dialog.findViewById(R.id.ares_btn_exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
