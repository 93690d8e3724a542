/*
 * Maps an input value through the holder's mapper and publishes the sign of the result as two
 * boolean states before returning it.
 */
package unnamed;

public final class SignStateUpdater implements FloatStepper {
    public final FloatStateHolder state;

    public SignStateUpdater(FloatStateHolder state) {
        this.state = state;
    }

    @Override
    public final float step(float f) {
        // NaN returns 0 without running the mapper or touching either state.
        if (Float.isNaN(f)) {
            return 0.0F;
        }
        FloatStateHolder holder = this.state;
        float floatValue = ((Number) holder.mapper.invoke(Float.valueOf(f))).floatValue();
        // Publish whether the mapped value is positive or negative
        AnimatedValue animatedValue = (AnimatedValue) holder.dismissState;
        // Only a positive result sets dismissState and only a negative one sets pressedState; 0
        // clears both. Example: a mapped -2.5 gives false and true and returns -2.5.
        Boolean valueOf = Boolean.valueOf(floatValue > 0.0F);
        animatedValue.setValue(valueOf);
        AnimatedValue animatedValue2 = (AnimatedValue) holder.pressedState;
        Boolean valueOf2 = Boolean.valueOf(floatValue < 0.0F);
        animatedValue2.setValue(valueOf2);
        return floatValue;
    }
}
