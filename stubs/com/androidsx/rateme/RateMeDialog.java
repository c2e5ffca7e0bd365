// Small working replacement for the rate-me dialog library, which no registry here serves: the
// dialog that asks for a rating, built in code, with a store link and an optional feedback email.
package com.androidsx.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class RateMeDialog extends DialogFragment implements DialogInterface.OnClickListener {
    private String appPackage;
    private String title;
    private int headerBackgroundColor;
    private int bodyBackgroundColor;
    private int rateButtonBackgroundColor;
    private int icon;
    private String feedbackEmail;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        TextView header = text(context, title, headerBackgroundColor);
        header.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCustomTitle(header)
                .setView(text(context, "Если вам нравится приложение, поставьте ему оценку", bodyBackgroundColor))
                .setPositiveButton("Оценить", this)
                .setNegativeButton("Нет, спасибо", this);
        if (feedbackEmail != null) {
            builder.setNeutralButton("Написать отзыв", this);
        }
        return builder.create();
    }

    private static TextView text(Context context, String text, int backgroundColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(backgroundColor);
        view.setPadding(32, 32, 32, 32);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        TextView rate = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        rate.setTextColor(Color.WHITE);
        rate.setBackgroundColor(rateButtonBackgroundColor);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateMeDialogTimer.setAnswered(getActivity());
        if (which == DialogInterface.BUTTON_POSITIVE) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackEmail)));
        }
    }

    public static class Builder {
        private final RateMeDialog dialog = new RateMeDialog();

        public Builder(String appPackage, String title) {
            dialog.appPackage = appPackage;
            dialog.title = title;
        }

        public Builder setHeaderBackgroundColor(int color) {
            dialog.headerBackgroundColor = color;
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            dialog.bodyBackgroundColor = color;
            return this;
        }

        public Builder showAppIcon(int drawable) {
            dialog.icon = drawable;
            return this;
        }

        public Builder enableFeedbackByEmail(String email) {
            dialog.feedbackEmail = email;
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) {
            dialog.rateButtonBackgroundColor = color;
            return this;
        }

        public RateMeDialog build() {
            return dialog;
        }
    }
}
