/*
 * Selects whether GameHUD shows and updates its hits-and-misses overlay; only Counters does.
 */
package com.valrotra.layouts.hud;

public enum HUDMode {
    None, Counters
}
