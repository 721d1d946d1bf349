/*
 * Each instance comes from create and keeps one tag for all its log calls.
 */
package unified.vpn.sdk;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Writes to android.util.Log under one tag.
 */
class Logger {

    @NonNull
    private final String tag;

    private Logger(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    static Logger create(@NonNull String tag) {
        return new Logger(tag);
    }

    void error(@NonNull Throwable throwable) {
        // A throwable with no message is logged as the text "null", because String.valueOf turns a
        // null message into that.
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
