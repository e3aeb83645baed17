package com.pritatec.sdk;

/**
 * The progress of one ad request, as reported to the game. The names are lower case, since they
 * also make up event names such as "video-create".
 */
public enum AdResult {
    create, loaded, open, complete, click, close, error, undefined
}
