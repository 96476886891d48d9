/*
 * Converts Arabic text in logical order into a visual-order string of display forms. checkNewLines
 * splits the text into lines, in reverse order. setTheCorrectForm splits each line at spaces and
 * shapes every word with getCorrectFormAlgorithm, which picks each letter's isolated, initial,
 * medial or final form from its neighbours. reverseText then reverses the whole result character
 * by character, and if shaping set isContainsEnglishText, checkEnglishSentence restores the order
 * of consecutive Latin or digit words. getArabicTextFrom creates the ArabicCharacters tables
 * before any shaping.
 */
package com.valrotra.arabic_unity;

public class ArabicText {

    /**
     * Null until getArabicTextFrom creates it, and every shaping method reads it.
     */
    private ArabicCharacters arabicCharacters;
    /**
     * Set by getCorrectFormAlgorithm when a word contains a Latin or digit run, and read by
     * reverseText to decide whether to reorder Latin words.
     */
    private boolean isContainsEnglishText = false;
    private String correctArabicText;

    public ArabicText(String text) {
        this();
        correctArabicText = getArabicTextFrom(text);
    }

    public ArabicText() {
    }

    /***
     * This method will return you correct formatted arabic text.
     *
     * @param arabicText the text to format.
     ***/
    public String getArabicTextFrom(String arabicText) {
        // Shaping must finish before reversal because reverseText reads the flag that shaping
        // sets. A null argument throws NullPointerException at the split in checkNewLines.
        arabicCharacters = new ArabicCharacters();
        return correctArabicText = reverseText(checkNewLines(arabicText));
    }

    /***
     * Will return you correct text only if method getArabicTextFrom is invoked.
     * Otherwise will return null.
     * @return returns you correct ArabicText in String format to display this.
     ***/
    public String getCorrectArabicText() {
        return correctArabicText;
    }

    private String reverseText(String originalText) {
        StringBuilder reversedText = new StringBuilder();

        // Reverses UTF-16 units one at a time; Latin runs were written backwards during shaping,
        // so here they return to left-to-right, e.g. 'abc' is stored as 'cba' and comes out as
        // 'abc'.
        for (int index = originalText.length() - 1; index >= 0; index--) {
            reversedText.append(originalText.charAt(index));
        }

        return (isContainsEnglishText) ? checkEnglishSentence(reversedText.toString()) :
                reversedText.toString();
    }

    /**
     * The full reversal also reversed word order, so a phrase such as 'one two' comes out as 'two
     * one'. This method finds each run of consecutive words starting with a Latin letter or digit
     * and mirrors it back: [w1, two, one, w2] with Arabic w1 and w2 becomes [w1, one, two, w2].
     */
    private String checkEnglishSentence(String reversedStringWithEnglishSentence) {
        String[] words = reversedStringWithEnglishSentence.split(" ");
        String[] wordsArray = words.clone();
        boolean isEnglishWord = false;
        int startWordIndex = -1;
        int index = 0;

        for (String word : words) {
            // Consecutive spaces produce empty entries; the check keeps charAt(0) from throwing on
            // them, and an empty entry ends a Latin run.
            if(!word.equals("") && ifCharacterIsEnglishOrNumbers(word.charAt(0))) {
                if(startWordIndex == -1) startWordIndex = index;
                isEnglishWord = true;
            }
            else if(isEnglishWord) {
                // The run ends at the previous word. reverseEnglishSentenceWords rewrites words in
                // place, but only at earlier indexes, so the for-each loop still reads the later
                // entries unchanged.
                wordsArray = reverseEnglishSentenceWords(words, startWordIndex, index - 1);
                isEnglishWord = false;
                startWordIndex = -1;
            }

            index++;
        }

        // A run that reaches the last word is closed here, because no non-Latin word follows to
        // end it.
        if(isEnglishWord) wordsArray = reverseEnglishSentenceWords(words, startWordIndex, words.length - 1);
        return createStringFromArray(wordsArray, " ");
    }

    /**
     * No separator is added while the result is still empty, so leading empty entries disappear
     * and the first non-empty entry starts the string.
     */
    private String createStringFromArray(String[] wordsArray, String separator) {
        StringBuilder text = new StringBuilder();

        for(String textLine : wordsArray) {
            if(text.toString().equals("")) text.append(textLine);
            else text.append(separator).append(textLine);
        }

        return text.toString();
    }

    /**
     * Mirrors the inclusive range using a copy as the source, and modifies and returns the
     * caller's own array. For start 1 and last 3, positions 1, 2 and 3 receive the old entries 3,
     * 2 and 1.
     */
    private String[] reverseEnglishSentenceWords(String[] words, int startWordIndex, int lastWordIndex) {
        String[] clonedWords = words.clone();
        int mirroredWordIndex = lastWordIndex;

        for (int index = startWordIndex; index <= lastWordIndex; index++) {
            words[index] = clonedWords[mirroredWordIndex];
            mirroredWordIndex--;
        }

        return words;
    }

    /**
     * Lines are shaped and joined from last to first so that the later full reversal restores
     * their order: for lines A and B this produces shaped B, a newline and shaped A, and the
     * reversal then gives reversed A above reversed B. String.split drops trailing empty lines.
     */
    private String checkNewLines(String text) {
        String[] textLines = text.split("\n");

        if(textLines.length > 1) {
            int startTextLineIndexToReverse = textLines.length - 1;
            String linesWithNewLineParamReversed = "";

            while(startTextLineIndexToReverse >= 0) {
                linesWithNewLineParamReversed = combineTwoStrings(linesWithNewLineParamReversed,
                        setTheCorrectForm(textLines[startTextLineIndexToReverse]), "\n");
                startTextLineIndexToReverse--;
            }

            text = linesWithNewLineParamReversed;
        }
        else text = setTheCorrectForm(text);

        return text;
    }

    /**
     * Each space-separated word is shaped on its own, so letters never join across a space.
     * Because split drops trailing empty entries and combineTwoStrings adds no separator while the
     * line is still empty, leading and trailing spaces are lost, while inner runs of spaces are
     * kept.
     */
    private String setTheCorrectForm(String textLine) {
        String[] words = textLine.split(" ");
        String lineWithSpaces = "";

        for (String word : words) {
            lineWithSpaces = combineTwoStrings(lineWithSpaces, getCorrectFormAlgorithm(word), " ");
        }

        return lineWithSpaces;
    }

    /**
     * The separator goes in only when baseText is non-empty, so the first piece never has one in
     * front of it.
     */
    private String combineTwoStrings(String baseText, String stringToCombine, String breakingParam) {
        return (baseText.equals("")) ? (baseText + stringToCombine) : (baseText + breakingParam + stringToCombine);
    }

    /**
     * Shapes one word from left to right, choosing each letter's form from the characters around
     * it. Characters with no table entry are copied, except diacritics, which are replaced by
     * their display form.
     */
    private String getCorrectFormAlgorithm(String textLine) {
        StringBuilder correctWritten = new StringBuilder();

        for(int i = 0; i < textLine.length(); i ++) {

            char character = textLine.charAt(i);

            // A Latin or digit run is copied backwards so that the later full reversal shows it
            // left-to-right; i then jumps to the run's last index, and the loop's increment moves
            // past it.
            if(ifCharacterIsEnglishOrNumbers(character)) {
                isContainsEnglishText = true;
                int endEnglishTextIndex = i;

                while(endEnglishTextIndex < textLine.length() && ifCharacterIsEnglishOrNumbers(textLine.charAt(endEnglishTextIndex)))
                    endEnglishTextIndex++;

                // Steps back to the run's last character, so a letter after the run is shaped.
                endEnglishTextIndex--;

                for(int n = endEnglishTextIndex; n >= i; n--) {
                    correctWritten.append(textLine.charAt(n));
                }

                i = endEnglishTextIndex;
                continue;
            }

            IArabicLettersForm letterForm = arabicCharacters.getKeyOfLetter("" + character);

            // Not a letter: a diacritic maps to its display form, and anything else, such as '.',
            // passes through unchanged.
            if(letterForm == null) {
                String tshkel = arabicCharacters.getTshkel(character + "");
                if(tshkel != null) correctWritten.append(tshkel);
                else correctWritten.append(character);
                continue;
            }

            // A one-character word takes the isolated form.
            if(textLine.length() == 1) {
                correctWritten.append(letterForm.getFullForm());
            }
            else {
                boolean isPreviousCharacterEqualsJustFull = false;
                boolean isPreviousIsolatedCharacter = false;
                boolean isPreviousCharacterTshkel = false;

                // Nothing joins from the right after a non-joining letter, punctuation or a Latin or
                // digit run.
                if(i - 1 >= 0 && (arabicCharacters.isIsolatedCharacter("" + textLine.charAt(i - 1))
                        || arabicCharacters.isPunctuation("" + textLine.charAt(i - 1)) || ifCharacterIsEnglishOrNumbers(textLine.charAt(i - 1))))
                    isPreviousIsolatedCharacter = true;

                // Together with isPreviousCharacterTshkel, this detects a diacritic sitting on a
                // non-joining letter; it is used only for a word's last letter.
                if(i - 2 >= 0 && arabicCharacters.isIsolatedCharacter("" + textLine.charAt(i - 2)))
                    isPreviousCharacterEqualsJustFull = true;

                if(i - 1 >= 0 && arabicCharacters.isTshkel("" + textLine.charAt(i - 1)))
                    isPreviousCharacterTshkel = true;

                boolean lamLetterFoundAndCorrectNextForm = false;

                if(letterForm == ArabicCharacters.ArabicLettersForms.Letter23 && i + 1 < textLine.length()) {
                    IArabicLettersForm nextLetterForm = arabicCharacters.getKeyOfLetter("" + textLine.charAt(i + 1));

                    // Lam followed by an alef variant is written as a single ligature
                    if(nextLetterForm == ArabicCharacters.ArabicLettersForms.Letter1 || nextLetterForm == ArabicCharacters.ArabicLettersForms.Letter30
                            || nextLetterForm == ArabicCharacters.ArabicLettersForms.Letter31 || nextLetterForm == ArabicCharacters.ArabicLettersForms.Letter32) {
                        IArabicLettersForm lamLetterForm = arabicCharacters.getKeyOfLamLetterForm("" + textLine.charAt(i + 1));
                        lamLetterFoundAndCorrectNextForm = true;

                        // The ligature is unconnected at the start of a word or after a
                        // non-joining character, and connected otherwise.
                        if(isPreviousIsolatedCharacter || i - 1 < 0) correctWritten.append(lamLetterForm.getFullForm());
                        else correctWritten.append(lamLetterForm.getMedForm());

                        // Consumes the alef so it is not shaped again as a separate letter.
                        i++;
                    }
                }

                if(!lamLetterFoundAndCorrectNextForm) {

                    if(i == 0 && i + 1 < textLine.length() && textLine.charAt(i + 1) != ' ') {
                        correctWritten.append(letterForm.getStartForm());
                    }
                    else if(textLine.length() - 1 > 0 && i == textLine.length() - 1) {
                        if(isPreviousIsolatedCharacter || (isPreviousCharacterTshkel && isPreviousCharacterEqualsJustFull)) {
                            correctWritten.append(letterForm.getFullForm());
                        }
                        else {
                            correctWritten.append(letterForm.getEndForm());
                        }
                    }
                    else {
                        // Here i is neither the first index nor the last, and words contain no
                        // spaces, so both neighbours exist.
                        boolean isNextCharacterPunctuation = arabicCharacters.isPunctuation("" + textLine.charAt(i + 1));

                        // After a joining break the letter starts a new connected group with its
                        // initial form, unless punctuation follows, which leaves it unconnected on
                        // both sides.
                        if(isPreviousIsolatedCharacter) {
                            if(isNextCharacterPunctuation) correctWritten.append(letterForm.getFullForm());
                            else correctWritten.append(letterForm.getStartForm());
                        }
                        else if(arabicCharacters.isPunctuation("" + textLine.charAt(i - 1))) {
                            if(isNextCharacterPunctuation) correctWritten.append(letterForm.getFullForm());
                            else correctWritten.append(letterForm.getStartForm());
                        }
                        else {
                            // Joined on the right, the letter gets its medial form, or its final
                            // form when punctuation follows.
                            if(isNextCharacterPunctuation) correctWritten.append(letterForm.getEndForm());
                            else correctWritten.append(letterForm.getMedForm());
                        }
                    }
                }
            }
        }
        return correctWritten.toString();
    }

    /**
     * True for ASCII letters and digits, characters in the listed Latin ranges and Arabic-Indic
     * digits; these form runs that are kept left-to-right instead of being shaped.
     */
    private boolean ifCharacterIsEnglishOrNumbers(char testingCharacter) {
        return (testingCharacter >= 'A' && testingCharacter <= 'Z') || (testingCharacter >= 'a' && testingCharacter <= 'z') ||
                (testingCharacter >= 'ą' && testingCharacter <= 'ū') || (testingCharacter >= 'Ą' && testingCharacter <= 'Ū') ||
                (testingCharacter >= 'À' && testingCharacter <= 'ÿ') || (testingCharacter >= '0' && testingCharacter <= '9') ||
                (testingCharacter >= '٠' && testingCharacter <= '٩');
    }
}
