/*
 * Finds an Ogg stream's duration and seeks within it by returning byte positions for the caller to
 * move to. read runs a state machine. States 0 and 1 jump near endOffset and walk pages to the
 * last one, taking its granule as duration. seekTo enters state 2, which narrows a byte range by
 * interpolating between known granules; state 3 then steps page by page to the target. State 4 is
 * idle and returns -1. One pageReader is reused for every page.
 */
package unnamed;

import java.io.EOFException;

public final class OggSeeker implements PacketReader {
    public final OggStreamReader streamSource;
    public final long startOffset;
    public final long endOffset;
    public final OggPageHeader pageReader;
    public int state;
    public long lastGranule;
    public long lastGranuleSeen;
    public long searchStart;
    public long searchEnd;
    public long targetTime;
    public long duration;
    public long startPosition;

    public OggSeeker(OggStreamReader streamReader, long startOffset, long endOffset, long payloadLength, long totalGranules, boolean granulesKnown) {
        AssertUtil.checkArgument(startOffset >= 0L && endOffset > startOffset);
        this.streamSource = streamReader;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // When the payload fills the byte range exactly or granules are already known,
        // totalGranules is taken as the duration and the object starts idle in state 4, skipping
        // the scan.
        if (payloadLength == endOffset - startOffset || granulesKnown) {
            this.duration = totalGranules;
            this.state = 4;
        } else {
            this.state = 0;
        }
        this.pageReader = new OggPageHeader();
    }

    @Override
    public long read(BufferedSource input) throws EOFException, ParserException {
        long currentBytePos;
        switch (this.state) {
            case 0:
                // Saved so state 1 can send the caller back here once the duration is known.
                this.startPosition = input.getPosition();
                this.state = 1;
                // Asks the caller to jump 65307 bytes before endOffset. If that point is not past
                // the current position, control falls through to scan from here instead.
                currentBytePos = this.endOffset - 65307L;
                if (currentBytePos > this.startPosition) {
                    return currentBytePos;
                }
            case 1:
                // Clears the shared header so values from an earlier page cannot leak into this
                // scan.
                this.pageReader.headerType = 0;
                this.pageReader.granulePosition = 0L;
                this.pageReader.segmentCount = 0;
                this.pageReader.headerSize = 0;
                this.pageReader.bodySize = 0;
                if (!this.pageReader.skipToPage(input, -1L)) {
                    EnumValidator.raise();
                    return 0L;
                } else {
                    this.pageReader.readPage(input, false);
                    input.skip(this.pageReader.headerSize + this.pageReader.bodySize);
                    currentBytePos = this.pageReader.granulePosition;

                    // The loop stops at a page with header bit 4 set, when no further page is
                    // found, at endOffset, or when a header fails to read.
                    while ((this.pageReader.headerType & 4) != 4 && this.pageReader.skipToPage(input, -1L) && input.getPosition() < this.endOffset && this.pageReader.readPage(input, true)) {
                        int pageLength = this.pageReader.headerSize + this.pageReader.bodySize;

                        try {
                            input.skip(pageLength);
                            currentBytePos = this.pageReader.granulePosition;
                        } catch (EOFException e) {
                            // A truncated page ends the scan, and currentBytePos keeps the granule
                            // of the last fully skipped page.
                            break;
                        }
                    }

                    this.duration = currentBytePos;
                    this.state = 4;
                    // Returning startPosition makes the caller seek back to where reading began.
                    return this.startPosition;
                }
            case 2:
                long currentBytePosl;
                search:
                {
                    long resultPosition = -1L;
                    // An empty range means the search is over; the -1 result switches to the
                    // linear scan of state 3.
                    if (this.searchStart == this.searchEnd) {
                        currentBytePosl = resultPosition;
                    } else {
                        currentBytePosl = input.getPosition();
                        if (this.pageReader.skipToPage(input, this.searchEnd)) {
                            this.pageReader.readPage(input, false);
                            // Resetting the peek leaves the header bytes unread.
                            input.resetPeek();
                            long granulePosition = this.pageReader.granulePosition;
                            long granuleDiff = this.targetTime - granulePosition;
                            int pageSize = this.pageReader.headerSize + this.pageReader.bodySize;
                            // A page fewer than 72000 granules before the target is close enough,
                            // and the remaining distance is covered by the page-by-page scan.
                            if (0L <= granuleDiff && granuleDiff < 72000L) {
                                currentBytePosl = resultPosition;
                                break search;
                            }

                            // If the target is before this page, the range now ends at this page's
                            // start; otherwise it starts just after the page. Each side keeps the
                            // granule seen there, for use in the interpolation.
                            if (granuleDiff < 0L) {
                                this.searchEnd = currentBytePosl;
                                this.lastGranuleSeen = granulePosition;
                            } else {
                                this.searchStart = input.getPosition() + pageSize;
                                this.lastGranule = this.pageReader.granulePosition;
                            }

                            // With under 100000 bytes left, the range collapses to its start and
                            // that start is returned. The next call then finds an empty range and
                            // moves to state 3.
                            if (this.searchEnd - this.searchStart < 100000L) {
                                this.searchEnd = this.searchStart;
                                currentBytePosl = this.searchStart;
                                break search;
                            }

                            // Backs off two page lengths when the target is before this page and
                            // one when it is after; a granuleDiff of 0 was already handled above.
                            if (granuleDiff <= 0L) {
                                resultPosition = 2L;
                            } else {
                                resultPosition = 1L;
                            }

                            long skipByteOffset = (long) pageSize * resultPosition;
                            long targetBytePosition = input.getPosition() - skipByteOffset;
                            long granuleSpan = this.searchEnd - this.searchStart;
                            long granulesGap = this.lastGranuleSeen - this.lastGranule;
                            // For example, with range 504000 to 1000000, lastGranule 240000,
                            // lastGranuleSeen 480000, granuleDiff 160000, a page at 500000 and a
                            // page size of 4000: 496000 * 160000 / 240000 + 496000 = 826666, which
                            // is within the clamp.
                            resultPosition = granuleSpan * granuleDiff / granulesGap + targetBytePosition;
                            currentBytePosl = AudioFormats.clamp(resultPosition, this.searchStart, this.searchEnd - 1L);
                        } else if (this.searchStart != currentBytePosl) {
                            currentBytePosl = this.searchStart;
                        } else {
                            OggLog.error("No ogg page can be found.");
                            return 0L;
                        }
                    }
                }

                if (currentBytePosl != -1L) {
                    return currentBytePosl;
                }

                // There is no break here, so control falls into case 3 and then into the linear
                // scan below.
                this.state = 3;
            case 3:
                break;
            case 4:
                return -1L;
            default:
                StateChecks.fail();
                return 0L;
        }

        // Skips whole pages until one ends past targetTime. The peek is then reset, leaving that
        // page unread for decoding.
        while (true) {
            this.pageReader.skipToPage(input, -1L);
            this.pageReader.readPage(input, false);
            long granulePosition = this.pageReader.granulePosition;
            boolean isTargetOnNextPage = granulePosition > this.targetTime;
            if (isTargetOnNextPage) {
                input.resetPeek();
                this.state = 4;
                // Returns -(lastGranule + 2), so even granule 0 gives -2 and never equals the idle
                // result of -1.
                return -(this.lastGranule + 2L);
            }

            input.skip(this.pageReader.headerSize + this.pageReader.bodySize);
            this.searchStart = input.getPosition();
            this.lastGranule = this.pageReader.granulePosition;
        }
    }

    @Override
    public SeekIndex getSeekMap() {
        // Null while duration is still 0, meaning neither the constructor nor state 1 has supplied
        // it.
        return this.duration != 0L ? new OggSeekMap(this) : null;
    }

    @Override
    public void seekTo(long timestampUs) {
        // The target is clamped to the range 0 to duration - 1, so a very large timestamp aims at
        // the last granule.
        this.targetTime = AudioFormats.clamp(timestampUs, 0L, this.duration - 1L);
        this.state = 2;
        this.searchStart = this.startOffset;
        this.searchEnd = this.endOffset;
        this.lastGranule = 0L;
        // The search starts knowing granule 0 at startOffset and duration at endOffset.
        this.lastGranuleSeen = this.duration;
    }
}
