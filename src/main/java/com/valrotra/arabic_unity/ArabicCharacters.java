/*
 * Lookup tables that ArabicText uses to shape Arabic text for display. Each enum maps a base
 * character to positional display forms through the shared IArabicLettersForm getters, and the two
 * string arrays classify characters that stop letters from joining. Every lookup is a linear scan
 * comparing with String.equals, so a null argument throws NullPointerException, while a miss
 * yields null or false.
 */
package com.valrotra.arabic_unity;

class ArabicCharacters {

    /**
     * Cached once per instance so getKeyOfLetter scans one array instead of calling values(),
     * which returns a new copy on each call.
     */
    private final ArabicLettersForms[] ARABIC_LETTERS_FORMS_VALUES = ArabicLettersForms.values();
    /**
     * ArabicText treats a letter that follows one of these characters as not joined on its right,
     * so that letter takes its isolated or initial form.
     */
    private final String[] ISOLATED_CHARACTERS = new String[]{"ا", "د", "ذ", "ر", "ز", "و", "ة", "أ", "إ", "آ", "ؤ", "ى", "ء"};
    /**
     * ArabicText checks the characters on both sides of a letter against this list to decide
     * whether the letter connects.
     */
    private final String[] PUNCTUATION_CHARACTERS = new String[]{".", "،", ":", "؟", "!", "؛", "-", "ـ", "[", "{", "<", "(", "|", "\"", "«", "»", ">", "}", ")",
            "\\", "/", "'"};

    /**
     * Returns the first constant whose base letter equals the given one-character string, or null
     * when none matches, such as for a space, a diacritic or a Latin letter.
     */
    ArabicLettersForms getKeyOfLetter(String letter) {

        for (ArabicLettersForms arabicLettersForm : ARABIC_LETTERS_FORMS_VALUES) {
            if(letter.equals(arabicLettersForm.getLetter())) {
                return arabicLettersForm;
            }
        }

        return null;
    }

    /**
     * The argument is the alef variant that follows a lam, not the lam itself; the result is the
     * matching ligature, or null for any other character.
     */
    IArabicLettersForm getKeyOfLamLetterForm(String letter) {

        for (LamLetterWithAlef lamLetterWithAlef : LamLetterWithAlef.values()) {
            if(letter.equals(lamLetterWithAlef.getLetter())) {
                return lamLetterWithAlef;
            }
        }

        return null;
    }

    boolean isIsolatedCharacter(String character) {

        for(String letter: ISOLATED_CHARACTERS) {
            if (letter.equals(character)) return true;
        }

        return false;
    }

    /**
     * Null means the symbol is not a diacritic, and ArabicText then copies the character
     * unchanged.
     */
    String getTshkel(String symbol) {
        for (Tshkel tshkel: Tshkel.values()) {
            if (symbol.equals(tshkel.getLetter())) return tshkel.getFullForm();
        }

        return null;
    }

    boolean isTshkel(String symbol) {
        for (Tshkel tshkel: Tshkel.values()) {
            if (symbol.equals(tshkel.getLetter())) return true;
        }

        return false;
    }

    boolean isPunctuation(String character) {
        for (String letter : PUNCTUATION_CHARACTERS) {
            if(character.equals(letter)) return true;
        }

        return false;
    }

    /**
     * Lam-alef ligatures keyed by the alef that follows the lam. A ligature has only an
     * unconnected shape and a connected shape, so the constructor reuses fullForm as the initial
     * form and medForm as the final form.
     */
    private enum LamLetterWithAlef implements IArabicLettersForm {
        Lam1("ا", "ﻻ", "ﻼ"), Lam2("أ", "ﻷ", "ﻸ"), Lam3("إ", "ﻹ", "ﻺ"), Lam4("آ", "ﻵ", "ﻶ");

        private final String letter;
        private final String fullForm;
        private final String startForm;
        private final String medForm;
        private final String endForm;

        LamLetterWithAlef(String letter, String fullForm, String medForm) {
            this.letter = letter;
            this.fullForm = fullForm;
            this.startForm = fullForm;
            this.medForm = medForm;
            this.endForm = medForm;
        }

        @Override
        public String getLetter() {
            return letter;
        }

        @Override
        public String getFullForm() {
            return fullForm;
        }

        @Override
        public String getStartForm() {
            return startForm;
        }

        @Override
        public String getMedForm() {
            return medForm;
        }

        @Override
        public String getEndForm() {
            return endForm;
        }
    }

    /**
     * Diacritic marks have one display form whatever their position, so all four getters return
     * fullForm.
     */
    private enum Tshkel implements IArabicLettersForm {
        Tshkel1("َ","ﹶ"), Tshkel2("ً", "ﹰ"), Tshkel3("ِ", "ﹺ"), Tshkel4("ٍ", "ﹴ"),
        Tshkel5("ُ", "ﹸ"), Tshkel6("ٌ", "ﹲ"), Tshkel7("ْ", "ﹾ"), Tshkel8("ّ", "ﹼ");

        private final String letter;
        private final String fullForm;
        private final String startForm;
        private final String medForm;
        private final String endForm;

        Tshkel(String letter, String fullForm) {
            this.letter = letter;
            this.fullForm = fullForm;
            this.startForm = fullForm;
            this.medForm = fullForm;
            this.endForm = fullForm;
        }

        @Override
        public String getLetter() {
            return letter;
        }

        @Override
        public String getFullForm() {
            return fullForm;
        }

        @Override
        public String getStartForm() {
            return startForm;
        }

        @Override
        public String getMedForm() {
            return medForm;
        }

        @Override
        public String getEndForm() {
            return endForm;
        }
    }

    /**
     * Arabic letters with their isolated, initial, medial and final forms, in that constructor
     * order. Letters that never join the following letter repeat the isolated form as the initial
     * form and the medial form as the final form, as Letter1 does. Letter36 uses one escaped code
     * point for all four forms.
     */
    enum ArabicLettersForms implements IArabicLettersForm {
        Letter1("ا", "ﺍ", "ﺍ", "ﺎ", "ﺎ"), Letter2("ب", "ﺏ", "ﺑ", "ﺒ", "ﺐ"), Letter3("ت", "ﺕ", "ﺗ", "ﺘ", "ﺖ"),
        Letter4("ث", "ﺙ", "ﺛ", "ﺜ", "ﺚ"), Letter5("ج", "ﺝ", "ﺟ", "ﺠ", "ﺞ"), Letter6("ح", "ﺡ", "ﺣ", "ﺤ", "ﺢ"),
        Letter7("خ", "ﺥ", "ﺧ", "ﺨ", "ﺦ"), Letter8("د", "ﺩ", "ﺩ", "ﺪ", "ﺪ"), Letter9("ذ", "ﺫ", "ﺫ", "ﺬ", "ﺬ"),
        Letter10("ر", "ﺭ", "ﺭ", "ﺮ", "ﺮ"), Letter11("ز", "ﺯ", "ﺯ", "ﺰ", "ﺰ"), Letter12("س", "ﺱ", "ﺳ", "ﺴ", "ﺲ"),
        Letter13("ش", "ﺵ", "ﺷ", "ﺸ", "ﺶ"), Letter14("ص", "ﺹ", "ﺻ", "ﺼ", "ﺺ"), Letter15("ض","ﺽ", "ﺿ", "ﻀ", "ﺾ"),
        Letter16("ط", "ﻁ", "ﻃ", "ﻄ", "ﻂ"), Letter17("ظ", "ﻅ", "ﻇ", "ﻈ", "ﻆ"), Letter18("ع", "ﻉ", "ﻋ", "ﻌ", "ﻊ"),
        Letter19("غ", "ﻍ", "ﻏ", "ﻐ", "ﻎ"), Letter20("ف", "ﻑ", "ﻓ", "ﻔ", "ﻒ"), Letter21("ق", "ﻕ", "ﻗ", "ﻘ", "ﻖ"),
        Letter22("ك", "ﻙ", "ﻛ", "ﻜ", "ﻚ"), Letter23("ل", "ﻝ", "ﻟ", "ﻠ", "ﻞ"), Letter24("م", "ﻡ", "ﻣ", "ﻤ", "ﻢ"),
        Letter25("ن", "ﻥ", "ﻧ", "ﻨ", "ﻦ"), Letter26("ه", "ﻩ", "ﻫ", "ﻬ", "ﻪ"), Letter27("و", "ﻭ", "ﻭ", "ﻮ", "ﻮ"),
        Letter28("ي", "ﻱ", "ﻳ", "ﻴ", "ﻲ"), Letter29("ة", "ﺓ", "ﺓ", "ﺔ", "ﺔ"), Letter30("أ", "ﺃ", "ﺃ", "ﺄ", "ﺄ"),
        Letter31("إ", "ﺇ", "ﺇ", "ﺈ", "ﺈ"), Letter32("آ", "ﺁ", "ﺁ", "ﺂ", "ﺂ"), Letter33("ؤ", "ﺅ", "ﺅ", "ﺆ", "ﺆ"),
        Letter34("ى", "ﻯ", "ﻯ", "ﻰ", "ﻰ"), Letter35("ئ", "ﺉ", "ﺋ", "ﺌ", "ﺊ"), Letter36("ء", "\ufe80", "\ufe80", "\ufe80", "\ufe80"),
        /**
         * Each bracket maps to its mirror partner, so a pair still encloses its content after
         * ArabicText reverses the line: a word wrapped in round brackets is written as ')w(' and
         * the reversal turns it back into '(w)'. Digits map to Arabic-Indic digits.
         */
        Letter37("(", ")"), Letter38(")", "("), Letter39("}", "{"), Letter40("{", "}"), Letter41("<", ">"),
        Letter42(">", "<"), Letter43("0", "٠"), Letter44("1", "١"), Letter45("2", "٢"), Letter46("3", "٣"),
        Letter47("4", "٤"), Letter48("5", "٥"), Letter49("6", "٦"), Letter50("7", "٧"), Letter51("8", "٨"),
        Letter52("9", "٩");

        private final String letter;
        private final String fullForm;
        private final String startForm;
        private final String medForm;
        private final String endForm;

        ArabicLettersForms(String letter, String fullForm, String startForm, String medForm, String endForm) {
            this.letter = letter;
            this.fullForm = fullForm;
            this.startForm = startForm;
            this.medForm = medForm;
            this.endForm = endForm;
        }

        /**
         * Used for characters whose shape does not depend on position, so the single replacement
         * fills all four forms.
         */
        ArabicLettersForms(String letter, String fullForm) {
            this.letter = letter;
            this.fullForm = fullForm;
            this.startForm = fullForm;
            this.medForm = fullForm;
            this.endForm = fullForm;
        }

        @Override
        public String getLetter() {
            return letter;
        }

        @Override
        public String getFullForm() {
            return fullForm;
        }

        @Override
        public String getStartForm() {
            return startForm;
        }

        @Override
        public String getMedForm() {
            return medForm;
        }

        @Override
        public String getEndForm() {
            return endForm;
        }
    }
}
