package unnamed;

public final class CodedMessage {

    public final int code;
    public final String message;

    public CodedMessage(int code, String message) {

        message.getClass();
        this.code= code;
        this.message= message;
    }

}
