/*
 * Checks that an EditTextFormatter attached to an EditText groups its digits in fours with spaces,
 * and that getText and getValue return the digits without spaces.
 */
package com.lenovo.pay.mobile.iapppaysecservice.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditTextFormatterTest {

    @Test
    public void cardDigitsAreGroupedInFoursAndReadBackPlain() {
        EditText cardNumber = new EditText(RuntimeEnvironment.getApplication());
        new EditTextFormatter(cardNumber);

        cardNumber.setText("1234567890123");
        assertEquals("1234 5678 9012 3", cardNumber.getText().toString());
        assertEquals("1234567890123", EditTextFormatter.getText(cardNumber));

        // Deleting chars 5 to 7 of "1234 5678 9012 3" removes 5 and 6, and the 11 digits left are
        // regrouped as 1234 7890 123.
        cardNumber.getText().delete(5, 7);
        assertEquals("1234 7890 123", cardNumber.getText().toString());
        assertEquals("12347890123", EditTextFormatter.getValue(cardNumber));
    }
}
