package unnamed;

import androidx.preference.Preference;

/** Gives the summary text shown under a preference. */
public interface PreferenceSummaryProvider {
    CharSequence getSummaryText(Preference preference);
}
