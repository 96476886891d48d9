package com.valrotra.sensoryboxservers;

/**
 * Marks the launcher activity: it reads the shared "SensoryBoxPreferences" and reports lights faults.
 */
public interface IMainLauncher {
}
