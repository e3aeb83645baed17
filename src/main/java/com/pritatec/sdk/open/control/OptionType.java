package com.pritatec.sdk.open.control;

/**
 * Kinds of ads, as they appear in event names.
 */
public enum OptionType {
    video, reward
}
