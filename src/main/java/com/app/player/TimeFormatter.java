package com.app.player;

import java.util.Locale;

/** Formats the time texts: m:ss, or h:mm:ss from an hour on. */
public class TimeFormatter {

    public String formatTime(long millis) {
        final long seconds = millis / 1000;
        final long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
