/*
 * Checks KindnessTools' string helpers and the defaults GameConfig keeps.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.gugame.sdk.GameConfig;
import com.norlevik.tools.KindnessTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void characters() {
        // The digits are padded with zeros to at least four and joined with commas. "7" gives
        // 0,0,0,7, "12345" keeps all five digits, and "" gives four zeros.
        assertEquals("0,0,0,7", KindnessTools.getCharacters("7"));
        assertEquals("1,2,3,4,5", KindnessTools.getCharacters("12345"));
        assertEquals("0,0,0,0", KindnessTools.getCharacters(""));
    }

    @Test
    public void propCodes() {
        // Entries are split on "|" and empty ones are skipped. The first 3 characters form the key
        // and the rest the value, so "101x" replaces "101abc". getPropCodes keeps inner empty
        // pieces but drops trailing ones, as String.split does.
        Map<String, String> map = KindnessTools.getPropCodeMap("101abc||102de|101x", 3);
        assertEquals("{101=x, 102=de}", new TreeMap<String, String>(map).toString());
        assertArrayEquals(new String[] {"a", "", "b"}, KindnessTools.getPropCodes("a||b||"));
    }

    @Test
    public void complaintInfoKeepsDefaultsForEmptyValues() {
        GameConfig config = new GameConfig();
        // An empty phone and a null QQ leave the defaults in place, while a non-empty email is
        // taken. An empty gift code is stored as it is.
        config.init("", null, "x@y.z");
        assertEquals("0000000 000000 x@y.z", config.getComplaintPhone() + " " + config.getComplaintQQ() + " " + config.getComplaintEmail());
        config.setGiftCode("");
        assertEquals("", config.getGiftCode());
        assertEquals(1, config.getControlFinger());
    }
}
