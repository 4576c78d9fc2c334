/*
 * Checks that resource names resolve through ResourceHelper and ResIds: texts, formatted texts,
 * ids equal to the Id_List constants, and drawables from asset art. Unknown names give "", 0 and
 * null.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {

    @Test
    public void namesResolveToStringListTextsIdListIdsAndAssetArt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResourceHelper helper = ResourceHelper.with(activity);

        assertEquals("确定", ResourceHelper.getString("pay_btn_sure"));
        // The argument fills the format's placeholder, so "1.5" gives 包含1.5元手续费.
        assertEquals("包含1.5元手续费.", ResourceHelper.getFormattedString("fee_rate", "1.5"));
        assertEquals("", ResIds.getString("no_such_text"));

        assertEquals(Id_List.dlg_sure, ResIds.getId("dlg_sure"));
        // The instance lookup and the static ResIds lookup give the same id.
        assertEquals(Id_List.dlg_sure, helper.id("dlg_sure"));
        assertEquals(0, ResIds.getId("no_such_id"));

        Drawable spinner = helper.getDrawable("pay_spr");
        assertTrue(spinner instanceof BitmapDrawable);
        // A width check on the bitmap shows the art was decoded into real pixels.
        assertEquals(32, ((BitmapDrawable) spinner).getBitmap().getWidth());
        assertNotNull(helper.getBackground("login_bg"));
        assertNotNull(ResIds.getDrawable("pay_type_15"));
        assertNull(helper.getDrawable("no_such_art"));
    }
}
