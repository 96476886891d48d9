/*
 * A base character with its isolated, initial, medial and final display forms.
 */
package com.valrotra.arabic_unity;

interface IArabicLettersForm {
    String getLetter();
    String getFullForm();
    String getStartForm();
    String getMedForm();
    String getEndForm();
}
