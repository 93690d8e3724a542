/*
 * Holds a current keyframe through a getter and setter; resolve returns null unless an implementer
 * overrides it.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

public interface SfeHolder
{
    default Keyframe resolve(final Keyframe keyframe, final Keyframe keyframe2, final Keyframe keyframe3) {
        return null;
    }
    
    Keyframe getCurrent();
    
    void setCurrent(final Keyframe p0);
}
