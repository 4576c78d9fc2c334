/*
 * Builds a message dialog with a title, a message and a sure action, and checks its title text,
 * logo background and button texts. It then renders the dialog to target/message-dialog.png and
 * checks that sure runs the action and closes the dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Canvas drawing write real pixels, so the saved PNG shows the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageDialogBuilderTest {

    @Test
    public void dialogShowsTitleBarAndButtonsAndSureClosesItAndActs() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener set a flag the test can read.
        final boolean[] sure = new boolean[1];
        new MessageDialogBuilder(activity).setTitle("支付").setMessage("确认支付 10元?")
                .setSureButton(new DialogClickListener() {
                    @Override
                    public void onAction() {
                        sure[0] = true;
                    }
                }).show();
        // Runs work posted to the main looper so the dialog is up before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertEquals("支付", ((TextView) root.findViewById(Id_List.t_title)).getText().toString());
        assertNotNull(root.findViewById(1).getBackground()); // the ic_logo placeholder
        // A cancel button reading 取消 is present even though only a sure button was set.
        Button cancel = (Button) root.findViewById(Id_List.dlg_cancel);
        assertEquals("取消", cancel.getText().toString());
        assertEquals("确定", ((Button) root.findViewById(Id_List.dlg_sure)).getText().toString());

        // Measures the decor view at no more than 800 by 600 pixels, then lays it out at its
        // measured size so the bitmap below matches it.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target folder is made before writing; the test never reads the PNG back.
        new File("target").mkdirs();
        FileOutputStream out = new FileOutputStream("target/message-dialog.png");
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        // One click both runs the listener and dismisses the dialog.
        root.findViewById(Id_List.dlg_sure).performClick();
        assertTrue(sure[0]);
        assertFalse(dialog.isShowing());
    }
}
