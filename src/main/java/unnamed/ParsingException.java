/*
 * IOException for parse failures that records whether the content was malformed, together with an
 * integer data type. The factory methods fix both values, and getMessage appends them to the base
 * message.
 */
package unnamed;

import java.io.IOException;

public class ParsingException extends IOException {
    public final int dataType;
    public final boolean contentIsMalformed;

    public ParsingException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    public static ParsingException fromRuntime(String message, RuntimeException cause) {
        // Both fromRuntime and fromException set contentIsMalformed to true; they differ only in
        // dataType, which is 1 here and 4 in fromException.
        return new ParsingException(message, cause, true, 1);
    }



    public static ParsingException fromException(String message, Exception cause) {
        return new ParsingException(message, cause, true, 4);
    }

    public static ParsingException malformed(String message) {
        // Builds an exception with no cause, contentIsMalformed false and dataType 1.
        return new ParsingException(message, null, false, 1);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A null base message adds nothing before the brace, so the text then starts with
        // "{contentIsMalformed=".
        return FormatUtils.appendAndBuild(new StringBuilder().append(message != null ? message.concat(" ") : "").append("{").append("contentIsMalformed=").append(this.contentIsMalformed).append(", dataType="), this.dataType, "}");
    }

}
