/*
 * Enumerates protocol command codes and tells which of them expect an acknowledgement and which
 * are acknowledged in batches.
 */
package unnamed;

public enum CommandType {
    LOGI,
    BUSY,
    MESG,
    FILE,
    ADMM,
    BRDM,
    MCNT,
    MEDI,
    FEDI,
    AEDI,
    DELM,
    PEDI,
    VOTE,
    DLVR,
    READ,
    MRCT,
    MTHD,
    USEV,
    SYEV,
    EROR,
    ENTR,
    EXIT,
    MACK,
    TPST,
    TPEN,
    PING,
    PONG,
    EXPR,
    UNRD,
    AIEV;

    /**
     * Nine commands return true: MESG, FILE, MEDI, FEDI, ENTR, EXIT, READ, LOGI and VOTE. Every
     * other constant is listed explicitly as false, so only an unlisted constant reaches the
     * default branch, which reports an unexpected value and returns false.
     */
    public final boolean isAckRequired() {
        switch (this) {
            case MESG:
            case FILE:
            case MEDI:
            case FEDI:
            case ENTR:
            case EXIT:
            case READ:
            case LOGI:
            case VOTE:
                return true;
            case ADMM:
            case BRDM:
            case MCNT:
            case AEDI:
            case DELM:
            case PEDI:
            case DLVR:
            case MRCT:
            case MTHD:
            case USEV:
            case SYEV:
            case EROR:
            case MACK:
            case TPST:
            case TPEN:
            case PING:
            case PONG:
            case EXPR:
            case UNRD:
            case BUSY:
            case AIEV:
                return false;
            default:
                EnumErrors.unexpectedValue();
                return false;
        }
    }

    /**
     * Only READ is batched, and READ also returns true from isAckRequired.
     */
    public final boolean isBatchedAck() {
        if (this == READ) {
            return true;
        }
        return false;
    }
}
