/*
 * Finds byte offsets in an Ogg stream for a target granule, driven by repeated read() calls. A
 * non-negative read() result is a byte position the caller must move its input to before calling
 * read() again; -(g + 2) ends a seek, g being the granule of the last page before the target, and
 * -1 means idle. When the stated data size differs from the byte range, early reads jump near the
 * end, take the total granule count from the last page, then send the caller back to its start.
 * startSeek() arms a search that interpolates and narrows a byte interval, then walks pages
 * linearly.
 */
package unnamed;

import android.support.v4.util.Preconditions;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.ogg.OggPageHeader;
import com.google.android.exoplayer2.extractor.ogg.OggSeeker;
import com.google.android.exoplayer2.extractor.ogg.StreamReader;

import java.io.EOFException;
import java.io.IOException;

public final class DefaultOggSeeker implements OggSeeker {

    /**
     * States of read(): probing for the end, reading the last page, searching for a seek target,
     * and idle.
     */
    private static final int STATE_SEEK_TO_END = 0;
    private static final int STATE_READ_LAST_PAGE = 1;
    private static final int STATE_SEEK = 2;
    private static final int STATE_IDLE = 3;

    /**
     * Single header parser reused for every page this class inspects.
     */
    public final OggPageHeader pageReader;
    public final long startPosition;
    public final long endPosition;
    public final StreamReader streamReader;

    public int state;
    /**
     * Stream position when the end probe started; read() hands it back so the caller resumes there
     * after the last page is read.
     */
    public long initialPosition;
    /**
     * Granule position of the final page; 0 makes createSeekMap() return null, which keeps it a
     * safe divisor in getSeekPoints().
     */
    public long durationGranules;

    // Seeking fields.
    public long targetGranule;
    /**
     * Current byte interval and matching granules of the seek search, reset by startSeek() and
     * narrowed by each STATE_SEEK read().
     */
    public long searchStartPosition;
    public long searchEndPosition;
    public long searchStartGranule;
    public long searchEndGranule;

    public DefaultOggSeeker(
            long startPosition, long endPosition, StreamReader streamReader,
            int dataSize, long durationGranules) {
        // Requires a non-negative start and at least one byte in the range.
        Preconditions.checkArgument(startPosition >= 0 && endPosition > startPosition);
        this.streamReader = streamReader;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // When the given data size covers exactly the byte range, the supplied duration is used
        // and no end probe is needed.
        if (dataSize == endPosition - startPosition) {
            this.durationGranules = durationGranules;
            state = STATE_IDLE;
        } else {
            state = STATE_SEEK_TO_END;
        }
        pageReader = new OggPageHeader();
    }

    @Override
    public long read(BufferedInput input) throws IOException, InterruptedException {
        switch (state) {
            case STATE_SEEK_TO_END:
                // Remembers where the caller was, since the probe moves the input away.
                initialPosition = input.streamPosition;
                state = STATE_READ_LAST_PAGE;
                // 65307 is the largest possible Ogg page (27-byte header, 255 lacing bytes, 255 ×
                // 255 body bytes), so the last page must start at or after this point.
                long lastPageSearchPosition = endPosition - 65307;
                // If that point is ahead, the caller seeks there and calls read() again in
                // STATE_READ_LAST_PAGE; otherwise reading continues from the current position.
                if (lastPageSearchPosition > initialPosition) {
                    return lastPageSearchPosition;
                }
                // Falls through to read the last page.
            case STATE_READ_LAST_PAGE:
                // Finding no capture pattern before the end means there is no page left to read.
                if (!skipToOggPage(input, endPosition)) {
                    throw new EOFException();
                }
                pageReader.reset();
                // Header type bit 4 marks the end-of-stream page; pages are parsed and skipped
                // until it is seen or the range ends, leaving the last parsed page's granule as
                // the duration.
                while ((pageReader.type & 4) != 4
                        && input.streamPosition < endPosition) {
                    pageReader.populate(input, false);
                    input.skipFully(pageReader.headerSize + pageReader.bodySize);
                }
                durationGranules = pageReader.granulePosition;
                state = STATE_IDLE;
                // The caller must seek back to initialPosition before normal extraction continues.
                return initialPosition;
            case STATE_SEEK:
                // A target of 0, set by startSeek() for time 0, skips the search and yields -2,
                // meaning granule 0.
                long granule = 0;
                if (targetGranule != 0) {
                    long position;
                    search: {
                        // An empty interval means the search has settled on searchStartGranule, so
                        // only the linear walk remains.
                        if (searchStartPosition == searchEndPosition) {
                            position = -(searchStartGranule + 2);
                        } else {
                            long inputPosition = input.streamPosition;
                            // No page between the current position and the interval end: retry
                            // from the interval start, unless input is already there.
                            if (!skipToOggPage(input, searchEndPosition)) {
                                position = searchStartPosition;
                                if (position == inputPosition) {
                                    // We read the entire interval without finding any pages.
                                    throw new IOException("No ogg page can be found.");
                                }
                            } else {
                                pageReader.populate(input, false);
                                input.bufferPosition = 0;

                                // Pages up to 72000 granules before the target are close enough
                                // for the linear walk; e.g. target 120000 and page 60000 give a
                                // distance of 60000, so the page is skipped and the walk starts
                                // from granule 60000.
                                long granuleDistance = targetGranule - pageReader.granulePosition;
                                int pageSize = pageReader.headerSize + pageReader.bodySize;
                                if (0 <= granuleDistance && granuleDistance <= 72000) {
                                    input.skipFully(pageSize);
                                    position = -(pageReader.granulePosition + 2);
                                } else {
                                    // The page lies past the target, so the interval end moves
                                    // back to where this page began.
                                    if (granuleDistance < 0) {
                                        searchEndPosition = inputPosition;
                                        searchEndGranule = pageReader.granulePosition;
                                    } else {
                                        // The page lies before the target, so the interval now
                                        // starts just after it.
                                        searchStartPosition = input.streamPosition + pageSize;
                                        searchStartGranule = pageReader.granulePosition;

                                        // Fewer than 100000 bytes left before the interval end:
                                        // skip this page and walk linearly from here.
                                        if ((searchEndPosition - searchStartPosition) + pageSize
                                                < 100000) {
                                            input.skipFully(pageSize);
                                            position = -(searchStartGranule + 2);
                                            break search;
                                        }
                                    }
                                    // A small interval collapses to its start; after the caller
                                    // seeks there, the next read() takes the empty-interval
                                    // branch.
                                    if ((searchEndPosition - searchStartPosition)
                                            < 100000) {
                                        searchEndPosition = searchStartPosition;
                                        position = searchStartPosition;
                                    } else {
                                        // Scales the byte span by distance / granule span,
                                        // measured back from the current position by one page
                                        // size, or two when the target is behind; e.g. 1000000
                                        // bytes over 500000 granules with distance 100000 adds
                                        // 200000 bytes.
                                        long offset = pageSize * (granuleDistance <= 0 ? 2L : 1L);
                                        long nextSearchPosition = input.streamPosition - offset
                                                + ((searchEndPosition - searchStartPosition)
                                                * granuleDistance / (searchEndGranule - searchStartGranule));
                                        // Clamps the estimate into [searchStartPosition,
                                        // searchEndPosition - 1] so it never leaves the interval.
                                        nextSearchPosition =
                                                Math.max(nextSearchPosition, searchStartPosition);
                                        nextSearchPosition = Math.min(nextSearchPosition, searchEndPosition - 1);
                                        position = nextSearchPosition;
                                    }
                                }
                            }
                        }
                    }

                    // A byte position keeps state at STATE_SEEK; the caller seeks and calls read()
                    // again.
                    if (position >= 0) {
                        return position;
                    }
                    // Negative values encode the granule of the page reached so far.
                    pageReader.populate(input, false);
                    // Decodes the granule carried in position; e.g. -48002 becomes 48000.
                    granule = -(position + 2);
                    // Skips pages until one reaches the target, keeping the granule of the last
                    // page skipped.
                    while (pageReader.granulePosition < targetGranule) {
                        input.skipFully(pageReader.headerSize + pageReader.bodySize);
                        granule = pageReader.granulePosition;
                        pageReader.populate(input, false);
                    }
                    input.bufferPosition = 0;
                }
                state = STATE_IDLE;
                // Encoding as -(granule + 2) keeps the result apart from byte positions and from
                // the idle value -1.
                return -(granule + 2);
            case STATE_IDLE:
                // Nothing to do: no probe or seek is pending.
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Scans forward for the OggS capture pattern, leaving input at its first byte and returning
     * true, or returns false when none starts before targetPosition.
     */
    public boolean skipToOggPage(BufferedInput input, long targetPosition)
            throws IOException, InterruptedException {
        // The extra 3 bytes let a pattern that starts just before targetPosition be matched in
        // full, while endPosition still caps the scan.
        long limit = Math.min(targetPosition + 3, endPosition);
        byte[] buffer = new byte[2048];
        int peekLength = buffer.length;
        while (true) {
            if (input.streamPosition + peekLength > limit) {
                // Make sure to never peek beyond limit.
                peekLength = (int) (limit - input.streamPosition);
                if (peekLength < 4) {
                    // There aren't enough bytes before the limit to be sure that an ogg page
                    // header started.
                    return false;
                }
            }
            input.readFully(buffer, 0 /* offset */, peekLength, false);
            // Offsets run from 0 to peekLength - 4, since a match needs four bytes in the buffer.
            for (int i = 0, max = peekLength - 3; i < max; i++) {
                if (buffer[i] == 'O'
                        && buffer[i + 1] == 'g'
                        && buffer[i + 2] == 'g'
                        && buffer[i + 3] == 'S') {
                    // Moves input onto the pattern so the caller parses the page header from
                    // there.
                    input.skipFully(i);
                    return true;
                }
            }

            // Overlap by three bytes in case the buffer end splits the OggS magic.
            input.skipFully(peekLength - 3);
        }
    }

    @Override
    public SeekMap createSeekMap() {
        // Without a known duration no seek map is offered.
        return durationGranules != 0 ? new OggSeekMap() : null;
    }

    @Override
    public long startSeek(long timeUs) {
        // Not allowed while the end probe is still running.
        Preconditions.checkArgument(state == STATE_IDLE || state == STATE_SEEK);
        // Converts microseconds to granules at the stream's sample rate; e.g. 2500000 µs at 48000
        // Hz gives 120000.
        targetGranule =
                timeUs == 0 ? 0 : streamReader.sampleRate * timeUs / 1_000_000;
        state = STATE_SEEK;
        // Each seek restarts from the full range, granule 0 to durationGranules.
        searchStartPosition = startPosition;
        searchEndPosition = endPosition;
        searchStartGranule = 0;
        searchEndGranule = durationGranules;
        return targetGranule;
    }

    private class OggSeekMap implements SeekMap {

        @Override
        public boolean isSeekable() {
            return true;
        }

        @Override
        public long getDurationUs() {
            return streamReader.convertGranuleToTime(durationGranules);
        }

        @Override
        public SeekMap.SeekPoints getSeekPoints(long timeUs) {
            if (timeUs == 0) {
                // Time 0 maps exactly to startPosition, with no estimate.
                SeekPoint startSeekPoint = new SeekPoint(0, startPosition);
                return new SeekMap.SeekPoints(startSeekPoint, startSeekPoint);
            }
            long granule = streamReader.sampleRate * timeUs / 1_000_000L;
            // Share of the byte range matching the target's share of the duration; e.g. 1000000
            // bytes and granule 120000 of 480000 give 250000.
            long approxBytesPerFrame = ((endPosition - startPosition) * granule / durationGranules);
            // Backs off 30000 bytes so the estimate tends to land before the target, then clamps
            // into the range.
            long position = startPosition + approxBytesPerFrame
                    - 30000;
            if (position < startPosition) {
                position = startPosition;
            }
            if (position >= endPosition) {
                position = endPosition - 1;
            }
            SeekPoint seekPoint = new SeekPoint(timeUs, position);
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        }
    }
}
