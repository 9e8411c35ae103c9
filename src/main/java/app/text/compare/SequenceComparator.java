/*
 * Compares two CharSequenceLike values and exposes separator, quote and flag settings plus a range
 * copy.
 */
package app.text.compare;

import platform.OsInfo;

public interface SequenceComparator {

    char getSeparator();

    int getFlags();

    void copyRange(final OsInfo sequence1, final OsInfo sequence2, final int range);

    char getQuote();

    int compare(final CharSequenceLike seq1, final CharSequenceLike seq2);
}
