/*
 * Wraps a constant and records which constructor built it in parameterCount: 0 for Object, 1 for
 * double, 2 for float. resolve maps that tag to the BOOLEAN, DOUBLE or FLOAT primitive type, so an
 * Object constant resolves as BOOLEAN whatever its runtime type.
 */
package unnamed;

public final class LiteralExpression extends ValueWrapper {

    public final int parameterCount;

    public LiteralExpression(Object obj) {
        super(obj);
        this.parameterCount = 0;
    }

    public LiteralExpression(double d) {
        super(d);
        this.parameterCount = 1;
    }

    public LiteralExpression(float f) {
        super(f);
        this.parameterCount = 2;
    }

    @Override
    public final ContentType resolve(ResolutionScope resolutionScope) {
        switch (this.parameterCount) {
            case 0:
                return resolutionScope.getBuiltIns().primitiveType(ValueType.BOOLEAN);
            case 1:
                return resolutionScope.getBuiltIns().primitiveType(ValueType.DOUBLE);
            default:
                return resolutionScope.getBuiltIns().primitiveType(ValueType.FLOAT);
        }
    }

    @Override
    public String toString() {
        switch (this.parameterCount) {
            case 0:
                return super.toString();
            case 1:
                return ((Number) this.constant).doubleValue() + ".toDouble()";
            default:
                return ((Number) this.constant).floatValue() + ".toFloat()";
        }
    }
}
