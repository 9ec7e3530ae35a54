/*
 * Checks getGPSDegrees on both text forms: 61°9'13" gives 61 + 9/60 + 13/3600 ≈ 61.15361, within
 * 0.0001 of the decimal form.
 */
package com.norvalix.guiden.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {

    @Test
    public void gpsDegreesFromDegreesMinutesSecondsOrDecimalText() {
        assertEquals(61.1536, Utilities.getGPSDegrees("61°9'13\""), 0.0001);
        assertEquals(61.1536, Utilities.getGPSDegrees("61.1536"), 0);
    }
}
