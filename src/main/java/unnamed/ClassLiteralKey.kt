package unnamed

data class ClassLiteralKey(val classId: ConditionTarget, val name: Name) {

    companion object {
        val arrayClassId: ConditionTarget = ConditionTarget.of(KnownNames.ARRAY)
    }

    // Two further components are always null and add 0 to the hash.
    override fun hashCode(): Int =
        (classId.hashCode() * 961 + name.hashCode()) * 31

    override fun toString(): String {
        return classId.asString().replace('.', '/') + "/" + name
    }
}
