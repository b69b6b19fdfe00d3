package com.melnofen.ipllivelivefastest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

// A loading dialog: the given drawable alone on a transparent window, which the user can't cancel
public class Transperentdialog extends Dialog {
    public Transperentdialog(Context context, int resourceIdOfImage) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        ImageView image = new ImageView(context);
        image.setImageResource(resourceIdOfImage);
        setContentView(image);
    }
}
