/*
 * Wraps text with Unicode bidi marks and embedding controls so it keeps its own direction inside
 * text of the other direction. A formatter is fixed to an LTR or RTL context, a flags word and a
 * heuristic; getInstance picks one of two shared instances by the default locale. unicodeWrap
 * judges the whole string with the heuristic, then uses two static scanners to choose marks; they
 * find the direction at the start and at the end of the text. TextDirectionalityEstimator holds
 * the cursor and current char those scanners move, plus a cached table of Character directionality
 * values.
 */
package unnamed;

import android.support.v4.text.TextDirectionHeuristicCompat;
import android.support.v4.text.TextDirectionHeuristicsCompat;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {
    /**
     * First-strong heuristic that falls back to LTR when no strong character is found; both shared
     * instances use it.
     */
    public static final TextDirectionHeuristicCompat DEFAULT_TEXT_DIRECTION_HEURISTIC = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
    /**
     * The flags value 2 sets the only bit unicodeWrap tests, the one that enables the leading
     * mark.
     */
    public static final BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(false, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public static final BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(true, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public final boolean isRtlContext;
    public final int flags;
    public final TextDirectionHeuristicCompat textDirectionHeuristic;
    /**
     * LRM (U+200E) and RLM (U+200F) are zero-width characters with strong LTR and RTL direction,
     * placed by unicodeWrap before and after the text.
     */
    public static final String LRM_STRING = Character.toString('\u200e');
    public static final String RLM_STRING = Character.toString('\u200f');

    public static BidiFormatter getInstance() {
        boolean isRtl = isRtlLocale(Locale.getDefault());
        TextDirectionHeuristicCompat defaultTextDirectionHeuristic = DEFAULT_TEXT_DIRECTION_HEURISTIC;
        // Returns the shared RTL instance when the default locale lays out right to left, and the
        // shared LTR one otherwise.
        return defaultTextDirectionHeuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC ? isRtl ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE : new BidiFormatter(isRtl, 2, defaultTextDirectionHeuristic);
    }

    public BidiFormatter(boolean rtlContext, int flags, TextDirectionHeuristicCompat textDirectionHeuristic) {
        this.isRtlContext = rtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    public static boolean isRtlLocale(Locale locale) {
        // True only when the support library reports LAYOUT_DIRECTION_RTL for the locale.
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    // Direction of the text at its start: -1 for LTR, 1 for RTL, 0 if unknown.
    public static int getEntryDirectionality(CharSequence str) {
        // The numbers below are java.lang.Character directionality values: 0 L, 1 R, 2 AL, 9
        // boundary neutral, 12 whitespace, 13 other neutral, 14 and 15 LRE and LRO, 16 and 17 RLE
        // and RLO, 18 PDF.
        TextDirectionalityEstimator estimator = new TextDirectionalityEstimator(str, false);
        estimator.pos = 0;
        int ltr = -1;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (true) {
            int pos = estimator.pos;
            // The forward pass stops at the end of the text, or once a character inside an
            // embedding has been recorded in firstNonEmptyEmbeddingLevel.
            if (pos < estimator.length && firstNonEmptyEmbeddingLevel == 0) {
                estimator.curChar = estimator.text.charAt(pos);
                byte directionality;
                readDirection: {
                    // A high surrogate is read with its low surrogate as one code point; charCount
                    // moves pos by 2 for a valid pair and by 1 for an unpaired surrogate.
                    if (Character.isHighSurrogate(estimator.curChar)) {
                        int codePoint = Character.codePointAt(estimator.text, estimator.pos);
                        int start = estimator.pos;
                        estimator.pos = Character.charCount(codePoint) + start;
                        directionality = Character.getDirectionality(codePoint);
                    } else {
                        estimator.pos++;
                        directionality = TextDirectionalityEstimator.getCachedDirectionality(estimator.curChar);
                        if (estimator.isHtml) {
                            char current = estimator.curChar;
                            if (current != '<') {
                                // An entity runs from '&' to the next ';' or to the end of the
                                // text, and counts as whitespace (12), so it never decides
                                // direction.
                                if (current == '&') {
                                    int next;
                                    CharSequence chars;
                                    do {
                                        next = estimator.pos;
                                        if (next >= estimator.length) {
                                            break;
                                        }
                                        chars = estimator.text;
                                        estimator.pos = next + 1;
                                    } while ((estimator.curChar = chars.charAt(next)) != ';');
                                    directionality = 12;
                                }
                            } else {
                                // A tag runs to the next '>' and also counts as whitespace; quoted
                                // attribute values are skipped, so a '>' inside quotes does not
                                // end it.
                                int tagStart = estimator.pos;
                                while (true) {
                                    int next = estimator.pos;
                                    if (next < estimator.length) {
                                        CharSequence chars = estimator.text;
                                        estimator.pos = next + 1;
                                        estimator.curChar = chars.charAt(next);
                                        char tagChar = estimator.curChar;
                                        if (tagChar == '>') {
                                            break;
                                        }
                                        if (tagChar != '"' && tagChar != '\'') {
                                            continue;
                                        }
                                        char quote = estimator.curChar;
                                        int quotePos;
                                        CharSequence quoted;
                                        do {
                                            quotePos = estimator.pos;
                                            if (quotePos >= estimator.length) {
                                                break;
                                            }
                                            quoted = estimator.text;
                                            estimator.pos = quotePos + 1;
                                        } while ((estimator.curChar = quoted.charAt(quotePos)) != quote);
                                        continue;
                                    }
                                    // unterminated tag: treat '<' as a plain neutral character
                                    estimator.pos = tagStart;
                                    estimator.curChar = '<';
                                    directionality = 13;
                                    break readDirection;
                                }
                                directionality = 12;
                            }
                        }
                    }
                }
                // A strong L, R or AL character outside any embedding decides at once: L returns
                // -1, and R or AL breaks out to the final return of 1.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        // Boundary neutrals are skipped without touching
                        // firstNonEmptyEmbeddingLevel.
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            // Opening an embedding or override raises the level and remembers its
                            // direction; PDF lowers the level and forgets the direction.
                            case 14:
                            case 15:
                                embeddingLevel++;
                                embeddingLevelDir = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingLevelDir = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingLevelDir = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        break;
                    }
                } else if (embeddingLevel == 0) {
                    return ltr;
                }
                // Reached for a strong character inside an embedding or for any other class; at
                // level 0 this stores 0 and the scan goes on. Example: for RLE, 'a', PDF, the RLE
                // sets level 1 and direction 1, 'a' records level 1, the loop ends, and 1 is
                // returned.
                firstNonEmptyEmbeddingLevel = embeddingLevel;
                continue;
            }
            if (firstNonEmptyEmbeddingLevel != 0) {
                // When the last embedding opened before that character is still known, its
                // direction is the answer.
                if (embeddingLevelDir != 0) {
                    return embeddingLevelDir;
                }
                // Otherwise a PDF cleared the direction, so the scan walks back from pos to find
                // the initiator of the recorded level. Example: for LRE, RLE, PDF, 'a', level 1 is
                // recorded. Walking back, PDF raises the level to 2, RLE sits at 2 and only lowers
                // it to 1, and LRE matches level 1 and returns -1.
                while (estimator.pos > 0) {
                    switch (estimator.previousDirectionality()) {
                        case 14:
                        case 15:
                            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                                return ltr;
                            }
                            break;
                        case 16:
                        case 17:
                            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                                return 1;
                            }
                            break;
                        case 18:
                            embeddingLevel++;
                            continue;
                        default:
                            continue;
                    }
                    embeddingLevel--;
                }
            }
            // Text with no strong character and no embedding, including empty text, gives 0.
            return 0;
        }
        // Reached only through the break for R or AL at level 0.
        return 1;
    }

    // Direction of the text at its end: -1 for LTR, 1 for RTL, 0 if unknown.
    public static int getExitDirectionality(CharSequence str) {
        // Returned when the backward scan finds nothing decisive, e.g. empty text or "123 ", whose
        // digits and space are neutral at level 0.
        int result = 0;
        TextDirectionalityEstimator estimator = new TextDirectionalityEstimator(str, false);
        // Scans backward from the end, so a PDF is met before the initiator it closes, and it
        // raises the level.
        estimator.pos = estimator.length;
        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;
        while (estimator.pos > 0) {
            byte dir = estimator.previousDirectionality();
            // A strong character at level 0 decides at once. Inside an embedding, it records its
            // level only if none is recorded yet. Boundary neutrals are skipped.
            if (dir != 0) {
                if (dir != 1 && dir != 2) {
                    if (dir == 9) {
                        continue;
                    }
                    switch (dir) {
                        case 14:
                        case 15:
                            // An initiator at the recorded level gives its own direction;
                            // otherwise it closes one level. Example: for 'abc', RLE, 'x', PDF,
                            // the PDF raises the level to 1, 'x' records level 1, and the RLE
                            // matches it and returns 1, although the last letter is LTR.
                            if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            continue;
                        case 16:
                        case 17:
                            if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            continue;
                        case 18:
                            embeddingLevel++;
                            continue;
                        default:
                            // Other classes record the level only while nothing has been recorded
                            // yet; at level 0 that stores 0.
                            if (lastNonEmptyEmbeddingLevel == 0) {
                                break;
                            }
                            continue;
                    }
                } else {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel != 0) {
                        continue;
                    }
                }
            } else {
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyEmbeddingLevel != 0) {
                    continue;
                }
            }
            lastNonEmptyEmbeddingLevel = embeddingLevel;
        }
        return result;
    }

    /**
     * Null gives null. Output order is the optional leading mark, the text, then the
     * trailing mark.
     */
    public CharSequence unicodeWrap(CharSequence str) {
        if (str == null) {
            return null;
        }
        TextDirectionHeuristicCompat heuristic = textDirectionHeuristic;
        int length = str.length();
        // The whole text is judged by the formatter's heuristic; with FIRSTSTRONG_LTR this is the
        // direction of the first strong character, or LTR if there is none.
        boolean isRtl = heuristic.isRtl(str, 0, length);
        SpannableStringBuilder result = new SpannableStringBuilder();
        // The flags bit controls only the leading mark; the trailing mark below is added whatever
        // the flags.
        if ((flags & 2) != 0) {
            // The fixed LTR heuristic answers false and the fixed RTL heuristic true for any text,
            // so markIsRtl is always the inverse of isRtl.
            TextDirectionHeuristicCompat markHeuristic = isRtl ? TextDirectionHeuristicsCompat.LTR : TextDirectionHeuristicsCompat.RTL;
            int markLength = str.length();
            boolean markIsRtl = markHeuristic.isRtl(str, 0, markLength);
            String textMark;
            // LRM is added only in an LTR context and RLM only in an RTL context.
            // getEntryDirectionality runs only when markIsRtl alone does not decide.
            if (!isRtlContext && (markIsRtl || getEntryDirectionality(str) == 1)) {
                textMark = LRM_STRING;
            } else if (isRtlContext && (!markIsRtl || getEntryDirectionality(str) == -1)) {
                textMark = RLM_STRING;
            } else {
                textMark = "";
            }
            result.append(textMark);
        }
        // Text whose direction differs from the context is wrapped in RLE (U+202B) or LRE (U+202A)
        // and closed with PDF (U+202C).
        if (isRtl != isRtlContext) {
            result.append(isRtl ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }
        TextDirectionHeuristicCompat markHeuristic = isRtl ? TextDirectionHeuristicsCompat.LTR : TextDirectionHeuristicsCompat.RTL;
        int markLength = str.length();
        boolean markIsRtl = markHeuristic.isRtl(str, 0, markLength);
        // Example for Hebrew text in an LTR context: isRtl is true and markIsRtl false, and both
        // scanners return 1, so the result is LRM, RLE, text, PDF, LRM. For 'abc', markIsRtl is
        // true, which gives LRM, abc, LRM.
        if (!isRtlContext && (markIsRtl || getExitDirectionality(str) == 1)) {
            result.append(LRM_STRING);
        } else if (isRtlContext && (!markIsRtl || getExitDirectionality(str) == -1)) {
            result.append(RLM_STRING);
        }
        return result;
    }

    /**
     * Cursor over the text for both scan directions. Going forward, pos is the next index to read;
     * going backward, it is the index just past the next char. curChar is the last char read.
     */
    private static class TextDirectionalityEstimator {
        public static final byte[] DIR_TYPE_CACHE;
        private static final int DIR_TYPE_CACHE_SIZE;
        public final CharSequence text;
        public final boolean isHtml;
        public final int length;
        public int pos;
        public char curChar;

        static {
            // The directionality of every char below the cache size is looked up once, at class
            // initialization.
            DIR_TYPE_CACHE_SIZE = 1792;
            DIR_TYPE_CACHE = new byte[DIR_TYPE_CACHE_SIZE];
            for (int i = 0; i < DIR_TYPE_CACHE_SIZE; ++i) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        public static byte getCachedDirectionality(char c) {
            // Chars at or above the cache size fall back to Character.getDirectionality.
            return c < DIR_TYPE_CACHE_SIZE ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
        }

        public TextDirectionalityEstimator(CharSequence str, boolean isHtml) {
            this.text = str;
            this.isHtml = isHtml;
            this.length = str.length();
        }

        // Steps back one code point and returns its directionality.
        public byte previousDirectionality() {
            // Callers must make sure pos > 0, or charAt(pos - 1) throws.
            this.curChar = this.text.charAt(this.pos - 1);
            // A low surrogate is read together with its high surrogate through codePointBefore,
            // moving pos back 2 for a valid pair and 1 for an unpaired one.
            if (Character.isLowSurrogate(this.curChar)) {
                int codePoint = Character.codePointBefore(this.text, this.pos);
                this.pos -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            this.pos--;
            char current = this.curChar;
            byte dir = current < DIR_TYPE_CACHE_SIZE ? DIR_TYPE_CACHE[current] : Character.getDirectionality(current);
            // With isHtml set, a ';' or '>' is traced back to its opener. A complete entity or tag
            // returns 12; otherwise pos and curChar are restored and the char counts as 13.
            if (isHtml) {
                char last = this.curChar;
                if (last != '>') {
                    if (last != ';') {
                        return dir;
                    }
                    // The search back for '&' stops at another ';' or at the start of the text;
                    // either one means there is no complete entity.
                    int entityEnd = this.pos;
                    char entityChar;
                    do {
                        int prev = this.pos;
                        if (prev <= 0) {
                            break;
                        }
                        CharSequence chars = this.text;
                        prev--;
                        this.pos = prev;
                        this.curChar = chars.charAt(prev);
                        entityChar = this.curChar;
                        if (entityChar == '&') {
                            return 12;
                        }
                    } while (entityChar != ';');
                    this.pos = entityEnd;
                    this.curChar = ';';
                } else {
                    int tagEnd = this.pos;
                    while (true) {
                        int prev = this.pos;
                        if (prev <= 0) {
                            break;
                        }
                        CharSequence chars = this.text;
                        prev--;
                        this.pos = prev;
                        this.curChar = chars.charAt(prev);
                        char tagChar = this.curChar;
                        // Quoted parts are skipped on the way back, so a '<' inside quotes does
                        // not open the tag; a second '>' means this one has no opener.
                        if (tagChar == '<') {
                            return 12;
                        }
                        if (tagChar == '>') {
                            break;
                        }
                        if (tagChar != '"' && tagChar != '\'') {
                            continue;
                        }
                        char quote = this.curChar;
                        int quotePos;
                        CharSequence quoted;
                        do {
                            quotePos = this.pos;
                            if (quotePos <= 0) {
                                break;
                            }
                            quoted = this.text;
                            quotePos--;
                            this.pos = quotePos;
                        } while ((this.curChar = quoted.charAt(quotePos)) != quote);
                    }
                    this.pos = tagEnd;
                    this.curChar = '>';
                }
                dir = 13;
            }
            return dir;
        }
    }
}
