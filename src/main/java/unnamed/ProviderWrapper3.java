/*
 * ImageProvider that returns the decoder of a captured AmplitudeClient. Both switch branches call
 * getDecoder, so classId does not change the result.
 */
package unnamed;

public final class ProviderWrapper3 implements ImageProvider {
    public final int classId;
    public final AmplitudeClient client;

    public ProviderWrapper3(AmplitudeClient amplitudeClient, int i) {
        this.classId = i;
        this.client = amplitudeClient;
    }

    @Override
    public final ImageDecoder2 get() {
        int i = this.classId;
        AmplitudeClient amplitudeClient = this.client;
        switch (i) {
            case 0:
                return amplitudeClient.getDecoder();
            default:
                return amplitudeClient.getDecoder();
        }
    }
}
