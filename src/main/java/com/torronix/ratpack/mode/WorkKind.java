package com.torronix.ratpack.mode;

/**
 * Represents what kind of work a request is handling.
 */
public enum WorkKind implements DataTagged {
    /**
     * Default representation of work.
     */
    UI(false),
    /**
     * Work tagged as data.
     */
    DATA(true);

    private final boolean data;

    WorkKind(boolean data) {
        this.data = data;
    }

    /**
     * Only DATA reports true, and registries without a tag are read as UI, so UI and an absent tag
     * behave alike.
     */
    @Override
    public boolean isData() {
        return data;
    }
}
