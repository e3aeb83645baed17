// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

/** One reason a person may give for disliking an ad. */
public class FilterWord {
    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
