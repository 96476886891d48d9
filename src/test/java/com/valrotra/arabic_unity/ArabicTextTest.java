package com.valrotra.arabic_unity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArabicTextTest {

    @Test
    public void shapesLamAlefAsOneLigatureInVisualOrder() {
        // seen initial, lam-alef joined to it, meem isolated after the non-joining alef
        assertEquals("\uFEE1\uFEFC\uFEB3", new ArabicText("سلام").getCorrectArabicText());
        assertEquals("\uFEFB", new ArabicText("لا").getCorrectArabicText());
    }

    @Test
    public void keepsLatinWordsAndDigitsReadable() {
        assertEquals("Hello World \uFE8E\uFE92\uFEA3\uFEAE\uFEE3", new ArabicText("مرحبا Hello World").getCorrectArabicText());
        assertEquals("2024 \uFEE2\uFEDF\uFE8E\uFECB Hello", new ArabicText("Hello عالم 2024").getCorrectArabicText());
        // a letter right after a number is shaped, unjoined, and stays after it
        assertEquals("\uFEE12024", new ArabicText("2024م").getCorrectArabicText());
    }
}
