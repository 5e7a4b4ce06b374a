package mx.com.ia.cinepolis4.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Rules the screens rest on: objects kept in the preferences as hex text, and the seat summary's
 * ticket names.
 */
public class ParseAndTextUtilsTest {

    @Test
    public void serializableSurvivesTheHexRoundTrip() {
        ArrayList<String> seats = new ArrayList<>(Arrays.asList("F12", "F13"));
        assertEquals(seats, ParseUtil.hexStringToObject(ParseUtil.objectToHexString(seats)));
    }

    @Test
    public void missingOrDamagedStoredValueReadsAsNull() {
        assertNull(ParseUtil.hexStringToObject(""));
        assertNull(ParseUtil.hexStringToObject("zz01"));
    }

    @Test
    public void ticketNamesAreShownInDisplayCase() {
        assertEquals("Adulto General 3d", StringUtils.toDisplayCase("ADULTO GENERAL 3D"));
    }
}
