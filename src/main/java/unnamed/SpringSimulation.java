/*
 * Simulates a damped spring of unit mass moving toward finalPosition in closed form. The spring
 * constants (the two roots or the damped frequency) are computed on the first computeState call
 * and cached until setStiffness clears the solved flag. Each call then evaluates the position and
 * velocity after the given time from the given start and writes them into one reused SpringState.
 */
package unnamed;

public final class SpringSimulation {
   public double dampingRatio = 0.5D;
   /**
    * The default angular frequency is the square root of a stiffness of 1500, about 38.73 rad/s.
    */
   public double angularFrequency = Math.sqrt((double)1500L);
   public boolean solved = false;
   public double finalPosition;
   public double initialPosition;
   public double initialVelocity;
   public double rootPositive;
   public double rootNegative;
   public double dampedFrequency;
   public final SpringState result;

   public final void setStiffness(float stiffness) {
      // A stiffness of 100 gives an angular frequency of 10; zero or negative stiffness goes to
      // EnumValidator.throwIllegalArgument and leaves the spring unchanged.
      if (!(stiffness <= 0.0F)) {
         this.angularFrequency = Math.sqrt((double)stiffness);
         this.solved = false;
      } else {
         EnumValidator.throwIllegalArgument("Spring stiffness constant must be positive.");
      }
   }

   public final SpringState computeState(double initialPosition, double initialVelocity, long deltaTimeMillis) {
      if (!this.solved) {
         // Double.MAX_VALUE is what the no-argument constructor leaves when no target is given; in
         // that case the error is reported and null is returned instead of a state.
         if (this.finalPosition == Double.MAX_VALUE) {
            CoroutineErrors.reportError("Error: Final position of the spring must be set before the animation starts");
            return null;
         }

         // An over-damped spring needs two real decay rates, and an under-damped one needs the
         // damped frequency; for example, ratio 0.5 at 38.73 gives about 33.54. Ratio 1 needs
         // neither.
         if (this.dampingRatio > 1.0D) {
            this.rootPositive = -this.dampingRatio * this.angularFrequency + (Math.sqrt(this.dampingRatio * this.dampingRatio - (double)1) * this.angularFrequency);
            this.rootNegative = -this.dampingRatio * this.angularFrequency - (Math.sqrt(this.dampingRatio * this.dampingRatio - (double)1) * this.angularFrequency);
         } else if (this.dampingRatio >= 0.0D && this.dampingRatio < 1.0D) {
            this.dampedFrequency = Math.sqrt((double)1 - this.dampingRatio * this.dampingRatio) * this.angularFrequency;
         }

         this.solved = true;
      }

      // Time arrives in milliseconds, so 16 ms becomes 0.016 s; l is the displacement from the
      // rest position.
      double dt = (double)deltaTimeMillis / 1000.0D;
      double l = initialPosition - this.finalPosition;
      double newPosition;
      double newVelocity;
      if (this.dampingRatio > 1.0D) {
         // The coefficients satisfy l = A + B and start velocity = A * rootNegative + B *
         // rootPositive.
         double coeffB = (l * this.rootNegative - initialVelocity) / (this.rootNegative - this.rootPositive);
         double coeffA = l - coeffB;
         newPosition = coeffA * Math.pow(Math.E, this.rootNegative * dt) + coeffB * Math.pow(Math.E, this.rootPositive * dt);
         newVelocity = coeffA * this.rootNegative * Math.pow(Math.E, this.rootNegative * dt) + coeffB * this.rootPositive * Math.pow(Math.E, this.rootPositive * dt);
      } else if (this.dampingRatio == 1.0D) {
         double coeffA = l;
         // In the critical case x(t) = (A + B t) e^(-w t), where A is the displacement and B
         // matches the start velocity.
         double coeffB = l * this.angularFrequency + initialVelocity;
         newPosition = (coeffA + coeffB * dt) * Math.pow(Math.E, -this.angularFrequency * dt);
         newVelocity = coeffB * Math.pow(Math.E, -this.angularFrequency * dt) + Math.pow(Math.E, -this.angularFrequency * dt) * (coeffA + coeffB * dt) * -this.angularFrequency;
      } else {
         double coeffA = 1.0D / this.dampedFrequency;
         double z0 = l;
         // In the under-damped case, the position is a decaying mix of cosine and sine whose sine
         // weight matches the start velocity; the velocity applies the product rule to that
         // expression.
         double z1 = (this.dampingRatio * this.angularFrequency * l + initialVelocity) * coeffA;
         double decay = Math.pow(Math.E, -this.dampingRatio * this.angularFrequency * dt);
         newPosition = decay * (z0 * Math.cos(this.dampedFrequency * dt) + z1 * Math.sin(this.dampedFrequency * dt));
         double envelopeDerivative = Math.pow(Math.E, -this.dampingRatio * this.angularFrequency * dt);
         double fastPartDerivative = -this.dampedFrequency * z0 * Math.sin(this.dampedFrequency * dt) + z1 * this.dampedFrequency * Math.cos(this.dampedFrequency * dt);
         newVelocity = envelopeDerivative * fastPartDerivative + -this.angularFrequency * newPosition * this.dampingRatio;
      }

      // The same result object is returned on every call, so a caller that keeps it sees it
      // overwritten by the next call.
      double newPositionOffsetByResting = newPosition + this.finalPosition;
      this.result.position = (float) newPositionOffsetByResting;
      this.result.velocity = (float)newVelocity;
      return this.result;
   }

   public SpringSimulation(float finalPosition) {
      this();
      this.finalPosition = (double)finalPosition;
   }

   public SpringSimulation() {
      this.finalPosition = Double.MAX_VALUE;
      this.result = new SpringState();
   }
}
