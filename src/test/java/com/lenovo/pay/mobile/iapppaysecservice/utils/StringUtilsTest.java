/*
 * Checks amounts in cents shown as yuan: 1000 gives 10元, 1050 gives 10.5元 with the trailing zero
 * stripped, 5 gives 0.05, and a null unit adds nothing.
 */
package com.lenovo.pay.mobile.iapppaysecservice.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void centsAreShownAsYuanWithTheUnit() {
        assertEquals("10元", StringUtils.formatAmount(1000, "元"));
        assertEquals("10.5元", StringUtils.formatPrice(1050, "元"));
        assertEquals("12.34", StringUtils.formatFee(1234, ""));
        assertEquals("0.05", StringUtils.formatMoney(5, null));
        assertEquals("0", StringUtils.formatAmount(0, ""));
        assertEquals("12.3", StringUtils.stripTrailingZeros("12.30"));
        assertEquals("120", StringUtils.stripTrailingZeros("120"));
    }
}
